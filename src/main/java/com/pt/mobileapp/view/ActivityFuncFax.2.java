package com.pt.mobileapp.view;
import android.app.AlertDialog;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.faxbean.FaxVariables;
import com.pt.mobileapp.jnilib.LoadFaxLLD;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonLoadLLD;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import com.pt.mobileapp.view.widget.MyProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.apache.http.util.EncodingUtils;

/**
 * Fax screen; the SaveCfgandSendJob runnable carries out the whole send and reports its outcome
 * through FaxVariables.faxHandler.
 */
@SuppressWarnings("deprecation")
public class ActivityFuncFax extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {

  private IntentFilter filter;
  /**
   * Static, so it applies to every instance; when true the typed number is not saved.
   */
  public static boolean phoneNumEditTextReadOnly = false;
  private EditText phone_num_edit;


  private MyProgressDialog sendFaxJobProgressDialog;
  private int iSendFaxJobProgressValue = 0;//sendFaxJobProgressDialog 的进度值
  /**
   * Progress checkpoints set as the job advances: 5, 15, 30, 60, 92, 98, 100.
   */
  private int iPosition = 0;
  private Timer myProgrecessTimer = null;
  private ActivityFuncFax.FaxJobTimerSynTaskClass SendJobTimerSynTask = null;

  private LoadFaxLLD mLoadFaxLLD = CommonLoadLLD.loadFaxLLD();
  private boolean bIsPause = false;
  private boolean isCloseWIFIState=false;
  private String mTiffFilePath = CommonVariables.gSystemPath
      + "/AURORA";

  PowerManager.WakeLock mWakeLock = null;


  /**
   * 发送传真作业线程
   */
  Runnable SaveCfgandSendJob = new Runnable() {
    public void run() {
      try {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "执行 保存传真配置参数/发送传真作业 处理线程.");

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        iPosition = 5;

        // The typed number replaces the recent list only when the field is editable and not empty;
        // otherwise the list already stored is used.
        if (!ActivityFuncFax.phoneNumEditTextReadOnly && phone_num_edit.length() != 0) {
          Map<String, Object> data = new HashMap<String, Object>();
          List<Map<String, Object>> phoneContentList = new ArrayList<Map<String, Object>>();
          data.put("Item_Name", phone_num_edit.getText());
          data.put("Item_Phone", phone_num_edit.getText());
          phoneContentList.add(data);
          FaxVariables.SetPhoneLatelyList(phoneContentList);//保存本次填写的电话号码
        }

        // With no recipient, a tip is shown and nothing is connected or sent.
        if (FaxVariables.GetPhoneLatelyList().size() <= 0) {
          AlertDialog.Builder dialog = new AlertDialog.Builder(ActivityFuncFax.this);
          dialog.setTitle(R.string.tips_msg);
          dialog.setMessage(getString(R.string.phone_num_edit));
          dialog.create().show();
          return;
        }

        // 连接打印机，根据IP或MAC与打印机建立连接
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机型号(gAPPCurrentUsePrinterName):" + CommonVariables.gAPPCurrentUsePrinterName
            + ", 打印机能力(1->PRINT/4->PRINT_SCAN/9>PRINT_SCAN_FAX, printerSeries):" + CommonVariables.printerSeries
            + "，gAPPCurrentUsePrinterIPOrMAC:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC
            + ", 调用mLoadFaxLLD.createConnect(), 根据IP或MAC与打印机建立连接.");

        int iCreateConnectResults = mLoadFaxLLD.createConnect(CommonVariables.gAPPCurrentUsePrinterIPOrMAC);

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "调用mLoadFaxLLD.createConnect(), 根据IP或MAC与打印机建立连接 结果:" + iCreateConnectResults);

