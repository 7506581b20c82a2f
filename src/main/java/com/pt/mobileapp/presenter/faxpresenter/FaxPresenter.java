/*
 * Sends one fax job through the native fax library. startFax stores the target address, the
 * receiver numbers taken from each item's "Item_Phone" entry and the image paths in fields. It
 * then calls initFaxLLD to open the connection and sendScan to send the job, so those fields must
 * be filled before either runs. sendScan registers the job settings and then, for each image,
 * turns the bitmap into bottom-up 3-byte-per-pixel data through saveBmp and addBMP_RGB_888 and
 * passes it to setPagesSetting. Only after every page is handed over does it call sendJobToFax.
 */
package com.pt.mobileapp.presenter.faxpresenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.faxbean.FaxVariables;
import com.pt.mobileapp.jnilib.LoadFaxLLD;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonLoadLLD;
import com.pt.mobileapp.presenter.log.PrintLogCat;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import org.apache.http.util.EncodingUtils;

public class FaxPresenter {
    private Context mContext = null;
    /**
     * Obtained once when the presenter is built, and reused by initFaxLLD and sendScan for the
     * connection and every page.
     */
    private LoadFaxLLD mLoadFaxLLD = CommonLoadLLD.loadFaxLLD();
    private String mFaxerIP = null;
    private int mFaxerPort = 9100;
    private String[] mFaxRecvPhone = null;
    private ArrayList<String> mSrcFaxJobPath = null;
    private Bitmap scanImageBitmap = null;
    
    public FaxPresenter() { }
    
    public FaxPresenter(Context context) {
        mContext = context;
    }
    
    /**
     * Returns 0 only when the connection opens and every page and the final send succeed. Any
     * failure or exception returns -1.
     */
    public int startFax(String paramFaxerIP, ArrayList<Map<String, Object>> faxItem, ArrayList<String> faxImagepath) {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

            //initial variable.
            mFaxerIP = paramFaxerIP;
            mSrcFaxJobPath = faxImagepath;
            mFaxRecvPhone = new String[faxItem.size()];
            for (int i = 0; i < faxItem.size(); i++) {
                // A map with no "Item_Phone" key makes toString throw, and the catch below turns
                // that into -1 before any connection is made.
                mFaxRecvPhone[i] = faxItem.get(i).get("Item_Phone").toString();
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mFaxerIP:" + mFaxerIP + 
            		", mFaxRecvPhone.Size:" + mFaxRecvPhone.length + ", mSrcFaxJobPath.Size:" + mSrcFaxJobPath.size());
            
            //Load fax LLD and create the connection.
            if (initFaxLLD() == false) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call initFaxLLD() 失败.");
                return -1;
            }
            
