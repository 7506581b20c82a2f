package com.pt.mobileapp.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;

public class ActivityFuncPrint extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {
	
	private Dialog dialog;
	
	//接收到打印机状态消息后,弹出Alert提示框
	public class ShowAlertDialogHandler extends Handler  
    {    
		/**
		 * Messages are dispatched by msg.what: 0 no network, 11 no location permission, 3 printer
		 * connection failed, 2 Wi-Fi off, 6 printer connected. Any other code only writes the
		 * entry and exit log lines.
		 */
		@Override
        public void handleMessage(Message msg)   
        {   
			super.handleMessage(msg);
			try
			{
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(try)正常 进入...");
				switch(msg.what)
				{
					//无网络
					case 0:
					{
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "弹出 '" + getString(R.string.nonetwork_msg).toString() + "' 提示框.");
						
						// The printer status changes even when the dialog is suppressed by the
						// popup mode.
						setPrinterStatus(0); //无网络,修改打印机主状态
						
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
						// Every case shares one global gate. A dialog is shown only when the last
						// popup mode is not 1. Nothing in this class sets the mode back, so after
						// the first dialog from any case, later messages here are only logged.
						if(CommonVariables.gAPP_AlertDialog_PopupModel != 1)
						{
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ") 弹出提示框.");
							// The mode is set before the dialog is built, so a dialog that fails
							// to show still suppresses the ones after it.
							CommonVariables.gAPP_AlertDialog_PopupModel = 1;
							//弹出没有网络提示对话框
							AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);  
							builder.setTitle(getString(R.string.tips_msg).toString())  
									.setMessage(getString(R.string.nonetwork_msg).toString());  
							AlertDialog dialog = builder.create();
							dialog.setCanceledOnTouchOutside(true);
							dialog.show();
						}
					}
					break;
					
					//没有位置权限
					case 11:
					{
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "弹出 '" + getString(R.string.permissions_notAccessCoarseLocation).toString() + "' 提示框.");
						
						// As with no network, the status is set to 0 whether or not the dialog
						// appears.
						setPrinterStatus(0); //修改打印机主状态
						
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
						if(CommonVariables.gAPP_AlertDialog_PopupModel != 1)
						{
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ") 弹出提示框.");
							CommonVariables.gAPP_AlertDialog_PopupModel = 1;
							
							//弹出 位置权限 提示对话框
							AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);  
							builder.setTitle(getString(R.string.tips_msg).toString())  
									.setMessage(getString(R.string.permissions_notAccessCoarseLocation).toString());  
							AlertDialog dialog = builder.create();
							dialog.setCanceledOnTouchOutside(true);
					        dialog.show();
						}
					}
					break;
					
					//连接打印机失败
					case 3:
					{
						// 此分支内的异常只打印堆栈,然后正常退出
						try
						{
							// Unlike cases 0 and 11, this case leaves the printer status
							// unchanged. Its own catch lets the normal exit log still run after an
							// error.
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "弹出 '" + getString(R.string.toPrnterConnectFail_msg).toString() + "' 提示框.");
							
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
							if(CommonVariables.gAPP_AlertDialog_PopupModel != 1)
							{
								PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ") 弹出提示框.");
								CommonVariables.gAPP_AlertDialog_PopupModel = 1;
								//弹出提示对话框
								AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);  
								builder.setTitle(getString(R.string.tips_msg).toString())  
										.setMessage(getString(R.string.toPrnterConnectFail_msg).toString());  

								AlertDialog dialog = builder.create();

								dialog.setCanceledOnTouchOutside(true);

						        dialog.show();
							}
						}
						catch(Exception e1)
						{
							e1.printStackTrace();
						}
					}
					break;
					
					//WIFI没有打开
					case 2:
					{
						// The printer status is not changed here either, and an error goes to the
						// outer catch.
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "弹出 '" + getString(R.string.system_wifi_close).toString() + "' 提示框.");
						
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
						if(CommonVariables.gAPP_AlertDialog_PopupModel != 1)
						{
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ") 弹出提示框.");
							CommonVariables.gAPP_AlertDialog_PopupModel = 1;
							//弹出 WIFI没有打开 的提示对话框
							AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);  
							builder.setTitle(getString(R.string.tips_msg).toString())  
									.setMessage(getString(R.string.system_wifi_close).toString());   
							AlertDialog dialog = builder.create();
							dialog.setCanceledOnTouchOutside(true);
							dialog.show();
						}
					}
					break;
					
					//打印机已连接
					case 6:
					{
						// 此分支内的异常只打印堆栈,然后正常退出
						try
						{
							// The printer status is not changed here, and errors are caught inside
							// this case.
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "弹出 '" + getString(R.string.tip_printer_connected2).toString() + "' 提示框.");
							
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
							if(CommonVariables.gAPP_AlertDialog_PopupModel != 1)
							{
								PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ") 弹出提示框.");
								CommonVariables.gAPP_AlertDialog_PopupModel = 1;
								//弹出提示对话框
								AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);
								builder.setTitle(getString(R.string.tips_msg).toString())
										.setMessage(getString(R.string.tip_printer_connected2).toString());
								// No touch-outside setting is applied, so this dialog keeps the
								// platform default, unlike the other cases.
								builder.create().show();
							}
						}
						catch(Exception e1)
						{
							e1.printStackTrace();
						}
					}
					break;
					
				}//end switch;
				
				//退出
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(try)正常 退出...");
			}
			catch(Exception e)
			{
				// An exception from cases 0, 11 or 2 lands here, so the normal exit log is
				// skipped.
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(Case)异常 退出...");
				e.printStackTrace();
			}
        }   
    };
    
  //状态监视器开关提示
  	public class UIhandler extends Handler  
      {    
  		/**
  		 * Shows a short toast when the status monitor is switched on (0) or off (1).
  		 */
  		@Override
          public void handleMessage(Message msg)   
          {   
  			super.handleMessage(msg);
  			
  			// Codes other than 0 and 1 show nothing.
  			switch(msg.what)
   			{
   				case 0: // 开
   				{
   					Toast.makeText(ActivityFuncPrint.this,"状态监视器开启", Toast.LENGTH_SHORT).show();
   					break;
   				}
   				case 1:// 关
   				{
   					Toast.makeText(ActivityFuncPrint.this,"状态监视器关闭", Toast.LENGTH_SHORT).show();
   					break;
   				}  				
   			}
          }
      }
}
