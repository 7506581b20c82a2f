/*
 * Renders a plain-text file into a sequence of white page images saved as JPEG files, running on
 * its own thread. The run method picks a page size and font for the screen width, then display
 * empties the output folders, opens the file through FileContent, and fills one bitmap per page
 * with lines wrapped to the drawable width. Each saved page path is appended to the shared print
 * and preview path lists, and mHandler posts LOADING, SUCCESS or FAILED so the registered
 * RanderCallback receives the result on the handler's thread. Global flags in CommonVariables are
 * set when rendering ends, whether it succeeds or fails.
 */
package com.pt.mobileapp.presenter.utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;

import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedList;

import org.mozilla.intl.chardet.nsDetector;
import org.mozilla.intl.chardet.nsICharsetDetectionObserver;

public class GenBitmapThread extends Thread{
	
	/**
	 * Message codes posted to mHandler and dispatched to the callback in initHandler.
	 */
	private static final int SUCCESS = 0;
	
	private static final int FAILED = 1;
	
	private static final int LOADING = 2;
	
	/** 图片默认高度 版本A4图片 */
	private static int IMAGE_HEIGHT = 3507;

	/** 图片默认宽度  版本A4图片*/
	private static int IMAGE_WIDTH = 2481;
	
	/**
	 * Number of pages saved so far; it is set in saveBitmap and read on the handler thread when
	 * LOADING is delivered.
	 */
	private int pageCount = 0;
	
	private String filePath = null;
	
	/**
	 * Result slot for charset detection: encoding_jchardet resets it to GBK, and the detector
	 * observer overwrites it when a charset is matched.
	 */
	private String m_encoding = "GBK";
	
	/** 字体大小 */
	private int m_fontSize;
	
	/** 行间距 */
	private int spaceSize;
	
	/** 字体颜色 */
	private int m_textColor = Color.BLACK;
	
	/** 上下左右的边距	 */
	private int marginWidth, marginHeight;
	
	/** 字体画笔 */
	private Paint mPaint;
	
	/** 每页可以显示的行数 */
	private int mLineCount;
	
	/** 绘制区域的宽和高  */
	private float mVisibleHeight, mVisibleWidth;
	
	/**
	 * Volatile because it is set from another thread through setCancelGenBitmap and polled by the
	 * drawing loop on this thread.
	 */
	private volatile boolean cancelGenBitmap = false;
	
	/**
	 * Set by saveBitmap when writing a page throws, so that display can stop after the current
	 * page.
	 */
	private boolean saveFailed = false;
	
	/**
	 * Gate for display: the first call clears it, and a call made while it is false waits on this
	 * object's monitor until notify.
	 */
	private boolean canDisplay = true;
	
	/**
	 * Created in the constructor, so messages are handled on the Looper of the thread that builds
	 * this object rather than on this worker thread.
	 */
	Handler mHandler;
	
	/**
	 * The argument is cast to String, so any other non-null type throws ClassCastException here,
	 * before the thread starts.
	 */
	public GenBitmapThread(Object obj){
		initHandler();
		this.filePath = (String) obj;
	}
	
	@Override
	public void run() {
		try{
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "txt thread run begin");
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "filepath--->" + filePath);
			// Case-insensitive extension check: "A.TXT" passes, and anything else reports failure
			// without drawing.
			if (!filePath.toLowerCase().endsWith(".txt")) {
				failedHandle();
				return;
			}
			
			// Screen widths above 800 get the large page (2481 x 3507, font 47, spacing 11); all
			// others get 1400 x 2000, font 26, spacing 5. The size fields are static, so each run
			// overwrites them for every instance.
			if (CommonVariables.currentScreenSizeWidth > 800) {
				IMAGE_WIDTH = 2481;
				IMAGE_HEIGHT = 3507;
				m_fontSize = 47;
				spaceSize = 11;
			} else if (CommonVariables.currentScreenSizeWidth <= 800) {
				IMAGE_WIDTH = 1400;
				IMAGE_HEIGHT = 2000;
				m_fontSize = 26;
				spaceSize = 5;
			}
			marginWidth = 15;
			marginHeight = 20;
			// Drawable area after margins: 3507 - 40 = 3467 by 2481 - 30 = 2451 for the large
			// page, or 1960 by 1370 for the small one.
			mVisibleHeight = IMAGE_HEIGHT - marginHeight * 2;
			mVisibleWidth = IMAGE_WIDTH - marginWidth * 2;
			
