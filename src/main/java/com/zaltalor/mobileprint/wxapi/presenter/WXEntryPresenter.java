/*
 * Routes the responses the WeChat SDK hands back to the entry activity: an approved login sends
 * the auth code to the server, a share result closes the activity, and a mini-program launch
 * carries JSON that is dispatched to a screen. Login runs dealWeiXinResp, then
 * dealWeiXinRespByUserAgree, then checkLoginDevicesCount, and ends in completeLogin, either
 * directly or through the over-limit dialog and requestLoginCancelOrKickOutOtherDevice.
 * Mini-program data goes through getAppletDocumentData, which picks a target from a stored
 * preference, and by default through handleWXAppletDocumentDataBean, which calls getFileNameByUrl
 * for each file on a background thread. All paths share mActivity, the inherited view,
 * GlobalSource and SPUtils keys, and most end by finishing the activity.
 */
package com.zaltalor.mobileprint.wxapi.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.example.model_common.GlobalSource;
import com.zaltalor.api.entity.BooleanResult;
import com.zaltalor.api.entity.ResultBean;
import com.zaltalor.api.subscribe.SimpleSubscriber;
import com.zaltalor.baselib.constant.AppPageInfo;
import com.zaltalor.baselib.utils.PtLogUtils;
import com.zaltalor.baselib.utils.PtToastUtils;
import com.zaltalor.cloud.BaseFlowableSubscriber;
import com.zaltalor.cloud.api.bean.ZaltalorUser;
import com.zaltalor.cloud.api.bean.UserInfo;
import com.zaltalor.cloud.api.bean.UserInfoBean;
import com.zaltalor.cloud.api.bean.UserToken;
import com.zaltalor.entity.eventbus.BusEvent;
import com.zaltalor.login.model.LoginModel;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.ai.mistakesCollection.MistakesEditActivity;
import com.zaltalor.mobileprint.base.BaseMvpActivity;
import com.zaltalor.mobileprint.base.BasePresenter;
import com.zaltalor.mobileprint.base.StartJumpActivity;
import com.zaltalor.mobileprint.bean.ImageCropBean;
import com.zaltalor.mobileprint.main.MainActivity;
import com.zaltalor.mobileprint.modules.homePage.a3cutting.constant.A3SourceTypeEnum;
import com.zaltalor.mobileprint.modules.homePage.a3cutting.preview.A3PaperCuttingPreviewActivity;
import com.zaltalor.mobileprint.utils.StickyLiveDataBus;
import com.zaltalor.mobileprint.utils.WWXUtils;
import com.zaltalor.mobileprint.wxapi.view.IWXEntryView;
import com.zaltalor.weixin.api.entity.HttpDocumentDataBean;
import com.zaltalor.weixin.api.entity.WXAccessToken;
import com.zaltalor.weixin.api.entity.WXAppletDocumentDataBean;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import db.UserInfoDao;
import db.UserTokenDao;

import dialog.DialogData;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import kotlin.Unit;

import lanviRex.UserInfoExtensionKt;

import org.greenrobot.eventbus.EventBus;

import utils.IntentUtils;
import utils.ResString;

/**
 * Presenter bound to a single host activity; the constructor also reacts to access-token results
 * published by WWXUtils, separately from the code-based login below.
 */
public class WXEntryPresenter extends BasePresenter<IWXEntryView> implements IWXEntryPresenter{

    private static final String TAG = "WXEntryPresenter";

    // 登录
    private static final int RETURN_MSG_TYPE_LOGIN = 1;

    // 分享
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    /**
     * Host activity used to show dialogs, launch screens and finish; the lifecycle checks cast it
     * to BaseMvpActivity.
     */
    private Activity mActivity;


    /**
     * The observer is tied to lifecycleOwner, so LiveData delivers updates only while that owner
     * is active and drops the observer once it is destroyed.
     */
    public WXEntryPresenter(Activity activity, LifecycleOwner lifecycleOwner) {
        super();
        this.mActivity = activity;
        WWXUtils.get().getAccessTokenLiveData().observe(lifecycleOwner, new Observer<Pair<BooleanResult, WXAccessToken>>() {
            @Override
            public void onChanged(Pair<BooleanResult, WXAccessToken> result) {
                Log.i(TAG, "onChanged: liveData 接收到更新 = " + result.toString());
                BooleanResult resultFirst = result.first;
                WXAccessToken accessToken = result.second;
                // On success the user info is requested with the token and unionid, and the view
                // is given a "UnionId = ..." text; on failure the view gets the reason string
                // instead.
                if(resultFirst.isTrue()) {
                    
                    WWXUtils.get().getWeiXinUserInfo(
                            accessToken.getAccess_token(), 
                            accessToken.getUnionid()
                    );
                    
                    mView.onWeiXinLoginResult("UnionId = " + result.second.getUnionid());  //外部回调 result
                } else {
                    mView.onWeiXinLoginResult(resultFirst.getReason());  //外部回调 result
                }
            }
        });
    }

