// Stand-in for com.shockwave.pdfium (native, cannot load on the JVM), handing on to PdfBox-Android:
// a page size in fractional pixels, as the viewer scales it.
package com.shockwave.pdfium.util;

public class SizeF {
    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
