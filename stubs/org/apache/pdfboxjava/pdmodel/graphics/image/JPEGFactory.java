// Stand-in for org.apache.pdfboxjava.pdmodel.graphics.image.JPEGFactory (the app's renamed PdfBox
// fork): only its extra createFromStream(document, stream, opacity), handing on to PdfBox-Android.
package org.apache.pdfboxjava.pdmodel.graphics.image;

import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.filter.FilterFactory;
import com.tom_roush.pdfbox.io.IOUtils;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceGray;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class JPEGFactory {

    private JPEGFactory() {
    }

    /**
     * Embeds the JPEG stream as it is (DCTDecode). An opacity below 255 (0 = clear, 255 = opaque)
     * is applied through a soft mask of that constant gray level.
     */
    public static PDImageXObject createFromStream(PDDocument document, InputStream stream, int opacity)
            throws IOException {
        PDImageXObject image = com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory
                .createFromByteArray(document, IOUtils.toByteArray(stream));
        if (opacity < 255) {
            byte[] alpha = new byte[image.getWidth() * image.getHeight()];
            Arrays.fill(alpha, (byte) Math.max(0, opacity));
            ByteArrayOutputStream encoded = new ByteArrayOutputStream();
            FilterFactory.INSTANCE.getFilter(COSName.FLATE_DECODE).encode(new ByteArrayInputStream(alpha),
                    encoded, new COSDictionary(), 0);
            PDImageXObject mask = new PDImageXObject(document, new ByteArrayInputStream(encoded.toByteArray()),
                    COSName.FLATE_DECODE, image.getWidth(), image.getHeight(), 8, PDDeviceGray.INSTANCE);
            image.getCOSObject().setItem(COSName.SMASK, mask);
        }
        return image;
    }
}
