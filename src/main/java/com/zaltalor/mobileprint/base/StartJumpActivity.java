/*
 * Static helpers that build an Intent for one of the app's screens and start it from the Activity
 * the caller passes in. Most methods put their arguments into extras or a Bundle. They then call
 * the private setIntent or setIntentWithBundle, which add FLAG_ACTIVITY_MULTIPLE_TASK before
 * startActivity. Some methods start the screen directly without that flag, and a few use
 * startActivityForResult or an ActivityResultLauncher so that a result comes back to the caller.
 * ContentModule picks the destination from a content code, and the file-sharing MainActivity
 * overload checks the live activity list to decide whether a new task is needed.
 */
package com.zaltalor.mobileprint.base;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.xch.scanzxing.zxing.android.CaptureActivity;
import com.zaltalor.cloud.api.bean.DepthBean;
import com.zaltalor.lib_video_player.VideoPlayerActivity;
import com.zaltalor.link_print.LinkPrintActivity;
import com.zaltalor.login.ui.bindphone.BindPhoneNumActivity;
import com.zaltalor.mobileprint.bean.ImageCropBean;
import com.zaltalor.mobileprint.login.WelComeConfirmActivity;
import com.zaltalor.mobileprint.login.activity.wizard.WizardActivity;
import com.zaltalor.mobileprint.main.MainActivity;
import com.zaltalor.mobileprint.modules.content.ContentListActivity;
import com.zaltalor.mobileprint.modules.content.copybook.CopyBookActivity;
import com.zaltalor.mobileprint.modules.content.copybook.CustomCopybookActivity;
import com.zaltalor.mobileprint.modules.content.copybook.WordListActivity;
import com.zaltalor.mobileprint.modules.content.exampaper.ExamPaperActivity;
import com.zaltalor.mobileprint.modules.content.filepreview.FilePreviewActivity;
import com.zaltalor.mobileprint.modules.content.practice.ContentArithmeticPracticeActivity;
import com.zaltalor.mobileprint.modules.content.practice.ContentPracticeActivity;
import com.zaltalor.mobileprint.modules.content.syncpractice.SyncPracticeActivity;
import com.zaltalor.mobileprint.modules.content.syncpractice.taskcategorylist.TaskCategoryListActivity;
import com.zaltalor.mobileprint.modules.content.testpaper.TestPaperRetrofitActivity;
import com.zaltalor.mobileprint.modules.homePage.imageCropTest.MultiCropTestActivity;
import com.zaltalor.mobileprint.modules.homePage.imageCropTest.builder.ImageCropTestConfig;
import com.zaltalor.mobileprint.modules.homePage.phoneScan.camera.PhoneScanActivityV2;
import com.zaltalor.mobileprint.modules.homePage.phoneScan.preview.PhoneScanPreviewActivityV2;
import com.zaltalor.mobileprint.modules.homePage.picture.PicturePrintPreviewActivity;
import com.zaltalor.mobileprint.modules.homePage.pictureLargePreview.PictureLargePreviewActivity;
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.PicturePreviewActivity;
import com.zaltalor.mobileprint.modules.homePage.printerScan.PrinterScanActivityV2;
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.ScanPreviewActivityV2;
import com.zaltalor.mobileprint.modules.homePage.question.QuestionFinishActivity;
import com.zaltalor.mobileprint.modules.homePage.question.QuestionWebViewActivity;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.BAPSearchDeviceActivity;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.SearchDeviceHelpActivity;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.SearchDeviceOtherHelpActivity;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.addDevice.AddDeviceActivity;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.DistributionActivity;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.supportBTDevices.SupportBTDevicesActivity;
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.WifiSearchActivity;
import com.zaltalor.mobileprint.modules.myHome.aboutZaltalor.activity.PrivacyAgreement.PrivacyAgreementActivity;
import com.zaltalor.mobileprint.modules.myHome.aboutZaltalor.activity.UserLicenseAgreement.UserLicenseAgreementActivity;
import com.zaltalor.mobileprint.modules.myHome.accountcancellation.AccountCancellationActivity;
import com.zaltalor.mobileprint.modules.myHome.accountsecurity.AccountSecurityActivity;
import com.zaltalor.mobileprint.modules.myHome.commonProblem.activity.CommonProblemAnswerActivity;
import com.zaltalor.mobileprint.modules.myHome.consumable.ConnectPrinterActivity;
import com.zaltalor.mobileprint.modules.myHome.consumable.DiscriminateDeviceActivity;
import com.zaltalor.mobileprint.modules.myHome.history.HistoryActivity;
import com.zaltalor.mobileprint.modules.myHome.history.bean.HistorySourcePage;
import com.zaltalor.mobileprint.modules.myHome.membership.agreement.MembershipServiceAgreementActivity;
import com.zaltalor.mobileprint.modules.myHome.permissionSetting.PermissionSettingActivity;
import com.zaltalor.mobileprint.modules.myHome.rebind.NewMobileBindActivity;
import com.zaltalor.mobileprint.modules.myHome.rebind.OldMobileVerifyActivity;
import com.zaltalor.mobileprint.modules.myHome.studybox.StudyBoxActivity;
import com.zaltalor.mobileprint.modules.myHome.userinfo.UserInfoActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sharepresenter.ShareCommon;