			mPaint = new Paint(Paint.DITHER_FLAG);
			mPaint.setTextAlign(Paint.Align.LEFT);
			mPaint.setTextSize(m_fontSize);
			mPaint.setColor(m_textColor);
			display(filePath);
			
		}catch(Exception e){
			e.printStackTrace();
			failedHandle();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
		}
	}

	/**
	 * Shared failure path: marks loading as finished, clears the rendering flag, and posts FAILED
	 * so the callback's onFailed runs.
	 */
	private void failedHandle() {
		CommonVariables.gIsDocumentLoadingDone = true;
		CommonVariables.gIsStartUpFileRendering = false;
		mHandler.sendEmptyMessage(FAILED); // Exception報錯
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "文档不支持异常结束...");
	}
	/**
	 * 把文本显示到Bitmap上面 线程调用
	 */
	
	private synchronized boolean display(String txtpath) {
		try{
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
			// Both branches fall through to rendering; a waiting call resumes only after another
			// path calls notify on this object.
			if (canDisplay == false) {
				try {
					 super.wait();
				} catch (Exception e) {
					e.printStackTrace();
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
				}
			}else{
				canDisplay = false;
			}
			// 清空文件夹 
			resetTempFolder();
			
			// 行高 = 字体大小 + 行间距
			int lineHeight = m_fontSize + spaceSize;
			// 根据可视高度 / 行高 = 每页可以显示的行数
			mLineCount = (int)(mVisibleHeight / lineHeight);
			int x = marginWidth;
			int y = marginHeight;
			FileContent fc = new FileContent();
			try{
				if (!fc.open(txtpath)) {
					// 打开文件失败
					canDisplay = true;
					failedHandle();
					notify();
					return false;
				}
				String lineContent = null;
				int linecount = 0;
				int cnt = 0;
				while(true){
					// drawText takes the baseline as y, so the first line sits one full line
					// height below the top margin. Line count per page: 3467 / 58 = 59 on the
					// large page, 1960 / 31 = 63 on the small one.
					y = marginHeight + lineHeight;
					// A fresh white pixel array is built for every page; for the large page that
					// is 2481 * 3507 = 8,700,867 ints, about 35 MB, before the bitmaps themselves.
					int []colors = new int[IMAGE_WIDTH * IMAGE_HEIGHT];
					Arrays.fill(colors, Color.WHITE);
					Bitmap bmp = Bitmap.createBitmap(colors, IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
					// A bitmap created from a color array is immutable, and Canvas needs a mutable
					// one, hence the copy.
					Bitmap bitmap = bmp.copy(Bitmap.Config.ARGB_8888, true);
					Canvas canvas = new Canvas(bitmap);
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(int[])colors 内存释放 开始..");
					Runtime.getRuntime().gc();
					System.gc();
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(int[])colors 内存释放 完成..");
					// Remembers how many lines had been drawn before this page, so the page can be
					// skipped if nothing was added to it.
					int pageStart = linecount;
					while(cancelGenBitmap == false){
						lineContent = fc.readLine();
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "lineContent:"+lineContent);
						if (lineContent == null) {
							break;
						}
						canvas.drawText(lineContent, x, y, mPaint);

						y += lineHeight;
						
						linecount++;
						// Ends the page once linecount reaches a multiple of mLineCount, for
						// example after 59, 118 and so on on the large page.
						if(linecount % mLineCount == 0){
							break;
						}
					}
					canvas.save(Canvas.ALL_SAVE_FLAG);// 保存画布 
					canvas.restore();
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "调用saveBitmap()..");
					// A page is saved only if it received lines, except the first page, so an
					// empty file still yields one blank page. With exactly 59 lines, the second
					// pass reads null at once with linecount equal to pageStart, so no blank
					// trailing page is written.
					if(linecount > pageStart || cnt == 0){
						saveBitmap(bitmap,cnt++);
					}
					
					if(bmp != null){
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(Bitmap)bmp 内存释放..");
						bmp.recycle();
						Runtime.getRuntime().gc();
						System.gc();
					}
					
					if(bitmap != null){
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(Bitmap)bitmap 内存释放..");
						bitmap.recycle();
						Runtime.getRuntime().gc();
						System.gc();
					}
					
					// Stops after the page whose save failed; saveBitmap has already posted
					// FAILED.
					if(saveFailed){
						notify();
						return false;
					}
					/**
					 * 文件读完或手动取消时结束循环
					 */
					if(lineContent == null || cancelGenBitmap == true){
						// Cancellation stops after the current line, keeps any page that has
						// lines, and then takes the same completion path as a normal end, which
						// posts SUCCESS.
						if(cancelGenBitmap == true){
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "渲染TXT文档结束(手动结束) cancelGenBitmap:"+cancelGenBitmap);
						}else{
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "渲染TXT文档结束(正常结束) cancelGenBitmap:"+cancelGenBitmap);
						}
						break;
					}
				}
			}catch(Exception e){
				e.printStackTrace();
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
				failedHandle();
				notify();
				return false;
			}finally{
				// Closes the reader on every exit from the drawing block, including the early
				// returns.
				fc.close();
			}
			
			notify();	
			CommonVariables.gIsDocumentLoadingDone = true;
			CommonVariables.gIsStartUpFileRendering = false;
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
			mHandler.sendEmptyMessage(SUCCESS); // Success渲染完成
			return true;
		}catch(Exception e){
			e.printStackTrace();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
			return true;
		}
	}
	
	/** 按绘制宽度分行读取TXT文本内容 */
    class FileContent {
    	
 
        /**
         * Null until open succeeds. readLineFromFile also closes it once the end of the file is
         * reached.
         */
        private BufferedReader reader;// 读取文件
 
        /**
         * FIFO of wrapped pieces of the current source line that have not yet been drawn.
         */
        private LinkedList<String> content = new LinkedList<String>();// 读取的内容
 
        public FileContent() {
        	this.reader = null;
        }
        
        public void close() {
        	try{
        		if (reader != null) {
        			reader.close();
        		}
        	}catch(IOException e){
        		e.printStackTrace();
        	}
        }
 
        /**
	     * 打开当前TXT文件
	     * @param txtpath
	     * @return
	     */
		public boolean open(String txtpath){
			try{
				// A null charset means the file was all ASCII, and the platform default charset is
				// used to decode it.
				String charsetName = encoding_jchardet(txtpath);
				if(charsetName != null){
					reader = new BufferedReader(new InputStreamReader(
	                        new BufferedInputStream(new FileInputStream(txtpath)), charsetName));//BufferedReder从缓存读取InputStreamReader读取的内容
				}else{
					// 无法确定字符编码时使用默认编码
					reader = new BufferedReader(new InputStreamReader(
	                        new BufferedInputStream(new FileInputStream(txtpath))));
				}
				// Drops any pieces left over from a previously opened file.
				content.clear();
	        }catch(Exception e){
	        	e.printStackTrace();
	        	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
	        	return false;
	        }
	        return true;
		}
 
        /**
         * 从文件读取一行，按可视宽度拆分后放入content
         * @return 是否读到内容
         */
        private boolean readLineFromFile(){
            try{
            	// At end of file the reader is closed, and readLine then returns null to signal
            	// the end.
            	String lineText = reader.readLine();
                if(lineText == null){
            		reader.close();
                	return false;
                }
                while(true){
        			// 如果超过 每页最大可以显示的宽度的时候 截取当前行的的宽度显示
        			int breakText = mPaint.breakText(lineText, true, mVisibleWidth, null); // 获取字符的个数
        			content.offer(lineText.substring(0, breakText)); 
        			lineText = lineText.substring(breakText);
        			if (!(lineText.length() > 0)) { //  没有剩余字符
        				break;
        			}
                }
                return true;
            }catch(Exception e){
            	e.printStackTrace();
            	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            	return false;
            }
        }
 
        /**
         * 获取内容
         * 
         * @return String
         */
        public String readLine() {
        	try{
	            // Returns queued pieces first, and reads another source line only when the queue
	            // is empty. It returns null at end of file or on error.
	            if (content.size() > 0) {
	                return content.poll();
	            }else { //  readLineFromFile()读取1行的内容到content中
	            	
	            	readLineFromFile();
	            	if (content.size() > 0) { //读取一行成功
	            		return content.poll();
	            	}
	            }
            }catch(Exception e){
            	e.printStackTrace();
            	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }
            return null;
        }
    }
    
	/**
	 * 传入bitmap和页号 保存到本地指定路径
	 * @param bitmap
	 */
	private void saveBitmap(Bitmap bitmap,int aPageCnt) {
		try{
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
			CommonFunction.judgeDirCreateOrNot(new File(CommonVariables.gSystemPath + "/AURORA/OfficeOutSide/"));
			
			// Pages are named by their zero-based index, so page 0 becomes 0.jpg in the output
			// folder.
			FileOutputStream fos = new FileOutputStream(CommonVariables.gSystemPath + "/AURORA/OfficeOutSide/" + aPageCnt +  ".jpg");
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100 /*品质*/, fos);
			fos.close();
			
			CommonVariables.gPrintFaxPreviewJobPath.add(CommonVariables.gSystemPath + "/AURORA/OfficeOutSide/" + aPageCnt +  ".jpg");
			CommonVariables.gPrintFaxJobPath.add(CommonVariables.gSystemPath + "/AURORA/OfficeOutSide/" + aPageCnt +  ".jpg");
			// The page index is zero-based, so after saving 0.jpg the reported count is 1.
			pageCount = aPageCnt + 1;
			
			mHandler.sendEmptyMessage(LOADING); // Success返回当前生成到第几页
			
			if(CommonVariables.gPrintFaxPreviewJobPath.size() == 1 && 
					 CommonVariables.isCloseActivitySetPrint == false){//第一张
					for (int i = 0; i < 5 ; i++) {
						if (CommonVariables.isCloseActivitySetPrint) {
							boolean gDialogShowState = CommonVariables.gDialogShowState;
						}
						if (CommonVariables.isCloseActivitySetPrint) {
							
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
									+ "CommonVariables.isCloseActivitySetPrint:true 关闭打印设置界面");
							CommonVariables.isCloseActivitySetPrint = true;
						}
					}
			}
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
		}catch(Exception e){
			e.printStackTrace();
			failedHandle();
			// Signals display to stop after recycling this page's bitmaps; failedHandle has
			// already posted FAILED.
			saveFailed = true;
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
		}
	}
	
	/**
	 * Deletes recursively. Files and empty folders are removed, while a folder that has contents
	 * is emptied one level at a time but is itself kept.
	 */
	public void deleteFile(File file) {
		try{
			if (file.exists() == false) {//判断文件是否存在
		        return;
		    } else {
		        try{
		            if (file.isFile()) {
		                file.delete();
		                return;
		            }
		            if (file.isDirectory()) { // 如果是文件夹
		            	File[] files = file.listFiles();
		            	// listFiles returns null when the folder cannot be listed, so that case is
		            	// handled like an empty folder and deleted.
		            	if (files == null || files.length == 0) {
			                file.delete();
			                return;
			            }else{
					        // 只删除子文件，保留文件夹
					        for (File sonfile : files) {
					            deleteFile(sonfile);
							}
			            }
		            }
		        }catch(Exception e){
		        	e.printStackTrace();
		        	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)]End...");
		        }
		    }
		}catch(Exception e){
			e.printStackTrace();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)]End...");
		}
	}

	/**
	 * 获取文本编码 【返回null是英文】
	 * @param path
	 * @return charsetName
	 * @throws IOException
	 */
	private String encoding_jchardet(String path) throws IOException {
		FileInputStream fin = new FileInputStream(path);
		// Reset on every call so a charset matched for an earlier file does not carry over. If the
		// detector never matches, non-ASCII files fall back to GBK.
		m_encoding = "GBK";
		nsDetector det = new nsDetector(nsDetector.ALL);
		// Set an observer...
		// The Notify() will be called when a matching charset is found.
		det.Init(new nsICharsetDetectionObserver() {
			@Override
			public void Notify(String charset) {
				m_encoding = charset;
			}
		});
		byte[] buf = new byte[1024];
		int len;
		boolean isAscii = true;
		boolean done = false;
		// The whole file is read in 1 KB blocks. The ASCII check stops once any block contains a
		// non-ASCII byte, and the detector is fed only until it reports done.
		while ((len = fin.read(buf, 0, buf.length)) != -1) {
			// Check if the stream is only ascii.
			if (isAscii)
				isAscii = det.isAscii(buf, len);
			// DoIt if non-ascii and not done yet.
			if (!isAscii && !done)
				done = det.DoIt(buf, len, false);
		}
		det.DataEnd();
		det.Reset();
		fin.close();
		// Returns null only when every byte was ASCII.
		if (isAscii)
			return null;

		return m_encoding;
	}

	/**
	 * Can be called from any thread. The loop in display notices the flag before it reads the next
	 * line.
	 */
	public void setCancelGenBitmap(boolean pVaule){
		this.cancelGenBitmap = pVaule;
	}
	
	/**
	 * 重置临时文件夹
	 */
	 
	private void resetTempFolder() {
	    try{ 
	    	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
	    	// Clears the shared page lists before new pages are added, so their indices line up
	    	// with the file names 0.jpg, 1.jpg and so on.
	    	CommonVariables.gPrintFaxPreviewJobBitmap.clear();
	    	CommonVariables.gPrintFaxPreviewJobPath.clear();
	    	CommonVariables.gPrintFaxJobPath.clear();
	    	
	    	File outsideFiles = new File(CommonVariables.gSystemPath + "/AURORA/OfficeOutSide/");// 文档生成图片文件夹
	    	File printJobFiles = new File(CommonVariables.gSystemPath + "/AURORA/PrintFaxJobFile/");// 打印任务文件夹 
	    	if (outsideFiles.exists()) { //目标文件夹存在
	    		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除Office文件夹");
	    		deleteFile(outsideFiles);
	    		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建Office文件夹");
	    		
	    		// Recreates the folder if deleteFile removed it because it was empty. If it still
	    		// exists, mkdir does nothing.
	    		outsideFiles.mkdir();
	    		if(outsideFiles.exists()){//创建成功
	    			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Office文件夹成功");
					
				}else{//创建失败
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Office文件夹失败");
				}
			} 
	    	
	    	if(printJobFiles.exists()){
	    		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除PrintFaxJobFile文件夹");
	    		deleteFile(printJobFiles);
	    		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹");
	    		
	    		printJobFiles.mkdir();
	    		if(printJobFiles.exists()){//创建成功
	    			
	    			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹成功");
					
				}else{//创建失败
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建PrintFaxJobFile文件夹失败");
				}
			}
	    	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
    	}catch(Exception e){
    		e.printStackTrace();
    		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
    	}
	}

	/**
	 * Read on the handler thread, so it should be set before start for the first messages to reach
	 * it.
	 */
	public RanderCallback callback;
	
	/**
	 * 回调接口 当文档任务完成的时候：
	 * 成功回调 onSuccess
	 * 失败回调 onFailed
	 * @param callback
	 */
	public void setCallback(RanderCallback callback) {
		this.callback = callback;
	}

	public interface RanderCallback{
		void onSuccess();
		void onFailed();
		void onPageDataUpdate(int pageCount);
	}	
	public void initHandler(){
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "DirectOfficeTask Handler 初始化 Begin: ");
		// Messages are posted from this worker thread but handled on the Looper thread captured
		// when the Handler was created.
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {
				// When callback is null, LOADING falls through to the SUCCESS case, whose own null
				// check then does nothing.
				case LOADING:
					if (callback != null) {
						callback.onPageDataUpdate(pageCount);
						break;
					}
				case SUCCESS:
					if (callback != null) {
						callback.onSuccess();
					}
					break;
				case FAILED: // Exception报错
					if (callback != null) {
						callback.onFailed();
					}
					break;
				}
			}
		};	
	}
	
}
