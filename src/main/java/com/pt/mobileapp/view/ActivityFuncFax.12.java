package com.pt.mobileapp.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import com.pt.mobileapp.bean.commonbean.CommonEnum;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.faxbean.FaxVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.faxpresenter.FaxPresenter;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import com.pt.mobileapp.presenter.utility.PrinterSeries;
import java.util.Date;
import java.util.TimerTask;

public class ActivityFuncFax extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate{
	

	private int mPosition;
	private Button mFaxAreaBtn;
	private ProgressDialog mFaxProgressDialog = null;
	/**
	 * Progress value last sent to the fax handler; it only moves up toward iPosition.
	 */
	private int iSendFaxJobProgressValue = 0;
	/**
	 * Target ceiling for the timer task; the shown value is raised only while it is below this.
	 */
	private int iPosition = 0;
	private handler handler = new handler();
	
	public class updatePageTotalThread extends Thread{
		@Override
		public void run() {
			super.run();

			try{
				// Posts message 0 every two seconds until the thread is interrupted, which ends
				// the loop through the catch.
				while(true){
					Thread.sleep(2000);
					handler.sendEmptyMessage(0);
				}

			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Shared with the progress thread: 0 means still sending, below 0 means failed, above 0 means
	 * succeeded.
	 */
	private int mFaxResult = 0;
	private class setPrintProgressDialogThread extends Thread{
		@Override
		public void run() {
			super.run();
			try{
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...");
				int iCount = 0;
			    // Polls once a second and leaves only when mFaxResult turns nonzero or sleep
			    // throws.
			    while(true){
			    	if(mFaxResult < 0){
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "传真失败, (正常)Exit...");
					    mFaxProgressDialog.cancel();
						break;
					}
					
					if(mFaxResult > 0){
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "传真成功, (正常)Exit...");
						// On success the bar is shown full for one second before the dialog
						// closes; a failure closes it at once.
						mFaxProgressDialog.setProgress(100);
					    Thread.sleep(1000);
					    mFaxProgressDialog.cancel();
						break;
					}
					Thread.sleep(1000);
					iCount++;
					// Time-based progress stops at 90, so the bar shows 100 only after a success
					// is reported.
					if(iCount <= 90){
					    mFaxProgressDialog.setProgress(iCount);
					}
			    }
			  
			    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Exit...");
				return;
			}catch (Exception e) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)Exit...");
				e.printStackTrace();
			}
			
		}
	}
	
	private class faxThread extends Thread{
		@Override
		public void run() {
			super.run();
			
			try{
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...");
				FaxPresenter faxPresenter = new FaxPresenter();
				String printIPAddress = CommonVariables.gAPPCurrentUsePrinterIPOrMAC;
						
				String faxAreaName = mFaxAreaBtn.getText().toString();
				
				// 0: WIFI_MODE, 1: SOFT_AP_MODE
				if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 0){
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"gAPPCurrentUsePrinterConnectMode:WIFI_MODE， CommonVariables.gAPPCurrentUsePrinterName:"+CommonVariables.gAPPCurrentUsePrinterName);
					CommonVariables.printerSeries = PrinterSeries.getPrinterSeries(CommonVariables.gAPPCurrentUsePrinterName);
				}
				else  if(CommonVariables.gAPPCurrentUsePrinterConnectMode == 1){
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"gAPPCurrentUsePrinterConnectMode:SOFT_AP_MODE");
					CommonVariables.printerSeries = 4;
				}
				
				// These branches only log which series group is active; nothing else depends on
				// them here.
				if(CommonVariables.printerSeries == 1 || CommonVariables.printerSeries == 2){
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonGlobalData.printerSeries:FB_M_GDI/ADF_M_GDI");
				}
				else if(CommonVariables.printerSeries == 3 
						|| CommonVariables.printerSeries == 4
						|| CommonVariables.printerSeries == 8
						|| CommonVariables.printerSeries == 7
						|| CommonVariables.printerSeries == 5
						|| CommonVariables.printerSeries == 6)
						
				{
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonGlobalData.printerSeries:FB_C_GDI/ADF_C_GDI/SFP_C_GDI/DIRECT/GDI");					
				}

				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Exit...");
			}catch (Exception e) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(catch)Exit...");
				e.printStackTrace();
			}
		}
	}
	
	
	public class ImageAdapter extends BaseAdapter {
  		private Context mContext;

  		public ImageAdapter(Context context) {
  			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Begin...");
  			mContext = context;
  			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"End...");
  		}

  		public int getCount() {
  			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Begin...");
			// For document print the count is Integer.MAX_VALUE, so the gallery can ask for
			// positions far past the path list, and getView has to handle them.
			if(CommonVariables.isStartUpDocumentPrint){
				int iTmp = Integer.MAX_VALUE;
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"从文档打印 进入, 预览图片数(getCount)为:"+iTmp);
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"End...");
				return Integer.MAX_VALUE;
			}
			else{
			    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "从相册打印／网页打印／拍照打印/应用外查看文档 进入, 预览图片数(getCount)为:"+CommonVariables.gPrintFaxPreviewJobPath.size());
			    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"End...");
				return CommonVariables.gPrintFaxPreviewJobPath.size();
			}
		}
  		
  		
  		/**
  		 * Item and id are both just the position, with no lookup into the path list.
  		 */
  		public Object getItem(int position) {
  			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Begin...");
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"position:"+position);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"End...");
  			return position;
  		}
  		

  		public long getItemId(int position) {
  			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Begin...");
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"position:"+position);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"End...");
  			return position;
  		}
  		
  		/**
  		 * A new ImageView is built on every call and convertView is ignored.
  		 */
  		public View getView(int position, View convertView, ViewGroup parent) {
  			try{
  				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Begin...");
  			    
  				// Records the last position asked for, not the page the user sees.
  				mPosition = position;
  				
  				ImageView imageView = new ImageView(mContext);

				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"ljd2_CommonVariables.currentPosition:"+CommonVariables.currentPosition+", CommonVariables.gPrintFaxPreviewJobPath.size:"+CommonVariables.gPrintFaxPreviewJobPath.size());
				if(CommonVariables.gPrintFaxPreviewJobPath.size() > 0){
		    		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"position:"+position+", CommonVariables.gPrintFaxPreviewJobPath.size()>0(size:"+CommonVariables.gPrintFaxPreviewJobPath.size()+")");
		    		// Out-of-range positions are only logged here; the shared current position and
		    		// path are left as they were.
		    		if(position >= CommonVariables.gPrintFaxPreviewJobPath.size()){
		    			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"position:"+position+", CommonVariables.gPrintFaxPreviewJobPath.size:"+CommonVariables.gPrintFaxPreviewJobPath.size());
		    			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"position:"+position+", CommonVariables.gPrintFaxPreviewJobPath.size:"+CommonVariables.gPrintFaxPreviewJobPath.size());
		    		}
		    		else{
		    			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"position:"+position+", CommonVariables.currentPosition:"+CommonVariables.currentPosition+", CommonVariables.currentMyImageViewPath:"+CommonVariables.currentMyImageViewPath);
			    		if(CommonVariables.gPrintFaxPreviewJobPath.size() == 1){
			    			CommonVariables.currentPosition = position;
			    			CommonVariables.currentMyImageViewPath = CommonVariables.gPrintFaxPreviewJobPath.get(CommonVariables.currentPosition);
			    		}
			    		else{
			    			CommonVariables.currentPosition = position;
			    			CommonVariables.currentMyImageViewPath = CommonVariables.gPrintFaxPreviewJobPath.get(CommonVariables.currentPosition);
			    		}
		    		}  
		    	}
				else{
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"ljd2_CommonVariables.currentPosition:"+CommonVariables.currentPosition+", CommonVariables.gPrintFaxPreviewJobPath.size:"+CommonVariables.gPrintFaxPreviewJobPath.size());
				}
				
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.currentPosition:"+CommonVariables.currentPosition+", position:"+position);				
				// In range, the page is the gallery position itself and is loaded with
				// getImageBitmapFromFax.
				if(CommonVariables.gPrintFaxPreviewJobPath.size() > position){
					CommonVariables.currentPrivewFilePosition = position;
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.currentPosition:"+CommonVariables.currentPosition+", position:"+position);
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "(小于) size:"+CommonVariables.gPrintFaxPreviewJobPath.size()+", position:"+position+", CommonVariables.currentPrivewFilePosition:"+CommonVariables.currentPrivewFilePosition);
					
					if(CommonVariables.gPrintFaxPreviewJobPath.size() > 0){
						try{
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Call getImageBitmap() 预览图片加载--计时开始...");
							Date dBefore = new Date(System.currentTimeMillis());
							// Elapsed milliseconds around this call are logged as the preview load
							// time.
							Bitmap bitmap = CommonFunction.getImageBitmapFromFax(CommonVariables.gPrintFaxPreviewJobPath.get(CommonVariables.currentPrivewFilePosition));
							imageView.setImageBitmap(bitmap);
							
							Date dAfter = new Date(System.currentTimeMillis());
					        long diff = dAfter.getTime() - dBefore.getTime();
					        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Call getImageBitmap() 预览图片加载(加载时间:" + diff +" 毫秒 计时结束...");
						}catch (Exception e){
							// If loading throws, null is returned instead of a view.
							return null;
						}
					}
					else{
						imageView.setImageBitmap(CommonVariables.gPrintFaxPreviewJobBitmap.get(CommonVariables.currentPrivewFilePosition));
					}
					
					imageView.setLayoutParams(new Gallery.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
					imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				}
				// When opened from another app, the view is returned without image or layout params
				else if(!CommonVariables.gIsJumpFromOutsideApp){
					// Out of range, the swipe direction moves the shared index by one page, and
					// the image is loaded with getImageBitmap instead.
					if(CommonVariables.currentMotionEvent.equals(CommonEnum.MotionEvent.LEFT.toString())){
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"LEFT向左滑时，图片下标加大，向后看图片");
						if(CommonVariables.gPrintFaxPreviewJobPath.size() > position){
							CommonVariables.currentPrivewFilePosition = position;
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.currentPosition:"+CommonVariables.currentPosition+", position:"+position);
						}
						else if((CommonVariables.gPrintFaxPreviewJobPath.size() - 1) > CommonVariables.currentPrivewFilePosition){
							CommonVariables.currentPrivewFilePosition++;
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.currentPosition:"+CommonVariables.currentPosition+", position:"+position);
						}
						else{
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.currentPosition:"+CommonVariables.currentPosition+", position:"+position);
						}
					}
					else if(CommonVariables.currentMotionEvent.equals(CommonEnum.MotionEvent.RIGHT.toString())){
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+">RIGHT向右滑时，图片下标减少，向前看图片");
						if(CommonVariables.gPrintFaxPreviewJobPath.size() > position){
							CommonVariables.currentPrivewFilePosition = position;
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.currentPosition:"+CommonVariables.currentPosition+", position:"+position);
						}
						else if(CommonVariables.currentPrivewFilePosition > 0){
							CommonVariables.currentPrivewFilePosition--;
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.currentPosition:"+CommonVariables.currentPosition+", position:"+position);
						}
						else if(CommonVariables.currentPrivewFilePosition == 0){
							CommonVariables.currentPrivewFilePosition = 0;
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.currentPosition:"+CommonVariables.currentPosition+", position:"+position);
						}
					}
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+ "(大于) size:"+CommonVariables.gPrintFaxPreviewJobPath.size()+", position:"+position+"CommonVariables.currentPrivewFilePosition:"+CommonVariables.currentPrivewFilePosition);										
					
					if(CommonVariables.gPrintFaxPreviewJobPath.size() > 0){
						try{
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Call getImageBitmap() 预览图片加载--计时开始...");
							Date dBefore = new Date(System.currentTimeMillis());
							Bitmap bitmap = CommonFunction.getImageBitmap(CommonVariables.gPrintFaxPreviewJobPath.get(CommonVariables.currentPrivewFilePosition));
							imageView.setImageBitmap(bitmap);
							
							Date dAfter = new Date(System.currentTimeMillis());
					        long diff = dAfter.getTime() - dBefore.getTime();
					        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Call getImageBitmap() 预览图片加载(加载时间:" + diff +" 毫秒 计时结束...");
						}catch (Exception e){
							return null;
						}
					}
					else{
						imageView.setImageBitmap(CommonVariables.gPrintFaxPreviewJobBitmap.get(CommonVariables.currentPrivewFilePosition));
					}
					
					imageView.setLayoutParams(new Gallery.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
					imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				}
				
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)End...");

				// Runs after every view that builds without throwing, so it sees the indexes just
				// updated above.
				saveFaxVariables();
				return imageView;
			}catch(Exception e){
				e.printStackTrace();
				return null;
			}
  		}
  	}
	
	class FaxJobTimerSynTaskClass extends TimerTask{
		@Override
		public void run() {
			// Advances only while the shown value is below the target iPosition and the target
			// lies in 0..99, so the bar never passes the target and never reaches 100 from here.
			if(iPosition < 100 && iPosition >= 0 && iPosition > iSendFaxJobProgressValue){
				// Steps by 2 up to 40 and by 1 after that; from 0 the ticks give 2, 4, ... 40, 42,
				// then 43, 44, and so on.
				if(iSendFaxJobProgressValue <= 40){
					iSendFaxJobProgressValue+=2;
				}
				else{
					iSendFaxJobProgressValue++;
				}
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"调用FaxVariables.faxHandler, FaxVariables.FaxHandlerMsgEnum.MSG_UPDATE_PROFRESS_SENDFAXJOB, 更新传真作业 发送进度.");
				// 23: update send-fax-job progress message
				FaxVariables.faxHandler.obtainMessage(23, iSendFaxJobProgressValue, 0).sendToTarget();
			}
			
		}
	}
    
	
}
