/*
 * Runs a user's account, membership, printer sharing, remote print and other-login flows in
 * Robolectric against CloudStandIn. Screens are built one after another; opened finds the intent
 * each screen starts, and the test then checks the cloud's records and the app's GlobalSource.
 * Most tests begin with signedIn, which logs in through PhoneVerificationLoginPresenter using the
 * code CloudStandIn recorded for the number, and the tests use different numbers. Printer tests
 * bind one printer in PtDatabase through remotePrinter, which turns on remote print on
 * DeviceManageActivity, and most of them delete the bound printers at the end. Waiting is done
 * with the statically imported waitUntil, and toasts are read through toastText.
 */
package com.zaltalor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.zaltalor.mobileprint.modules.content.SignedIn.off;
import static com.zaltalor.mobileprint.modules.content.SignedIn.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.model_common.GlobalSource;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zaltalor.cloud.standin.CloudStandIn;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zaltalor.cloud.BatchReleaseManager;
import com.zaltalor.cloud.api.bean.RemoteDevice;
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils;
import com.zaltalor.lib_avatar_cliper.ClipImageActivity;
import com.zaltalor.lib_camera.scancode.ScanCodeFragment;
import com.zaltalor.lldHttp.standin.PrinterStandIn;
import com.zaltalor.lldHttp.standin.StandInPrinter;
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil;
import com.zaltalor.login.ui.bindphone.BindPhoneNumActivity;
import com.zaltalor.login.ui.phoneverificationlogin.PhoneVerificationLoginPresenter;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.ApplicationObserver;
import com.zaltalor.mobileprint.base.Finger;
import com.zaltalor.mobileprint.base.TestApp;
import com.zaltalor.mobileprint.hybrid.HybridWebActivity;
import com.zaltalor.mobileprint.main.MainActivity;
import com.zaltalor.mobileprint.modules.homePage.printerOption.PrintActivity;
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintTaskStatusEnum;
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService;
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.PrintTaskManager;
import com.zaltalor.mobileprint.modules.homePage.scancodelogin.activity.ScanCodeLoginActivity;
import com.zaltalor.mobileprint.modules.homePage.scancodelogin.activity.ScanCodeLoginAuthorizeActivity;
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.liveData.PictureSelectorLiveDataSingleton;
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.SmartRecommendationListActivity;
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.ColorEnum;
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.ConsumableTypeEnum;
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.MaterialsInfo;
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.SkipSourceEnum;
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.DeviceDetailsActivity;
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.DeviceManageActivity;
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.model.SupportRemoteDeviceManager;
import com.zaltalor.mobileprint.modules.myHome.accountcancellation.AccountCancellationActivity;
import com.zaltalor.mobileprint.modules.myHome.accountcancellation.AccountCancellationConfirmActivity;
import com.zaltalor.mobileprint.modules.myHome.accountsecurity.AccountSecurityActivity;
import com.zaltalor.mobileprint.modules.myHome.member.MemberCenterActivity;
import com.zaltalor.mobileprint.modules.myHome.membership.MembershipOrderPayActivity;
import com.zaltalor.mobileprint.modules.myHome.membership.model.MembershipOrderPayModel;
import com.zaltalor.mobileprint.modules.myHome.nickname.UpdateNicknameActivity;
import com.zaltalor.mobileprint.modules.myHome.rebind.NewMobileBindActivity;
import com.zaltalor.mobileprint.modules.myHome.rebind.OldMobileVerifyActivity;
import com.zaltalor.mobileprint.modules.myHome.setting.SettingActivity;
import com.zaltalor.mobileprint.modules.myHome.userinfo.UserInfoActivity;
import com.zaltalor.mobileprint.utils.RemotePrintTaskQueryManager;
import com.zaltalor.mobileprint.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import bean.PrintBonjour;
import constant.SpWrap;
import db.PtDatabase;
import lld.BonjourUtils;
import utils.CommonApp;
import utils.IntentUtils;

