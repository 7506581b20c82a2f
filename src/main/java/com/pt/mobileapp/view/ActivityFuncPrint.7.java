package com.pt.mobileapp.view;

import android.app.ProgressDialog;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jpeng.jptabbar.DensityUtils;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonEnum;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import com.pt.mobileapp.view.widget.MyProgressDialog;

public class ActivityFuncPrint extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {
	/**
	 * Static, so every instance of this activity shares the one value.
	 */
	public static boolean ServiceisRunning;
	private ConstraintLayout mPrinterStatusLayout;
	private ConstraintLayout mPrinterStatusNotConnectedLayout;
	private ConstraintLayout mPrinterStatusSearchingLayout;
	private ConstraintLayout mPrinterStatusConnectedLayout;
	private ConstraintLayout mPrinterStatusConnectedLayout2;
	private TextView mConnectedTv;
	private LinearLayout mConnectingPirnterLayout;
	private PrintPopupWindow mPrintPaperPopupWindow;
	private PrintPopupWindow mPrintDuplexPopupWindow;

	/**
	 * Hides every sub-layout first, so each case only has to show its own. Status 1 and unknown
	 * values leave all of them hidden and keep the current height.
	 */
	public void setPrinterStatus(int pStatus) {
		// These params are changed in place and set again, so the new height is applied.
		ConstraintLayout.LayoutParams sPParams = (ConstraintLayout.LayoutParams) this.mPrinterStatusLayout.getLayoutParams();
		this.mPrinterStatusNotConnectedLayout.setVisibility(View.INVISIBLE);
		this.mPrinterStatusSearchingLayout.setVisibility(View.GONE);
		this.mPrinterStatusConnectedLayout.setVisibility(View.INVISIBLE);
		this.mPrinterStatusConnectedLayout2.setVisibility(View.INVISIBLE);

		// The animated image controller is rebuilt with autoplay on every status change, whatever
		// the status.
		SimpleDraweeView sd_view = ((SimpleDraweeView) this.findViewById(R.id.printer_status_searching_iv));
		DraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
				.setAutoPlayAnimations(true)
				.setUri(Uri.parse("res://" + getPackageName() + "/2131230896"))
				.build();
		sd_view.setController(mDraweeController);

		switch (pStatus) {
			case 0:
				sPParams.height = DensityUtils.dp2px(this, 144);
				this.mPrinterStatusLayout.setLayoutParams(sPParams);
				this.mPrinterStatusNotConnectedLayout.setVisibility(View.VISIBLE);
				this.mConnectingPirnterLayout.setVisibility(View.VISIBLE);
				// Only this case makes the outer layout visible; the other cases rely on it
				// already being shown.
				this.mPrinterStatusLayout.setVisibility(View.VISIBLE);
				break;
			case 1:
				break;
			case 2:
				this.mPrinterStatusConnectedLayout.setVisibility(View.VISIBLE);
				this.mPrinterStatusConnectedLayout2.setVisibility(View.INVISIBLE);
				this.mConnectingPirnterLayout.setVisibility(View.GONE);

				sPParams.height = DensityUtils.dp2px(this, 54);
				this.mPrinterStatusLayout.setLayoutParams(sPParams);

				// While the service is running, the connected text keeps whatever content and
				// style it already has.
				if (!ActivityFuncPrint.ServiceisRunning) {
					this.mConnectedTv.setTextColor(this.getResources().getColor(R.color.text_default));
					// Clearing all paint flags removes any underline or strike-through set on this
					// text before.
					this.mConnectedTv.getPaint().setFlags(0);
					this.mConnectedTv.setText(R.string.tip_printer_connected);
				}
				break;
			case 3:
				this.mPrinterStatusConnectedLayout.setVisibility(View.INVISIBLE);
				this.mPrinterStatusConnectedLayout2.setVisibility(View.VISIBLE);
				sPParams.height = DensityUtils.dp2px(this, 144);
				this.mPrinterStatusLayout.setLayoutParams(sPParams);
				this.mConnectingPirnterLayout.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	private float x1 = 0;
	private float x2 = 0;
	private long actionDownTime = 0;
	private long actionUpTime = 0;
	private long actionFirstDownTime = 0;
	private long actionSecondDownTime = 0;
	private long actionDownCount = 0;
	private long lastTouchTime = 0;
	private int actionDownUpCount = 0;
	private float actionDownX = 0;
	private float actionUpX = 0;

	/**
	 * Runs before any child view sees the event, so returning false here without calling super
	 * swallows it, and the preview never gets the move.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent pMotionEvent) {
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dispatchTouchEvent:" + pMotionEvent.getAction());
		if (pMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "MotionEvent.ACTION_DOWN");
			actionDownTime = System.currentTimeMillis();
			this.lastTouchTime = actionDownTime;
			actionDownX = pMotionEvent.getX();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "手指按下时间(actionDownTime):" + actionDownTime + ", actionDownX:" + actionDownX);

			x1 = pMotionEvent.getX();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dispatchTouchEvent(ACTION_DOWN):" + pMotionEvent.getX());
		}

		if (pMotionEvent.getAction() == MotionEvent.ACTION_MOVE) {
			x2 = pMotionEvent.getX();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dispatchTouchEvent(ACTION_MOVE):" + pMotionEvent.getX());

			// A zero difference counts as a left swipe.
			if (x2 - x1 > 0) {
				// 手指向右滑动
				CommonVariables.currentMotionEvent = CommonEnum.MotionEvent.RIGHT.toString();
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dispatchTouchEvent(RIGHT--向右滑)，(x2-x1) = " + (x2 - x1));
				//判断：当前预览页码是否为0，如果为0则为第一页
				if (CommonVariables.currentPrivewFilePosition == 0) {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.currentPrivewFilePosition == 0 当前页码为首页");
					return false;
				}
			} else {
				// 手指向左滑动
				CommonVariables.currentMotionEvent = CommonEnum.MotionEvent.LEFT.toString();
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dispatchTouchEvent(LEFT--向左滑)，(x2-x1) = " + (x2 - x1));
				//判断：当前预览页码是否为最后一页
				if (CommonVariables.currentPrivewFilePosition == (CommonVariables.gPrintFaxPreviewJobPath.size() - 1)) {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.currentPrivewFilePosition == (envpath.size()-1) 当前面码为尾页");
					return false;
				}
			}
		}

		if (pMotionEvent.getAction() == MotionEvent.ACTION_UP) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "MotionEvent.ACTION_UP");
			actionUpTime = System.currentTimeMillis();
			this.lastTouchTime = actionUpTime;
			actionUpX = pMotionEvent.getX();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "手指按下时间(actionDownTime):" + actionDownTime + ", 手指抬上时间(actionUpTime):" + actionUpTime + ", (时间差):" + (actionUpTime - actionDownTime));
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "手指按下坐标(actionDownX):" + actionDownX + ", 手指抬上坐标(actionUpX):" + actionUpX + ", (坐标差):" + (actionUpX - actionDownX));

			if ((actionUpX - actionDownX >= 5) || (actionUpX - actionDownX <= 5)) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "actionUpX-actionDownX >= 5.0 || actionUpX-actionDownX <= 5.0");
				// A touch counts as a tap only if down and up are at most 100 ms apart; slower
				// presses leave the counters untouched.
				if ((actionUpTime - actionDownTime) <= 100) {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(actionUpTime-actionDownTime)<=300");
					// A count of 0 means no tap is pending, so this tap's down time becomes the
					// first; otherwise it becomes the second.
					if (actionDownUpCount == 0) {
						actionFirstDownTime = actionDownTime;
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "记录第一次按下屏幕时间(actionFirstDownTime):" + actionFirstDownTime);
						actionDownCount++;
					} else {
						actionSecondDownTime = actionDownTime;
						PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "记录第二次按下屏幕时间(actionSecondDownTime):" + actionSecondDownTime);
					}
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "按下次数(actionDownCount):" + actionDownCount);

					// actionDownCount only ever grows, so this step runs only while it is exactly
					// 1.
					if (actionDownCount == 1) {
						actionDownUpCount += 1;
					}
					// Example: downs at 1000 and 1150 ms give a 150 ms gap, and the count goes 1,
					// then 2, then 3. With a 250 ms gap the count drops back to 0.
					if (actionSecondDownTime != 0) {
						if ((actionSecondDownTime - actionFirstDownTime) <= 200) {
							PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(actionSecondDownTime-actionFirstDownTime)<= 1000(手指后一次按下屏幕与前一次按下屏幕时间差):" + (actionSecondDownTime - actionFirstDownTime));
							actionDownUpCount += 1;
						} else {
							actionDownUpCount = 0;
						}
					}
				}
			}
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "按下/抬上次数(actionDownUpCount):" + actionDownUpCount);

			if (actionDownUpCount >= 2) {
				PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "按下/抬上次数(actionDownUpCount)>=2, CommonVariables.RunningCount_ActivityPrintJobPreview:" + CommonVariables.RunningCount_ActivityPrintJobPreview);

				// The count is reset only when no preview activity is counted as running;
				// otherwise it stays at 2 or more.
				if (CommonVariables.RunningCount_ActivityPrintJobPreview == 0) {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动打印预览图放大界面, CommonVariables.currentMyImageViewPath" + CommonVariables.currentMyImageViewPath);
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "初始化按下/抬上次数(actionDownUpCount)为0");
					actionDownUpCount = 0;
				}
			}

			// x2 is updated on release as well, so it holds the last seen x until the next move.
			x2 = pMotionEvent.getX();
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "dispatchTouchEvent(ACTION_UP): " + pMotionEvent.getX());
		}

		PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
		return super.dispatchTouchEvent(pMotionEvent);
	}

	private MyProgressDialog mPrintProgressDialog = null;
	private ProgressDialog mCancelPrintProgressDialog = null;
	public boolean StartPrintButtonClick = false;
	private int mPrintPages = 0;

	/**
	 * 描述:显示 "打印作业处理(打印作业生成/打印作业发送)" 进度条提示框
	 */
	private void printProgressDialog() {
		try {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入...");
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "功能说明：显示打印作业处理(打印作业生成/打印作业发送) 进度条提示框#");
			// A new dialog is created on each call and replaces the field's earlier reference.
			mPrintProgressDialog = new MyProgressDialog(ActivityFuncPrint.this);
			mPrintProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

			//消息
			{
				// Word order of the page count differs by language. Any language not listed gets
				// no message.
				switch (CommonFunction.getLocaleLanguage()) {
					case "zh":
					case "ru":
					case "ja":
						this.mPrintProgressDialog.setMessage(this.getString(R.string.wait_msg) + "\n\n" + this.getString(R.string.printFilePaperPages_msg) + " " + mPrintPages + " " + this.getString(R.string.pic1_msg));
						break;
					case "en":
					case "fr":
					case "it":
						this.mPrintProgressDialog.setMessage(this.getString(R.string.wait_msg) + "\n\n " + mPrintPages + " " + this.getString(R.string.pic1_msg) + " " + this.getString(R.string.printFilePaperPages_msg));
						break;
					case "de":
					case "th":
						this.mPrintProgressDialog.setMessage(this.getString(R.string.wait_msg) + "\n\n" + this.getString(R.string.pic1_msg) + " " + mPrintPages + " " + this.getString(R.string.printFilePaperPages_msg));
						break;
					default:
						break;
				}
			}

			mPrintProgressDialog.onContentChanged();//如果自定义布局,必须要调用的方法
			mPrintProgressDialog.setIndeterminate(false);
			mPrintProgressDialog.setProgress(100);
			mPrintProgressDialog.setProgressNumberFormat("");//不显示"%1d/%2d"格式
			// The dialog cannot be dismissed by back or outside touch; only its cancel button
			// closes it.
			mPrintProgressDialog.setCancelable(false);
			mPrintProgressDialog.setCanceledOnTouchOutside(false);
			mPrintProgressDialog.show();

			mPrintProgressDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "xh_pDialog 打印进度条提示框 取消操作");
					// The flag is cleared before the dialogs change, so other code sees the job as
					// no longer started.
					StartPrintButtonClick = false;
					mPrintProgressDialog.cancel();

					//取消打印提示框
					mCancelPrintProgressDialog = new ProgressDialog(ActivityFuncPrint.this);
					mCancelPrintProgressDialog.setMessage(ActivityFuncPrint.this.getString(R.string.cancelprint_msg));
					mCancelPrintProgressDialog.setIndeterminate(false);
					mCancelPrintProgressDialog.setCancelable(false);
					mCancelPrintProgressDialog.setCanceledOnTouchOutside(false);
					mCancelPrintProgressDialog.show();

					PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call cancelprintaction() 启动取消打印作业线程");
					//启动取消打印作业线程
					new cancelPrintThread().start();
				}
			});

			//启动设置打印进度框线程
			new setPrintProgressDialogThread().start();

			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出...");
		} catch (Exception e) {
			PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(异常)退出...");
			e.printStackTrace();
		}
	}

	/**
	 * 描述: 设置打印纸张、双面打印的popupwindow
	 */
	private void printPopupWindowInit() {
		//PrintPaperPopupWindow 设置
		{
			//初始化PrintPaperPopupWindow窗口
			DisplayMetrics sDM = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(sDM);
			// Both windows are 80% of the screen width, e.g. 1080 px wide gives 864 px.
			int sPx = (int) (sDM.widthPixels * 0.8);
			int sPy = sDM.heightPixels;
			mPrintPaperPopupWindow = new PrintPopupWindow(this, sPx, ViewGroup.LayoutParams.WRAP_CONTENT);

			// Items are added in this order: A4, A5, A5_L, Letter.
			mPrintPaperPopupWindow.addAction(new ActionItem(this, this.getString(R.string.activity_func_print_area_A4).toString(), R.drawable.mm_title_btn_receiver_normal));
			mPrintPaperPopupWindow.addAction(new ActionItem(this, this.getString(R.string.activity_func_print_area_A5).toString(), R.drawable.mm_title_btn_receiver_normal));
			mPrintPaperPopupWindow.addAction(new ActionItem(this, this.getString(R.string.activity_func_print_area_A5_L).toString(), R.drawable.mm_title_btn_receiver_normal));
			mPrintPaperPopupWindow.addAction(new ActionItem(this, this.getString(R.string.activity_func_print_area_Letter).toString(), R.drawable.mm_title_btn_receiver_normal));

			//PrintDuplexPopupWindow设置，与纸张窗口同宽
			mPrintDuplexPopupWindow = new PrintPopupWindow(this, sPx, ViewGroup.LayoutParams.WRAP_CONTENT);

			// Items are added in this order: duplex false, then duplex true.
			mPrintDuplexPopupWindow.addAction(new ActionItem(this, this.getString(R.string.activity_func_print_duplex_false).toString(), R.drawable.mm_title_btn_receiver_normal));
			mPrintDuplexPopupWindow.addAction(new ActionItem(this, this.getString(R.string.activity_func_print_duplex_true).toString(), R.drawable.mm_title_btn_receiver_normal));
		}
	}
}
