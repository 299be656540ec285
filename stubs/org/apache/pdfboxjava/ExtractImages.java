// Stand-in for org.apache.pdfboxjava.ExtractImages (the app's renamed PdfBox fork): writes every
// image XObject of a PDF into a folder, handing on to PdfBox-Android (com.tom_roush.pdfbox).
package org.apache.pdfboxjava;

import android.graphics.Bitmap;

import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSStream;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.graphics.PDXObject;
import com.tom_roush.pdfbox.pdmodel.graphics.form.PDFormXObject;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

public class ExtractImages {

    private final Set<COSStream> seen = new HashSet<>();
    private int imageCounter;
    private String prefix;
    private File folder;

    /**
     * Writes each image (once, even when several pages use it) as "<pdf name>-<n>.jpg|png" into
     * outputFolder. The summary names the count and folder and contains "Images" only when at
     * least one image was written.
     */
    public String extract(String pdfPath, String password, String outputFolder) throws IOException {
        File pdfFile = new File(pdfPath);
        String name = pdfFile.getName();
        prefix = name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
        folder = new File(outputFolder);
        seen.clear();
        imageCounter = 0;
        PDDocument document = PDDocument.load(pdfFile, password);
        try {
            for (PDPage page : document.getPages()) {
                writeImages(page.getResources());
            }
        } finally {
            document.close();
        }
        if (imageCounter == 0) {
            return " No image found in " + name;
        }
        return " " + imageCounter + " Images saved in " + folder.getAbsolutePath();
    }

    private void writeImages(PDResources resources) throws IOException {
        if (resources == null) {
            return;
        }
        for (COSName xObjectName : resources.getXObjectNames()) {
            PDXObject xObject = resources.getXObject(xObjectName);
            if (xObject instanceof PDFormXObject) {
                writeImages(((PDFormXObject) xObject).getResources());
            } else if (xObject instanceof PDImageXObject && seen.add(xObject.getCOSObject())) {
                writeImage((PDImageXObject) xObject);
            }
        }
    }

    private void writeImage(PDImageXObject image) throws IOException {
        Bitmap bitmap = image.getImage();
        if (bitmap == null) {
            return;
        }
        boolean jpeg = "jpg".equals(image.getSuffix());
        imageCounter++;
        File out = new File(folder, prefix + "-" + imageCounter + (jpeg ? ".jpg" : ".png"));
        OutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, stream);
        } finally {
            stream.close();
        }
    }
}
