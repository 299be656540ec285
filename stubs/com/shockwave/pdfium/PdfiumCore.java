// Stand-in for com.shockwave.pdfium (native, cannot load on the JVM), handing on to PdfBox-Android:
// documents are loaded with PDDocument.load, pages drawn with PDFRenderer, and the outline,
// metadata and link annotations read from the PDDocument. Sizes are in pixels at the screen's
// density, as pdfium gives them.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.shockwave.pdfium.util.Size;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDDocumentInformation;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDAction;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionURI;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PdfiumCore {
    private static final String TAG = PdfiumCore.class.getName();

    /* synchronize native methods */
    private static final Object lock = new Object();

    private final int mCurrentDpi;

    public PdfiumCore(Context ctx) {
        mCurrentDpi = ctx.getResources().getDisplayMetrics().densityDpi;
        PDFBoxResourceLoader.init(ctx);
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        return newDocument(fd, null);
    }

    /** The descriptor is read from its current position and stays open until closeDocument. */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        PdfDocument document = new PdfDocument();
        document.parcelFileDescriptor = fd;
        synchronized (lock) {
            document.pdDocument = load(new FileInputStream(fd.getFileDescriptor()), password);
        }
        return document;
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        PdfDocument document = new PdfDocument();
        synchronized (lock) {
            document.pdDocument = load(new ByteArrayInputStream(data), password);
        }
        return document;
    }

    private static PDDocument load(InputStream in, String password) throws IOException {
        try {
            return PDDocument.load(in, password);
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException("Password required or incorrect password.");
        }
    }

    public int getPageCount(PdfDocument doc) {
        synchronized (lock) {
            return doc.pdDocument.getNumberOfPages();
        }
    }

    /** Loads the page (an index outside the document throws); the handle returned is its index. */
    public long openPage(PdfDocument doc, int pageIndex) {
        synchronized (lock) {
            doc.pdDocument.getPage(pageIndex);
            return pageIndex;
        }
    }

    /** The page's crop box (its media box unless it sets one), turned by its rotation, at the screen's dpi. */
    public Size getPageSize(PdfDocument doc, int index) {
        synchronized (lock) {
            float[] size = pointSize(doc.pdDocument.getPage(index));
            return new Size((int) (size[0] * mCurrentDpi / 72), (int) (size[1] * mCurrentDpi / 72));
        }
    }

    private static float[] pointSize(PDPage page) {
        PDRectangle box = page.getCropBox();
        return page.getRotation() % 180 == 0
                ? new float[]{box.getWidth(), box.getHeight()}
                : new float[]{box.getHeight(), box.getWidth()};
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex,
                                 int startX, int startY, int drawSizeX, int drawSizeY) {
        renderPageBitmap(doc, bitmap, pageIndex, startX, startY, drawSizeX, drawSizeY, false);
    }

    /**
     * Draws the page scaled to drawSizeX x drawSizeY with its top-left corner at (startX, startY)
     * of the bitmap, on white; what falls outside the bitmap is cut off. Failures are logged.
     */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex,
                                 int startX, int startY, int drawSizeX, int drawSizeY,
                                 boolean renderAnnot) {
        synchronized (lock) {
            try {
                float[] size = pointSize(doc.pdDocument.getPage(pageIndex));
                PDFRenderer renderer = new PDFRenderer(doc.pdDocument);
                if (!renderAnnot) {
                    renderer.setAnnotationsFilter(annotation -> false);
                }
                Canvas canvas = new Canvas(bitmap);
                canvas.translate(startX, startY);
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                renderer.renderPageToGraphics(pageIndex, paint, canvas, drawSizeX / size[0], drawSizeY / size[1]);
            } catch (Exception e) {
                Log.e(TAG, "Exception thrown while rendering page " + pageIndex, e);
            }
        }
    }

    public void closeDocument(PdfDocument doc) {
        synchronized (lock) {
            try {
                doc.pdDocument.close();
            } catch (IOException e) {
                Log.e(TAG, "Exception thrown while closing the document", e);
            }
            if (doc.parcelFileDescriptor != null) {
                try {
                    doc.parcelFileDescriptor.close();
                } catch (IOException e) {
                    /* ignore */
                }
                doc.parcelFileDescriptor = null;
            }
        }
    }

    /** Missing entries are empty strings; the dates are the raw PDF date strings ("D:2020..."). */
    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        synchronized (lock) {
            PDDocumentInformation info = doc.pdDocument.getDocumentInformation();
            PdfDocument.Meta meta = new PdfDocument.Meta();
            meta.title = text(info.getTitle());
            meta.author = text(info.getAuthor());
            meta.subject = text(info.getSubject());
            meta.keywords = text(info.getKeywords());
            meta.creator = text(info.getCreator());
            meta.producer = text(info.getProducer());
            meta.creationDate = text(info.getCustomMetadataValue("CreationDate"));
            meta.modDate = text(info.getCustomMetadataValue("ModDate"));
            return meta;
        }
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /** The outline as a tree; an entry without a destination page has page index -1. */
    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        synchronized (lock) {
            List<PdfDocument.Bookmark> topLevel = new ArrayList<>();
            PDDocumentOutline outline = doc.pdDocument.getDocumentCatalog().getDocumentOutline();
            try {
                if (outline != null) {
                    addBookmarks(topLevel, doc.pdDocument, outline);
                }
            } catch (IOException e) {
                Log.e(TAG, "Exception thrown while reading the outline", e);
            }
            return topLevel;
        }
    }

    private static void addBookmarks(List<PdfDocument.Bookmark> tree, PDDocument document,
                                     PDOutlineNode node) throws IOException {
        for (PDOutlineItem item : node.children()) {
            PdfDocument.Bookmark bookmark = new PdfDocument.Bookmark();
            bookmark.title = item.getTitle();
            bookmark.pageIdx = destPageIndex(document, item.getDestination(), item.getAction());
            tree.add(bookmark);
            addBookmarks(bookmark.getChildren(), document, item);
        }
    }

    /**
     * The page's link annotations that lead to a page or a URI. Bounds are in page coordinates
     * (top above bottom); mapRectToDevice turns them into pixels.
     */
    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        synchronized (lock) {
            List<PdfDocument.Link> links = new ArrayList<>();
            try {
                for (PDAnnotation annotation : doc.pdDocument.getPage(pageIndex).getAnnotations()) {
                    if (!(annotation instanceof PDAnnotationLink)) {
                        continue;
                    }
                    PDAnnotationLink link = (PDAnnotationLink) annotation;
                    PDAction action = link.getAction();
                    int index = destPageIndex(doc.pdDocument, link.getDestination(), action);
                    String uri = action instanceof PDActionURI ? ((PDActionURI) action).getURI() : null;
                    PDRectangle rect = link.getRectangle();
                    if (rect != null && (index >= 0 || uri != null)) {
                        links.add(new PdfDocument.Link(new RectF(rect.getLowerLeftX(), rect.getUpperRightY(),
                                rect.getUpperRightX(), rect.getLowerLeftY()), index >= 0 ? index : null, uri));
                    }
                }
            } catch (IOException e) {
                Log.e(TAG, "Exception thrown while reading the links of page " + pageIndex, e);
            }
            return links;
        }
    }

    /** A destination given directly or by a GoTo action, by name or by page; -1 when there is none. */
    private static int destPageIndex(PDDocument document, PDDestination dest, PDAction action) throws IOException {
        if (dest == null && action instanceof PDActionGoTo) {
            dest = ((PDActionGoTo) action).getDestination();
        }
        if (dest instanceof PDNamedDestination) {
            dest = document.getDocumentCatalog().findNamedDestinationPage((PDNamedDestination) dest);
        }
        return dest instanceof PDPageDestination ? ((PDPageDestination) dest).retrievePageNumber() : -1;
    }

    /**
     * Maps a rectangle in page coordinates to the pixels of the page drawn as renderPageBitmap
     * draws it (top-left at startX, startY, sized sizeX x sizeY), turned by rotate quarter turns.
     */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX,
                                 int sizeY, int rotate, RectF coords) {
        synchronized (lock) {
            PDPage page = doc.pdDocument.getPage(pageIndex);
            Point leftTop = mapPageCoordsToDevice(page, startX, startY, sizeX, sizeY, rotate, coords.left, coords.top);
            Point rightBottom = mapPageCoordsToDevice(page, startX, startY, sizeX, sizeY, rotate, coords.right, coords.bottom);
            return new RectF(leftTop.x, leftTop.y, rightBottom.x, rightBottom.y);
        }
    }

    private static Point mapPageCoordsToDevice(PDPage page, int startX, int startY, int sizeX, int sizeY,
                                               int rotate, double pageX, double pageY) {
        PDRectangle box = page.getCropBox();
        // From the crop box's top-left corner, y downwards; then each clockwise quarter turn.
        double x = pageX - box.getLowerLeftX();
        double y = box.getUpperRightY() - pageY;
        double width = box.getWidth();
        double height = box.getHeight();
        for (int turn = (page.getRotation() / 90 + rotate) % 4; turn > 0; turn--) {
            double t = x;
            x = height - y;
            y = t;
            t = width;
            width = height;
            height = t;
        }
        return new Point(startX + (int) Math.round(x * sizeX / width), startY + (int) Math.round(y * sizeY / height));
    }
}
