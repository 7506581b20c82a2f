package com.pt.mobileapp.view;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;

/**
 * This activity hosts the print function and shows the printer status bar, updated through
 * UpdateUIHandler.
 */
public class ActivityFuncPrint extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {

	//更新打印机状态栏视图
	private TextView mPrinterViewTextView;
	/**
	 * The icon and text are set separately from the status value. Each branch below updates them
	 * as needed.
	 */
	private ImageView mPrinterStatusImageView;
	
	//标记是否正在处于搜索打印机状态下
	private boolean mSearchingPrintDevicesBooleaan = false;
	
	//特殊标识-打印数据的数据包大小
	private int printJobDataTotalLen = 0;


	// 打印机状态: 0->未连接, 1->搜索中, 2->连接成功, 3->连接已断开
	public class UpdateUIHandler extends Handler {

		/**
		 * This handler maps message codes to UI updates. Codes 3 to 8 only show a toast, and any
		 * unlisted code is ignored. Status values passed to setPrinterStatus are 0 not connected,
		 * 1 searching, 2 connected and 3 disconnected.
		 */
		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			switch (msg.what) {
			// The USB case sets the status straight to connected. It skips the SSID and
			// disconnect-count checks used by case 0.
			case 2://USB打印机已连接
				setPrinterStatus(2);
				mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_connected);
				mPrinterViewTextView.setText(CommonVariables.gUSBPrinterName);
				break;
			case 3://发送数据
				Toast.makeText(ActivityFuncPrint.this,"发送数据", Toast.LENGTH_SHORT).show();
				break;
			case 4://发送数据长度
				// The length shown is the field's value when the message is handled, not when it
				// was posted.
				Toast.makeText(ActivityFuncPrint.this,"发送数据数组长度：" + printJobDataTotalLen, Toast.LENGTH_SHORT).show();
				break;
			case 5://初始化完成
				Toast.makeText(ActivityFuncPrint.this,"初始化完毕", Toast.LENGTH_SHORT).show();
				break;
			case 6://获取完成状态
				Toast.makeText(ActivityFuncPrint.this,"获取完成状态", Toast.LENGTH_SHORT).show();
				break;
			case 7://开始组包
				Toast.makeText(ActivityFuncPrint.this,"开始组包" , Toast.LENGTH_SHORT).show();
				break;
			case 8://发送数据
				Toast.makeText(ActivityFuncPrint.this,"发送数据" , Toast.LENGTH_SHORT).show();
				break;

