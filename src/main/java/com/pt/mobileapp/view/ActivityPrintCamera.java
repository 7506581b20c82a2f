/*
 * Opens the system camera as soon as the activity starts. On Android M and later it first makes
 * sure read-storage and then camera permission are granted, requesting each in turn with code 0
 * and chaining the steps through onRequestPermissionsResult. startImageCapture names the photo
 * file under gSystemPath/AURORA/photo. When the camera returns, onActivityResult puts that path
 * into the shared print and fax job lists and opens the print or fax settings screen, chosen by
 * gCurrentMainMenu. Returning from that screen starts the camera again, so the activity cycles
 * between capture and settings until a cancelled capture finishes it. While NFC is enabled,
 * foreground dispatch sends tags to onNewIntent, which stores the printer series and MAC from the
 * tag in CommonVariables and turns Wi-Fi on.
 */
package com.pt.mobileapp.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.zaltalor.mobileprint.modules.homePage.nfc.ReadNFC;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
public class ActivityPrintCamera extends Activity
{

    private static final int REQ_CAPTURE = 1;
    /**
     * Request code for the print or fax settings screen; its result starts another capture.
     */
    private static final int REQ_SETPRINT = 2;
    private static String datename;

    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter filter;
    private IntentFilter[] filters;
    private String[][] techLists;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo());
        super.onCreate(savedInstanceState);

        CommonVariables.isStartUpCameraPrint = true;
        try
        {
            //判断手机系统版本号
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
            {
                //判断是否有READ_EXTERNAL_STORAGE权限
                int permissionReadExternalStorage = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionReadExternalStorage：" + permissionReadExternalStorage);
                //判断上面返回的结果
                if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED)
                {
                    //没有授权，编写申请权限代码
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                }
                else
                {
                    //有此权限的话
                    int permissionCamer = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                    System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionCamer：" + permissionCamer);
                    //判断上面返回的结果
                    if (permissionCamer != PackageManager.PERMISSION_GRANTED) {
                        //没有授权，编写申请权限代码
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
                    } else {
                        try {
                            // Both permissions are already granted, so the capture starts
                            // immediately.
                            startImageCapture();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            else
            {
                // Below M, permissions are granted at install, so no runtime check is needed.
                startImageCapture();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            CommonVariables.activity = this;
            //判断NFC是否开启
            if(CommonVariables.isStartNFC)
            {
                nfcInit();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume()
    {
        System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo());
        super.onResume();

        CommonVariables.activity = this;

        if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC)
        {
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techLists); //打开前台调度系统
        }
    }

    @Override
    protected void onPause()
    {
        System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo());
        super.onPause();

    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        //判断NFC是否开启
        if(CommonVariables.isStartNFC)
        {
            // A null result means no tag data. rn[0] must contain '/', e.g.
            // "ABC/00:11:22:33:44:55" gives series "ABC" and MAC "00:11:22:33:44:55". Without '/',
            // the tag is ignored.
            String[] rn = new ReadNFC().readNFCTag(intent);
            if (rn != null && rn[0].indexOf("/") >= 0)
            {
                CommonVariables.printerSeriesType = rn[0].substring(0,rn[0].indexOf("/"));
                // The MAC part is lowercased with the default locale, so "AA:BB" is stored as
                // "aa:bb".
                CommonVariables.printerMACAddress = rn[0].substring(rn[0].indexOf("/") + 1).toLowerCase(Locale.getDefault());
                CommonVariables.printerNetWorkType = "NFC-WiFi-Direct";
                // The series type and the model number get the same prefix, and printerMACAddress
                // and printerIPAddressORMACAddress get the same lowercased suffix.
                CommonVariables.printerSeriesModelNumber = rn[0].substring(0,rn[0].indexOf("/"));
                CommonVariables.printerIPAddressORMACAddress = rn[0].substring(rn[0].indexOf("/") + 1).toLowerCase(Locale.getDefault());

                if(CommonVariables.printerList.size() != 0)
                {
                    CommonVariables.printerList.clear();
                }

                // The list is rebuilt to exactly Print, Scan and Fax for the printer read from the
                // tag.
                CommonVariables.printerList.add("Print");
                CommonVariables.printerList.add("Scan");
                CommonVariables.printerList.add("Fax");

                //判断WIFI是否打开
                WifiManager taskWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // Wi-Fi is switched on if it is off, since the tag sets the network type to
                // NFC-WiFi-Direct.
                if (!taskWifiManager.isWifiEnabled())
                {
                    taskWifiManager.setWifiEnabled(true);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, so nothing is done.
        if (permissions.length == 0 || grantResults.length == 0)
        {
            return;
        }
        System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissions: " + permissions[0].toString() + ", grantResults：" + grantResults[0]);
        try
        {
            // Only index 0 is examined, which matches the requests made in this class, one
            // permission at a time.
            if (permissions[0].toString().equals(Manifest.permission.READ_EXTERNAL_STORAGE))
            {
                // After a read-storage grant, the camera check repeats the onCreate chain. A
                // camera request made here comes back into this method with CAMERA at index 0.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    try
                    {
                        //判断手机系统版本号
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
                        {
                            //判断是否有CAMERA权限
                            int permissionCamer = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                            System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionCamer：" + permissionCamer);
                            //判断上面返回的结果
                            if (permissionCamer != PackageManager.PERMISSION_GRANTED)
                            {
                                //没有授权，编写申请权限代码
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
                            }
                            else
                            {
                                startImageCapture();
                            }
                        }
                        else
                        {
                            startImageCapture();
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    // A denial still attempts the capture, and the activity finishes only if
                    // starting the camera throws.
                    try {
                        startImageCapture();
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                }
            }
            else if (permissions[0].toString().equals(Manifest.permission.CAMERA))
            {
                // Camera results are handled the same way: whether or not permission is granted,
                // the capture is attempted.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    try {
                        startImageCapture();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    try {
                        startImageCapture();
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo());
        super.onActivityResult(requestCode, resultCode, data);

        // These two shared flags are set on every return, before any branch runs.
        CommonVariables.gIsAPPCallSystemActivity = true;

        CommonVariables.gIsNeedDisconnectAP = false;

        // Code 12 is the capture request sent by startImageCapture. A cancelled capture takes this
        // branch.
        if(requestCode == 12 && resultCode == RESULT_CANCELED)
        {
            if (data != null &&resultCode == RESULT_OK)
            {
                //数据清除
                CommonVariables.gPrintFaxPreviewJobPath.clear();
                CommonVariables.gPrintFaxJobPath.clear();

                FileOutputStream outputStream = null;
                data.hasExtra("data");
                Bitmap bitmap = data.getParcelableExtra("data");

                try
                {
                    outputStream = new FileOutputStream(CommonVariables.gSystemPath + "/AURORA/Office/txt1.bmp");
                    CommonVariables.gPrintFaxPreviewJobPath.add(CommonVariables.gSystemPath + "/AURORA/Office/txt1.bmp");
                    CommonVariables.gPrintFaxJobPath.add(CommonVariables.gSystemPath + "/AURORA/Office/txt1.bmp");
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                //清空文件全局变量里的数据
                CommonVariables.gPrintFaxPreviewJobBitmap.clear();

                if (CommonVariables.gCurrentMainMenu == 0)
                {
                    Intent intent = new Intent(ActivityPrintCamera.this,ActivityFuncPrint.class);
                    intent.setAction("android.intent.action.activitysetprint");
                    startActivityForResult(intent,REQ_SETPRINT);
                }
                else if (CommonVariables.gCurrentMainMenu == 2)
                {
                    Intent intent = new Intent(ActivityPrintCamera.this, ActivityFuncFax.class);
                    startActivityForResult(intent, REQ_SETPRINT);
                }
            }
            else
                {
                // Closes the screen when the camera was cancelled.
                finish();
            }
        }
        else if (requestCode == REQ_SETPRINT)
        {
            // Back from print or fax settings, the camera opens again, reusing the photo name
            // unless isStartUpCamera has been set in the meantime.
            startImageCapture();
        }
        else
        {
            //数据清除
            CommonVariables.gPrintFaxPreviewJobPath.clear();
            CommonVariables.gPrintFaxJobPath.clear();

            // This path matches the EXTRA_OUTPUT file chosen in startImageCapture, for example
            // gSystemPath + "/AURORA/photo/12345.jpg", so the next screen receives the photo just
            // taken.
            CommonVariables.gPrintFaxPreviewJobPath.add(CommonVariables.gSystemPath + "/AURORA/photo/" + CommonVariables.currentCameraPhotoName);
            CommonVariables.gPrintFaxJobPath.add(CommonVariables.gSystemPath + "/AURORA/photo/" + CommonVariables.currentCameraPhotoName);

            //清空文件全局变量里的数据
            CommonVariables.gPrintFaxPreviewJobBitmap.clear();

            // Menu 0 opens print settings and menu 2 opens fax settings. Any other value starts no
            // next screen, and this activity stays open.
            if (CommonVariables.gCurrentMainMenu == 0)
            {
                Intent intent = new Intent(ActivityPrintCamera.this,ActivityFuncPrint.class);
                intent.setAction("android.intent.action.activitysetprint");
                startActivityForResult(intent,REQ_SETPRINT);
            }
            else if (CommonVariables.gCurrentMainMenu == 2)
            {
                Intent intent = new Intent(ActivityPrintCamera.this, ActivityFuncFax.class);
                startActivityForResult(intent, REQ_SETPRINT);
            }

        }

        //判断NFC是否开启
        if(CommonVariables.isStartNFC)
        {
            // nfcInit runs again after every result, rebuilding the PendingIntent and filters that
            // onResume uses.
            nfcInit();
        }

    }

    /**
     * NFC的初始化
     */
    private void nfcInit()
    {
        // A missing adapter clears isDeviceSupportNFC, so onResume skips dispatch. Otherwise NDEF
        // tags of any MIME type, or tags using the NfcA, NfcF, NfcB or NfcV tech, are routed back
        // to this activity.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter == null)
        {
            //检测设备是否支持NFC
            CommonVariables.isDeviceSupportNFC = false;

            return;
        }
        else
        {
            CommonVariables.isDeviceSupportNFC = true;


            // SINGLE_TOP makes tag intents reach onNewIntent of this instance rather than start a
            // new one.
            pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

            filter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);

            //设置intent的类型
            try
            {
                filter.addDataType("*/*");
            }
            catch (IntentFilter.MalformedMimeTypeException e)
            {
                e.printStackTrace();
            }

            filters = new IntentFilter[]
                    {
                            filter,
                    };
            techLists = new String[][]
                    {
                            new String[]
                                    {
                                            NfcA.class.getName()
                                    },
                            new String[]
                                    {
                                            NfcF.class.getName()
                                    },
                            new String[]
                                    {
                                            NfcB.class.getName()
                                    },
                            new String[]
                                    {
                                            NfcV.class.getName()
                                    },
                    };
        }
    }

    /**
     * 启动摄像头调用系统摄像头
     */
    private void startImageCapture()
    {
        // ACTION_IMAGE_CAPTURE hands off to the system camera app, and its result returns to
        // onActivityResult with request code 12.
        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A new name such as "12345.jpg" is built from currentTimeMillis only while
        // isStartUpCamera is true. The flag is then cleared, so later captures write to the same
        // file until other code sets the flag again.
        if (CommonVariables.isStartUpCamera)
        {
            CommonVariables.currentCameraPhotoName = String.format("%s.jpg",System.currentTimeMillis());

            CommonVariables.isStartUpCamera = false;
        }
        //指定照片的保存路径
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(CommonVariables.gSystemPath + "/AURORA/photo/", CommonVariables.currentCameraPhotoName)));

        //重置VM策略，以便传递file:// Uri
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        startActivityForResult(mIntent, 12);
        // Set after launching, so shared state records that a capture has been started.
        CommonVariables.startImageCaptureBoolean = true;
    }
}
