// Stand-in for com.shockwave.pdfium (native, cannot load on the JVM), handing on to PdfBox-Android:
// raised by PdfiumCore.newDocument when an encrypted PDF is opened without its password or with a
// wrong one.
package com.shockwave.pdfium;

import java.io.IOException;

public class PdfPasswordException extends IOException {
    public PdfPasswordException(String detailMessage) {
        super(detailMessage);
    }
}
