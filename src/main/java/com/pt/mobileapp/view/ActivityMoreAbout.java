/*
 * Shows an about screen with the app version name, a privacy line holding two clickable parts,
 * and, only under a Chinese-China locale, a one-row list that starts an update check. onCreate
 * builds the click listener, then the action bar, then the rest of the views, and runs NFC setup
 * only when a shared flag allows it. NFC setup stores the adapter, pending intent and filters in
 * fields, which onResume and onPause use to turn foreground dispatch on and off. The update check
 * shows a persistent dialog and asks the UpdateManager singleton; each result callback dismisses
 * that dialog and shows a follow-up.
 */
package com.pt.mobileapp.view;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.base.BaseDialog;
import com.hjq.dialog.ToastDialog;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.netbean.AppVersionInfo;
import com.pt.mobileapp.presenter.appupgrade.OnCheckUpdateListener;
import com.pt.mobileapp.presenter.appupgrade.UpdateManager;
import com.pt.mobileapp.presenter.click.CustomOnItemClickListener;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.net.DownloadDialogModel;
import com.pt.mobileapp.presenter.net.UpdateDialogModel;
import com.pt.mobileapp.presenter.utility.AppUtils;
import com.pt.mobileapp.view.widget.ClickTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityMoreAbout extends AppCompatActivity
{
    public static String TAG = "ActivityMoreAbout";

    TextView mVersionTextView = null;
    private TextView mAppNameTv = null;
    ClickTextView mPrivacyTv = null;

    private ListView mListView = null;
    private List<Map<String, Object>> mListViewDataList;
    private SimpleAdapter mListViewAdapter;

    private ImageButton mBackButton;
    private TextView mTitleTextView;

    private View.OnClickListener mOnClickListener;

    /**
     * Set on each update check and handed to both dialog models, so they all work on the same
     * manager instance.
     */
    private UpdateManager mUpdateManager = null;
    /**
     * This field and the next are only created when a check finds a new version.
     */
    private DownloadDialogModel mDownloadDialogModel;
    private UpdateDialogModel mUpdateDialogModel;

    Toast toast;

    /**
     * Stays null unless nfcInit ran and found an adapter; the lifecycle methods guard its use with
     * CommonVariables.isDeviceSupportNFC, which nfcInit sets.
     */
    private NfcAdapter nfcAdapter;
    private IntentFilter filter;
    private IntentFilter[] filters;
    private PendingIntent pendingIntent;
    /**
     * Four one-entry arrays, so each tag technology is a separate alternative and matching any one
     * of them is enough.
     */
    private String[][] techLists;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_about);

        // Must run before _onCreateInitActionBar, which passes mOnClickListener to the back
        // button; in the other order the button would get a null listener and never close the
        // screen.
        _onCreateInitOnClickListener();

        _onCreateInitActionBar();
        _onCreateInitOthers();

        // nfcInit also writes CommonVariables.isDeviceSupportNFC, which onResume and onPause read,
        // so it has to finish before the first onResume.
        if (CommonVariables.isStartNFC)
        {
            nfcInit();
        }
    }

    private void _onCreateInitActionBar()
    {
        mBackButton = (ImageButton) findViewById(R.id.actionbar_back_btn);
        mTitleTextView = (TextView) findViewById(R.id.actionbar_title_tv);
        mBackButton.setOnClickListener(mOnClickListener);

        mTitleTextView.setText(R.string.tabbar_more_about);
    }


    private void _onCreateInitOnClickListener()
    {
        mOnClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // One listener is shared by reference, so the clicked view is told apart by
                // identity.
                if (mBackButton == view)
                { // 点击返回按钮的时候
                    ActivityMoreAbout.this.finish();
                }
            }
        };
    }

    private void _onCreateInitOthers()
    {
        mVersionTextView = (TextView) findViewById(R.id.app_version_tv);
        mAppNameTv = (TextView) findViewById(R.id.app_name_tv);

        mListView = (ListView) findViewById(R.id.app_about_list_view);

        mPrivacyTv = (ClickTextView) findViewById(R.id.app_about_privacy_tip);

        mListViewDataList = new ArrayList<Map<String, Object>>();

        String mAppVersionName = AppUtils.getVersionName(this.getApplicationContext());
        mVersionTextView.setText(mAppVersionName);

        // 只有中文环境下显示检查更新
        int[] mListViewItemNames = {};
        // Both checks must match: language zh with country cn gives one row, while zh with tw
        // leaves the array empty, so the list shows no rows and no item click can ever fire.
        if (CommonFunction.getLocaleLanguageCountry().equals("cn") &&
                CommonFunction.getLocaleLanguage().equals("zh"))
        {
            mListViewItemNames = new int[]{
                    R.string.more_about_update_check_update,
            };
        }

        // Each string resource becomes one map under the key "itemName", the same key listed in
        // `from` below.
        for (int i = 0; i < mListViewItemNames.length; i++)
        {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("itemName", this.getString(mListViewItemNames[i]));
            mListViewDataList.add(map);
        }
        // SimpleAdapter copies the "itemName" value of each row into the text view with the id in
        // `to`.
        String[] from = {"itemName"};
        int[] to = {R.id.item_name_for_list_view_in_more_main};

        mListViewAdapter = new SimpleAdapter(this,
                mListViewDataList,
                R.layout.item_for_list_view_in_more_about_main,
                from,
                to);

        mListView.setAdapter(mListViewAdapter);
        mListView.setOnItemClickListener
                (
                        new CustomOnItemClickListener(2500L)
                        {
                            @Override
                            public void onItemSingleClick
                                    (AdapterView<?> adapterView, View view, int i, long l)
                            {
                                // Position 0 is the only row the list can have, the update entry.
                                if (i == 0)
                                {
                                    checkUpdate();
                                }
                            }
                        }
                );

        // The displayed text joins three strings with spaces; the second and third arguments name
        // the two pieces within it that are made clickable.
        mPrivacyTv.setTwoClickText(mPrivacyTv,
                getString(R.string.guide_privacy) + " " +
                        getString(R.string.guide_privacy_tip2) + " " +
                        getString(R.string.guide_permission),
                getString(R.string.guide_privacy),
                getString(R.string.guide_permission));
        mPrivacyTv.setClick(new ClickTextView.Click()
        {
            @Override
            public void onClick(View v, int position)
            {
                if (v == mPrivacyTv)
                {
                    // The index stored for the clicked position picks the screen: 0 opens
                    // ActivityPrivacyDeclare, 1 opens ActivityAgreement, and any other value does
                    // nothing.
                    if (mPrivacyTv.getTextClicks().get(position).getIndex() == 0)    // 隐私政策
                    {
                        Intent share_intent = new Intent(ActivityMoreAbout.this,
                                ActivityPrivacyDeclare.class);
                        startActivity(share_intent);
                    }
                    else if (mPrivacyTv.getTextClicks().get(position).getIndex() == 1)   // 用户协议
                    {
                        Intent share_intent = new Intent(ActivityMoreAbout.this,
                                ActivityAgreement.class);
                        startActivity(share_intent);
                    }
                }
            }
        });

    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Both flags are needed, because nfcAdapter is only non-null once nfcInit found hardware
        // and set isDeviceSupportNFC to true.
        if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC)
        {
            nfcAdapter.disableForegroundDispatch(this);// disableForegroundDispatch,
            // 重置所有截取action的设置
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every return to the foreground, whether or not NFC is enabled.
        CommonVariables.activity = this;    /// 一定要将Activity对象保存下来。
        if (CommonVariables.isStartNFC && CommonVariables.isDeviceSupportNFC)
        {
            // Uses the pendingIntent, filters and techLists built by nfcInit, so matching tags are
            // routed to this activity while it is in front.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, filters, techLists);// 使当前
            // Activity能接收到Nfc消息
        }
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // With FLAG_ACTIVITY_SINGLE_TOP the dispatched NFC intents arrive here on the existing
        // instance, but nothing beyond the superclass call handles them.
        super.onNewIntent(intent);
    }

    // nfc功能
    private void nfcInit()
    {

        // A null adapter means the device has no NFC; the early return leaves pendingIntent,
        // filters and techLists null.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter == null)
        {
            CommonVariables.isDeviceSupportNFC = false;

            // 本机不支持nfc功能
            return;
        }
        CommonVariables.isDeviceSupportNFC = true;

        // Relaunches this same activity class with request code 0.
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this,
                        getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), // FLAG_ACTIVITY_SINGLE_TOP:
                // 要启动的activity已处于栈顶时，将不会被重新创建
                0);


        filter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);// 过滤器
        try
        {
            filter.addDataType("*/*");
        }
        catch (IntentFilter.MalformedMimeTypeException e)
        {
            throw new RuntimeException(e);
        }
        filters = new IntentFilter[]{filter};
        techLists = new String[][]{   // 过滤器
                new String[]{NfcA.class.getName()}, new String[]{NfcF.class.getName()},
                new String[]{NfcB.class.getName()},
                new String[]{NfcV.class.getName()}};

    }

    private void checkUpdate()
    {
        // Logs entry together with the caller's class, method and line info.
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + " checkUpdate() 进入");

        /// 检测更新功能
        final BaseDialog checkingDialog = new ToastDialog.Builder(this)
                .setType(ToastDialog.Type.NORMAL)
                .setMessage(getString(R.string.more_about_update_checking))
                .setDuration(-1)    /// 设置不自动隐藏
                .create();
        checkingDialog.show();

        // A shared singleton, so the dialog models created later work with the same instance that
        // ran the check.
        mUpdateManager = UpdateManager.getInstance();
        mUpdateManager.checkVersion(new OnCheckUpdateListener()
        {
            @Override
            public void onFindNewVersion(AppVersionInfo appVersionInfo)
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + " onFindNewVersion() 进入");
                // Each result callback dismisses the checking dialog before showing its own;
                // onCheckUpdateClosed is the exception and only logs.
                checkingDialog.dismiss();

                // 发现新版本
                mDownloadDialogModel = new DownloadDialogModel(ActivityMoreAbout.this, mUpdateManager);
                // 更新
                mUpdateDialogModel = new UpdateDialogModel(ActivityMoreAbout.this, appVersionInfo, mUpdateManager,
                        mDownloadDialogModel);
                // init is called before show on the update dialog model.
                mUpdateDialogModel.init();
                mUpdateDialogModel.show();
            }

            @Override
            public void onFindNoVersion()
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + " onFindNoVersion() 进入");
                checkingDialog.dismiss();

                // 提示没有新版本
                final BaseDialog findNoVersionDialog = new ToastDialog.Builder(ActivityMoreAbout.this)
                        .setType(ToastDialog.Type.NORMAL)
                        .setMessage(getString(R.string.more_about_update_find_no_version))
                        .setCancelable(true)
                        .create();
                findNoVersionDialog.show();
            }

            @Override
            public void onCheckVersionError(Exception e)
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + " onCheckVersionError() 进入");
                // Writes the exception's toString to the log before the failure dialog appears.
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + " exception : " +
                        e.toString());
                checkingDialog.dismiss();

                // 检测更新出错
                final BaseDialog checkVersionFailedDialog = new ToastDialog.Builder(ActivityMoreAbout.this)
                        .setType(ToastDialog.Type.NORMAL)
                        .setMessage(getString(R.string.more_about_update_check_version_failed))
                        .setCancelable(true)
                        .create();
                checkVersionFailedDialog.show();
            }

            @Override
            public void onCheckUpdateClosed()
            {
                /// 关闭升级提示框的回调
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + " onCheckUpdateClosed() 进入");
            }
        });
    }
}