import utils.IntentUtils;

@Deprecated
public class StartJumpActivity {
    private static final String TAG = StartJumpActivity.class.getSimpleName();

    /**
     * Callback with a single switch: true asks the implementer to show a loading dialog, false to
     * hide it.
     */
    public interface UIOperateInterface {
        void onLoadingDialogShow(boolean isShow);
    }

    /**
     * Public and mutable: Bluetooth reads its current value at call time, so the caller's
     * onActivityResult must compare against this field, which is 100 unless reassigned.
     */
    public static int RequestCode = 100;

    /**
     * Shows the system prompt to turn on Bluetooth. The answer arrives in the caller's
     * onActivityResult under RequestCode, with RESULT_OK if the user enabled it and
     * RESULT_CANCELED otherwise.
     */
    public static void Bluetooth(Activity activity) {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        activity.startActivityForResult(enableBtIntent, RequestCode);
    }


    /**
     * Each argument goes into the Bundle only when non-null, so a missing key means the caller
     * passed null. For example, ("A", null, null) yields a Bundle holding only categoryCode.
     */
    public static void StudyBoxActivity(Activity activity, String categoryCode, String filePath, String wxFile) {
        Bundle bundle = new Bundle();
        if (categoryCode != null) {
            bundle.putString("categoryCode", categoryCode);
        }

        if (filePath != null) {
            bundle.putString("filePath", filePath);
        }
        if (wxFile != null) {
            bundle.putString("wxFile", wxFile);
        }
        setIntentWithBundle(activity, StudyBoxActivity.class, bundle);
    }

    /**
     * Needs the int extra "pos", so it builds the Intent itself instead of using setIntent, but it
     * adds the same MULTIPLE_TASK flag.
     */
    public static void CommonProblemAnswer(Activity activity, int pos) {
        Intent intent = new Intent(activity, CommonProblemAnswerActivity.class);
        intent.putExtra("pos", pos);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        activity.startActivity(intent);
    }

