/*
 * Decodes a TIFF file through the native IPS library into an Android Bitmap, then either saves
 * that bitmap as a PNG or draws it, scaled to keep its aspect ratio, onto a single letter-size PDF
 * page. The native calls share one static decoder state, so getTIFFBitmap must run them in order:
 * open, read width, height and pixels, then close. Both export methods start from getTIFFBitmap
 * and stop quietly when it returns null. calculateDstRect supplies the fitted target rectangle for
 * the PDF path.
 */
package com.qualcomm.OfficeRenderer.ips;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.print.PrintAttributes;
import android.print.pdf.PrintedPdfDocument;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * API for displaying bitmap from TIFF file.
 */

public class TiffDecoder {
    private static boolean libLoaded = false;
    private final static  String TAG = "TIFFDecoder";
    static {
        try {
            Log.d(TAG, "Loading renderer");
            System.loadLibrary("IPS");

        } catch (Throwable e) {
            e.printStackTrace();
        }
        libLoaded = true;
    }
    @SuppressWarnings("unused")
	private static native  int nativeTiffOpen(String tiffpath);
    @SuppressWarnings("unused")
	private static native  int[] nativeTiffGetBytes();
    @SuppressWarnings("unused")
	private static native  int nativeTiffGetWidth();
    @SuppressWarnings("unused")
	private static native  int nativeTiffGetHeight();
    @SuppressWarnings("unused")
	private static native void nativeTiffClose();
    /**
     * Computes free heap as max heap minus used memory (total minus free), each divided by 1048576
     * into whole MiB; for example 256 max and 100 used gives 156.
     */
    private long getAvailHeapSizeInMB() {
        Runtime runtime = Runtime.getRuntime();
        long maxMemory = (runtime.maxMemory()) / 1048576L;

        long usedMemory = (runtime.totalMemory() - runtime.freeMemory()) / 1048576L;

        long availableMem = maxMemory - usedMemory;

        return  availableMem;
    }

    public Bitmap getTIFFBitmap(String tiffPath) {
        // A result of -1 means nothing was opened, so this return needs no close.
        int stat = nativeTiffOpen(tiffPath);
        Bitmap bmp=null;
        if (stat == -1){
            return null;
        }
        // These reads depend on the file loaded by the open call, so they must come after it and
        // before nativeTiffClose.
        int width = nativeTiffGetWidth();
        int height = nativeTiffGetHeight();
        int[] bytes = nativeTiffGetBytes();
        if (bytes == null) {
            nativeTiffClose();
            return null;
        }
        // Tries 4 bytes per pixel first; on OutOfMemoryError it retries with RGB_565 at 2 bytes
        // per pixel, and if that also fails it closes and returns null.
        try {
            bmp = Bitmap.createBitmap(bytes, width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError oom) {
            try {
                bmp = Bitmap.createBitmap(bytes, width, height, Bitmap.Config.RGB_565);
            } catch (OutOfMemoryError oom1) {
                oom.printStackTrace();
                nativeTiffClose();
                return null;

            }
        }
        // Closing comes only after the pixel array has been turned into a bitmap.
        nativeTiffClose();
        return bmp;
    }
    public void getPNGFromTIFF(String tiffPath, String pngPath) {
        OutputStream fileos = null;
        Bitmap bmp = getTIFFBitmap(tiffPath);
        if (bmp == null) return;
        try {
            fileos = new FileOutputStream(pngPath);
            // PNG is lossless, so Bitmap.compress ignores the quality value 80.
            bmp.compress(Bitmap.CompressFormat.PNG, 80, fileos);
            fileos.close();
        } catch(IOException e)
        {
            e.printStackTrace();
        }
    }
    @SuppressWarnings("unused")
	public void getPDFFromTIFF(Context ctx, int resolution, String tiffPath, String pdfPath) {
        PrintAttributes.MediaSize PAGE_SIZE = PrintAttributes.MediaSize.NA_LETTER;;

            Bitmap tiffBitmap = getTIFFBitmap(tiffPath);

            if (tiffBitmap == null) {
                return;
            }

            // mediaW counts tenths of an inch (85 is 8.5 in) so letter width stays integral;
            // mediaH is whole inches.
            int mediaW = 85;
            int mediaH = 11;
            // Integer arithmetic: resolution 300 gives 300 * 85 / 10 = 2550 wide and 300 * 11 =
            // 3300 high.
            int desiredW = resolution * mediaW / 10;
            int desiredH = resolution * mediaH;
            int dimension = resolution;

            PrintAttributes.MediaSize AttrPAGE_SIZE = PAGE_SIZE;

            PrintAttributes printAttr = new PrintAttributes.Builder()
                                            .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                                            .setMediaSize(AttrPAGE_SIZE)
                                            .setResolution(
                                                       new PrintAttributes.Resolution("Document Renderer", "TIFF", dimension, dimension))
                                                       .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            PrintedPdfDocument document = new PrintedPdfDocument(ctx, printAttr);

            // The page is sized in PDF points (1/72 in) to desiredW by desiredH, for example 2550
            // by 3300 at resolution 300.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(desiredW, desiredH,1).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            Rect rect = new Rect(0, 0, tiffBitmap.getWidth(), tiffBitmap.getHeight());
            Rect dstRect = calculateDstRect(tiffBitmap.getWidth(), tiffBitmap.getHeight(), desiredW, desiredH);

            // Scales with filtering into an intermediate bitmap of the fitted size, which is then
            // drawn at the page's top-left corner.
            Bitmap re = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
            Canvas tempCvs = new  Canvas(re);
            tempCvs.drawBitmap(tiffBitmap, rect,dstRect, new Paint(Paint.FILTER_BITMAP_FLAG));
            page.getCanvas().drawBitmap(re, 0, 0, null);
            // Both bitmaps are recycled only after they have been drawn onto the page.
            tiffBitmap.recycle();
            re.recycle();
            // The page must be finished before writeTo, or it is not part of the written document.
            document.finishPage(page);
            // write to filesystem

            try {
            File file = new File(pdfPath);
            FileOutputStream fileOutput = new FileOutputStream(file);
            try {
                document.writeTo(fileOutput);
            } finally {
                fileOutput.close();
            }
            } catch (IOException e) {

            // A write failure becomes an unchecked exception, while finally still closes the
            // document.
            throw new RuntimeException("Error generating file", e);
            } finally {
                document.close();
            }

            return;
        }
    /**
     * The wider of the two aspect ratios decides the fit: source 4000x2000 (ratio 2.0) into
     * 2550x3300 (ratio 0.77) gives 2550x1275, while 1000x2000 (ratio 0.5) gives 1650x3300, with
     * the int cast truncating.
     */
    public static Rect calculateDstRect(int width, int height, int newWidth, int newHeight) {
        float ratioScr = width / (float) height;
        float ratioDst = newWidth  / (float) newHeight;

        if (ratioScr > ratioDst) {
            return  new Rect(0,0,newWidth,(int)(newWidth / ratioScr));
        }
        else {
            return  new Rect(0,0,(int)( newHeight * ratioScr ),newHeight);
        }
    }

}
