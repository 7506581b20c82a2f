/*
 * Renders each page of a PDF file into a JPEG on a background thread and reports progress and
 * outcome to a listener through a Handler. The constructor stores the path and builds the Handler.
 * doInBackground clears the shared preview and print-job lists and the temp folders, then renders
 * page by page. For each page, saveBitmap writes the image, appends its path to the shared lists
 * in CommonVariables and posts LOADING. onPostExecute or onCancelled set the shared loading flags
 * and post SUCCESS or FAILED, which handleMessage turns into PdfRanderCallback calls, provided
 * setOnStateCallback ran before those messages are handled.
 */
package com.pt.mobileapp.presenter.utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;

import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;

import java.io.File;
import java.io.FileOutputStream;

// java异步任务框架
public class PdfHandleTask extends AsyncTask<String, Void, Boolean> {
    /**
     * Values of Message.what sent through mHandler; handleMessage maps SUCCESS, FAILED and LOADING
     * to onSuccess, onFailed and onPageDataUpdate.
     */
    private static final int SUCCESS = 0;
    private static final int FAILED = 1;
    private static final int LOADING = 2;
    String path = "";
    /**
     * 1-based number of the last page saved; written by saveBitmap on the worker thread and read
     * by handleMessage when a LOADING message is handled, so the listener gets the value current
     * at handling time.
     */
    private int pageCount = 0;//加载过程的页码(已加载的)
    /**
     * Built with the no-argument Handler constructor, so handleMessage runs on the Looper of the
     * thread that constructs the task, and that thread needs a Looper.
     */
    Handler mHandler;
    /**
     * Stays null until setOnStateCallback is called; while null, every message is ignored.
     */
    private PdfRanderCallback callback;

