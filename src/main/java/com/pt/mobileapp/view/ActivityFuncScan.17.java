package com.pt.mobileapp.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;

public class ActivityFuncScan extends AppCompatActivity implements IMainActivity
{
	//region 显示提示框消息句柄(ShowAlertDialogHandler)
	//1.Handler组件主要功能是发送消息，该类对象会关联到创建它的那条线程(MessageQueue)上，该类对象的handleMessage方法能够获取和处理发送的消息对象，先进先出；
	//2.通过继承Handler类，重写handleMessage方法就可以处理各个接收到的消息；
	public class ShowAlertDialogHandler extends Handler
	{
		/**
		 * 接收到消息时处理方法
		 * us:不要处理太多东东，会阻塞消息队列导致后续消息无法正常显示
		 * */
		@Override
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);
			//新建提示框构建器
			AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncScan.this);
			//得到当前接收到的消息代码
			int current_msg = msg.what;

			//分情况处理
			switch(current_msg)
			{
				case 0:{// 无网络
					// Only codes 0 and 11 reset the printer status to 0; every other code leaves
					// it unchanged.
					setPrinterStatus(0);//无网络，打印机状态置为0
					builder.setTitle(ActivityFuncScan.this.getString(R.string.tips_msg).toString());
					builder.setMessage(ActivityFuncScan.this.getString(R.string.nonetwork_msg).toString());
					final AlertDialog dialog = builder.create();
					// Tapping outside the dialog dismisses it.
					dialog.setCanceledOnTouchOutside(true);
					dialog.show();
					break;
				}
				case 4:{// WIFI已关闭
					builder.setTitle(ActivityFuncScan.this.getString(R.string.tips_msg).toString());
					builder.setMessage(ActivityFuncScan.this.getString(R.string.system_wifi_close).toString());
					final AlertDialog dialog = builder.create();
					dialog.setCanceledOnTouchOutside(true);
					dialog.show();
					break;
				}
				case 5:{// 打印机连接失败
					builder.setTitle(ActivityFuncScan.this.getString(R.string.tips_msg).toString());
					builder.setMessage(ActivityFuncScan.this.getString(R.string.toPrnterConnectFail_msg).toString());
					final AlertDialog dialog = builder.create();
					dialog.setCanceledOnTouchOutside(true);
					dialog.show();
					break;
				}
				case 11:{// 无粗略定位权限
					setPrinterStatus(0);//无权限，打印机状态置为0
					builder.setTitle(ActivityFuncScan.this.getString(R.string.tips_msg).toString());
					builder.setMessage(ActivityFuncScan.this.getString(R.string.permissions_notAccessCoarseLocation).toString());
					final AlertDialog dialog = builder.create();
					dialog.setCanceledOnTouchOutside(true);
					dialog.show();
					break;
				}
				case 2:// 打印取消成功
				{
					builder.setTitle(ActivityFuncScan.this.getString(R.string.tips_msg).toString());
					builder.setMessage(ActivityFuncScan.this.getString(R.string.printCancelSuccess_msg).toString());
					builder.setCancelable(true);
					builder.create().show();
					break;
				}
				case 3:// 不支持扫描
				{
					// This case uses its own builder with resource ids, so the shared builder
					// above is left unused.
					new AlertDialog.Builder(ActivityFuncScan.this)
							.setTitle(R.string.tips_msg)
							.setMessage(R.string.no_support_scan)
							.create()
							.show();
					break;
				}
				case 6:{// 打印机已连接提示(同一弹出模式下只弹出一次)
					// Any exception from logging or from building the dialog is printed and
					// swallowed here, so it never leaves handleMessage.
					try
					{
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case 6)弹出 '" + getString(R.string.tip_printer_connected2).toString() + "' 提示框.");
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
							// Shows the connected prompt only when the last popup mode is not 1,
							// then sets the mode to 1, so repeated code 6 messages stay silent
							// until other code sets the mode to another value.
							if (CommonVariables.gAPP_AlertDialog_PopupModel!=1)
							{
								CommonVariables.gAPP_AlertDialog_PopupModel = 1;
								AlertDialog.Builder builder2 = new AlertDialog.Builder(ActivityFuncScan.this);
								builder2.setTitle(ActivityFuncScan.this.getString(R.string.tips_msg).toString());
								builder2.setMessage(ActivityFuncScan.this.getString(R.string.tip_printer_connected2).toString());
								builder2.create().show();
							}

					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
					break;
				}
			}

		}
	}
	//endregion

	private Dialog dialog;
}
