/*
 * Draws a WebView's full content into one bitmap, saves it as wholeWeb.jpeg, then slices it into
 * strips one screen tall saved as 0.jpeg, 1.jpeg and so on under gSystemPath/AURORA/WebSite.
 * webSiteConvertIntoPicture is the entry point: it clears the shared print and preview lists in
 * CommonVariables, builds the whole bitmap and, if that works, slices it, appending each strip's
 * path to those global lists and to this instance's list. The window manager set up in either
 * constructor supplies the screen height used for slicing. Errors are caught and returned as false
 * or null instead of being thrown.
 */
package com.pt.mobileapp.presenter.websitepresenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebView;

import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 功能：
 * 1、webSiteConvertIntoPicture(WebView webView)
 * 将浏览器上的网页全部截屏，按屏幕高度切成多张图片（*.jpeg）
 * 保存路径为 gSystemPath/AURORA/WebSite/xxx.jpeg
 */
public class WebSitePresenter {
    private Context mContext=null;
    private WindowManager mWindowManager=null;
    /*当前给的网页图片，保存在更多张图片路径*/
    ArrayList<String> mMorePictruePath =null;

    public WebSitePresenter(){
        // This form takes its context from CommonVariables.appCurrentContext, which must already
        // be set or the next line throws.
        mContext=CommonVariables.appCurrentContext;
        mWindowManager=(WindowManager)mContext.getApplicationContext()
                .getSystemService(mContext.WINDOW_SERVICE);//用于获得屏幕分辨率
    }
    public WebSitePresenter(Context context){
        mContext=context;
        mWindowManager=(WindowManager)this.mContext.getApplicationContext()
                .getSystemService(this.mContext.WINDOW_SERVICE);
    }
    /**
     * 网页转换图片
     * @param webView 网页系统窗口
     * @return true  成功
     *         false 失败
     */
    public boolean webSiteConvertIntoPicture(WebView webView){
        try{
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...");
            /*清空“全局 打印路径（包括预览）”*/
            CommonVariables.gPrintFaxPreviewJobPath.clear();
            CommonVariables.gPrintFaxJobPath.clear();
            CommonVariables.gPrintFaxPreviewJobBitmap.clear();

            /*网页生成整张图片*/
            Bitmap bitmap=webSiteConvertIntoWholePicture(webView);
            if(null == bitmap){
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Exit...WebSite生成整张图片 失败 bitmap == null");
                return false;
            }
            /*整张图片截剪多张图片*/
            boolean wholePictrueToMorePicture_Boolean=wholePictureConvertIntoMorePicture(bitmap);
            if(!wholePictrueToMorePicture_Boolean){
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Exit...整张图片截剪多张图片 成功 wholePictrueToMorePicture_Boolean == false");
                return false;
            }
            // True only when both steps succeed; by then the slicing step has recycled the whole
            // bitmap.
            return true;
        }catch (Exception e){
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(Catch)Exit...");
            e.printStackTrace();
            return false;
        }
    }
    /**
     * 浏览器生成整张图片
     * @param webView 浏览器
     * @return  整张图片，失败返回null
     */
    private Bitmap webSiteConvertIntoWholePicture(WebView webView){
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...");
            // Content height is unscaled, so it is multiplied by the current zoom and rounded:
            // 2000 at scale 1.5 gives 3000 + 0.5, cast to 3000 px.
            float webViewScale=webView.getScale();/*获取网页的缩放比例*/
            int webViewHeightLength=webView.getContentHeight();/*获取网页的整个长度*/
            double wholePictrueHeightLengthTemp = (webViewScale * webViewHeightLength);
            int wholePictrueHeightLength=(int)(wholePictrueHeightLengthTemp + 0.5);/*网页换算成像素为单位的长度*/
            // ARGB_4444 uses two bytes per pixel, so a 1080 x 3000 capture needs about 6.5 MB; a
            // zero width or height makes createBitmap throw, which ends in null.
            Bitmap bitmap=Bitmap.createBitmap(webView.getWidth(), wholePictrueHeightLength,Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap);/*把截屏view放到bitmap并保存*/
            webView.draw(canvas);
            webView.destroyDrawingCache();/*释放绘图缓存*/
            /*图片格式*/
            String directoryFolder=CommonVariables.gSystemPath+"/AURORA/WebSite/";
            File file=new File(directoryFolder);
            if(!file.exists()){
                // mkdir creates only the last folder level, so gSystemPath/AURORA must already
                // exist, or opening the stream below throws and null is returned.
                file.mkdir();
            }
            String path= CommonVariables.gSystemPath+"/AURORA/WebSite/wholeWeb.jpeg";
            FileOutputStream fileOutputStream=new FileOutputStream(path);
            // Written at quality 100; JPEG stores no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,fileOutputStream);
            fileOutputStream.close();

            return bitmap;
        }catch(Exception e){
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(Catch)Exit...");
            e.printStackTrace();
            return null;
        }
    }
    /**
     * 整张图片截剪多张图片
     * @param bitmap 整张图片
     * @return true  成功
     *         false 失败
     */
    private boolean wholePictureConvertIntoMorePicture(Bitmap bitmap){
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...");
            /*获取当前手机屏幕的分辨率*/
            DisplayMetrics displayMetrics=new DisplayMetrics();
            mWindowManager.getDefaultDisplay().getMetrics(displayMetrics);
            int wholePictrueWidth=bitmap.getWidth();/*网页像素为单位*/
            int wholePictrueHeight=bitmap.getHeight();/*网页像素为单位*/
            int widthScale=displayMetrics.widthPixels;
            int heightScale=displayMetrics.heightPixels;
            // Strips are one screen height tall and keep the bitmap's own width. With a 3000 px
            // bitmap and a 1280 px screen, whileTimes is 2 and residualHeight 440, giving 0.jpeg
            // and 1.jpeg at 1280 px and 2.jpeg at 440 px.
            int whileTimes=wholePictrueHeight/heightScale;
            int residualHeight=wholePictrueHeight%heightScale;
            // A fresh list on each call drops paths from earlier calls on this instance.
            mMorePictruePath=new ArrayList<>();
            for(int i=0;i<whileTimes;i++){
                int heightBeginPostion=i*heightScale;
                int colorSize=wholePictrueWidth*heightScale;
                int []colors=new int[colorSize];
                // Copies one full-width band starting at row i times heightScale into the int
                // array, with the stride equal to the width, then builds the strip bitmap from it.
                bitmap.getPixels(colors,0,wholePictrueWidth,0,heightBeginPostion,wholePictrueWidth,heightScale);
                Bitmap bitmapTemp=Bitmap.createBitmap(colors,wholePictrueWidth,heightScale,Bitmap.Config.ARGB_4444);
                String path=CommonVariables.gSystemPath+"/AURORA/WebSite/"+i+".jpeg";
                FileOutputStream fileOutputStream=new FileOutputStream(path);
                bitmapTemp.compress(Bitmap.CompressFormat.JPEG,100,fileOutputStream);
                fileOutputStream.close();
                // A path is recorded only after its JPEG is written and closed, so every listed
                // path names a complete file; each strip is recycled at once to limit memory.
                if(bitmapTemp!=null){
                    mMorePictruePath.add(path);
                    CommonVariables.gPrintFaxPreviewJobPath.add(path);
                    CommonVariables.gPrintFaxJobPath.add(path);
                    bitmapTemp.recycle();
                    bitmapTemp=null;
                }
                System.gc();
            }
            // The remainder strip exists only when the height is not an exact multiple of the
            // screen height, and it takes number whileTimes to continue the sequence.
            if(residualHeight!=0){
                int heightBeginPostion=whileTimes*heightScale;
                int colorSize=wholePictrueWidth*residualHeight;
                int []colors=new int[colorSize];
                bitmap.getPixels(colors,0,wholePictrueWidth,0,heightBeginPostion,wholePictrueWidth,residualHeight);
                Bitmap bitmapTemp=Bitmap.createBitmap(colors,wholePictrueWidth,residualHeight,Bitmap.Config.ARGB_4444);
                String path=CommonVariables.gSystemPath+"/AURORA/WebSite/"+whileTimes+".jpeg";
                FileOutputStream fileOutputStream=new FileOutputStream(path);
                bitmapTemp.compress(Bitmap.CompressFormat.JPEG,100,fileOutputStream);
                fileOutputStream.close();
                if(bitmapTemp!=null){
                    mMorePictruePath.add(path);
                    CommonVariables.gPrintFaxPreviewJobPath.add(path);
                    CommonVariables.gPrintFaxJobPath.add(path);
                    bitmapTemp.recycle();
                    bitmapTemp=null;
                }
                System.gc();
            }
            // The whole bitmap is recycled on success and on failure alike, so no caller may use
            // it after this returns.
            if(bitmap!=null){
                bitmap.recycle();
                bitmap=null;
            }
            return true;
        }catch (Exception e){
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(Catch)Exit...");
            if(bitmap!=null){
                bitmap.recycle();
                bitmap=null;
                System.gc();
            }
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Logs entry and exit only; index is not read.
     */
    private void updateView(int index){
        try{
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...");
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Exit...");
        }catch (Exception e){
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)Exit...");
            e.printStackTrace();
        }
    }

}