    /**
     * Only ERR_OK continues processing; cancel, deny, unsupported and any unknown code all fall
     * through to finishing the activity.
     */
    public void dealWeiXinResp(BaseResp resp) {
        Log.e(TAG, "errStr: " + resp.errStr);
        Log.e(TAG, "openId: " + resp.openId);
        Log.e(TAG, "transaction: " + resp.transaction);
        Log.e(TAG, "errCode: " + resp.errCode);
        Log.e(TAG, "getType: " + resp.getType());
        Log.e(TAG, "checkArgs: " + resp.checkArgs());

        int result;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                dealWeiXinRespByUserAgree(resp);
                // Returning here keeps the activity open, because the login request and the
                // mini-program handling started from dealWeiXinRespByUserAgree still use it to
                // show dialogs and launch screens.
                return;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = R.string.errcode_unsupported;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }
        mActivity.finish();
    }

    /**
     * Saves the token and the user info on the io scheduler, then reports on the main thread. The
     * Flowable emits no item and only signals completion, so onNext never runs and all the work
     * happens in onComplete.
     */
    private void completeLogin(ZaltalorUser zaltalorUser) {
        Flowable.create((FlowableEmitter<UserInfo> emitter) -> {
            UserToken userToken = zaltalorUser.getUserToken();
            UserInfoBean userInfo = zaltalorUser.getUserInfo();
            // The token takes the user info id, so the stored token row and user row share one id.
            userToken.setId(userInfo.getId());
            // GlobalSource is given the values returned by the DAO calls, not the raw server
            // objects.
            GlobalSource.setUserToken(UserTokenDao.insertOrUpdateUserToken(userToken));
            GlobalSource.setUserInfo(UserInfoDao.insertOrUpdateUserInfo(UserInfoExtensionKt.toDbUserInfo(userInfo)));
            emitter.onComplete();
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The view may be gone by the time the disk work completes, so no callback
                        // or navigation happens in that case.
                        if (mView != null) {
                            // Null signals a finished login, unlike the constructor, which passes
                            // a text message.
                            mView.onWeiXinLoginResult(null);
                            // When the flag is true, the main screen is launched by action. When
                            // it is false, the launch is skipped once and the flag is reset to
                            // true, so the suppression covers a single login.
                            if (GlobalSource.INSTANCE.getLoginSuccessToMain()) {
                                IntentUtils.INSTANCE.launchActivityByAction(mActivity, "com.oem.mobileprint.MainActivity");
                            } else {
                                GlobalSource.INSTANCE.setLoginSuccessToMain(true);
                            }
                            // The login event is posted before loginFinish, so subscribers hear
                            // about the login before the view finishes it.
                            EventBus.getDefault().post(new BusEvent<>("event_login_success", ""));
                            mView.loginFinish();
                        }
                    }
                });
    }

    /**
     * A null user is ignored and leaves the activity open; when the server marks the account over
     * its device limit, the user must choose in the dialog before the login completes.
     */
    private void checkLoginDevicesCount(ZaltalorUser zaltalorUser) {
        if (zaltalorUser != null) {
            boolean isOverLimit = zaltalorUser.getUserInfo().getOverLimit();
            if (isOverLimit) {
                showAccountExceptionAlertDialog(zaltalorUser);
            } else {
                completeLogin(zaltalorUser);
            }
        }
    }

    /**
     * Stores the new user's token globally before issuing the request. Only a successful kick-out
     * (isKickOut true) goes on to completeLogin; a cancel request does nothing further here.
     */
    private void requestLoginCancelOrKickOutOtherDevice(Boolean isKickOut, ZaltalorUser zaltalorUser) {
        GlobalSource.setUserToken(zaltalorUser.getUserToken());
        new LoginModel().loginCancelOrKickOutOtherDevice(isKickOut)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFlowableSubscriber<Integer>() {
                    @Override
                    public void onSuccess(ResultBean<Integer> resultBean) {
                        if (isKickOut) {
                            completeLogin(zaltalorUser);
                        }
                    }
                });
    }

    /**
     * Confirming kicks the other device out and then completes the login. Cancelling sends the
     * cancel request and finishes the activity straight away, without waiting for its response.
     */
    private void showAccountExceptionAlertDialog(ZaltalorUser zaltalorUser) {
        DialogData.alertDialog(
                mActivity,
                mActivity.getString(R.string.account_exception_alert),
                mActivity.getString(R.string.account_exception_alert_content),
                mActivity.getString(R.string.account_label_no),
                mActivity.getString(R.string.account_label_yes),
                false,
                new DialogData.DialogClick() {
                    @Override
                    public void successful() {
                        requestLoginCancelOrKickOutOtherDevice(true, zaltalorUser);
                    }

                    @Override
                    public void cancel() {
                        requestLoginCancelOrKickOutOtherDevice(false, zaltalorUser);
                        mActivity.finish();
                    }
                });



    }




    /**
     * 回调 返回
     * @param resp
     */
    private void dealWeiXinRespByUserAgree(BaseResp resp) {
        // 回调后需要处理的接口
        switch (resp.getType()) {


            // Type 1 is treated as an auth response, so the cast relies on resp being a
            // SendAuth.Resp for this type.
            case RETURN_MSG_TYPE_LOGIN:

                String wxCode = ((SendAuth.Resp) resp).code;

                LoginModel model = new LoginModel();
                Flowable<ResultBean<ZaltalorUser>> loginBean = model.loginByWechatApp(
                        wxCode,
                        null,
                        null
                );
                loginBean.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseFlowableSubscriber<ZaltalorUser>() {
                    @Override
                    public void onSuccess(ResultBean<ZaltalorUser> resultBean) {
                        Log.i(TAG, "Wx login, result: " + GsonUtils.toJson(resultBean.getData()));
                        // The returned user goes to the device-limit check; null data ends there
                        // without finishing the activity.
                        checkLoginDevicesCount(resultBean.getData());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        // 1102：需要绑定手机号
                        if (code == 1102){
                            StartJumpActivity.BindPhoneNumActivity(mActivity, wxCode);

                            mActivity.finish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "Wx login, complete");
                    }

                });

                break;
            // Types 1, 2 and 19 are the only ones handled; any other type does nothing and the
            // activity stays open.
            case RETURN_MSG_TYPE_SHARE:
                mActivity.finish();
                break;
            case 19: // 启动小程序
                // extMsg is the JSON string the mini program returns, parsed in
                // getAppletDocumentData.
                String extMsg = ((WXLaunchMiniProgram.Resp) resp).extMsg;
                getAppletDocumentData(extMsg);
                break;
        }
    }


    /**
     * 根据 url 响应头获取的文件名，或按 type 补全后缀，修正各文件的 name 和 type
     *
     * @param appletDocumentDataBean
     * @param finalAppPath
     * @param param
     */
    private void handleWXAppletDocumentDataBean(
            final WXAppletDocumentDataBean appletDocumentDataBean,
            String finalAppPath,
            String param
    ) {
        // Runs on a single background thread because getFileNameByUrl opens a network connection
        // for each file; the result is then handed to onSuccess.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<WXAppletDocumentDataBean>() {

            @Override
            public WXAppletDocumentDataBean doInBackground() {
                // Records whether any entry was renamed. The bean is returned only then, and null
                // otherwise. Entries are edited in place, so both branches of onSuccess serialize
                // the same list object.
                boolean needReturnAppletBean = false;
                for (HttpDocumentDataBean httpDocumentDataBean : appletDocumentDataBean.getData()) {

                    String fileNameByUrl = getFileNameByUrl(httpDocumentDataBean.getUrl());

                    // A server-supplied filename overrides both name and type. For example,
                    // "report.pdf" gives type "pdf". A name without a dot makes lastIndexOf return
                    // -1, so substring(0) uses the whole name as the type.
                    if (!fileNameByUrl.isEmpty()) {
                        if (!needReturnAppletBean) {
                            needReturnAppletBean = true;
                        }

                        httpDocumentDataBean.setName(fileNameByUrl);
                        String type = fileNameByUrl.substring(fileNameByUrl.lastIndexOf(".") + 1);
                        httpDocumentDataBean.setType(type);
                        PtLogUtils.i(TAG, "getAppletDocumentData, change fileType:" + type + ", name:" + fileNameByUrl);
                    } else {

                        String name = httpDocumentDataBean.getName();

                        // Without a server filename, the type is appended only when the name does
                        // not already end with it. For example, "scan" with type "jpg" becomes
                        // "scan.jpg", while "scan.jpg" is left unchanged.
                        if (!name.endsWith(httpDocumentDataBean.getType())) {
                            if (!needReturnAppletBean) {
                                needReturnAppletBean = true;
                            }
                            httpDocumentDataBean.setName(name + "." + httpDocumentDataBean.getType());
                            PtLogUtils.i(TAG, "getAppletDocumentData, " + name + "不带后缀，重新修改name为：" + httpDocumentDataBean.getName());
                        }
                    }

                }

                if (needReturnAppletBean) {
                    return appletDocumentDataBean;
                } else {
                    return null;
                }
            }

            @Override
            public void onSuccess(WXAppletDocumentDataBean result) {
                // Only this mini-program path forwards to the print screen; any other path does
                // nothing and leaves the activity open. The invoice flag is therefore read and
                // cleared only on this path.
                if ("documentPrintFormMiniBt".equals(finalAppPath)) {
                    String pageInfo = getIsFormInvoicePage();
                    if (result != null) {
                        IntentUtils.INSTANCE.printActivityForward(mActivity,
                                null, null, true, "1", false, 0, pageInfo, null, null,
                                false, GsonUtils.toJson(result.getData()), null,null);
                    } else {
                        IntentUtils.INSTANCE.printActivityForward(mActivity,
                                null, null, true, "1", false, 0, pageInfo, null, null,
                                false, GsonUtils.toJson(appletDocumentDataBean.getData()), null,null);
                    }
                    
                    // Hides the loading dialog under the same resumed condition used when it was
                    // shown; any exception from the view is only logged.
                    if (((BaseMvpActivity)mActivity).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                        try {
                            mView.hideLoadingDialog(false);
                        } catch (Exception e) {
                            PtLogUtils.i(TAG, "Exception:" + e.getMessage());
                        }
                    }
                    mActivity.finish();

                }
            }
        });
    }

    /**
     * An empty string returns before anything is shown or finished, leaving the activity open.
     */
    private void getAppletDocumentData(String param) {
        PtLogUtils.i(TAG, "extraData:" + param);
        if (param.isEmpty()) {
            return;
        }
        
        // The loading dialog is shown only when the host is a resumed BaseMvpActivity; errors from
        // the view are logged and ignored.
        if (mActivity instanceof BaseMvpActivity) {
            if (((BaseMvpActivity)mActivity).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                try {
                    mView.showLoadingDialog(ResString.getString(R.string.PT_Print_Loading_Tips));
                } catch (Exception e) {
                    PtLogUtils.i(TAG, "Exception:" + e.getMessage());
                }
            }
        }

        WXAppletDocumentDataBean wxAppletDB = GsonUtils.fromJson(param, WXAppletDocumentDataBean.class);

        // The path stays "" when parsing yields no bean, which routes the default case to no
        // action in handleWXAppletDocumentDataBean.
        String path = "";
        if (wxAppletDB != null) {
            path = wxAppletDB.getPath();

        }
        // The target screen comes from a value stored in preferences. A missing key yields the
        // library default of -1, which matches no case and so takes the default branch. Values 2
        // to 7 each choose one destination.
        Integer type = SPUtils.getInstance().getInt("miniprogram_dst_path");
        switch (type) {
            case 2:
                // The study box screen receives the raw JSON string rather than the parsed bean.
                StartJumpActivity.StudyBoxActivity(mActivity, null, null, param);
                mActivity.finish();
                break;

            case 3:
                if (GlobalSource.isLogin()) {
                    // Only the first entry's URL is used; a null bean or an empty data list
                    // forwards nothing.
                    if (wxAppletDB != null && wxAppletDB.getData() != null && !wxAppletDB.getData().isEmpty()) {
                        A3PaperCuttingPreviewActivity.Companion.forwardActivitySingleFile(
                                mActivity,
                                wxAppletDB.getData().get(0).getUrl(),
                                A3SourceTypeEnum.WEIXIN_DOCUMENT.getType());
                    }
                } else {
                    // Without a login the user is sent to the main screen with a prompt; the
                    // activity is finished in both branches.
                    PtToastUtils.showLong(R.string.sign_in_for_more_services);
                    IntentUtils.INSTANCE.launchTargetActivity(mActivity, MainActivity.class);
                }
                mActivity.finish();
                break;
            case 4:
                // Sticky data is kept for a later subscriber on the "event_wx_document_callback"
                // channel, even when the parsed bean is null.
                StickyLiveDataBus.INSTANCE.with("event_wx_document_callback").setStickyData(wxAppletDB);
                mActivity.finish();
                break;

            case 6:
                // Unlike the other cases, this one leaves finishing to jumpToMistakes, which
                // finishes only when there is data.
                jumpToMistakes(wxAppletDB);
                break;

            case 5:

                // Consumes the invoice flag so the picture-print screen is told which page the
                // request came from.
                String pageInfo = getIsFormInvoicePage();
                IntentUtils.INSTANCE.launchActivityByAction(mActivity, "com.oem.mobile.PicturePrint", bundle -> {
                    bundle.putString("keyFrom", pageInfo);
                    bundle.putParcelable("wechatMiniProgramData", wxAppletDB);
                    return Unit.INSTANCE;
                });
                mActivity.finish();

                break;
            case 7:
                IntentUtils.INSTANCE.launchActivityByAction(mActivity, "com.oem.mobile.HomeworkCapture", bundle -> {
                    bundle.putParcelable("wechatMiniProgramData", wxAppletDB);
                    return Unit.INSTANCE;
                });
                mActivity.finish();
                break;
            default:
                // Any other stored value, including the missing-key default, goes through filename
                // correction and the print forward.
                handleWXAppletDocumentDataBean(wxAppletDB, path, param);
        }
    }

    /**
     * Reads and removes the flag in one call, so it affects only the next forward. For example, a
     * stored true returns the invoice button value once, and the next call returns the
     * mini-program value.
     */
    public String getIsFormInvoicePage() {
        boolean isFormInvoice = SPUtils.getInstance().getBoolean("is_from_invoice", false);
        SPUtils.getInstance().remove("is_from_invoice");
        if (isFormInvoice) {
            return AppPageInfo.INVOICE_PRINT_BUTTON.getValue();
        } 
        return AppPageInfo.WECHAT_MINI_PROGRAM.getValue();
    }

    private void jumpToMistakes(WXAppletDocumentDataBean appletDocumentDataBean) {
        // A null bean or an empty data list is only logged; the activity is not finished on this
        // path.
        if (appletDocumentDataBean == null || appletDocumentDataBean.getData() == null || appletDocumentDataBean.getData().isEmpty()) {
            PtLogUtils.i(TAG, "jumpToMistakes: appletDocumentDataBean is null return");
            return;
        }
        // Only the first entry's URL is turned into the crop input for the mistakes editor.
        String path = appletDocumentDataBean.getData().get(0).getUrl();
        ImageCropBean imageCropBean = new ImageCropBean();

        imageCropBean.setPath(path);
        imageCropBean.setCropType(1);

        Bundle bundle = MistakesEditActivity.Companion.setBundleValue(imageCropBean, true);
        IntentUtils.launchTargetActivityWithBundle(mActivity, MistakesEditActivity.class, bundle);
        mActivity.finish();
    }

    /**
     * 根据url连接获取文件名
     *
     * @param urlStr 文件链接
     * @return 文件名，获取不到时为空字符串
     */
    public static String getFileNameByUrl(String urlStr){
        // Reads a filename from the response headers of the given URL. Getting the content type
        // makes URLConnection connect and fetch the headers, so this blocks and must stay off the
        // main thread. It returns "" for any content type other than an exact
        // "application/octet-stream", and on an IOException, which includes a malformed URL.
        URLConnection connection = null;
        try {
            URL url = new URL(urlStr);
            connection = url.openConnection();
            String type = connection.getContentType();

            String fileName = "";
            if ("application/octet-stream".equals(type)) {
                String contentDisposition = connection.getHeaderField("Content-Disposition");// 获取响应头中的 Content-Disposition 字段
                if (contentDisposition != null && contentDisposition.contains("filename=")) {
                    // For example, the header attachment; filename="a b.pdf" leaves "a b.pdf"
                    // after the marker, and trimming plus quote removal then gives a b.pdf.
                    fileName = contentDisposition // 取 filename= 之后的部分作为文件名
                            .substring(contentDisposition.indexOf("filename=") + "filename=".length())
                            .trim();

                    // Removes every double quote in the value, not just the ones at either end.
                    fileName = fileName.replace("\"", "");
                    PtLogUtils.i(TAG, "getFileTypeByURL, fileName以双引号结尾，移除文件名称中的双引号");
                }

                PtLogUtils.i(TAG, "getFileTypeByURL, type:" + type + ", contentDisposition:" + contentDisposition + ", url:" + urlStr + ", fileName:" + fileName);

                // Still "" when the header is missing or has no filename=, so the caller falls
                // back to appending the type.
                return fileName;
            } else {
                PtLogUtils.i(TAG, "getFileTypeByURL, type:" + type + "不是application/octet-stream类型，不做filename的获取");
            }

        } catch (IOException e) {
            // The exception is only printed, and the method falls through to return "".
            e.printStackTrace();
        }
        return "";
    }

}