			// Case 0 decides the status bar from the shared connection state. It checks the
			// connect flag, then the printer name, then whether both SSIDs are non-empty, then the
			// connect mode.
			case 0://UI界面更新：更新打印机状态
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID + ", 打印机连接模式(WIFI_MODE =0、SOFT_AP_MODE =1、WIFI_DIRECT_MODE =3):" + CommonVariables.gAPPCurrentUsePrinterConnectMode + ", 打印机连接状态(true->连接成功, false->连接已断开):" + CommonVariables.gAPPCurrentUsePrinterConnectStatus);				
				//System当前连接的SSID一定不能为空,且与APP当前连接的SSID相同, APP当前使用的打印机名称一定不能为空(打印机名称已经更新成功),否则认为是断开连接
				if (CommonVariables.gAPPCurrentUsePrinterConnectStatus){//打印机连接状态:true->连接成功
									PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接状态:连接成功, 准备更新打印机状态栏");
									// Resetting here makes a later disconnect start its count from
									// zero.
									CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = 0;
									// A search in progress takes priority over "connected" for the
									// status value. The connected icon and printer name are still
									// shown.
									if(CommonVariables.gSearchingPrintDevicesCount > 0){
										PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"已处于搜索打印机状态下, 更新打印机状态栏:显示搜索打印机图标，setPrinterStatus(PRINTER_STATUS_SEARCHING)");
										setPrinterStatus(1);			
										mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_connected);
										setPrinterName();//总是显示打印机名称
									}else{	
										PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"未处于搜索打印机状态下, 更新打印机状态栏:显示连接成功，setPrinterStatus(PRINTER_STATUS_CONNECTED)");
										setPrinterStatus(2);			
										mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_connected);
										setPrinterName();//总是显示打印机名称
									}
					              }else{//打印机连接状态:false->连接已断开
									PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接状态:连接已断开, 准备更新打印机状态栏");
									if (CommonVariables.gAPPCurrentUsePrinterName != null){
											PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"APP当前使用的打印机名称为不空:" + CommonVariables.gAPPCurrentUsePrinterName);
											// Both SSIDs must be non-null and non-empty before the
											// contains checks below. An empty app SSID would match
											// any system SSID.
											if (CommonVariables.gSystemCurrentSSID != null && CommonVariables.gAPPCurrentSSID != null && !CommonVariables.gSystemCurrentSSID.isEmpty() && !CommonVariables.gAPPCurrentSSID.isEmpty()){
											PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"System当前连接的SSID不为空:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID不为空:" + CommonVariables.gAPPCurrentSSID );
											if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0){//WIFI_MODE
												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接模式为:WIFI_MODE, System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID);												
												// This is a substring match, not equality. For
												// example, a system SSID of "\"Office\"" still
												// matches an app SSID of "Office".
												if (CommonVariables.gSystemCurrentSSID.contains(CommonVariables.gAPPCurrentSSID)){
													PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"System与APP连接的SSID相同:" + CommonVariables.gSystemCurrentSSID);				
													if(CommonVariables.gSearchingPrintDevicesCount > 0){
														PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已处于搜索打印机状态下, 更新打印机状态栏:显示搜索打印机图标，setPrinterStatus(PRINTER_STATUS_SEARCHING)");
														// While searching, only the status value changes.
														// The icon is left as it was.
														setPrinterName();
														setPrinterStatus(1);			
														CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = 0;
													}else{
														PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"未处于搜索打印机状态下, 更新打印机状态栏:显示连接成功 或 连接已断开，setPrinterStatus(PRINTER_STATUS_CONNECTED 或 PRINTER_STATUS_NOT_CONNECTED2)");
														// The count grows only on consecutive disconnected
														// updates at a matching SSID. A connected update or
														// a search in progress resets it to 0.
														CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency++;
														PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"断连频率为(gAPPCurrentUsePrinterDisconnectFrequency):" + CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency);													
														// On first entry there is no earlier status worth
														// keeping, so a disconnect is shown immediately,
														// whatever the count.
														if (CommonVariables.isFirstTimeEnterCurrentUI) {//首次进入当前UI界面
															PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"首次进入当前UI界面,针对通过onCreate()进入(不需要检测断连频率), 更新打印机状态栏:显示连接已断开");												
															setPrinterName();
														    setPrinterStatus(3);
														    mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_not_connect);
														}else{//非首次进入当前UI
														    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"非首次进入当前UI，非针对通过onCreate()进入(需要检测断连频率)");	
														    // Below the threshold, nothing on the bar changes,
														    // so a brief drop keeps whatever status was last
														    // shown. With a limit of 10, the 11th disconnected
														    // update in a row at the same SSID is the first one
														    // shown.
														    if (CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency > CommonVariables.gAPPCurrentUsePrinterDisconnectFrequencyLimit){
													    		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"断连频率为(gAPPCurrentUsePrinterDisconnectFrequency >10), 更新打印机状态栏:显示连接已断开");												
														    	setPrinterName();
														    	setPrinterStatus(3);
														    	mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_not_connect);
														     }
														}
													}
												}else{		
													PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"System与APP连接的SSID不相同(gSystemCurrentSSID:" + CommonVariables.gSystemCurrentSSID + ", gAPPCurrentSSID:" + CommonVariables.gAPPCurrentSSID + "), 更新打印机状态栏:显示连接已断开");												
													// Pinning the count at the limit, rather than zero,
													// means that if the SSIDs match again while still
													// disconnected, the next increment already exceeds
													// the limit. The bar then shows disconnected at once
													// instead of waiting out the threshold again.
													CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = CommonVariables.gAPPCurrentUsePrinterDisconnectFrequencyLimit;
													setPrinterName();
													setPrinterStatus(3);
													mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_not_connect);
												}
											}
											//System与APP连接的SSID相同,则不能说明打印机一定是断开连接（SOFT_AP_MODE）
											else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1){	
												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接模式为:SOFT_AP_MODE, System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID);												
												if (CommonVariables.gSystemCurrentSSID.contains(CommonVariables.gAPPCurrentSSID)){		
													PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"System与APP连接的SSID相同:" + CommonVariables.gSystemCurrentSSID);												
													if (CommonVariables.gAPPCurrentUsePrinterConnectStatus != true){
														PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接已断开");
														setPrinterStatus(3);
														mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_not_connect);
														setPrinterName();
													}else{
														PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接成功");
														setPrinterStatus(2);
														mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_connected);
														setPrinterName();
													}
												}else{		
													PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"System与APP连接的SSID不相同(gSystemCurrentSSID:" + CommonVariables.gSystemCurrentSSID + ", gAPPCurrentSSID:" + CommonVariables.gAPPCurrentSSID + "), 更新打印机状态栏:显示连接已断开");											  
													// As in Wi-Fi mode, an SSID mismatch pins the
													// disconnect count at its limit.
													CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = CommonVariables.gAPPCurrentUsePrinterDisconnectFrequencyLimit;
													PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接已断开");	
													setPrinterStatus(3);
													mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_not_connect);
													setPrinterName();
												}
							                }else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2){//WIFI_DIRECT_MODE
												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接模式为:WIFI_DIRECT_MODE, System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID);			
												if (CommonVariables.gAPPCurrentUsePrinterConnectStatus != true){
													PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接已断开");	
													setPrinterStatus(3);
													mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_not_connect);
													setPrinterName();
												}else{
													PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接成功");	
													setPrinterStatus(2);
													mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_connected);
													setPrinterName();
												}
											}
							           }else{
										// With an SSID missing, only mode 2 is judged. In modes 0
										// and 1 the bar keeps its previous state.
										PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"System或APP当前连接的SSID为空");	
										//System或APP当前连接的SSID为空，则有可能处于Wi-Fi Direct模式下，则需要上述判断
										if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2){		
											PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接模式为:WIFI_DIRECT_MODE, System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID);		
											if (CommonVariables.gAPPCurrentUsePrinterConnectStatus != true){
												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接已断开");	
												setPrinterStatus(3);
												mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_not_connect);
												setPrinterName();
											}else{
												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接成功");	
												setPrinterStatus(2);
												mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_connected);
												setPrinterName();
											}
							           }
							        }
				              }else{
							            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"APP当前使用的打印机名称为空");	
							            // Either the local search flag or a positive global search
							            // count means searching. Only the status value changes
							            // here, so the icon and text stay as they were.
							            if(mSearchingPrintDevicesBooleaan){
												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已处于搜索打印机状态下, 更新打印机状态栏:显示搜索打印机图标，setPrinterStatus(PRINTER_STATUS_SEARCHING)");	
												setPrinterStatus(1);		
											}else if(CommonVariables.gSearchingPrintDevicesCount > 0){	
												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"已处于搜索打印机状态下, 更新打印机状态栏:显示搜索打印机图标，setPrinterStatus(PRINTER_STATUS_SEARCHING)");		
												setPrinterStatus(1);			
											}else{
												PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"未处于搜索打印机状态下, 更新打印机状态栏:显示未连接打印机，setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED)");	
												// With no printer name, nothing is connected. The
												// text switches to the add-printer prompt instead of
												// a name.
												setPrinterStatus(0);			
												mPrinterStatusImageView.setImageResource(com.pt.mobileapp.R.mipmap.actionbar_not_connect);
												mPrinterViewTextView.setText(getString(R.string.actionbar_add_printer));
											}
							        }
							 }
					// This is cleared after every status-update message, so only the first update
					// after entry skips the disconnect threshold. Later updates must pass the
					// count check before showing disconnected.
					CommonVariables.isFirstTimeEnterCurrentUI = false;//针对通过onCreate()进入
				    break;	
	
			default:
				break;
			}

		}

	}
}