/**
 * The account, membership, remote print and other-login jobs of a user against the cloud stand-in,
 * through the screens as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** The text of the app's own toast (a custom view) shown last; null if the last is another kind (e.g. with an icon). */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast whose view has no toast_custom_tv gives a null view, so the method returns null.
        TextView text = toast == null ? null : toast.getView().findViewById(com.zaltalor.baselib.R.id.toast_custom_tv);
        return text == null ? null : text.getText().toString();
    }

    /** Signs in through the login presenter, as the phone-code screen does; the activity stays on top. */
    private static CloudStandIn signedIn(String mobile) throws Exception {
        // Points CommonApp.app at the Robolectric application before the cloud and presenter are
        // set up.
        CommonApp.app = ApplicationProvider.getApplicationContext();
        CloudStandIn cloud = CloudAccountTest.standIn();
        // A bare ComponentActivity is passed as both of the presenter's constructor arguments, so
        // no login screen is needed.
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        PhoneVerificationLoginPresenter presenter = new PhoneVerificationLoginPresenter(activity, activity);
        // The View from PhoneLoginPresenterTest records the presenter's callbacks as the codeSent
        // and finished flags.
        PhoneLoginPresenterTest.View view = new PhoneLoginPresenterTest.View();
        presenter.attachView(view);
        // The code must be requested before login, because sentCode returns the code the cloud
        // recorded for this number under "LOGIN".
        presenter.getMobileVerifyCode(mobile);
        waitUntil(() -> view.codeSent);
        presenter.loginByPhone(mobile, cloud.sentCode(mobile, "LOGIN"));
        waitUntil(() -> view.finished);
        return cloud;
    }

    /** The intent that opened the given screen, once the app has opened it (other screens started meanwhile are passed over). */
    private static Intent opened(Class<? extends Activity> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so intents for other screens read
        // before the match are dropped. The loop stops at the match, which leaves later intents
        // queued. waitUntil retries because the screen may be started after some delay.
        waitUntil(() -> {
            for (Intent i; found[0] == null
                    && (i = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()) != null; ) {
                // An intent without a component, such as an implicit one, is skipped.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void nicknameEditIsSavedAndKept() throws Exception {
        CloudStandIn cloud = signedIn("13900000011");
        UpdateNicknameActivity screen = Robolectric.buildActivity(UpdateNicknameActivity.class).setup().get();
        EditText name = screen.findViewById(R.id.et_nick_name);
        // The field opens filled with the nickname the cloud holds for the user.
        assertEquals(cloud.user("13900000011").nickname, name.getText().toString());

        name.setText("Printer fan");
        // R.id.text is the save action; the screen finishes only after the save.
        screen.findViewById(R.id.text).performClick();
        waitUntil(screen::isFinishing);

        assertEquals("Printer fan", cloud.user("13900000011").nickname);
        // The new nickname must reach both the cloud and the app's cached user info.
        assertEquals("Printer fan", GlobalSource.INSTANCE.getUserInfo().getNickname());
    }

    @Test
    public void mobileIsReboundAfterTheOldOneIsVerified() throws Exception {
        CloudStandIn cloud = signedIn("13900000013");
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        security.findViewById(R.id.ll_change_the_binding_phone_number).performClick();
        // The security screen starts the old-number check; its intent builds the next screen.
        Intent verify = opened(OldMobileVerifyActivity.class);

        OldMobileVerifyActivity old = Robolectric.buildActivity(OldMobileVerifyActivity.class, verify).setup().get();
        // Tapping the countdown asks the cloud for a code under "BIND", which sentCode reads back
        // once it has been sent.
        Finger.tap(old.findViewById(R.id.tv_count_down));
        waitUntil(() -> cloud.sentCode("13900000013", "BIND") != null);
        ((EditText) old.findViewById(R.id.et_verification_code)).setText(cloud.sentCode("13900000013", "BIND"));
        Finger.tap(old.findViewById(R.id.tv_next_step));
        Intent bind = opened(NewMobileBindActivity.class);

        NewMobileBindActivity screen = Robolectric.buildActivity(NewMobileBindActivity.class, bind).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone_num)).setText("13900000014");
        Finger.tap(screen.findViewById(R.id.tv_count_down));
        waitUntil(() -> cloud.sentCode("13900000014", "BIND") != null);
        ((EditText) screen.findViewById(R.id.et_verification_code)).setText(cloud.sentCode("13900000014", "BIND"));
        // The new number gets its own BIND code before the rebind is confirmed.
        Finger.tap(screen.findViewById(R.id.tv_sure_bind));

        // Success shows up as the cached mobile changing, and the cloud then holds a user under
        // the new number.
        waitUntil(() -> "13900000014".equals(GlobalSource.INSTANCE.getUserInfo().getMobile()));
        assertNotNull(cloud.user("13900000014"));
    }

    @Test
    public void orderPayAsksThePaymentAppAndTheOrderStaysUnpaid() throws Exception {
        CloudStandIn cloud = signedIn("13900000015");
        // The order is created through MembershipOrderPayModel for "vip-month", blocking for the
        // first reply inside off, and its id opens the pay screen.
        String orderId = off(() -> new MembershipOrderPayModel()
                .createOrder("vip-month", "", "", "", "", "MEMBERSHIP_CENTER", "MEMBERSHIP_CENTER")
                .blockingFirst()).getData().getOrderId();
        Intent intent = new Intent(CommonApp.app, MembershipOrderPayActivity.class)
                .putExtra(MembershipOrderPayActivity.keyOrderId, orderId);
        MembershipOrderPayActivity screen = Robolectric.buildActivity(MembershipOrderPayActivity.class, intent).setup().get();

        // The default pay method is the one named by order_pay_ali, the one named in the toast
        // below.
        screen.findViewById(R.id.tv_mov_pay_button).performClick();
        // No payment app is on this device: the pay ticket arrives and the app says so.
        String notInstalled = screen.getString(R.string.order_pay_not_install_formatter, screen.getString(R.string.order_pay_ali));
        waitUntil(() -> {
            // Each round moves the main looper's clock on by 100 ms, so delayed posts such as the
            // toast can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return notInstalled.equals(toastText());
        });
        // The cloud must still hold the order as unpaid.
        assertEquals(CloudStandIn.ORDER_UNPAID, cloud.orderStatus(orderId));
    }

    @Test
    public void memberCentreOrdersThePackageChosenAtItsPrice() throws Exception {
        CloudStandIn cloud = signedIn("13900000019");
        MemberCenterActivity centre = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        RecyclerView[] packages = new RecyclerView[1];
        // Waits until the fragment's view exists, its package list has an adapter, and the adapter
        // holds three packages; the list is kept in packages[0].
        waitUntil(() -> centre.getNonMemberFragment().getView() != null
                && (packages[0] = centre.getNonMemberFragment().requireView().findViewById(R.id.rv_member_package)).getAdapter() != null
                && packages[0].getAdapter().getItemCount() == 3);
        // An explicit measure and layout at 3000 by 600 px gives the list room to bind its items,
        // so view holders can be looked up by position.
        packages[0].measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        packages[0].layout(0, 0, 3000, 600);
        // A new user is offered the month at its first-purchase price; the user takes the quarter.
        assertEquals("9.00", centre.getNonMemberFragment().getSelectSku().getSalePriceY());
        // After scrolling, the list is measured and laid out again so position 1 is bound before
        // its holder is fetched.
        packages[0].scrollToPosition(1);
        packages[0].measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        packages[0].layout(0, 0, 3000, 600);
        // Clicking the second package selects the quarter.
        packages[0].findViewHolderForAdapterPosition(1).itemView.performClick();
        ((CheckBox) centre.findViewById(R.id.cb_protocol)).setChecked(true);
        // No hint stands above the plans; Buy is the button drawn below them, tapped there.
        assertFalse(centre.findViewById(R.id.atv_mc_protocol_hint).isShown());
        Finger.tap(centre.findViewById(R.id.tv_ok));

        Intent pay = opened(MembershipOrderPayActivity.class);
        // orderOf returns the order's sku and price, in that order.
        String[] order = cloud.orderOf(pay.getStringExtra(MembershipOrderPayActivity.keyOrderId));
        assertEquals("vip-quarter", order[0]);
        assertEquals("40.00", order[1]);
        assertEquals(CloudStandIn.ORDER_UNPAID, cloud.orderStatus(pay.getStringExtra(MembershipOrderPayActivity.keyOrderId)));

        // "My orders" in the title bar opens the cloud's page, fetched as the web screen does (with its sign-in cookie): the order is listed, unpaid.
        centre.findViewById(R.id.tv_subtitle_name).performClick();
        // The web screen is built from the intent the title-bar tap started.
        WebView web = Robolectric.buildActivity(HybridWebActivity.class, opened(HybridWebActivity.class)).setup().get()
                .findViewById(R.id.wvHybridWebBaseContainer);
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The WebView here loads nothing by itself, so the client's onPageStarted is called by
        // hand and the page is fetched over HttpURLConnection instead.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        // The cookie the app set for that URL carries the sign-in, so the page can list this
        // user's orders.
        page.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(shadowOf(web).getLastLoadedUrl()));
        assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains(": 3 months, 40.00, unpaid</li>"));
    }

    @Test
    public void cancellationWithAWrongCodeShowsTheServersWordsAndKeepsTheAccount() throws Exception {
        CloudStandIn cloud = signedIn("13900000020");
        // The notice page loads the cloud's words; once loaded, no error icon or refresh button stands over them.
        AccountCancellationActivity notice = Robolectric.buildActivity(AccountCancellationActivity.class).setup().get();
        WebView web = notice.findViewById(R.id.webView);
        // onPageStarted and onPageFinished are called by hand around a direct fetch of the loaded
        // URL, as the page-load callbacks would be.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        assertTrue(new String(new URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("Account cancellation"));
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.isShown());
        // Neither the error icon nor the refresh button may be shown over the loaded page.
        assertFalse(notice.findViewById(R.id.web_error_icon).isShown() || notice.findViewById(R.id.web_refresh_button).isShown());
        notice.findViewById(R.id.tv_account_cancellation).performClick();
        AccountCancellationConfirmActivity screen = Robolectric.buildActivity(AccountCancellationConfirmActivity.class,
                opened(AccountCancellationConfirmActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.aet_acc_verification_code)).setText("000000");
        screen.findViewById(R.id.atv_acc_unregister_button).performClick();
        // The toast shows the cloud's own message, and the account is still there afterwards.
        waitUntil(() -> "verification code is wrong or used".equals(toastText()));
        assertNotNull(cloud.user("13900000020"));
    }

    @Test
    public void avatarPickedAndCroppedIsUploadedToTheProfile() throws Exception {
        CloudStandIn cloud = signedIn("13900000021");
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        File picture = new File(CommonApp.app.getCacheDir(), "avatar.png");
        // A 64 by 64 black PNG in the cache folder stands as both the picked picture and the
        // cropped result.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", picture);
        screen.findViewById(R.id.ll_head_sculpture).performClick();
        // The tap opens a popup window; its R.id.xiangce item starts the album path.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.xiangce).performClick();
        // The album screen hands back the picture the user picked; the crop screen its cropped copy.
        PictureSelectorLiveDataSingleton.INSTANCE.getPictureSelectorConfig().getResultCallbackListener().onResult(new String[]{picture.getPath()});
        Intent crop = shadowOf(screen).getNextStartedActivity();
        // Intents for other screens are skipped until the crop screen's is found.
        while (crop != null && !crop.getComponent().getClassName().endsWith("ClipImageActivity")) {
            crop = shadowOf(screen).getNextStartedActivity();
        }
        // The crop result comes back with the file's URI as its data, and the screen then uploads
        // it.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The cloud stores the upload under its /files/avatar/ path, and the cached user info must
        // end up holding the same URL.
        waitUntil(() -> cloud.user("13900000021").avatar.startsWith("http://" + cloud.hostAndPort() + "/files/avatar/"));
        waitUntil(() -> cloud.user("13900000021").avatar.equals(GlobalSource.INSTANCE.getUserInfo().getAvatar()));
    }

    @Test
    public void photoTakenWhileTheScreenWasMadeAgainGoesToTheCrop() throws Exception {
        signedIn("13900000041");
        Application app = RuntimeEnvironment.getApplication();
        // Grants the camera permission and registers an activity for IMAGE_CAPTURE in the DEFAULT
        // category, so the capture intent resolves to a handler.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera"); // the phone's camera app
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        controller.get().findViewById(R.id.ll_head_sculpture).performClick();
        // R.id.paizhao is the popup's capture item; idling lets the permission check and the
        // launch run.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.paizhao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The result intent carries the request code that the photo's result is later sent back
        // under.
        ShadowActivity.IntentForResult shot = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The system makes the screen again while the camera is in front; the photo comes back to the new one.
        controller.recreate();
        // The result is sent to the recreated activity's registry under the first activity's
        // request code; the crop screen starting from the new activity shows the launcher was
        // registered again.
        controller.get().getActivityResultRegistry().dispatchResult(shot.requestCode, Activity.RESULT_OK, new Intent());
        Intent crop = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ClipImageActivity.class.getName(), crop.getComponent().getClassName());
    }

    /** The one view of the dialog that reads the word. */
    private static View reading(Dialog dialog, String word) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the word, ignoring case. The
        // removeIf keeps only exact matches, and the assertion requires exactly one.
        dialog.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !word.contentEquals(((TextView) v).getText()));
        assertEquals(word, 1, found.size());
        return found.get(0);
    }

    private static DeviceManageActivity remotePrinter(String sn, int pid) throws Exception {
        // Uses the same name as the server name that remotePrinter stores.
        return remotePrinter(sn, pid, "printer-22");
    }

    /** The printer of this model this phone bound on its network (as the add screen saves it, under this name), turned on for remote print on its screen. */
    private static DeviceManageActivity remotePrinter(String sn, int pid, String name) throws Exception {
        // The printer is saved as the add screen would save it: model pid and series name, serial
        // number, print name, a fixed server name and a loopback IP.
        PrintBonjour bound = new PrintBonjour();
        bound.setPidptValue(pid);
        bound.setPrintSeriesName(CloudStandIn.MODELS.get(pid));
        bound.setPrinterSN(sn);
        bound.setPrintName(name);
        bound.setServerName("printer-22");
        bound.setPrintIp("127.0.0.1");
        // deleteAll runs first, so this printer is the only one bound.
        off(() -> {
            PtDatabase.getInstance().bindPrinterDao().deleteAll();
            PtDatabase.getInstance().bindPrinterDao().insert(bound);
            return null;
        });
        DeviceManageActivity devices = Robolectric.buildActivity(DeviceManageActivity.class).setup().get();
        // The screen's device search has to find the bound printer before the switch acts on it.
        waitUntil(() -> BonjourUtils.getInstance().isHasDevice());
        // The user reads the screen while the lists it asked for on opening and on finding the printer come in.
        long read = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > read);
        // The switch starts off; clicking it binds the printer to the signed-in account.
        devices.binding.customRemoteSwitch.findViewById(R.id.ctv_custom_item_switch).performClick();
        // Bound: the cloud's record of the printer names its model.
        waitUntil(() -> CloudStandIn.MODELS.get(pid).equals(devices.binding.tvDeviceModelName.getText().toString()));
        return devices;
    }

    @Test
    public void remotePrintSwitchBindsThePrinterToTheAccountAndUnbindsIt() throws Exception {
        signedIn("13900000022");
        DeviceManageActivity devices = remotePrinter("SN22", 7);
        View remote = devices.binding.customRemoteSwitch.findViewById(R.id.ctv_custom_item_switch);
        // After remotePrinter the switch is on.
        assertTrue(devices.binding.customRemoteSwitch.getRightSwitchStatus());

        // This user is its admin; no other user shares it, so turning it off only asks for confirmation.
        remote.performClick();
        Dialog[] ask = new Dialog[1];
        waitUntil(() -> (ask[0] = ShadowDialog.getLatestDialog()) != null && ask[0].findViewById(R.id.dialog_three_negative_button) != null);
        // In this three-button dialog the negative button carries out the turn-off, after which
        // the switch reads off.
        ask[0].findViewById(R.id.dialog_three_negative_button).performClick();
        waitUntil(() -> !devices.binding.customRemoteSwitch.getRightSwitchStatus());
        // Once unbound, the name shown goes back to the bound name "printer-22" instead of the
        // cloud's model name.
        assertEquals("printer-22", devices.binding.tvDeviceModelName.getText().toString());

        // Printing to it, off this network and now off the cloud, tells the connection failed, as the print screen
        // does (this build's locale never takes that path from its print button); Open opens the printer's details.
        File photo = new File(CommonApp.app.getCacheDir(), "off.jpg");
        ImageIO.write(new BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        PrintActivity print = printScreen(photo).get();
        print.getMPrinterPrintHelper().showConnectFailRemotePrintCloseDialog(print, BonjourUtils.getInstance().getOnLineDevice());
        shadowOf(Looper.getMainLooper()).idle();
        // The Open button is found by its text.
        Finger.tap(reading(ShadowDialog.getLatestDialog(), print.getString(R.string.btn_open)));
        // The details screen is opened for the printer's serial number.
        assertEquals("SN22", opened(DeviceDetailsActivity.class).getStringExtra("sn"));
        off(() -> {
            PtDatabase.getInstance().bindPrinterDao().deleteAll();
            return null;
        });
    }

    @Test
    public void printerOffTheNetworkIsOnlineThroughTheCloudUntilItsLinkIsDown() throws Exception {
        CloudStandIn cloud = signedIn("13900000024");
        remotePrinter("SN24", 8);
        // The device screen, opened again, shows the colour printer (not on this network) as the cloud reports it.
        DeviceManageActivity devices = Robolectric.buildActivity(DeviceManageActivity.class).setup().get();
        String online = devices.getString(R.string.remote_print_remote_printing_online);
        waitUntil(() -> online.equals(devices.binding.tvDeviceStatus.getText().toString()));

        // The printer's link to the cloud goes down.
        cloud.setPrinterOnline(8, "SN24", false);
        DeviceManageActivity again = Robolectric.buildActivity(DeviceManageActivity.class).setup().get();
        String offline = again.getString(R.string.remote_print_lan_offline);
        waitUntil(() -> offline.equals(again.binding.tvDeviceStatus.getText().toString()));
        off(() -> {
            PtDatabase.getInstance().bindPrinterDao().deleteAll();
            return null;
        });
    }

    @Test
    public void printerOffTheNetworkShowsTheTonerItReportsThroughTheCloud() throws Exception {
        signedIn("13900004705");
        // The printer runs, with 40% toner left, but not on this phone's network.
        PrinterStandIn printers = PrinterStandIn.started(CommonApp.app.getCacheDir());
        // The printer is added and then removed again, so it answers only through the cloud, which
        // reports its toner of 40.
        StandInPrinter printer = printers.add("Far printer", "SN4705", CloudStandIn.MODELS.get(7));
        printers.remove(printer);
        printer.toner = 40;
        remotePrinter("SN4705", 7);
        DeviceManageActivity devices = Robolectric.buildActivity(DeviceManageActivity.class).setup().get();
        // Both the progress bar and the toner text show the 40 the printer reports.
        waitUntil(() -> devices.binding.progressBarH.getProgress() == 40
                && devices.binding.tvToner.getText().toString().contains("40%"));
        off(() -> {
            PtDatabase.getInstance().bindPrinterDao().deleteAll();
            return null;
        });
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi") // a phone's screen, tall enough for the QR dialog
    public void printerSharedByCodeIsBoundByASecondUserWhoCopiesTheText() throws Exception {
        signedIn("13900000026");
        DeviceManageActivity devices = remotePrinter("SN26", 7);
        // Shared by scan code first: its QR dialog tells the date the code holds till.
        Finger.tap(devices.binding.llShareDevice);
        Finger.tap(reading(ShadowDialog.getLatestDialog(), devices.getString(R.string.remote_print_scan_code_sharing)));
        Dialog[] qr = new Dialog[1];
        // Waits for the QR dialog, the latest dialog that holds tv_expire_time.
        waitUntil(() -> (qr[0] = ShadowDialog.getLatestDialog()).findViewById(R.id.tv_expire_time) != null);
        TextView until = qr[0].findViewById(R.id.tv_expire_time);
        // The expiry text must be laid out with a height, and must end with a space followed by a
        // four-two-two digit date.
        assertTrue(until.getText().toString(), until.isShown() && until.getHeight() > 0 && until.getText().toString().matches(".* \\d{4}-\\d{2}-\\d{2}"));
        Finger.tap(qr[0].findViewById(R.id.iv_qr)); // a tap on the card leaves it open
        assertTrue(qr[0].isShowing());
        // Only iv_delete closes the QR dialog.
        Finger.tap(qr[0].findViewById(R.id.iv_delete));
        assertFalse(qr[0].isShowing());
        Thread.sleep(500); // the double-tap guard reads the wall clock
        Finger.tap(devices.binding.llShareDevice);
        Finger.tap(reading(ShadowDialog.getLatestDialog(), devices.getString(R.string.remote_print_password_sharing)));
        // The text to send is shown; a second user copies it and opens the app.
        Dialog[] shown = new Dialog[1];
        waitUntil(() -> (shown[0] = ShadowDialog.getLatestDialog()).findViewById(R.id.et_search) != null);
        // The share text is read from the dialog's et_search field.
        String text = ((TextView) shown[0].findViewById(R.id.et_search)).getText().toString();
        // The second user signs in over the first, and the copied text goes onto the system
        // clipboard.
        signedIn("13900000027");
        ((ClipboardManager) devices.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
        // The app comes to the foreground (Robolectric starts no process lifecycle: its callbacks are made here).
        ApplicationObserver app = new ApplicationObserver();
        app.onStart(devices);
        app.onResume(devices);
        // Idling 600 ms lets delayed work after the app resumes run, including the clipboard
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Dialog[] offer = new Dialog[1];
        // The bind offer is the dialog that holds btn_bind_now.
        waitUntil(() -> (offer[0] = ShadowDialog.getLatestDialog()).findViewById(R.id.btn_bind_now) != null);
        offer[0].findViewById(R.id.btn_bind_now).performClick();
        // Success is shown by the password-binding toast.
        waitUntil(() -> devices.getString(R.string.remote_print_password_binding_success).equals(toastText()));
        // Stopping the observer sends the app back to the background.
        app.onStop(devices);
        off(() -> {
            PtDatabase.getInstance().bindPrinterDao().deleteAll();
            return null;
        });
    }

    @Test
    public void printerIsRenamedThroughItsDialog() throws Exception {
        signedIn("13900000033");
        DeviceManageActivity devices = remotePrinter("SN33", 7);
        Thread.sleep(500); // the double-tap guard reads the wall clock
        // Tapping the printer's name opens the rename dialog.
        Finger.tap(devices.binding.tvDeviceModelName);
        Dialog rename = ShadowDialog.getLatestDialog();
        assertTrue(reading(rename, devices.getString(R.string.PT_Cancel_Btn)).isShown());
        ((EditText) rename.findViewById(R.id.et_search)).setText("Office printer");
        Finger.tap(reading(rename, devices.getString(R.string.PT_Confirm_Btn)));
        // The new name shows on this screen and, after reopening, on a new one.
        waitUntil(() -> "Office printer".equals(devices.binding.tvDeviceModelName.getText().toString()));
        // The device screen, opened again, shows the printer under its new name.
        DeviceManageActivity again = Robolectric.buildActivity(DeviceManageActivity.class).setup().get();
        waitUntil(() -> "Office printer".equals(again.binding.tvDeviceModelName.getText().toString()));
        off(() -> {
            PtDatabase.getInstance().bindPrinterDao().deleteAll();
            return null;
        });
    }

    @Test
    public void printerDetailsShowTheAdminTheirTip() throws Exception {
        signedIn("13900000028");
        DeviceManageActivity devices = remotePrinter("SN28", 7);
        Thread.sleep(500); // the double-tap guard reads the wall clock
        // Opening the details screen for this printer, whose admin is the signed-in user.
        devices.binding.llPrinterDetails.performClick();
        DeviceDetailsActivity details = Robolectric.buildActivity(DeviceDetailsActivity.class, opened(DeviceDetailsActivity.class)).setup().get();
        // This user is the printer's admin: the first time, the tip points at the user manager.
        Dialog[] tip = new Dialog[1];
        // The admin tip is the dialog that holds iv_admin_icon.
        waitUntil(() -> (tip[0] = ShadowDialog.getLatestDialog()) != null && tip[0].findViewById(R.id.iv_admin_icon) != null);
        assertTrue(tip[0].isShowing());
        // The details screen stays open while the tip shows.
        assertFalse(details.isFinishing());
        off(() -> {
            PtDatabase.getInstance().bindPrinterDao().deleteAll();
            return null;
        });
    }

    @Test
    public void buyingALowConsumableOpensItsPageInTheMall() throws Exception {
        CloudStandIn cloud = signedIn("13900000023");
        ArrayList<MaterialsInfo> low = new ArrayList<>();
        // One consumable, a black toner cartridge at level 0.
        low.add(new MaterialsInfo(ConsumableTypeEnum.TONER_CARTRIDGES.getValue(), ColorEnum.BLACK.getValue(), 0));
        Intent intent = new Intent(CommonApp.app, SmartRecommendationListActivity.class).putExtras(SmartRecommendationListActivity.Companion
                .setBundleValue(low, "0x00ff", "SN0023", null, SkipSourceEnum.HOMEPAGE.getValue()));
        SmartRecommendationListActivity screen = Robolectric.buildActivity(SmartRecommendationListActivity.class, intent).setup().get();
        RecyclerView parts = screen.findViewById(R.id.rv_consumables);
        // The list holds one item once the screen has loaded.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) parts.getAdapter()).getData().size() == 1);
        // An explicit measure and layout at 1080 by 1920 px binds the item so its holder and buy
        // icon can be found.
        parts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        parts.layout(0, 0, 1080, 1920);
        parts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_consumables_buy).performClick();
        Dialog[] ask = new Dialog[1];
        waitUntil(() -> (ask[0] = ShadowDialog.getLatestDialog()) != null && ask[0].findViewById(R.id.dialog_positive_button) != null);
        // The confirmation dialog's positive button leads on to the mall.
        ask[0].findViewById(R.id.dialog_positive_button).performClick();

        Intent[] mall = new Intent[1];
        waitUntil(() -> {
            // Drains started intents and keeps the first ACTION_VIEW one; any others read before
            // it are dropped.
            for (Intent i; mall[0] == null
                    && (i = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()) != null; ) {
                mall[0] = Intent.ACTION_VIEW.equals(i.getAction()) ? i : null;
            }
            return mall[0] != null;
        });
        // The mall page URL points at the cloud's host and port.
        assertEquals("http://" + cloud.hostAndPort() + "/mall/item/255-toner_cartridges-K", mall[0].getDataString());
    }

    /**
     * The print screen opened on the photo for the printer in use sends it, once its page is shown, through the cloud as
     * the screen's remote path does (this build's locale never takes that path from the print button): with the
     * screen's own settings, parameters and pages. Returns the screen.
     */
    private static ActivityController<PrintActivity> printedRemotely(File photo, RemoteDevice printer) throws Exception {
        // The screen's own print settings, intent parameters and converted page list are passed to
        // PrintTaskManager as the remote path would pass them.
        ActivityController<PrintActivity> opened = printScreen(photo);
        PrintActivity screen = opened.get();
        PrintTaskManager.INSTANCE.startPrint(false, screen.getMPrintSettingUIBean(), screen.getMPrintIntentParams(),
                FileToImageService.INSTANCE.getMFileToImageList(), printer);
        return opened;
    }

    /** The print screen opened on the photo, once its page is shown. */
    private static ActivityController<PrintActivity> printScreen(File photo) throws Exception {
        // setClass pins the intent to PrintActivity so Robolectric can build it.
        Intent intent = IntentUtils.INSTANCE.printActivityIntent(new ArrayList<>(Collections.singletonList(photo.getPath())), null, false,
                "1", false, 0, null, null, null, false, null, null, null).setClass(CommonApp.app, PrintActivity.class);
        ActivityController<PrintActivity> opened = Robolectric.buildActivity(PrintActivity.class, intent).setup();
        // The page is shown once the converted list holds an entry for the photo's path.
        waitUntil(() -> FileToImageService.INSTANCE.getMFileToImageList().stream().anyMatch(p -> p != null && photo.getPath().equals(p.getImagePath())));
        return opened;
    }

    @Test
    public void remoteTaskIsCreatedPolledAndItsFailureTold() throws Exception {
        CloudStandIn cloud = signedIn("13900000012");
        // The phone's local print service, asked for the models it supports as the app does when it starts.
        PrinterStandIn.started(CommonApp.app.getCacheDir());
        // getCapabilityList asks the local service for the supported models.
        PrinterCapabilityQueryUtil.INSTANCE.getCapabilityList("", null);
        // The cloud's limits, fetched as the search screen does in the simplified Chinese build; a printer bound
        // on its network, now off it, that the cloud reports online.
        SupportRemoteDeviceManager.INSTANCE.obtainSupportRemoteDeviceList();
        // A limit above zero shows the cloud's limits have been stored.
        waitUntil(() -> SpWrap.INSTANCE.getCloudTransMaxSize() > 0);
        // The printer is bound under its model name as the print name.
        remotePrinter("SN12", 7, CloudStandIn.MODELS.get(7));
        waitUntil(() -> BonjourUtils.getInstance().getOnLineDevice().getRemoteDeviceData() != null);
        // The cloud's record of the online device is kept as a JSON string and parsed into a
        // RemoteDevice.
        RemoteDevice printer = new Gson().fromJson(BonjourUtils.getInstance().getOnLineDevice().getRemoteDeviceData(), RemoteDevice.class);
        assertTrue(printer.getOnline());
        // The photo is sent with the print screen's own settings for that printer, which the cloud takes: as a PDF
        // through object storage.
        File photo = new File(CommonApp.app.getCacheDir(), "remote.jpg");
        ImageIO.write(new BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ActivityController<PrintActivity> screen = printedRemotely(photo, printer);
        // mTaskUIFlow holds a pair: its first part is the status string, its second the created
        // task's id.
        waitUntil(() -> PrintTaskManager.INSTANCE.getMTaskUIFlow().getValue() != null && PrintTaskStatusEnum.REMOTE_PRINT_TASK_SUCCESS
                .getTypeString().equals(PrintTaskManager.INSTANCE.getMTaskUIFlow().getValue().getFirst()));
        long task = (Long) PrintTaskManager.INSTANCE.getMTaskUIFlow().getValue().getSecond();
        assertEquals("SN12", cloud.taskRequest(task).get("sn").getAsString());
        assertEquals("pdf", cloud.taskRequest(task).get("fileType").getAsString());
        String url = cloud.taskRequest(task).getAsJsonArray("fileUrl").get(0).getAsString();
        // The object stored at the task's first file URL must start with the PDF header bytes.
        assertEquals("%PDF", new String(TestApp.storage().object(url), 0, 4, StandardCharsets.ISO_8859_1));

        // The app polls the task it created, then its query thread waits before the next poll.
        waitUntil(() -> cloud.taskPolls(task) == 1 && Thread.getAllStackTraces().keySet().stream().anyMatch(
                t -> t.getName().equals("Thread-taskQuery") && t.getState() == Thread.State.TIMED_WAITING));
        // The user leaves the print screen (over which the app tells no failure); the task fails.
        screen.pause().stop().destroy();
        // Sets the status the cloud reports next, then restarts polling for the task.
        cloud.setTaskStatus(task, 21);
        RemotePrintTaskQueryManager.Companion.getInstance().start(task);
        String failed = CommonApp.app.getString(R.string.remote_print_failed_can_retry_from_history);
        // The failure is told by a toast that points to the history.
        waitUntil(() -> failed.equals(toastText()));
    }

    @Test
    public void remoteFileOverTheCloudsLimitIsConvertedOnThePhoneAndItsPrintDataUploaded() throws Exception {
        CloudStandIn cloud = signedIn("13900000032");
        // The phone's local print service; the cloud converts no file over 1 KB.
        PrinterStandIn.started(CommonApp.app.getCacheDir());
        PrinterCapabilityQueryUtil.INSTANCE.getCapabilityList("", null);
        // 1 << 10 is 1024 bytes, the cloud's new conversion limit.
        cloud.setConvertFileSize(1 << 10);
        try {
            SupportRemoteDeviceManager.INSTANCE.obtainSupportRemoteDeviceList();
            // The search waits until the app has stored the new 1024-byte limit.
            waitUntil(() -> SpWrap.INSTANCE.getCloudTransMaxSize() == 1 << 10);
            remotePrinter("SN32", 7, CloudStandIn.MODELS.get(7));
            waitUntil(() -> BonjourUtils.getInstance().getOnLineDevice().getRemoteDeviceData() != null);
            RemoteDevice printer = new Gson().fromJson(BonjourUtils.getInstance().getOnLineDevice().getRemoteDeviceData(), RemoteDevice.class);
            File photo = new File(CommonApp.app.getCacheDir(), "over.jpg");
            ImageIO.write(new BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB), "jpg", photo);
            printedRemotely(photo, printer);
            waitUntil(() -> PrintTaskManager.INSTANCE.getMTaskUIFlow().getValue() != null && PrintTaskStatusEnum.REMOTE_PRINT_TASK_SUCCESS
                    .getTypeString().equals(PrintTaskManager.INSTANCE.getMTaskUIFlow().getValue().getFirst()));
            // The task carries the print data made on the phone (PCL, starting with its reset), not the picture.
            JsonObject task = cloud.taskRequest((Long) PrintTaskManager.INSTANCE.getMTaskUIFlow().getValue().getSecond());
            // The task names the file type "prn"; its data is taken from transFileUrl, and
            // transFileSize must equal the stored byte count.
            assertEquals("prn", task.get("fileType").getAsString());
            byte[] prn = TestApp.storage().object(task.getAsJsonArray("transFileUrl").get(0).getAsString());
            assertEquals("\u001bE", new String(prn, 0, 2, StandardCharsets.ISO_8859_1));
            assertEquals(prn.length, task.get("transFileSize").getAsInt());
        } finally {
            // The default limit is restored even when an assertion fails, so later tests see it.
            cloud.setConvertFileSize(CloudStandIn.CONVERT_FILE_SIZE);
        }
    }

    @Test
    public void scannedLoginCodeOfAnotherDeviceIsConfirmedOnce() throws Exception {
        CloudStandIn cloud = signedIn("13900000016");
        // showLoginQr gives the uuid of the code the other device shows.
        String uuid = cloud.showLoginQr();
        ScanCodeLoginActivity scan = Robolectric.buildActivity(ScanCodeLoginActivity.class).setup().get();
        // The scan fragment is found by its tag in the login screen.
        ScanCodeFragment camera = (ScanCodeFragment) scan.getSupportFragmentManager().findFragmentByTag("ScanCodeLoginFragment");
        // What the camera's code analyser hands on when it reads the other device's code.
        camera.getMScanCodeResultCallback$mobileprint().invoke("https://print.example/zaltalorLoginQR?uuid=" + uuid);

        Intent authorize = opened(ScanCodeLoginAuthorizeActivity.class);
        // After the scan the cloud's state for the code is "1", and the authorize screen gets the
        // uuid.
        assertEquals("1", cloud.loginQrState(uuid));
        assertEquals(uuid, authorize.getStringExtra(ScanCodeLoginAuthorizeActivity.KEY_EXTRA_PARAM_UUID));
        ScanCodeLoginAuthorizeActivity screen = Robolectric.buildActivity(ScanCodeLoginAuthorizeActivity.class, authorize).setup().get();
        screen.findViewById(R.id.buttonConfirmLoginToPC).performClick();

        // Confirming leads to the main screen, and the cloud's state for the code becomes "2".
        opened(MainActivity.class);
        assertEquals("2", cloud.loginQrState(uuid));

        // The same code scanned again is refused: it has been used.
        camera.getMScanCodeResultCallback$mobileprint().invoke("https://print.example/zaltalorLoginQR?uuid=" + uuid);
        waitUntil(() -> "qr code expired".equals(toastText()));
        // A second scan leaves the state at "2".
        assertEquals("2", cloud.loginQrState(uuid));
    }

    @Test
    public void moduleReleasedToTheUserShowsWhileSignedInOnly() throws Exception {
        CloudStandIn cloud = signedIn("13900000031");
        // Released by the server to this user alone (a number no other test signs in with); the app asks at sign-in.
        cloud.releaseModule(cloud.user("13900000031"), BatchReleaseManager.FunctionModuleName.CONTENT_MATH);
        // A second sign-in makes the app fetch the release info, which now includes the module.
        signedIn("13900000031");
        waitUntil(() -> ZaltalorCloudSPUtils.getBatchReleaseInfo() != null);
        assertTrue(BatchReleaseManager.Companion.getInstance().isShowContentFunction());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Signing out and confirming finishes the settings screen and hides the module.
        settings.findViewById(R.id.tv_sign_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        waitUntil(settings::isFinishing);
        assertFalse(BatchReleaseManager.Companion.getInstance().isShowContentFunction());
    }

    @Test
    public void weChatUserWithoutPhoneBindsOneAndIsSignedIn() throws Exception {
        // No sign-in comes first; the login starts from the entry activity's reply.
        CommonApp.app = ApplicationProvider.getApplicationContext();
        CloudStandIn cloud = CloudAccountTest.standIn();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-17";
        // The reply's code stands as the user's other-login code, and the cloud stores it on the
        // user.
        entry.onResp(resp);
        // An account with no phone is sent to the bind screen.
        Intent bind = opened(BindPhoneNumActivity.class);

        BindPhoneNumActivity screen = Robolectric.buildActivity(BindPhoneNumActivity.class, bind).setup().get();
        ((EditText) screen.findViewById(com.zaltalor.login.R.id.et_phone_num)).setText("13900000018");
        screen.findViewById(com.zaltalor.login.R.id.tv_count_down).performClick();
        // The bind screen asks for the code under "LOGIN".
        waitUntil(() -> cloud.sentCode("13900000018", "LOGIN") != null);
        ((EditText) screen.findViewById(com.zaltalor.login.R.id.et_verification_code)).setText(cloud.sentCode("13900000018", "LOGIN"));
        screen.findViewById(com.zaltalor.login.R.id.tv_login).performClick();

        waitUntil(screen::isFinishing);
        assertEquals("wx-code-17", cloud.user("13900000018").wechatCode);
        // The cached user info must hold the id of the cloud user bound to the new number.
        assertEquals(cloud.user("13900000018").id, GlobalSource.INSTANCE.getUserInfo().getId());
    }
}
