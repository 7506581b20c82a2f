package utils;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Test stand-in for the native side of android.graphics.pdf.PdfDocument (the device's PDF writer):
 * each page's Canvas draws into a white bitmap of the page size, and writeTo writes each finished
 * page as that picture, through pdfbox. Under Robolectric's legacy graphics a canvas keeps a record
 * of the text drawn instead of pixels; that text is drawn into the page's picture from the record.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    /** The bitmap behind each started page's canvas, by the canvas's native handle. */
    private static final Map<Long, Bitmap> BITMAPS = new ConcurrentHashMap<>();

    @RealObject
    private PdfDocument document;

    /** The pictures of the finished pages, in order. */
    private final List<BufferedImage> pictures = new ArrayList<>();

    @Implementation
    protected long nativeCreateDocument() {
        // A fixed handle of 1 is returned for every document, unlike the platform, which creates a
        // native document and returns its pointer; nothing in this shadow reads the handle.
        return 1;
    }

    @Implementation
    protected static long nativeStartPage(long nativeDocument, int pageWidth, int pageHeight,
                                          int contentLeft, int contentTop, int contentRight, int contentBottom) {
        // The document handle and the content rectangle are ignored here, so the canvas covers the
        // whole page from its top-left corner, whereas the platform sizes the page's canvas to the
        // content rectangle and offsets it on the page by that rectangle's left and top.
        Bitmap bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        long canvas = ReflectionHelpers.callStaticMethod(Canvas.class, "nInitRaster",
                ClassParameter.from(long.class, bitmap.getNativeInstance()));
        BITMAPS.put(canvas, bitmap);
        return canvas;
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        Canvas canvas = page == null ? null : page.getCanvas();
        long handle = canvas == null ? 0 : canvas.getNativeCanvasWrapper();
        reflector(Pages.class, document).finishPage(page);
        Bitmap bitmap = BITMAPS.remove(handle);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(0, 0, width, height, pixels, 0, width);
        if (Shadow.extract(canvas) instanceof ShadowLegacyCanvas) {
            ShadowLegacyCanvas drawn = Shadow.extract(canvas);
            Graphics2D g = picture.createGraphics();
            for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
                ShadowCanvas.TextHistoryEvent text = drawn.getDrawnTextEvent(i);
                g.setColor(new java.awt.Color(text.paint.getColor(), true));
                g.setFont(g.getFont().deriveFont(text.paint.getTextSize()));
                g.drawString(text.text, text.x, text.y);
            }
            g.dispose();
        }
        pictures.add(picture);
    }

    @Implementation
    protected void nativeWriteTo(long nativeDocument, OutputStream out, byte[] chunk) throws IOException {
        try (PDDocument pdf = new PDDocument()) {
            for (BufferedImage picture : pictures) {
                PDPage page = new PDPage(new PDRectangle(picture.getWidth(), picture.getHeight()));
                pdf.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                    content.drawImage(LosslessFactory.createFromImage(pdf, picture), 0, 0);
                }
            }
            pdf.save(out);
        }
    }

    @ForType(PdfDocument.class)
    interface Pages {
        @Direct
        void finishPage(PdfDocument.Page page);
    }
}