    // 步骤1：处理数据的第1个步骤1：执行任务前加载 主线程执行
    @Override
    protected void onPreExecute() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "End...");
    }

    // 步骤2：处理数据的第2个步骤2：执行后台任务
    @Override
    protected Boolean doInBackground(String... params) {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            // Runs before the length check, so even a rejected file leaves the shared lists empty
            // and the existing temp folders reset.
            resetTempFolder();//清空临时文件夹
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "解析文档路径" + path);
            File pdfPath = new File(path);
            // File.length() also returns 0 for a file that does not exist, so a bad path ends here
            // with false.
            if (pdfPath.length() <= 0) {
                //这里是打开0KB的PDF文档,或者损坏的PDF文档
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "无效文档");
                return false;
            }
            ParcelFileDescriptor fileDescriptor = null;
            PdfRenderer pdfRenderer = null;
            PdfRenderer.Page currentPage = null;
            try {
                //Google 官方API
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    return false;
                }
                //ParcelFileDescriptor 表示一个原始的文件描述
                fileDescriptor = ParcelFileDescriptor.open(pdfPath, ParcelFileDescriptor.MODE_READ_ONLY);
                pdfRenderer = new PdfRenderer(fileDescriptor);
                currentPage = null;
                Bitmap bitmap = null;
                int width;
                int height;
                //遍历总共的页数
                for (int i = 0; i < pdfRenderer.getPageCount(); i++) {
                    boolean isCloseActivitySetPrint = CommonVariables.isCloseActivitySetPrint;
                    currentPage = pdfRenderer.openPage(i);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "currentPage.width:" + currentPage.getWidth() + ", currentPage.getHeight:" + currentPage.getHeight());
                    //设置宽高等比缩放
                    if (currentPage.getWidth() < currentPage.getHeight()) {
                        width = 2500;
                        height = (int) (currentPage.getHeight() * 1.0 / currentPage.getWidth() * 2500);
                    } else {
                        width = (int) (currentPage.getWidth() * 1.0 / currentPage.getHeight() * 2500);
                        height = 2500;
                    }
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "width:" + width + ", height:" + height);
                    // The bitmap is reused while consecutive pages share the same size and
                    // reallocated only when the size changes.
                    if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
                        try {
                            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        } catch (OutOfMemoryError e) {
                            currentPage.close();
                            pdfRenderer.close();
                            fileDescriptor.close();
                            return false;
                        }
                    }
                    //用白色来填充bitmap
                    bitmap.eraseColor(Color.WHITE);
                    //RENDER_MODE_FOR_PRINT 打印模式
                    currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
                    //保存图片(横屏90度保存)
                    if (width < height) {
                        saveBitmap(bitmap, i + 1);
                    } else {
                        //横向页面
                        Bitmap adjustedBitmap = adjustBitmapRotation(bitmap, 90);//顺时针旋转90度,adjustedBitmap:已经旋转90度
                        saveBitmap(adjustedBitmap, i + 1);
                    }
                    // Closed before the next openPage, which requires the previous page to be
                    // closed.
                    currentPage.close();
                    // Cancellation is checked only after a page is saved, so the page in progress
                    // always finishes.
                    if (isCancelled()) {
                        break;
                    }
                }
                // Reached on both normal finish and cancellation; after closing, the method falls
                // through to return true.
                pdfRenderer.close();
                fileDescriptor.close();
                if (isCancelled()) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "渲染PDF文档结束(手动结束) isCancel:" + this.isCancelled());
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "渲染PDF文档结束(正常结束) isCancel:" + this.isCancelled());
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    if (currentPage != null) {
                        currentPage.close();
                    }
                } catch (Exception ignored) {
                }
                try {
                    if (pdfRenderer != null) {
                        pdfRenderer.close();
                    }
                } catch (Exception ignored) {
                }
                try {
                    if (fileDescriptor != null) {
                        fileDescriptor.close();
                    }
                } catch (Exception ignored) {
                }
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            return false;//返回给onPostExecute
        }
    }

    // 步骤3：处理数据的第3个步骤3：doInBackground()处理完数据后，更新UI 主线程执行
    @Override
    protected void onPostExecute(Boolean b) {
        if (b) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "正常结束...");
            CommonVariables.gIsDocumentLoadingDone = true;//加载完成
            CommonVariables.gIsStartUpFileRendering = false;
            mHandler.sendEmptyMessage(SUCCESS);
        } else {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "异常结束...");
            CommonVariables.gIsDocumentLoadingDone = true;//加载完成,异常
            CommonVariables.gIsStartUpFileRendering = false;
            mHandler.sendEmptyMessage(FAILED);
        }
    }

    @Override
    protected void onCancelled(Boolean b) {
        if (b != null && b) {
            if (this.isCancelled()) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "手动结束...");
                CommonVariables.gIsDocumentLoadingDone = true;//加载完成,手动结束
                CommonVariables.gIsStartUpFileRendering = false;
                mHandler.sendEmptyMessage(SUCCESS);
            }
        }
    }

    /**
     * Draws bm turned by orientationDegree into a new bitmap with width and height swapped. For
     * 90, rotating about the centre and then shifting so that the translation becomes (height, 0)
     * maps each point (x, y) to (height - y, x). For example, in a 3235x2500 bitmap (0, 0) lands
     * at (2500, 0) and (3235, 2500) at (0, 3235), filling a 2500x3235 canvas.
     */
    Bitmap adjustBitmapRotation(Bitmap bm, final int orientationDegree) {
        Matrix matrix = new Matrix();
        matrix.setRotate(orientationDegree, (float) bm.getWidth() / 2, (float) bm.getHeight() / 2f);
        float targetX, targetY;
        if (orientationDegree == 90) {
            targetX = bm.getHeight();
            targetY = 0;
        } else {
            targetX = bm.getHeight();
            targetY = bm.getWidth();
        }

        // MTRANS_X and MTRANS_Y hold the offset that setRotate added to keep the centre fixed;
        // postTranslate by target minus that offset leaves a translation of exactly (targetX,
        // targetY).
        final float[] values = new float[9];
        matrix.getValues(values);

        float x1 = values[Matrix.MTRANS_X];
        float y1 = values[Matrix.MTRANS_Y];

        matrix.postTranslate(targetX - x1, targetY - y1);

        Bitmap canvasBitmap = Bitmap.createBitmap(bm.getHeight(), bm.getWidth(), Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        Canvas canvas = new Canvas(canvasBitmap);

        canvas.drawBitmap(bm, matrix, paint);

        return canvasBitmap;
    }


    /**
     * Writes bmpSrc at JPEG quality 100 as index.jpg in the OfficeOutSide folder, overwriting any
     * file of that name. It then appends the same path to the preview list and the print-job list
     * and posts LOADING. An exception is logged and skips the remaining steps, so that page's path
     * is then missing from both lists.
     */
    private void saveBitmap(Bitmap bmpSrc, int index) {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            File file = new File(CommonVariables.gSystemPath + "/AURORA/OfficeOutSide/");
            CommonFunction.judgeDirCreateOrNot(file);
            //用输出流保存图片
            FileOutputStream fileOutputStream = new FileOutputStream(CommonVariables.gSystemPath + "/AURORA/OfficeOutSide/" + index + ".jpg");
            bmpSrc.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
            //这里的图片是PDF文档全部缩略图
            CommonVariables.gPrintFaxPreviewJobPath.add(CommonVariables.gSystemPath + "/AURORA/OfficeOutSide/" + index + ".jpg");//PDF临时存储文池(所有)
            CommonVariables.gPrintFaxJobPath.add(CommonVariables.gSystemPath + "/AURORA/OfficeOutSide/" + index + ".jpg");//用于打印
            // Set before sendEmptyMessage so the handler can read this page's number.
            pageCount = index;
            mHandler.sendEmptyMessage(LOADING);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    /**
     * Must run on a thread with a Looper, because initHandler creates the Handler here.
     */
    public PdfHandleTask(String path) {
        this.path = path;
        initHandler();
    }

    /**
     * Calling this again replaces mHandler; messages already queued still reach the old Handler,
     * which reads the same callback and pageCount fields.
     */
    public void initHandler() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "DirectOfficeTask Handler 初始化 Begin: ");
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SUCCESS:
                        if (null != callback) {
                            callback.onSuccess();
                        }
                        break;
                    case FAILED:
                        if (null != callback) {
                            callback.onFailed();
                        }
                        break;
                    case LOADING:
                        if (null != callback) {
                            callback.onPageDataUpdate(pageCount);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 清空temp目录下的文件
     */
    private void resetTempFolder() {
        // Clears the three shared lists. Each of the two temp folders that already exists is
        // passed to deleteFile and then recreated with mkdir. A folder that does not exist is not
        // created here.
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            CommonVariables.gPrintFaxPreviewJobBitmap.clear();
            CommonVariables.gPrintFaxPreviewJobPath.clear();
            CommonVariables.gPrintFaxJobPath.clear();
            File tempOffice = new File(CommonVariables.gSystemPath + "/AURORA/OfficeOutSide/");
            File tempPrintJob = new File(CommonVariables.gSystemPath + "/AURORA/PrintFaxJobFile/");
            if (tempOffice.exists()) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除Office文件夹");
                deleteFile(tempOffice);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建Office文件夹");
                tempOffice.mkdir();
                if (tempOffice.exists()) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Office文件夹成功");
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Office文件夹失败");
                }
            }
            if (tempPrintJob.exists()) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除PrintFaxJobFile文件夹");
                deleteFile(tempPrintJob);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹");
                tempPrintJob.mkdir();
                if (tempPrintJob.exists()) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹成功");
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹失败");
                }
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    /**
     * Deletes a file, or a directory that is empty or cannot be listed, and for any other
     * directory calls itself on each entry; a path that does not exist returns at once and
     * exceptions are only logged.
     */
    public void deleteFile(File sPath) {
        try {
            if (!sPath.exists()) {
                return;
            }
            try {
                if (sPath.isFile()) {
                    sPath.delete();
                    return;
                }
                //删除文件夹
                if (sPath.isDirectory()) {
                    File[] files = sPath.listFiles();
                    if (files == null || files.length == 0) {
                        sPath.delete();
                        return;
                    }
                    for (File file : files) {
                        //递归删除文件夹里面的内容
                        deleteFile(file);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)]End...");
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)]End...");
        }
    }

    /**
     * handleMessage reads this field each time a message is handled, so a listener set after the
     * task starts still receives the messages handled from then on.
     */
    public void setOnStateCallback(PdfRanderCallback callback) {
        this.callback = callback;
    }

    /**
     * Calls arrive on mHandler's thread; onPageDataUpdate receives the 1-based number of the last
     * page saved.
     */
    public interface PdfRanderCallback {
        void onSuccess();

        void onFailed();

        void onPageDataUpdate(int position);
    }

}