            //sendfax.
            if (sendScan() != 0) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "传真失败.");
                return -1;
            } 
            
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            e.printStackTrace();
            return -1;
        }
        
        return 0;
    }
    
    private boolean initFaxLLD() {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call mLoadFaxLLD.initLLD() 初始化LLD开始.");
            
            // Any nonzero result from createConnect counts as failure, so sendScan never runs
            // without an open connection.
            if (mLoadFaxLLD.createConnect(mFaxerIP) != 0) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建传真机连接s 失败...");
                return false;
            }
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
            return true;
        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call mLoadFaxLLD.initLLD() 初始化Print LLD库 失败. (catch)End...");
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Send scan.
     * @return Success is 0, Failed is -1.
     */
    private int sendScan() {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
            
            // The page count and receiver count come from the sizes of the lists startFax stored,
            // so they always match the arrays and paths used below.
            mLoadFaxLLD.setJobSetting(mSrcFaxJobPath.size(), 
                                      FaxVariables.faxParamValue.faxResolutionValue, 
                                      FaxVariables.faxParamValue.faxPaperValue, 
                                      mFaxRecvPhone.length, 
                                      mFaxRecvPhone, 
                                      CommonVariables.gSystemPath + "/AURORA");
            
            for (int j = 0; j < mSrcFaxJobPath.size(); j++) {
            	Bitmap img = CommonFunction.getImageBitmapFromFax(mSrcFaxJobPath.get(j));
            	// ISO-8859-1 maps each byte to exactly one char in the range 0 to 255, so
            	// bit.length() equals the byte count. For example, a 100x50 image gives 100*50*3 =
            	// 15000 chars.
            	String bit = EncodingUtils.getString(saveBmp(img), "ISO-8859-1");
            	char[] bitchar = bit.toCharArray();
            	int zte_status=0;
            	// The manufacturer must equal "ZTE" exactly to select 2. Every other device passes
            	// 1 as the last argument to setPagesSetting.
            	if(Build.MANUFACTURER.equals("ZTE")){
            		zte_status=2;
            	}else{
            		zte_status=1;
            	}
            	int setPagesSetting = mLoadFaxLLD.setPagesSetting(bitchar, bit.length(), 24,
                        img.getWidth(), img.getHeight(),j,CommonVariables.isReSize,zte_status);
            	// Resetting the shared flag after the call means a value set elsewhere reaches
            	// only the next page handed to the library.
            	CommonVariables.isReSize=0;
            	// The bitmap is recycled and a collection is requested so the pixel memory of one
            	// page is freed before the next page is decoded.
            	if (img != null) {
					img.recycle();
					Runtime.getRuntime().gc();
				}
            	
	            // Only a result of 8 stops the loop with -1. Any other value lets the remaining
	            // pages continue.
	            if (setPagesSetting == 8) {
	                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call mLoadFaxLLD.setPagesSetting 失败...");
	                return -1;
	            } 
            }
            
            int retValue = mLoadFaxLLD.sendJobToFax();
            if (retValue != 0) {
                // The connection is closed here only when sending fails. The success path returns
                // without closing it.
                mLoadFaxLLD.closeConnect();
                return -1;
            }
            
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
            return 0;
        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            e.printStackTrace();
            return -1;
        }
    }
    /**
     * Reads every pixel, converts it with addBMP_RGB_888 and writes the result to Fax01.bmp,
     * replacing the previous page's file. The file holds only those converted pixel bytes. A
     * failed write is logged, and the bytes are still returned to sendScan.
     */
    private byte[] saveBmp(Bitmap bmp) {
	
		int w = bmp.getWidth();
		int h = bmp.getHeight();
		int[] pix = new int[w * h];

		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "宽(w):" + w + ", 高(h):" + h);
		bmp.getPixels(pix, 0, w, 0, 0, w, h);
		byte[] data = addBMP_RGB_888(pix, w, h);
		byte[] bt = new byte[data.length];
		System.arraycopy(data, 0, bt, 0, data.length);
		
		//保存bmp文件
		try {
			String filename = CommonVariables.gSystemPath + "/AURORA/Fax/Fax01.bmp";
			File file = new File(filename);
			if (file.exists()) {
				file.delete();
			} else {
				// Missing parent directories are created only when the file does not already
				// exist, since an existing file implies they are present.
				if (!file.getParentFile().exists()) {
					file.getParentFile().mkdirs();
				}
			}
			FileOutputStream fos = new FileOutputStream(filename);
			try {
				fos.write(bt);
				fos.flush();
			} finally {
				fos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
		}
	
		return bt;
    }
	
	 /**
	  * Turns ARGB ints into 3 bytes each, writing the low byte first (blue, then green, then red)
	  * and dropping alpha. Rows are emitted from the last row to the first. For w=2 and h=2, i
	  * starts at 3 and copies indices 2 and 3, then i=1 copies 0 and 1, and then i=-1 fails the
	  * check i >= 1. The result is a 12-byte buffer.
	  */
	 private  byte[] addBMP_RGB_888(int[] b, int w, int h) {
			int len=b.length;
			byte[] buffer = new byte[h * w * 3];
			int k=0;
			for (int i = len - 1; i >= w-1; i -= w) {
				// 每一行的末尾像素为i，从最后一行开始
				int end = i, start = i - w + 1;
				// 对每一行进行操作
				for (int j = start; j <= end; j++) {
					buffer[k++] = (byte) b[j];
					buffer[k++] = (byte) (b[j] >> 8);
					buffer[k++] = (byte) (b[j] >> 16);
				}
			}
		return buffer;
	}

    
    /**
     * Only logs entry and exit; the status argument is not read.
     */
    private void updateView(int status) {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
        } catch (Exception e) {
        	PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            e.printStackTrace();
        }
    }
}