    /**
     * 搜索打印机
     * @param isConnectPrint 是否是进入到连接打印机页面
     */
    public static void BAPSearchDeviceActivity(Activity mActivity,Boolean isConnectPrint) {
        // isConnectPrint is a boxed Boolean, so Java picks putExtra(String, Serializable). A null
        // argument is stored as null, and a reader using getBooleanExtra then gets its own default
        // value.
        Intent intent = new Intent(mActivity, BAPSearchDeviceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        intent.putExtra("isConnectPrint",isConnectPrint);
        mActivity.startActivity(intent);
    }
    /**
     * 搜索打印机
     * @param isConnectPrint 是否是进入到连接打印机页面
     */
    public static void BAPSearchDeviceActivityWithClassName(Activity mActivity,Boolean isConnectPrint) {
        // Same launch as BAPSearchDeviceActivity, plus one extra that identifies the calling
        // screen.
        Intent intent = new Intent(mActivity, BAPSearchDeviceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        intent.putExtra("isConnectPrint",isConnectPrint);
        // Passes the caller's fully qualified class name, e.g.
        // com.zaltalor.mobileprint.main.MainActivity, under requestClassName.
        intent.putExtra("requestClassName",mActivity.getClass().getName());
        mActivity.startActivity(intent);
    }

    /**
     * No extras; setIntent supplies the flag.
     */
    public static void SupportBTDevices(Activity activity) {
        setIntent(activity,SupportBTDevicesActivity.class);
    }

    /**
     * Starts directly with only the guideUserToLogin extra and, unlike setIntent, adds no
     * MULTIPLE_TASK flag.
     */
    public static void WizardActivity(Activity activity, boolean guideUserToLogin) {
        Intent intent = new Intent(activity, WizardActivity.class);
        intent.putExtra("guideUserToLogin", guideUserToLogin);
        activity.startActivity(intent);
    }

    /**
     * Uses the same guideUserToLogin key as WizardActivity, but this launch does add the
     * MULTIPLE_TASK flag.
     */
    public static void WelComeConfirmActivity(Activity activity, boolean guideUserToLogin) {
        Intent intent = new Intent(activity, WelComeConfirmActivity.class);
        intent.putExtra("guideUserToLogin", guideUserToLogin);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        activity.startActivity(intent);
    }

    /**
     * 隐私协议
     */
    public static void PrivacyAgreementActivity(Activity activity) {
        // The agreement screens below take no arguments and all go through setIntent.
        setIntent(activity, PrivacyAgreementActivity.class);
    }

    /**
     * 用户使用协议
     */
    public static void UserLicenseAgreementActivity(Activity activity) {
        setIntent(activity, UserLicenseAgreementActivity.class);
    }

    /**
     * 会员服务协议
     */
    public static void MembershipAgreementActivity(Activity activity) {
        setIntent(activity, MembershipServiceAgreementActivity.class);
    }

    /**
     * 手机扫描预览
     */
    public static void startPhoneScanPreviewActivityV2(Activity activity, ArrayList<ImageCropBean> list
            , String keyFrom, ActivityResultLauncher<Intent> PhoneScanPreviewResultLauncher) {
        // The list travels under key_photo_list and the source under keyFrom. Because the launch
        // goes through the caller's launcher, the result reaches that launcher's callback, not
        // onActivityResult; activity serves only as the Intent's context.
        Intent intent = new Intent(activity, PhoneScanPreviewActivityV2.class);
        intent.putExtra("key_photo_list", list);
        intent.putExtra("keyFrom", keyFrom);
        PhoneScanPreviewResultLauncher.launch(intent);
    }

    /**
     * 扫描预览
     */
    public static void startScanPreviewActivityV2(Activity activity) {
        // Plain start with no extras and no extra flags.
        Intent intent = new Intent(activity, ScanPreviewActivityV2.class);
        activity.startActivity(intent);
    }

    /**
     * 打开扫描记录Activity
     */
    public static void startHistoryActivity(Activity activity, HistorySourcePage source, int selectIndex) {
        // The enum is stored by name(), so the receiver needs valueOf to rebuild it, and renaming
        // a constant changes the string sent. A null source throws NullPointerException here,
        // before anything starts.
        Intent intent = new Intent(activity, HistoryActivity.class);
        intent.putExtra("args_source_page", source.name());
        intent.putExtra("args_current_page_index", selectIndex);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        activity.startActivity(intent);
    }

    /**
     * 帮助文档
     */
    public static void SearchDeviceOtherHelpActivity(Activity activity, boolean isNeedBack, String keyFrom) {
        // The Bundle comes from the target screen's own companion setBundleValue, so the key names
        // live with the receiver. Note that keyFrom comes first there but last in this method's
        // parameters.
        setIntentWithBundle(activity, SearchDeviceOtherHelpActivity.class,
                SearchDeviceOtherHelpActivity.Companion
                        .setBundleValue(keyFrom, isNeedBack));
    }

    /**
     * 帮助文档
     *
     * @param isNeedBack 是否需显示返回箭头
     * @param isShowQA   是否显示问答
     */
    public static void SearchDeviceOtherHelpActivity(Activity activity, boolean isNeedBack, boolean isShowQA, String keyFrom) {
        // Same as the overload above, with an extra isShowQA flag passed through to
        // setBundleValue.
        setIntentWithBundle(activity, SearchDeviceOtherHelpActivity.class,
                SearchDeviceOtherHelpActivity.Companion
                        .setBundleValue(keyFrom, isNeedBack, isShowQA));
    }

    public static void SearchDeviceHelpActivity(Activity activity) {
        setIntent(activity, SearchDeviceHelpActivity.class);
    }

    /**
     * Wraps the array in an ArrayList because printActivityForward takes a list. A null listPaths
     * throws in Collections.addAll. Every other argument passed on is a fixed literal.
     */
    @Deprecated(since = "使用IntentUtils中的跳转函数")
    public static void forwardPrintActivity(Activity activity, String[] listPaths) {
        ArrayList<String> imageArray = new ArrayList<>();
        Collections.addAll(imageArray, listPaths);
        IntentUtils.INSTANCE.printActivityForward(activity, imageArray,
                null,true, "1",
                false, 0, null, null, null,
                false, null, null, null);
    }

    /**
     * The caller's Bundle is passed through unchanged; its keys are the caller's responsibility.
     */
    public static void PicturePreviewActivity(Activity activity, Bundle bundle) {
        setIntentWithBundle(activity, PicturePreviewActivity.class, bundle);
    }

    /**
     * Three overloads: this one takes ImageCropBean items, the next also sets keyFrom through the
     * four-argument helper, and the third takes raw path strings through a different
     * setBundleValue overload.
     */
    public static void PicturePrintPreviewActivity(Activity activity,ArrayList<ImageCropBean> imagePathList) {
        setIntentWithBundle(activity, PicturePrintPreviewActivity.class,
                PicturePrintPreviewActivity.Companion.setBundleValue(imagePathList));
    }

    public static void PicturePrintPreviewActivity(Activity activity,ArrayList<ImageCropBean> imagePathList,String keyFrom) {
        setIntentWithBundle(activity, PicturePrintPreviewActivity.class,
                PicturePrintPreviewActivity.Companion.setBundleValue(imagePathList),keyFrom);
    }

    public static void PicturePrintPreviewActivity(Activity activity, String[] listPaths) {
        setIntentWithBundle(activity, PicturePrintPreviewActivity.class,
                PicturePrintPreviewActivity.Companion.setBundleValue(listPaths));
    }

    /**
     * Like PicturePreviewActivity, forwards the caller's Bundle as given.
     */
    public static void PictureLargePreviewActivity(Activity activity, Bundle bundle) {
        setIntentWithBundle(activity, PictureLargePreviewActivity.class, bundle);
    }

    /**
     * Opens the V2 printer scan screen despite the shorter method name.
     */
    public static void PrinterScanActivity(Activity activity) {
        setIntent(activity, PrinterScanActivityV2.class);
    }

    public static void startPhoneScanActivityV2(Activity activity) {
        setIntent(activity, PhoneScanActivityV2.class);
    }


    /**
     * Unlike the single-argument overload, this sets key_is_need_call_back to true and passes the
     * photos already taken as a Parcelable list. The result returns through the given launcher.
     */
    public static void startPhoneScanActivityV2(Activity activity
            , ArrayList<ImageCropBean> existImageCropBeans
            , String keyFrom, androidx.activity.result.ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(activity, PhoneScanActivityV2.class);
        intent.putExtra("key_is_need_call_back", true);
        intent.putExtra("keyFrom", keyFrom);
        intent.putParcelableArrayListExtra("key_already_add_photo_list", existImageCropBeans);
        launcher.launch(intent);


    }

    /**
     * Opens the same HistoryActivity as startHistoryActivity, but without the source-page or
     * page-index extras, so the receiver falls back to whatever defaults it reads.
     */
    public static void ScanHistoryActivity(Activity activity) {
        setIntent(activity, HistoryActivity.class);
    }

    /**
     * The scan result comes back to onActivityResult under CaptureActivity.REQUEST_CODE_SCAN, not
     * under this class's RequestCode.
     */
    public static void CaptureActivity(Activity activity) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        activity.startActivityForResult(intent, CaptureActivity.REQUEST_CODE_SCAN);
    }

    public static void MultiCropTestActivity(Activity activity, ImageCropTestConfig config, String[] Images) {
        // The target's companion packs the crop config and image array.
        setIntentWithBundle(activity, MultiCropTestActivity.class, MultiCropTestActivity.Companion.setBundleValue(config, Images));
    }

    public static void ConnectPrinterActivity(Activity activity) {
        setIntent(activity, ConnectPrinterActivity.class);
    }

    /**
     * Plain start through setIntent, with no extras.
     */
    public static void MainActivity(Activity activity) {
        setIntent(activity, MainActivity.class);
    }

    /**
     * Passes the share type and file array under ShareCommon keys and adds no MULTIPLE_TASK flag.
     * FLAG_ACTIVITY_NEW_TASK is added only when isHasMain finds no live MainActivity. If one
     * exists, the Intent starts in the caller's current task.
     */
    public static void MainActivity(Activity activity, int type, String[] filePaths, boolean isNoSupportLink) {
        Intent intent = new Intent(activity, MainActivity.class);
        /*所需参数进行传递*/
        intent.putExtra(ShareCommon.type, type);
        intent.putExtra(ShareCommon.fileList, filePaths);
        intent.putExtra("isNoSupportLink", isNoSupportLink);
        if (!isHasMain()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }


    /**
     * 打开主界面
     */
    public static void startMainActivity(Activity activity, int selectedTabIndex) {
        // Only sets the tab index; no flags are added, so default launch behaviour applies.
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("args_select_tab_index", selectedTabIndex);
        activity.startActivity(intent);
    }

    /**
     * Walks ActivityUtils' list of live activities and matches exact class names, so a subclass of
     * MainActivity does not count; an empty list gives false. Each visited class is logged at warn
     * level under the tag share_ceshi.
     */
    private static boolean isHasMain() {
        List<Activity> activityList = ActivityUtils.getActivityList();
        for (Activity activity : activityList) {
            Log.w("share_ceshi", "isActivityExists:" + activity.getClass().getName());
            if (activity.getClass().getName().equals(MainActivity.class.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * requestClassName is optional and is added only when non-null, so the receiver sees either a
     * class name or no key at all.
     */
    public static void AddDeviceActivity(Activity activity, String requestClassName) {
        Intent intent = new Intent(activity, AddDeviceActivity.class);
        if (requestClassName != null) {
            intent.putExtra("requestClassName", requestClassName);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        activity.startActivity(intent);
    }

    public static void WifiSearchActivity(Activity activity) {
        setIntent(activity, WifiSearchActivity.class);

    }

    /**
     * Records the caller's fully qualified class name, taken from the passed activity, so the
     * Wi-Fi search screen knows which screen opened it.
     */
    public static void WifiSearchActivityWithClassName(Activity activity) {
        Intent intent = new Intent(activity, WifiSearchActivity.class);
        intent.putExtra("requestClassName", activity.getClass().getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        activity.startActivity(intent);
    }

    /**
     * name and id are always put into the Bundle, but only codes "004", "005" and the default
     * branch use it; "003" and "006" open their screens without extras. Codes match as exact
     * strings: "004" opens ContentPracticeActivity, while "4" or "007" fall through to
     * ContentListActivity. A null code makes the String switch throw NullPointerException.
     */
    public static void ContentModule(Activity activity, DepthBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("name", bean.getName());
        bundle.putString("id", bean.getId());
        switch (bean.getCode()) {
            case "003"://字帖打印
                CopybookActivity(activity);
                break;

            case "004":
                //语文练字
                setIntentWithBundle(activity, ContentPracticeActivity.class, bundle);
                break;

            case "005":
                //数学速算
                setIntentWithBundle(activity, ContentArithmeticPracticeActivity.class, bundle);
                break;

            case "006"://试卷打印
                setIntent(activity, TestPaperRetrofitActivity.class);
                break;

            //其他固定模板方案直接进入
            default:
                setIntentWithBundle(activity, ContentListActivity.class, bundle);
                break;
        }
    }

    /**
     * No arguments; reached directly or from ContentModule's "003" case.
     */
    public static void CopybookActivity(Activity activity) {
        setIntent(activity, CopyBookActivity.class);
    }

    public static void CustomCopybookActivity(Activity activity) {
        setIntent(activity, CustomCopybookActivity.class);
    }

    /**
     * Topic id and name travel under extra_copybook_ keys, with the MULTIPLE_TASK flag added here
     * by hand.
     */
    public static void WordListActivity(Activity activity, String topicId, String topicName) {
        Intent intent = new Intent(activity, WordListActivity.class);
        intent.putExtra("extra_copybook_topic_id", topicId);
        intent.putExtra("extra_copybook_topic_name", topicName);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        activity.startActivity(intent);
    }

    /**
     * The share type uses the ShareCommon.type key, the same key MainActivity's sharing overload
     * uses.
     */
    public static void DistributionActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, DistributionActivity.class);
        intent.putExtra(ShareCommon.type, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        activity.startActivity(intent);
    }


    /**
     * Same as the overload above, and also adds requestClassName when it is non-null.
     */
    public static void DistributionActivity(Activity activity, int type, String requestClassName) {
        Intent intent = new Intent(activity, DistributionActivity.class);
        intent.putExtra(ShareCommon.type, type);
        if (requestClassName != null) {
            intent.putExtra("requestClassName", requestClassName);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        activity.startActivity(intent);
    }



    /**
     * 如果不需要值的传递就调用这个重复代码少点
     */
    private static void setIntent(Activity activity, Class<?> cls) {
        // Shared launcher for argument-free screens; changing the flag here changes how every
        // screen routed through it is started.
        Intent intent = new Intent(activity, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        activity.startActivity(intent);
    }

    /**
     * keyFrom is put after putExtras, so it overrides any "keyFrom" already in the Bundle. For
     * example, a Bundle with keyFrom "a" plus keyForm "b" arrives as "b".
     */
    private static void setIntentWithBundle(Activity activity, Class<?> cls, Bundle bundle,String keyForm) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        intent.putExtra("keyFrom",keyForm);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        activity.startActivity(intent);
    }

    /**
     * Same as the four-argument form, but without keyFrom.
     */
    private static void setIntentWithBundle(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        activity.startActivity(intent);
    }

    /**
     * The four argument-free launchers here all route through setIntent.
     */
    public static void DiscriminateDeviceActivity(Activity activity) {
        setIntent(activity, DiscriminateDeviceActivity.class);
    }


    public static void QuestionWebViewActivity(Activity activity, Bundle bundle) {
        setIntentWithBundle(activity, QuestionWebViewActivity.class, bundle);
    }

    public static void QuestionFinishActivity(Activity activity) {
        setIntent(activity, QuestionFinishActivity.class);
    }


    /**
     * SyncPractice and ExamPaper share the keyIsLimit key and start without the MULTIPLE_TASK
     * flag.
     */
    public static void SyncPracticeActivity(Activity activity, boolean isLimit) {
        Intent intent = new Intent(activity, SyncPracticeActivity.class);
        intent.putExtra("keyIsLimit", isLimit);
        activity.startActivity(intent);
    }

    public static void ExamPaperActivity(Activity activity, boolean isLimit) {
        Intent intent = new Intent(activity, ExamPaperActivity.class);
        intent.putExtra("keyIsLimit", isLimit);
        activity.startActivity(intent);
    }

    public static void TaskCategoryListActivity(Activity activity, String textbookVersionCode
            , String SubjectCode, String periodCode, String gradeCode, String volumeCode
            , String chapterCode, String chapterName,String keyResourceGrade
            , int chapterLevel,boolean build) {
        // Nine strings and one int go in. The build parameter is stored under keyIsLimit, the same
        // key SyncPracticeActivity and ExamPaperActivity read.
        Bundle bundle = new Bundle();
        bundle.putString("textbookVersionCode", textbookVersionCode);//课本版本ID
        bundle.putString("subjectCode", SubjectCode);//课本科目
        bundle.putString("periodCode", periodCode);//学段ID
        bundle.putString("gradeCode", gradeCode);//年级ID
        bundle.putString("volumeCode", volumeCode);//册次ID
        bundle.putString("chapterCode", chapterCode);//课本章ID
        bundle.putString("chapterName", chapterName);//课本章节名字
        bundle.putString("keyResourceGrade",keyResourceGrade);//资源级别
        bundle.putInt("chapterLevel", chapterLevel);//课本章节等级
        bundle.putBoolean("keyIsLimit", build);
        setIntentWithBundle(activity, TaskCategoryListActivity.class, bundle);
    }

    public static void FilePreviewActivity(Activity activity
            , String wxFileId
            , String source, String keyFrom
            , int keyFileType, String SubjectCode, String keyResourceGrade) {
        // Some keys differ from parameter names: wxFileId goes under paperIdEnc and SubjectCode
        // under keyResourceType. keyFrom goes straight into the Bundle rather than through the
        // four-argument helper.
        Bundle bundle = new Bundle();
        bundle.putString("paperIdEnc", wxFileId);//试卷Id
        bundle.putString("source", source);//类型
        bundle.putString("keyFrom", keyFrom);//界面来源
        bundle.putString("keyResourceType", SubjectCode);//科目code

        bundle.putInt("keyFileType", keyFileType);//关联纪录类型
        bundle.putString("keyResourceGrade",keyResourceGrade);

        setIntentWithBundle(activity, FilePreviewActivity.class, bundle);
    }


    //绑定手机号
    public static void BindPhoneNumActivity(Activity activity, String from) {
        // The from argument is stored under the key "code", not "from".
        Bundle bundle = new Bundle();
        bundle.putString("code", from);
        setIntentWithBundle(activity, BindPhoneNumActivity.class, bundle);
    }

    //个人信息
    public static void UserInfoActivity(Activity activity) {
        // The account and settings launchers that follow take no arguments and all use setIntent.
        setIntent(activity, UserInfoActivity.class);
    }

    public static void AccountSecurityActivity(Activity activity) {
        setIntent(activity, AccountSecurityActivity.class);
    }

    public static void AccountCancellationActivity(Activity activity) {
        setIntent(activity, AccountCancellationActivity.class);
    }

    public static void OldMobileVerifyActivity(Activity activity) {
        setIntent(activity, OldMobileVerifyActivity.class);
    }

    public static void NewMobileBindActivity(Activity activity) {
        setIntent(activity, NewMobileBindActivity.class);
    }

    public static void PermissionSettingActivity(Activity activity) {
        setIntent(activity, PermissionSettingActivity.class);
    }


    public static void LinkPrintActivity(Activity activity) {
        // Opens the link-print screen from its own module, with no extras.
        setIntent(activity, LinkPrintActivity.class);
    }

    /**
     * 视频播放器
     */
    public static void videoPlayerActivity(Activity activity,String videoUrl) {
        // The URL goes under "videoUrl" unchanged; null is stored as a null value.
        Bundle bundle = new Bundle();
        bundle.putString("videoUrl",videoUrl);
        setIntentWithBundle(activity, VideoPlayerActivity.class,bundle);
    }

}