        // Any nonzero connect result ends the job with message 22 before any job setting is made.
        if (iCreateConnectResults != 0) {
          PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "根据IP或MAC与打印机建立连接，连接失败.");
          FaxVariables.faxHandler.obtainMessage(22).sendToTarget();
          return;
        } else {
          PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "根据IP或MAC与打印机建立连接，连接成功.");
        }
        // 连接打印机，根据IP或MAC与打印机建立连接 完成。

        iPosition = 15;

        //准备 .tiff 文件路径，判断文件是否存在，不存在则新建目录.
        String tifPath = CommonVariables.gSystemPath + "/AURORA/PrintFaxJobFile/";
        File fPath = new File(tifPath);
        // File.mkdir creates only the last level, so the AURORA directory must already exist for
        // this to succeed.
        if (fPath.exists() == false) {
          fPath.mkdir();
        }
        //准备 .tiff 文件路径，判断文件是否存在，不存在则新建目录。结束.

        iPosition = 30;

        // 收件人电话号码
        String[] ss = new String[FaxVariables.GetPhoneLatelyList().size()];
        // Each entry's Item_Phone goes into ss in list order, so its length matches the recipient
        // count passed below.
        for (int i = 0; i < FaxVariables.GetPhoneLatelyList().size(); ++i) {
          ss[i] = ((Map) FaxVariables.GetPhoneLatelyList().get(i)).get("Item_Phone").toString();
        }

        // 设置传真作业参数
        int iSetJobSettingResults = mLoadFaxLLD.setJobSetting(CommonVariables.gPrintFaxJobPath.size(),//传送页数
            FaxVariables.faxParamValue.faxResolutionValue,//传真分辨率
            FaxVariables.faxParamValue.faxPaperValue,//纸张大小
            FaxVariables.GetPhoneLatelyList().size(),//收件人个数
            ss,//收件人电话号码
            mTiffFilePath);

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "调用mLoadFaxLLD.setJobSetting(), 设置传真作业参数 结果:" + iSetJobSettingResults);

        iPosition = 60;

        // The same page count was given to setJobSetting as the total, and i runs from 0 to match
        // the page index.
        int jobFaxSize=CommonVariables.gPrintFaxJobPath.size();
        for (int i = 0; i <jobFaxSize; ++i) {//根据传真作业总页数,对每页的传真作业进行 参数设置
          PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "根据传真作业总页数:" + jobFaxSize
              + "页, 当前第:" + (i + 1) + "页, 对每页的传真作业进行 参数设置, 开始.");

          // A Wi-Fi close stops the job between pages without sending any handler message; only
          // the progress value is reset.
          if(isCloseWIFIState==true){
            iSendFaxJobProgressValue=0;
            return ;
          }
          Bitmap bitmapJpg = CommonFunction.getImageBitmapFromFax(CommonVariables.gPrintFaxJobPath.get(i));
          byte[] glb = saveBmp(bitmapJpg);
          // ISO-8859-1 maps every byte 0 to 255 onto one char, so a.length() equals glb.length;
          // byte 0xFF becomes U+00FF and nothing is dropped or merged.
          String a = EncodingUtils.getString(glb, "ISO-8859-1");
          char[] cArray = a.toCharArray();
          int mResolution = 0x000A;

          if (Build.MODEL.contains("ZTE")||Build.MODEL.contains("C7")||Build.MODEL.contains("D816t")||Build.MODEL.contains("HUAWEI")) {
            mResolution = 0x000A;
          } else if (Build.MODEL.contains("111")) {
            mResolution = 0x0009;
          } else if (Build.MODEL.contains("111")) {
            mResolution = 0x0008;
          } else if (Build.MODEL.contains("111")) {
            mResolution = 0x0007;
          } else if (Build.MODEL.contains("111")) {
            mResolution = 0x0006;
          } else if (Build.MODEL.contains("111")) {
            mResolution = 0x0005;
          } else if (Build.MODEL.contains("111")) {
            mResolution = 0x0004;
          } else if (Build.MODEL.contains("111")) {
            mResolution = 0x0003;
          } else if (Build.MODEL.contains("111")) {
            mResolution = 0x0002;
          } else if (Build.MODEL.contains("111")) {
            mResolution = 0x0001;
          } else {
            mResolution = 0x000A;
          }

          PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "传真倍数，Build.MODEL:" + Build.MODEL + ", type:" + mResolution);

          // 设置传真内容参数
          int iSetPagesSettingResults = mLoadFaxLLD.setPagesSetting(cArray,//传送 的数据
              a.length(),//数据长度
              24,
              bitmapJpg.getWidth(),//图片宽度
              bitmapJpg.getHeight(),//图片高度
              i,//传送总页中第几页
              CommonVariables.isReSize,//按照 A4 缩小
              mResolution);//传真倍数

          PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "调用mLoadFaxLLD.setPagesSetting(), 设置传真内容参数(每一页都必须设，将传真作业下发到FaxLLD底层库处理):" + iSetPagesSettingResults);
          // The flag is cleared after every page, so whatever value it held reaches only the first
          // page.
          CommonVariables.isReSize = 0;
          // The bitmap is not used after this call, so its pixel memory is freed before the next
          // page is loaded.
          bitmapJpg.recycle();
          System.gc();

          // Only the result 0x0008 stops the job with message 25; any other return value goes on
          // to the next page.
          if (iSetPagesSettingResults == 0x0008) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "设置传真内容参数 失败.");
            FaxVariables.faxHandler.obtainMessage(25).sendToTarget();
            return;
          }
          PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "设置传真内容参数 成功.");
        }
        // 设置传真内容参数(每一页都必须设，将传真作业下发到FaxLLD底层库处理) done.
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "根据传真作业总页数:" + jobFaxSize + ",对每页的传真作业进行 参数设置, 结束.");

        // Cancel is checked only once all pages are handed to the library, and again after
        // sending; a cancel raised inside the loop takes effect here.
        if (bIsPause) {
          PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已执行取消传真");
          FaxVariables.faxHandler.obtainMessage(24, 0, 0).sendToTarget();
          return;
        }

        iPosition = 92;

        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // Keeps the screen on for the blocking sendJobToFax call; the lock is released as soon as
        // the call returns.
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "MyWakeLock");
        mWakeLock.acquire();

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "调用mLoadFaxLLD.sendJobToFax(), 向打印机发送传真作业 开始.");

        // 发送传真作业
        int iSendJobToFaxResults = mLoadFaxLLD.sendJobToFax();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "调用mLoadFaxLLD.sendJobToFax(), 向打印机发送传真作业 结束:" + iSendJobToFaxResults);

        if (mWakeLock != null) {
          mWakeLock.release();
          mWakeLock = null;
        }

        iPosition = 98;

        iPosition = 100;
        if (bIsPause) {
          PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已执行取消传真");
          FaxVariables.faxHandler.obtainMessage(24, 0, 0).sendToTarget();
        } else {
          // A failed send with Wi-Fi off stops the timer and dismisses the dialog here; with Wi-Fi
          // on, message 25 reports it.
          if (iSendJobToFaxResults != 0x0000) {// 发送传真作业失败时
            mLoadFaxLLD.closeConnect();
            if (!getIsWiFiEnabled()) {
              if (myProgrecessTimer != null) {
                myProgrecessTimer.cancel();
                myProgrecessTimer = null;
              }
              if (SendJobTimerSynTask != null) {
                SendJobTimerSynTask.cancel();
                SendJobTimerSynTask = null;
              }

              iSendFaxJobProgressValue = 0;
              sendFaxJobProgressDialog.dismiss();
            } else {
              FaxVariables.faxHandler.obtainMessage(25).sendToTarget();
            }
          } else {
            sendFaxJobProgressDialog.setProgress(100);
            mLoadFaxLLD.closeConnect();
            // A good send with neither Wi-Fi nor Wi-Fi Direct active reports message 26 instead of
            // 21, though the bar already shows 100.
            if (!getIsWiFiEnabled() && !CommonVariables.isStartWifiDirect) {
              PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "!getIsWiFiEnabled() && !CommonVariables.isStartWifiDirect), 传真作业 取消传真");
              FaxVariables.faxHandler.obtainMessage(26).sendToTarget();
            } else {
              PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "getIsWiFiEnabled() || CommonVariables.isStartWifiDirect), 传真作业 发送完成");
              FaxVariables.faxHandler.obtainMessage(21, 100, 0).sendToTarget();//发送传真作业,成功
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
        FaxVariables.faxHandler.obtainMessage(25).sendToTarget();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
      }
    }
  };

}
