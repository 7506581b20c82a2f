/*
 * Shows the support menu: a back button and three rows, two of which open web pages from string
 * resources in a browser, and a phone row that is visible only when the device locale is Chinese
 * with country CN. A single click listener, built first in onCreate, handles every view by
 * comparing it by reference against the stored fields. Tapping the phone row reads the locale
 * again and either opens a web page or asks PermissionManager for CALL_PHONE and dials the number
 * from resources. The permission callback dials when permission is granted, or offers a dialog
 * leading to app settings when the system will no longer prompt. When CommonVariables has NFC
 * switched on, onCreate prepares foreground dispatch, which onResume enables and onPause disables
 * so that tags go to this activity while it is in front.
 */
package com.pt.mobileapp.view;

import dialogbean.GlobleDialog;
import android.Manifest;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import android.provider.Settings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import dialogbean.DialogBean;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.permissionManager.PermissionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ActivityMoreSupport extends AppCompatActivity
{
	public static String TAG = "ActivityMoreSupport";

    private ImageButton mBackButton;
    private TextView mTitleTextView;
    private View.OnClickListener mOnClickListener;
    /**
     * The three rows are assigned in _onCreateInitListView, and the shared listener tells them
     * apart only by reference.
     */
    ConstraintLayout mOfficialLayout,mConsultLayout,mPhoneLayout;
    /**
     * These NFC fields are filled only by nfcInit when the device has an adapter, and onResume
     * passes them to enableForegroundDispatch.
     */
    private NfcAdapter nfcAdapter;
    private IntentFilter filter;
    private IntentFilter[] filters;
    private String[][] techLists;
    private PendingIntent pendingIntent;
    /**
     * Holds the permission dialog on screen, so that a new one can replace it and the dialog's
     * button listener can close it.
     */
    private Dialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The layout must be set before the init helpers run, because they look up their views
        // with findViewById. The listener helper must run before the other two, or they would
        // attach a null listener.
        setContentView(R.layout.activity_more_support);

        /**
         * Init onlick listener
         */
        _onCreateInitOnClickListener();

        /**
         * Init action bar
         */
        _onCreateInitActionBar();

        /**
         * Init listview
         */
        _onCreateInitListView();

        //判断NFC是否开启
        if(CommonVariables.isStartNFC)
        {
            // nfcInit runs only here, so if NFC is off at creation the adapter and dispatch fields
            // stay null.
            nfcInit();
        }
    }

    /**
     * Gives the back button the shared listener and sets the title text from resources.
     */
    private void _onCreateInitActionBar()
    {
        this.mBackButton     = (ImageButton) this.findViewById(R.id.actionbar_back_btn);
        this.mTitleTextView  = (TextView)    this.findViewById(R.id.actionbar_title_tv);
        this.mBackButton.setOnClickListener(this.mOnClickListener);
        this.mTitleTextView.setText(R.string.tabbar_more_support);
    }

    /**
     * Finds the three rows, attaches the shared listener, and caches the locale in CommonVariables
     * before deciding whether the phone row shows.
     */
    private void _onCreateInitListView()
    {
    	mOfficialLayout     = (ConstraintLayout) this.findViewById(R.id.home);
        mConsultLayout      = (ConstraintLayout) this.findViewById(R.id.consult);
        mPhoneLayout        = (ConstraintLayout) this.findViewById(R.id.phone);

        mOfficialLayout.setOnClickListener(this.mOnClickListener);
        mConsultLayout.setOnClickListener(this.mOnClickListener);
        mPhoneLayout.setOnClickListener(this.mOnClickListener);

        //读取区域语言
        CommonVariables.currentSystemLanguage = getLocaleLanguage();
        // The country comes back lowercased, so a device reporting "CN" compares equal to "cn"
        // below.
        CommonVariables.currentSystemLanguageCountry = getLocaleLanguageCountry();

        // For example, zh_CN gives "zh" and "cn", so the row is visible. zh_TW gives "zh" and
        // "tw", and en_US gives "en", and both hide it.
        if(CommonVariables.currentSystemLanguage.equals("zh"))
        {
            if(CommonVariables.currentSystemLanguageCountry.equals("cn"))
            {
            	mPhoneLayout.setVisibility(View.VISIBLE);
            }
            else
            {
            	mPhoneLayout.setVisibility(View.GONE);
            }
        }
        else
        {
        	mPhoneLayout.setVisibility(View.GONE);
        }
    }

    

    /**
     * Builds the one listener that every clickable view on this screen shares. The fields it
     * compares against must be set before any click arrives.
     */
    private void _onCreateInitOnClickListener()
    {
        this.mOnClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (ActivityMoreSupport.this.mBackButton == view)
                {
                    ActivityMoreSupport.this.finish();
                }
                else if (ActivityMoreSupport.this.mOfficialLayout == view)
                {
                    // Both web rows hand an ACTION_VIEW intent, built from a URL in string
                    // resources, to whichever app handles it.
                    Uri uri = Uri.parse(ActivityMoreSupport.this.getString(R.string.activity_more_support_official_website_url));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    ActivityMoreSupport.this.startActivity(intent);
                }
                else if(ActivityMoreSupport.this.mConsultLayout == view)
                {
                    Uri uri = Uri.parse(ActivityMoreSupport.this.getString(R.string.activity_more_support_consult_url));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    ActivityMoreSupport.this.startActivity(intent);
                }
                else if(ActivityMoreSupport.this.mPhoneLayout == view)
                {
                    // The locale is read again on every tap instead of reusing the value cached
                    // when the row was laid out.
                    List<String> permissions = new ArrayList<String>();

                    //读取当前设备的语言
                    CommonVariables.currentSystemLanguage = getLocaleLanguage();
                    //读取当前设备的国家
                    CommonVariables.currentSystemLanguageCountry = getLocaleLanguageCountry();

                    if(CommonVariables.currentSystemLanguage.equals("zh"))
                    {
                        if(CommonVariables.currentSystemLanguageCountry.equals("cn"))
                        {
                            //添加请求的权限
                            permissions.add(Manifest.permission.CALL_PHONE);
                        }
                        else
                        {
                            // Chinese outside CN opens a web page instead of calling, and returns
                            // before any permission work.
                            Uri uri = Uri.parse("http://www.vendor.example/oa");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            ActivityMoreSupport.this.startActivity(intent);

                            return;
                        }
                    }
                    else
                    {
                        // Any other language also opens a page and returns without requesting
                        // permission.
                        Uri uri = Uri.parse("www.vendor.example/oa");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        ActivityMoreSupport.this.startActivity(intent);

                        return;
                    }

                    // Only the zh/cn path reaches here, with CALL_PHONE as the single entry in the
                    // list.
                    int result  = new PermissionManager(ActivityMoreSupport.this).requestPermission(permissions); //申请权限，返回结果

                    // Results -1 and 0 both start the call at once. Any other value dials nothing
                    // here, which leaves the grant branch of onRequestPermissionsResult as the
                    // other place that dials.
                    if(result == -1)
                    {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(ActivityMoreSupport.this.getString(R.string.activity_more_support_phone_uri)));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ActivityMoreSupport.this.startActivity(intent);
                    }
                    else if(result == 0)
                    {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(ActivityMoreSupport.this.getString(R.string.activity_more_support_phone_uri)));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ActivityMoreSupport.this.startActivity(intent);
                    }
                }
            }
        };
    }

    //申请权限结果返回处理
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any exception in this handler, including an empty permissions or grantResults array
        // hitting index 0, ends in the outer catch, which only prints and logs.
        try
        {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");

            //对返回权限结果的权限名进行判断
            if (permissions[0].toString().equals(Manifest.permission.CALL_PHONE))
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");

                //进行判断返回结果为同意还是拒绝
                //同意
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    // Only the first permission/result pair is checked here. A grant dials the
                    // phone URI from resources, and a denial only logs.
                    try
                    {
                        //同意权限时的处理
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(ActivityMoreSupport.this.getString(R.string.activity_more_support_phone_uri)));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ActivityMoreSupport.this.startActivity(intent);
                    }
                    catch(Exception e)
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                        e.printStackTrace();
                    }
                }
                else //拒绝
                {
                    try
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "无权限");
                    }
                    catch (Exception e)
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                        e.printStackTrace();
                    }
                }
            }

            //遍历申请的权限组,找到申请失败的权限
            for (int i = 0; i < grantResults.length; i++)
            {
                // The loop acts on the first denied entry, whatever its name, and then leaves
                // through the break below.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED)//找到失败的权限
                {
                    //判断申请失败的权限是否被允许弹出系统对话框
                    boolean needShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);

                    //若不允许再次弹出系统对话框
                    if (!needShowRationale)
                    {
                        //弹出提示对话框
                        String permission = permissions[i].toString();
                        // Only CALL_PHONE has a case, so other denied permissions show nothing.
                        switch (permission)
                        {
                            // This point is reached only after a denial for which
                            // shouldShowRequestPermissionRationale returned false, meaning the
                            // system prompt will not appear again. Opening the settings screen is
                            // then the remaining way to grant the permission.
                            case Manifest.permission.CALL_PHONE:
                                //创建dialog自定义对象
                                DialogBean dialogBean = new DialogBean();
                                //添加取消设置步骤
                                dialogBean.setCancelable(true);
                                //点击对话框之外不会关闭
                                dialogBean.setOutCancelable(false);
                                //设置title
                                dialogBean.setTitle(ActivityMoreSupport.this.getString(R.string.permission_title));
                                //设置内容
                                dialogBean.setContent(ActivityMoreSupport.this.getString(R.string.permission_normal) + ActivityMoreSupport.this.getString(R.string.permission_phone));
                                //设置左按钮文字
                                dialogBean.setLeftButtonText(ActivityMoreSupport.this.getString(R.string.scan_Cancel_Title_Btn));
                                //设置按钮文字
                                dialogBean.setRightButtonText(ActivityMoreSupport.this.getString(R.string.setting));
                                //设置按钮类型
                                dialogBean.setButtonType(DialogBean.DialogButtonType.TwoButton);
                                //设置居中的布局的id
                                dialogBean.setLayoutResID(R.layout.my_dialog);
                                //设置按钮监听
                                dialogBean.setListener(new DialogBean.DialogClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Button 0 cancels the dialog, and button 2 dismisses it
                                        // and opens this app's details page in system settings;
                                        // other values do nothing. The dialog field is read at
                                        // click time, so it refers to the dialog created below.
                                        switch (which) {
                                            case 0:
                                                dialog.cancel();
                                                break;
                                            case 2:
                                                dialog.dismiss();
                                                //跳到权限设置界面
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                // A "package" URI holding this app's package name
                                                // points the settings screen at this app.
                                                intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                                                startActivity(intent);
                                                break;
                                        }
                                    }
                                });
                                // Cancelling any earlier dialog first keeps at most one on screen.
                                if (dialog != null) {
                                    dialog.cancel();
                                    dialog = null;
                                }
                                //创建GlobleDialog对象
                                dialog = new GlobleDialog(ActivityMoreSupport.this, R.style.theme_dialog_alert, dialogBean);
                                dialog.show();
                                break;
                        }
                    }
                    // Leaving after the first denial means at most one dialog per callback.
                    break;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    /**
     * Returns the default locale's language code, such as "zh" or "en", or null if anything
     * throws. The format call passes the string through unchanged.
     */
    public String getLocaleLanguage()
    {
        try
        {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            return String.format("%s",Locale.getDefault().getLanguage());
        }
        catch(Exception e)
        {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            return null;
        }
    }

    /**
     * Lowercases the country code so comparisons use "cn" rather than "CN". Returns null on any
     * exception.
     */
    public String getLocaleLanguageCountry()
    {
        try
        {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            return String.format("%s",Locale.getDefault().getCountry().toLowerCase());
        }
        catch(Exception e)
        {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            return null;
        }
    }

    /**
     * 在不使用当前界面时，需要把前台调度器移除
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        // Dispatch is disabled only under the same two flags that onResume uses to enable it.
        if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC)
        {
            nfcAdapter.disableForegroundDispatch(this);
        }

    }

    /**
     * 在当前界面获得焦点的时候需要把前台调度器设置上
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        // The shared activity field is pointed at this screen each time it comes to the front.
        CommonVariables.activity = this;
        if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC)
        {
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techLists);
        }
    }

    /**
     * Tag intents from foreground dispatch arrive here through the SINGLE_TOP PendingIntent, and
     * this screen does nothing further with them.
     */
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
    }

    /**
     * NFC的初始化
     */
    private void nfcInit()
    {
        // No adapter means the device has no NFC. The shared flag is cleared so that onResume and
        // onPause skip the dispatch calls.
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

            //初始化PendingIntent，当有NFC设备连接上的时候，就交给当前Activity处理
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
            // Each inner array is one alternative, so a tag matches if it supports any one of
            // NfcA, NfcF, NfcB or NfcV.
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
                                    }
                    };
        }
    }
}
