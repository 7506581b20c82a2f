/*
 * Shows the content-template tab: a list of top-level categories, each drawn as a card of child
 * entries, plus a two-card module gated by printer support and an optional jump entry. Loading
 * starts in getContent, which runs blocking prerequisites on an io thread: the function-module
 * list, the cached printer jump info and, if asked, the printer support check. It then calls
 * typesByDepth, which fetches the root categories, while subTypes fills childrenList per category;
 * each step ends in a full adapter redraw. ContentTemplateAdapter reads depthList and childrenList
 * at bind time, so a row shows its entries only once both are filled. EventBus printer events and
 * onResume compare saved flags with live state to choose between a reload and a plain redraw.
 */
package com.zaltalor.mobileprint.fragment.content;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import bean.PrintBonjour;

import evsazo.BuryingPointBusiness;
import evsazo.BuryingPointHelper;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.model_common.GlobalSource;
import com.example.model_common.GlobalSourceKt;
import com.example.model_common.permission.PermissionRequestWrap;
import com.google.gson.JsonObject;
import com.zaltalor.api.entity.ResultBean;
import com.zaltalor.baselib.StringExtensionsKt;
import com.zaltalor.baselib.utils.PtLogUtils;
import com.zaltalor.cloud.BaseFlowableSubscriber;
import com.zaltalor.cloud.BatchReleaseManager;
import com.zaltalor.cloud.api.bean.DepthBean;
import com.zaltalor.cloud.api.bean.JDSupportDeviceBean;
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils;
import com.zaltalor.guideview.Guide;
import com.zaltalor.guideview.GuideBuilder;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.AppBaseFragment;
import com.zaltalor.mobileprint.base.StartJumpActivity;
import com.zaltalor.mobileprint.databinding.FragmentContentModuleBinding;
import com.zaltalor.mobileprint.fragment.content.dialog.SupportCanPointDevicesDialog;
import com.zaltalor.mobileprint.fragment.content.presenter.CellularToastHelper;
import com.zaltalor.mobileprint.fragment.content.presenter.ContentPresenter;
import com.zaltalor.mobileprint.main.MainActivity;
import com.zaltalor.mobileprint.utils.WWXUtils;
import com.zaltalor.mobileprint.widget.LineItemDecoration;
import com.zaltalor.mvp.viewinterface.EmptyInterface;
import com.zaltalor.weixin.api.WxApiManager;

import dialog.CustomDialog;
import dialog.DialogAnimation;
import dialog.DialogType;

import fileUtils.FileUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lld.BonjourUtils;

import log.PrintLogCat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import persistent.AppPersistent;

import ixteMex.printUtils.PrintUtils;
import ixteMex.subscriber.SimpleSubscriber;
import ixteMex.wifi.WifiPresenter;

import utils.AntiShake;
import utils.ResString;

import viewPager.utils.ScreenUtils;

/**
 * 内容模板
 */
public class ContentFragmentNew
        extends AppBaseFragment<EmptyInterface, ContentPresenter, FragmentContentModuleBinding>
        implements EmptyInterface {

    /**
     * Container of the two-card module, taken from the view holder in setEducationAreaView and
     * used as the guide's highlight target; it is only set once an education row with exactly two
     * can-point entries has been bound.
     */
    private LinearLayout llCanPoint;
    /**
     * Only one support dialog is kept; showSupportCanPointDevicesDialog dismisses the previous one
     * before replacing it.
     */
    private SupportCanPointDevicesDialog mCanPointDevicesDialog;
    /**
     * Current highlight guide, replaced on each showSupportCanPointDevicesGuideView call after the
     * old one is dismissed, and closed from its own listener and click handler.
     */
    private Guide mGuide;

    /**
     * 内容模板
     */
    private ContentTemplateAdapter<DepthBean, BaseViewHolder> mainAdapter;

    /**
     * Source of the category tree (typesByDepth, subTypes), the printer jump support lookup and
     * the parameter encryption.
     */
    private final ContentModel model = new ContentModel();
    /**
     * A separate model class with the same simple name, used here only for the printer type
     * support query in requestPrintIsSupportCanPoint.
     */
    private final com.zaltalor.mobileprint.modules.content.model.ContentModel moduleContentModel = new com.zaltalor.mobileprint.modules.content.model.ContentModel();
    /**
     * Child entries keyed by parent category id; filled by subTypes and read by the adapter's
     * convert, which draws no entries for a category whose key is absent.
     */
    private final Map<String, List<DepthBean>> childrenList = new HashMap<>();
    /**
     * Backing list handed to the adapter at construction; it is only cleared and refilled in
     * place, never reassigned, so the adapter always sees the current data.
     */
    private final List<DepthBean> depthList = new ArrayList<>();
    /**
     * Staging list for typesByDepth, filled with copies before they are moved into depthList.
     */
    private final List<DepthBean> tempList = new ArrayList<>();
    /**
     * Log tag derived from the runtime class name with a fixed suffix.
     */
    private final String TAG = getClass().getSimpleName() + "_ceshi";
    /**
     * Mirror of BatchReleaseManager.isShowContentFunction; while false, entries with codes "004"
     * and "005" are skipped during rendering, and onResume redraws when the live value differs
     * from this copy.
     */
    boolean mNeedShowContentFunction = false;
    /**
     * Written whenever the education row binds the module; onResume compares it with
     * BonjourUtils.isShowCanPointModule to decide on a redraw.
     */
    boolean mCanPointShowing = false; // 划词临摹是否显示
    /**
     * Written by setEmptyView; while true, onResume reloads as soon as the current SSID is no
     * longer a printer-direct one.
     */
    boolean mEmptyBecauseOfDirect = false; // 空页面是否是由于直连打印机导致的

    /**
     * 是否已请求过当前打印机是否支持划词克隆临摹
     */
    private boolean mRequestPrintIsSupportCanPoint = false;
    /**
     * Loaded from ZaltalorCloudSPUtils in initView, cleared and persisted as false when the
     * first-entry guide is triggered, and set back to true whenever the guide cannot stay on
     * screen.
     */
    private boolean mFirstEnter = true;
    /**
     * Replaced by the list returned from requestSupportCanPointDevices, then handed to the guide
     * component or the dialog.
     */
    private List<String> canPointDevices = new ArrayList<>();

    /**
     * Created in initView and unregistered in onDestroyView; onResume dereferences it directly, so
     * it relies on initView having run.
     */
    private CellularToastHelper mCellularHelper = null;

    @Override
    public Long getFragmentId() {
        return super.getFragmentId();
    }

    @Override
    protected FragmentContentModuleBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentContentModuleBinding.inflate(inflater);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_content_module;
    }

    /**
     * The adapter is bound to depthList itself, which is why depthList is mutated in place
     * everywhere else.
     */
    private void initContentTemplateAdapter() {
        mainAdapter = new ContentTemplateAdapter<>(R.layout.item_content_module, depthList);
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        // EventBus refuses a second registration of the same subscriber, and initView can run
        // again for a new view while the fragment stays registered until onDestroy, hence the
        // check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Initial value only; getContent refreshes it after reloading the function-module list.
        mNeedShowContentFunction = BatchReleaseManager.Companion.getInstance().isShowContentFunction();

        // 删除之前的模板缓存
        try {
            // A failure here is only logged; view setup carries on.
            FileUtil.deleteContentPath();
        } catch (Exception e) {
            PrintLogCat.w(TAG, "initView: 删除旧缓存模板失败");
        }

        getBinding().titleName.setText(ResString.getString(R.string.PT_TabBar_Content_Title));
        getBinding().mainList.setLayoutManager(new LinearLayoutManager(getContext()));
        // A 0dp transparent decoration, so row spacing comes from the item layouts themselves.
        getBinding().mainList.addItemDecoration(new LineItemDecoration(ConvertUtils.dp2px(0), getResources().getColor(R.color.transparent), true));
        // Decides whether the first-entry guide may still be shown by setEducationAreaView.
        mFirstEnter = ZaltalorCloudSPUtils.isFirstEnterContentTemplates();
        initContentTemplateAdapter();
        getBinding().mainList.setAdapter(mainAdapter);

        // Needs the host activity, so it is built here rather than at field initialization.
        mCellularHelper = new CellularToastHelper(requireActivity(), this);
        mCellularHelper.onRegisterCellular();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PtLogUtils.i(TAG," onDestroyView");
        // Guarded because the helper only exists once initView has run.
        if (mCellularHelper != null) {
            mCellularHelper.unRegisterCellular();
        }
    }

    /**
     * Builds a highlight guide over llCanPoint listing supported models and shows it only while
     * the host MainActivity has finished paging onto tab 1; otherwise it restores the first-entry
     * flag so a later bind of the education row tries again.
     */
    private void showSupportCanPointDevicesGuideView() {
        // The guide needs MainActivity's paging and tab state, so any other host gets nothing.
        if (getActivity() == null || !(getActivity() instanceof MainActivity)) {
            return;
        }

        MainActivity activity = (MainActivity) getActivity();
        if (getContext() == null) {
            return;
        }

        // Closes a guide left from an earlier call before building a new one.
        if (mGuide != null) {
            mGuide.dismiss();
        }

        // The component lists canPointDevices, which loadSupportCanPointDevices replaced just
        // before calling here.
        ContentTemplateComponent canPointComponent = new ContentTemplateComponent(getResources(), canPointDevices);
        GuideBuilder builder = new GuideBuilder();
        // Auto dismiss is off, so the guide closes only through the component click or the tab
        // checks in the listener below.
        builder.setTargetView(llCanPoint)
                .setAlpha(150)
                .setAutoDismiss(false)
                .setHighTargetCorner(getResources().getDimensionPixelSize(R.dimen.dp_8))
                .setHighTargetPadding(getResources().getDimensionPixelSize(R.dimen.dp_8));

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                // If the user has already settled on another tab when the guide appears, it is
                // closed at once and the first-entry flag restored, so it can show on a later
                // visit.
                if (activity.isViewPagerScrollEnd() && activity.getSelectedTab() != 1) {
                    mGuide.dismiss();
                    mFirstEnter = true;
                    ZaltalorCloudSPUtils.setFirstEnterContentTemplates(true);
                    mCanPointShowing = false;
                }

                // Repeats the same check 200ms later to catch a tab change that was still
                // scrolling when onShown ran.
                llCanPoint.postDelayed(() -> {
                    if (activity.isViewPagerScrollEnd() && activity.getSelectedTab() != 1) {
                        mGuide.dismiss();
                        mFirstEnter = true;
                        ZaltalorCloudSPUtils.setFirstEnterContentTemplates(true);
                        mCanPointShowing = false;
                    }
                }, 200);
            }

            @Override
            public void onDismiss() {}
        });

        builder.addComponent(canPointComponent);
        mGuide = builder.createGuide();
        // Shown after a 200ms delay only when paging has ended on tab 1; otherwise the guide is
        // built but not shown, and the flags are restored so the next bind of the education row
        // schedules it again.
        if (activity.isViewPagerScrollEnd() && activity.getSelectedTab() == 1) {
            llCanPoint.postDelayed(() -> mGuide.show(getActivity()), 200);
        } else {
            mFirstEnter = true;
            ZaltalorCloudSPUtils.setFirstEnterContentTemplates(true);
            mCanPointShowing = false;
        }
        // Tapping the component closes the guide and redraws the list, which rebinds the module's
        // visibility.
        canPointComponent.setOnClickListener(v -> {
            mGuide.dismiss();
            notifyDataSetChanged();
        });
    }

    /**
     * Shows the supported-models dialog with the current canPointDevices; needs an attached
     * activity.
     */
    private void showSupportCanPointDevicesDialog() {
        if (getActivity() == null) {
            return;
        }

        if (mCanPointDevicesDialog != null) {
            mCanPointDevicesDialog.dismiss();
        }
        mCanPointDevicesDialog = new SupportCanPointDevicesDialog(getActivity(),
                R.style.SupportCanPointDevicesDialog,
                R.string.printer_support_dialog_for_content_template_label, canPointDevices);
        mCanPointDevicesDialog.show();
    }

    /**
     * 获取支持划词临摹的机型
     * @param showDialogType 显示模式：0 显示 guideview，其他值直接显示对话框
     */
    @SuppressLint("CheckResult")
    private void loadSupportCanPointDevices(int showDialogType) {
        // On success the fetched list replaces canPointDevices before either view is built, so
        // both read the latest list; the failure callback does nothing, so no guide or dialog
        // appears.
        mPresenter.requestSupportCanPointDevices(deviceList -> {
            canPointDevices = deviceList;
            if (showDialogType == 0) {
                showSupportCanPointDevicesGuideView();
            } else {
                showSupportCanPointDevicesDialog();
            }
            return null;
        }, () -> null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shown on every resume, using the helper created in initView.
        mCellularHelper.showCellularToast(true);
        // An empty depthList means no successful load yet or a failed one, so a full load runs
        // without the support check; otherwise the existing data is only redrawn.
        if (depthList.isEmpty()) {
            observeModel();
        } else {
            notifyDataSetChanged();
        }

        // Three checks run in order and stop at the first change: the function switch, then login
        // status, then module visibility. For example, if the function switch flipped, the login
        // and module checks are skipped since a redraw already follows.
        boolean isShowContent = BatchReleaseManager.Companion.getInstance().isShowContentFunction();
        PtLogUtils.i(TAG, "onResume, isShowContent:" + isShowContent);
        boolean needNotify = false;
        if (mNeedShowContentFunction != isShowContent) {
            PtLogUtils.i(TAG, "onResume, 口算练习、拼音默写 status changed");
            mNeedShowContentFunction = isShowContent;
            needNotify = true;
        }

        if (!needNotify && mPresenter.userLoginStatusChanged()) {
            PtLogUtils.i(TAG, "onResume, User login status changed");
            needNotify = true;
        }

        if (!needNotify) {
            boolean isShowCanPoint = BonjourUtils.isShowCanPointModule();
            PtLogUtils.i(TAG, "onResume, isShowCanPointModule:" + isShowCanPoint);
            if (mCanPointShowing != isShowCanPoint) {
                PtLogUtils.i(TAG, "onResume, CanPoint status changed");
                needNotify = true;
            }
        }

        PtLogUtils.i(TAG, "needNotify: " + needNotify);
        if (needNotify) {
            notifyDataSetChanged();
        }

        // After an empty page caused by printer-direct Wi-Fi, leaving that network, for example
        // after the Wi-Fi settings opened from the empty page, triggers a reload that also
        // rechecks printer support.
        if (mEmptyBecauseOfDirect) {
            String SSID = WifiPresenter.getInstance().getSSID();
            if (!PrintUtils.isPrintSsid(SSID)) {
                getContent(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 办公专区
     * @param helper
     * @param data
     */
    private void setBusinessView(BaseViewHolder helper, List<DepthBean> data) {
        // The card is rebuilt on every bind; the container is emptied first because a recycled
        // holder still carries the views added by its previous bind.
        LinearLayout llContainer = helper.getView(R.id.top);
        llContainer.removeAllViews();
        Log.e(TAG, "setBusinessView: " + data.size());

        int margin = 0;
        int w = ScreenUtils.getScreenW(getContext());
        // Start margin scales with screen width against a 750-unit design width; a 1080px screen
        // gives 1080*32/750 = 46px after integer division.
        margin = w * 32 / 750;

        LinearLayout tempLl = null;
        // 当前行是否已放入第一个条目
        boolean openContent = false;
        // Indices below 4 get freshly inflated cells placed two per row; indices 4 to 7 reuse the
        // fixed top4 to top7 views already in the item layout and are only restyled. Skipped
        // entries still use up their index, so the index, not the count of shown entries, picks
        // the slot.
        for (int i = 0; i < data.size(); i++) {
            DepthBean bean = data.get(i);

            // Codes "004" and "005" are left out while the function switch is off.
            if (!mNeedShowContentFunction && (bean.getCode().equals("004") || bean.getCode().equals("005"))) {
                continue;
            }

            View itemView;
            LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            switch (i) {
                case 4:
                    itemView = helper.getView(R.id.top4);
                    break;
                case 5:
                    itemView = helper.getView(R.id.top5);
                    break;
                case 6:
                    itemView = helper.getView(R.id.top6);
                    break;
                case 7:
                    itemView = helper.getView(R.id.top7);
                    break;
                default:
                    itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_content_gridview, null, false);
                    itemParam.setMarginStart(margin);
                    break;
            }
            // 12dp above and below every cell, whether inflated or reused.
            itemParam.topMargin = ConvertUtils.dp2px(12);
            itemParam.bottomMargin = ConvertUtils.dp2px(12);
            itemView.setLayoutParams(itemParam);

            ImageView img = itemView.findViewById(R.id.img);
            Glide.with(this).load(bean.getIcon()).into(img);

            TextView tv = itemView.findViewById(R.id.titleName);
            tv.setText(bean.getName());
            // Horizontal divider inset of 16dp on each side of the container width; a 1080px
            // container at 3x density gives 1080 - 2*48 = 984px.
            int x = ConvertUtils.dp2px(16);
            int width = llContainer.getWidth();
            // Divider thickness is 0.5dp but at least 1px, since 0.5dp can round to 0 on
            // low-density screens.
            int lineHeight = Math.max(ConvertUtils.dp2px(0.5F),1);

            if (i >= 4) {
                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) tv.getLayoutParams();
                // Title gap for the fixed cells is 1% of screen height capped at 28dp; a 2340px
                // screen at 3x density gives min(23, 84) = 23px.
                p.topMargin = Math.min(ScreenUtils.getScreenH(getContext()) / 100, ConvertUtils.dp2px(28));
                tv.setLayoutParams(p);
                tv.setTextSize(12);
            } else {
                // First cell of a pair opens a horizontal row holding the cell followed by a
                // vertical divider.
                if (!openContent) {
                    tempLl = new LinearLayout(getContext());
                    tempLl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    tempLl.setOrientation(LinearLayout.HORIZONTAL);
                    View line = new View(getContext());
                    line.setBackgroundColor(requireActivity().getColor(R.color.color_E3E6EC));
                    line.setLayoutParams(new LinearLayout.LayoutParams(lineHeight, LinearLayout.LayoutParams.MATCH_PARENT));
                    tempLl.addView(itemView);
                    tempLl.addView(line);
                    openContent = true;
                } else {
                    // Second cell closes the row; a horizontal divider goes in front of it unless
                    // the container is still empty. Shown entries at indices 0 to 3 produce
                    // row(0|1), divider, row(2|3), and only closed rows are added to the
                    // container.
                    tempLl.addView(itemView);
                    View line = new View(getContext());
                    line.setBackgroundColor(requireActivity().getColor(R.color.color_E3E6EC));
                    line.setLayoutParams(new LinearLayout.LayoutParams(width - x * 2, lineHeight));
                    line.setX(x);
                    if (llContainer.getChildCount() > 0) {
                        llContainer.addView(line);
                    }
                    llContainer.addView(tempLl);
                    openContent = false;
                    tempLl = null;
                }
            }
            itemView.setVisibility(View.VISIBLE);
            // Every cell opens its entry through contentItemClick.
            itemView.setOnClickListener(v -> contentItemClick(bean));
        }
    }

    /**
     * "资源专区"
     * @param helper
     * @param data
     */
    private void setEducationAreaView(BaseViewHolder helper, List<DepthBean> data) {
        // Same cell layout as setBusinessView for ordinary entries, plus the two-card module built
        // from entries whose type equals ContentSourceType.CAN_POINT.
        LinearLayout llContainer = helper.getView(R.id.top);
        llContainer.removeAllViews();
        Log.e(TAG, "setEducationAreaView: " + data.size());

        List<DepthBean> vipList = new ArrayList<>();
        List<DepthBean> commonList = new ArrayList<>();

        // Splitting keeps the received order, so vipList.get(0) and vipList.get(1) are the first
        // and second can-point entries.
        for (DepthBean depthBean: data) {
            if (depthBean.getType().equals(ContentSourceType.CAN_POINT)) {
                vipList.add(depthBean);
            } else {
                commonList.add(depthBean);
            }
        }

        // 划词克隆临摹模块
        if (vipList.size() == 2) {
            // The module is built only when exactly two can-point entries exist; any other count
            // skips it and leaves llCanPoint as last bound.
            llCanPoint = helper.getView(R.id.ll_can_point);
            AppCompatTextView tvPracticeLimitFree = helper.getView(R.id.atv_can_point_free_hint);
            // 卡片展示
            int w = (int) (ScreenUtils.getScreenW(getActivity()) * 0.46666666666667f); // 卡片宽
            int h = (int) (w * 198 / 350f); // 卡片高
            int distanceLeft = h * 74 / 198; // 限免时卡片文案距离顶部
            int distanceLeftX = w * 30 / 350; // 左边卡片文案距离左边
            int distanceRight = h * 90 / 198; // 非限免时卡片文案距离顶部
            int distanceRightX = w * 45 / 350; // 右边卡片文案距离左边

            // 左边卡片，进入同步练习
            RelativeLayout rlVipLeft = helper.getView(R.id.rl_vip_left);
            ImageView ivVipLeftBanner = helper.getView(R.id.iv_vip_left_bg);
            TextView tvVipLeftTitleDesc = helper.getView(R.id.tv_vip_left_title);
            TextView tvVipLeftTitleDescLabel = helper.getView(R.id.tv_vip_left_title_desc);
            TextView tvVipLeftLimitFree = helper.getView(R.id.tv_vip_left_limit_free);

            // The params are cast to FrameLayout.LayoutParams, so each card must sit directly
            // inside a FrameLayout in the item layout.
            FrameLayout.LayoutParams pRl = (FrameLayout.LayoutParams) rlVipLeft.getLayoutParams();
            pRl.width = w;
            pRl.height = h;
            rlVipLeft.setLayoutParams(pRl);

            DepthBean itemLeftCanPoint = vipList.get(0);
            Glide.with(this).load(itemLeftCanPoint.getIcon()).into(ivVipLeftBanner);
            tvVipLeftTitleDesc.setText(itemLeftCanPoint.getName());

            RelativeLayout.LayoutParams pRlContent = (RelativeLayout.LayoutParams) tvVipLeftTitleDesc.getLayoutParams();
            // With the free flag the badge replaces the description and the title uses
            // distanceLeft as its top offset; the module's shared free hint follows only this left
            // card's flag.
            if (itemLeftCanPoint.isFreeFlag()) {
                tvVipLeftLimitFree.setVisibility(View.VISIBLE);
                tvVipLeftTitleDescLabel.setVisibility(View.GONE);

                pRlContent.topMargin = distanceLeft;
                pRlContent.setMarginStart(distanceLeftX);
                tvPracticeLimitFree.setVisibility(View.VISIBLE);
            } else {
                tvVipLeftLimitFree.setVisibility(View.GONE);
                tvVipLeftTitleDescLabel.setVisibility(View.VISIBLE);
                tvVipLeftTitleDescLabel.setText(itemLeftCanPoint.getDescribe());

                pRlContent.topMargin = distanceRight;
                pRlContent.setMarginStart(distanceLeftX);
                tvPracticeLimitFree.setVisibility(View.GONE);
            }
            tvVipLeftTitleDesc.setLayoutParams(pRlContent);


            // Repeated taps within the AntiShake window are ignored.
            rlVipLeft.setOnClickListener(v -> {
                if (AntiShake.check(v.getId())) {
                    return;
                }

                // 未登录，点击跳登录页面
                if (!GlobalSource.isLogin()) {
                    ((MainActivity) requireActivity()).showToLoginDialog();
                    return;
                }

                // 判断是否支持，支持则可进入，不支持则给出提示
                if (!ZaltalorCloudSPUtils.getPrintSupportCanPoint()) {
                    loadSupportCanPointDevices(1);
                    return;
                }

                if (getActivity() != null) {
                    // Storage permission comes first, then a login-guarded action records the
                    // click, tags the print source as "SYNC_PRACTICE" and opens the page with the
                    // card's free flag.
                    PermissionRequestWrap.requestPermissionForWriteStorage(getActivity(), true, true,
                            false, null, () -> {
                                GlobalSourceKt.doWhileLogin(true, () -> {
                                    BuryingPointHelper.clickTrack("PRACTICE");
                                    AppPersistent.get().setPrintFilesFrom("SYNC_PRACTICE");
                                    StartJumpActivity.SyncPracticeActivity(getActivity(), itemLeftCanPoint.isFreeFlag());
                                    return null;
                                });
                                return null;
                            }, null);
                }
            });

            // 右边卡片，进入试卷
            RelativeLayout rlVipRight = helper.getView(R.id.rl_vip_right);
            ImageView ivVipRightBanner = helper.getView(R.id.iv_vip_right_bg);
            TextView tvVipRightTitleDesc = helper.getView(R.id.tv_vip_right_title);
            TextView tvVipRightTitleDescLabel = helper.getView(R.id.tv_vip_right_title_desc);
            TextView tvVipRightTitleLimitFree = helper.getView(R.id.tv_vip_right_limit_free);

            FrameLayout.LayoutParams pRl2 = (FrameLayout.LayoutParams) rlVipRight.getLayoutParams();
            pRl2.width = w;
            pRl2.height = h;
            rlVipRight.setLayoutParams(pRl2);

            // The right card mirrors the left one but uses distanceRightX for its title start and
            // does not touch the shared free hint.
            DepthBean itemRightCanPoint = vipList.get(1);
            Glide.with(this).load(itemRightCanPoint.getIcon()).into(ivVipRightBanner);
            tvVipRightTitleDesc.setText(itemRightCanPoint.getName());

            RelativeLayout.LayoutParams pRlContent2 = (RelativeLayout.LayoutParams) tvVipRightTitleDesc.getLayoutParams();
            if (itemRightCanPoint.isFreeFlag()) {
                tvVipRightTitleLimitFree.setVisibility(View.VISIBLE);
                tvVipRightTitleDescLabel.setVisibility(View.GONE);

                pRlContent2.topMargin = distanceLeft;
                pRlContent2.setMarginStart(distanceRightX);
            } else {
                tvVipRightTitleLimitFree.setVisibility(View.GONE);
                tvVipRightTitleDescLabel.setVisibility(View.VISIBLE);
                tvVipRightTitleDescLabel.setText(itemRightCanPoint.getDescribe());

                pRlContent2.topMargin = distanceRight;
                pRlContent2.setMarginStart(distanceRightX);
            }
            tvVipRightTitleDesc.setLayoutParams(pRlContent2);

            // Same login, support and permission gates as the left card, ending in the exam paper
            // page with the source tag "EXAM_PAPER".
            rlVipRight.setOnClickListener(v -> {
                // 未登录，点击跳登录页面
                if (!GlobalSource.isLogin()) {
                    ((MainActivity) requireActivity()).showToLoginDialog();
                    return;
                }

                // 判断是否支持，支持则可进入，不支持则给出提示
                if (!ZaltalorCloudSPUtils.getPrintSupportCanPoint()) {
                    loadSupportCanPointDevices(1);
                    return;
                }

                if (getActivity() != null) {
                    PermissionRequestWrap.requestPermissionForWriteStorage(getActivity(), true, true,
                            false, null, () -> {
                                GlobalSourceKt.doWhileLogin(true, () -> {
                                    BuryingPointHelper.clickTrack("EXAM");
                                    AppPersistent.get().setPrintFilesFrom("EXAM_PAPER");
                                    StartJumpActivity.ExamPaperActivity(getActivity(), itemRightCanPoint.isFreeFlag());
                                    return null;
                                });

                                return null;
                            }, null);
                }
            });


            // 划词克隆临摹模块是否展示
            if (BonjourUtils.isShowCanPointModule()) {
                llCanPoint.setVisibility(View.VISIBLE);
                mCanPointShowing = true;
            } else {
                llCanPoint.setVisibility(View.GONE);
                mCanPointShowing = false;
            }

            // 首次进入时，若连接过支持的打印机而当前打印机不支持，则显示支持机型的提示
            boolean printerIsConnectedCanPoint = ZaltalorCloudSPUtils.isConnectedCanPoint();
            boolean printSupportCanPoint = ZaltalorCloudSPUtils.getPrintSupportCanPoint();
            if (printerIsConnectedCanPoint && mFirstEnter && !printSupportCanPoint) {
                llCanPoint.setVisibility(View.VISIBLE);
                mCanPointShowing = true;
                mFirstEnter = false;
                ZaltalorCloudSPUtils.setFirstEnterContentTemplates(false);
                llCanPoint.post(() -> {
                    loadSupportCanPointDevices(0);
                });
            }

        } else {
            Log.e(TAG, "canpoint list size is not 2:" + vipList.size());
        }

        // Ordinary entries follow the same pairing, filtering and slot rules as setBusinessView,
        // indexed within commonList.
        int x = ConvertUtils.dp2px(16);
        int width = llContainer.getWidth();
        int lineHeight = Math.max(ConvertUtils.dp2px(0.5F),1);

        int margin = 0;
        int w = ScreenUtils.getScreenW(getContext());
        margin = w * 32 / 750;

        LinearLayout tempLl = null;
        // 当前行是否已放入第一个条目
        boolean openContent = false;
        for (int i = 0; i < commonList.size(); i++) {
            DepthBean bean = commonList.get(i);
            if (!mNeedShowContentFunction && (bean.getCode().equals("004") || bean.getCode().equals("005"))) {
                continue;
            }

            View itemView;
            LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            switch (i) {
                case 4:
                    itemView = helper.getView(R.id.top4);
                    break;
                case 5:
                    itemView = helper.getView(R.id.top5);
                    break;
                case 6:
                    itemView = helper.getView(R.id.top6);
                    break;
                case 7:
                    itemView = helper.getView(R.id.top7);
                    break;
                default:
                    itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_content_gridview, null, false);
                    itemParam.setMarginStart(margin);
                    break;
            }
            itemParam.topMargin = ConvertUtils.dp2px(12);
            itemParam.bottomMargin = ConvertUtils.dp2px(12);
            itemView.setLayoutParams(itemParam);

            ImageView img = itemView.findViewById(R.id.img);
            Glide.with(this).load(bean.getIcon()).into(img);

            TextView tv = itemView.findViewById(R.id.titleName);
            tv.setText(bean.getName());

            if (i >= 4) {
                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) tv.getLayoutParams();
                p.topMargin = Math.min(ScreenUtils.getScreenH(getContext()) / 100, ConvertUtils.dp2px(28));
                tv.setLayoutParams(p);
                tv.setTextSize(12);
            } else {
                if (!openContent) {
                    tempLl = new LinearLayout(getContext());
                    tempLl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    tempLl.setOrientation(LinearLayout.HORIZONTAL);
                    View line = new View(getContext());
                    line.setBackgroundColor(requireActivity().getColor(R.color.color_E3E6EC));
                    line.setLayoutParams(new LinearLayout.LayoutParams(lineHeight, LinearLayout.LayoutParams.MATCH_PARENT));
                    tempLl.addView(itemView);
                    tempLl.addView(line);
                    openContent = true;
                } else {
                    tempLl.addView(itemView);
                    View line = new View(getContext());
                    line.setBackgroundColor(requireActivity().getColor(R.color.color_E3E6EC));
                    line.setLayoutParams(new LinearLayout.LayoutParams(width - x * 2, lineHeight));
                    line.setX(x);
                    if (llContainer.getChildCount() > 0) {
                        llContainer.addView(line);
                    }
                    llContainer.addView(tempLl);
                    tempLl = null;
                    openContent = false;
                }
            }

            itemView.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(v -> {
                contentItemClick(bean);
            });
        }
    }

    /**
     * Login is required for every entry; code "006" asks for camera permission before the shared
     * jump, all other codes go straight to startJump.
     */
    private void contentItemClick(@NotNull DepthBean bean) {
        if (!GlobalSource.isLogin()) {
            ((MainActivity) requireActivity()).showToLoginDialog();
            return;
        }

        if (bean.getCode().equals("006")) {
            if (getActivity() != null) {
                PermissionRequestWrap.requestPermissionForCamera(getActivity(), false, true, true,
                        false, null, () -> {
                            startJump(bean);
                            return null;
                        }, null);
            }
            return;
        }

        startJump(bean);
    }

    /**
     * Builds a dialog with the version update title and message, marked not cancelable and shown
     * with the diagonal animation.
     */
    @Deprecated
    private void showUpgradeDialog() {
        new CustomDialog.Builder(requireActivity(), DialogType.UPGRADE_STYLE, R.style.custom_dialog_style)
                .setTitle(getString(R.string.PT_Content_Template_App_Version_Update_Tips_Title))
                .setMessage(getString(R.string.PT_Content_Template_App_Version_Update_Tips_Message))
                .setCancelable(false)
                .setAnimation(DialogAnimation.DIAGONAL)
                .show();
    }

    /**
     * Every entry opens only from the storage permission callback, and the tracking call follows
     * the page launch there.
     */
    private void startJump(@NotNull DepthBean bean) {
        if (getActivity() != null) {
            PermissionRequestWrap.requestPermissionForWriteStorage(requireActivity(), true, true,
                    false, null, () -> {

                StartJumpActivity.ContentModule(getActivity(), bean);
                BuryingPointBusiness.setContentModuleBp(bean);
                return null;
                    }, null);
        }
    }

    @Override
    @SuppressWarnings("all")
    public void onDestroy() {
        // Unregistered here rather than in onDestroyView, so events can arrive while no view
        // exists; the handlers check getBinding for that case.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void getBundleValues(Bundle bundle) { }

    @Override
    protected ContentPresenter createPresenter() {
        return new ContentPresenter(this);
    }

    /**
     * 打印机变化时更新设备支持信息并刷新内容
     */
    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PrintBonjour bean) {
        // A printer change rereads support info off the main thread. With no data yet and a live
        // view the empty page is shown; otherwise getContent reloads everything and rechecks
        // support.
        getDeviceSupportInfo(bean, false);
        if (depthList.isEmpty() && getBinding() != null) {
            setEmptyView();
        } else {
            getContent(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // Only this event string reacts; the online device is read again because the cache key in
        // getDeviceSupportInfo starts with its pid.
        if (event.equals("bonjour_pid_updated")) {
            getDeviceSupportInfo(BonjourUtils.getInstance().getOnLineDevice(), false);
        }
    }

    /**
     * 获取当前设备是否可以在京东小程序中进行打印
     * @param printer PrintBonjour
     * @param sync 为 {@code true} 时在当前线程直接请求并切回 UI 线程刷新，为 {@code false} 时在 io 线程请求
     */
    private void getDeviceSupportInfo(PrintBonjour printer, boolean sync) {
        // Needs a non-zero pid and a non-empty SN, otherwise it only redraws. The cache key is the
        // pid followed by the SN, so pid 12 and SN "AB" give "12AB".
        if (printer == null) {
            return;
        }
        Activity activity = getActivity();
        if (printer.getPidptValue() != 0
                && !printer.getPrinterSN().isEmpty()) {
            // 获取存储中保存的打印机是否支持 JD 打印结果
            String netInfoJson = WWXUtils.get().getPrinterJumpJDInfo(printer.getPidptValue() + printer.getPrinterSN());
            // An empty cached value means the device was never looked up; a stored encrypted JSON
            // or "NotSupport" skips the request.
            if (netInfoJson.isEmpty()) {
                // With sync true the request subscribes on the calling thread, which is
                // getContent's io thread, so the redraw is posted to the UI thread; with false the
                // request is moved to io.
                if (sync) {
                    model.getDeviceSupportContent(String.valueOf(printer.getPidptValue()), printer.getPrinterSN())
                            .subscribe(new SimpleSubscriber<JDSupportDeviceBean>() {
                                @Override
                                public void onNext(JDSupportDeviceBean bean) {
                                    PrintLogCat.w(TAG, GsonUtils.toJson(bean));
                                    // Admin devices have their parameters encrypted and stored
                                    // later by encryptPrinterInfo, others are cached as
                                    // "NotSupport" at once; the list redraws in both cases, which
                                    // can happen before the encryption result is stored.
                                    if (bean.getAdmin()) {
                                        String userId = bean.getDeviceUser() != null
                                                ? String.valueOf(bean.getDeviceUser().getUserId())
                                                : "";
                                        // 加密
                                        encryptPrinterInfo(userId, String.valueOf(printer.getPidptValue()), printer.getPrinterSN());
                                    } else {
                                        // 保存
                                        WWXUtils.get().putPrinterJumpJDInfo(printer.getPidptValue() + printer.getPrinterSN(), "NotSupport");
                                    }
                                    if (activity != null && getBinding() != null) {
                                        activity.runOnUiThread(() -> notifyDataSetChanged());
                                    }
                                }

                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                    if (activity != null && getBinding() != null) {
                                        activity.runOnUiThread(() -> notifyDataSetChanged());
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                }
                            });
                } else {
                    model.getDeviceSupportContent(String.valueOf(printer.getPidptValue()), printer.getPrinterSN())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new SimpleSubscriber<JDSupportDeviceBean>() {
                                @Override
                                public void onNext(JDSupportDeviceBean bean) {
                                    PrintLogCat.w(TAG, GsonUtils.toJson(bean));
                                    if (bean.getAdmin()) {
                                        String userId = bean.getDeviceUser() != null
                                                ? String.valueOf(bean.getDeviceUser().getUserId())
                                                : "";
                                        // 加密
                                        encryptPrinterInfo(userId, String.valueOf(printer.getPidptValue()), printer.getPrinterSN());
                                    } else {
                                        // 保存
                                        WWXUtils.get().putPrinterJumpJDInfo(printer.getPidptValue() + printer.getPrinterSN(), "NotSupport");
                                    }
                                    if (activity != null && getBinding() != null) {
                                        activity.runOnUiThread(() -> notifyDataSetChanged());
                                    }
                                }

                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                    if (activity != null && getBinding() != null) {
                                        activity.runOnUiThread(() -> notifyDataSetChanged());
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                }
                            });
                }

            } else {
                // Cached answer: only a redraw, posted to the UI thread in sync mode because the
                // caller is off it.
                if (sync) {
                    if (activity != null && getBinding() != null) {
                        activity.runOnUiThread(this::notifyDataSetChanged);
                    }
                } else {
                    if (getBinding() != null) {
                        notifyDataSetChanged();
                    }
                }
            }
        } else {
            if (sync) {
                if (activity != null && getBinding() != null) {
                    activity.runOnUiThread(this::notifyDataSetChanged);
                }
            } else {
                if (getBinding() != null) {
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 获取 JD 页面中所需打印机相关信息的加密参数
     * @param userId
     * @param pid
     * @param sn
     */
    private void encryptPrinterInfo(@NonNull String userId, String pid, String sn) {
        // Runs on io; a value is stored only when the response carries all three fields, otherwise
        // nothing is cached and the next lookup sends the request again.
        model.encryptParam(userId, pid, sn)
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject data) {
                        // 存储
                        if (data.has("pid")
                                && data.has("sn")
                                && data.has("userId")) {
                            // The stored object keeps only the three fields as strings; the key
                            // pid + sn equals the one getDeviceSupportInfo reads, since pid here
                            // is the string form of the same number.
                            JsonObject param = new JsonObject();
                            param.addProperty("userId", data.get("userId").getAsString());
                            param.addProperty("pid", data.get("pid").getAsString());
                            param.addProperty("sn", data.get("sn").getAsString());
                            Log.w(TAG, "encrypt param:" + GsonUtils.toJson(param));
                            WWXUtils.get().putPrinterJumpJDInfo(pid + sn, GsonUtils.toJson(param));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 获取内容
     */
    @SuppressLint("CheckResult")
    private void observeModel() {
        // First-load path, without the printer support check that reloads from events, the empty
        // page and onResume perform.
        getContent(false);
    }

    /**
     * Full reload: shows the loader, runs blocking prerequisites on an io thread, then fetches the
     * category tree on the main thread whether they succeeded, failed or timed out.
     */
    private void getContent(boolean needCheckCanPoint) {
        FragmentContentModuleBinding binding = getBinding();
        if (binding == null) {
            PtLogUtils.e(TAG, "binding is null");
            return;
        }

        // The list stays hidden until setLoading shows it again from typesByDepth.
        binding.includeLoading.contentLoading.setVisibility(View.VISIBLE);
        binding.mainList.setVisibility(View.GONE);

        // One value then completion, so BackpressureStrategy.ERROR has nothing to reject; if the
        // body takes longer than 15 seconds the timeout ends the chain with an error.
        Flowable.create((FlowableOnSubscribe<Boolean>) emitter -> {
            Log.i(TAG, "observeModel, initFunctionModuleList start");
            // Blocking call; on success the function switch is refreshed, so the rows drawn next
            // filter by the new value.
            boolean isSuccess = BatchReleaseManager.Companion.getInstance().initFunctionModuleList(true);
            if (isSuccess) {
                mNeedShowContentFunction = BatchReleaseManager.Companion.getInstance().isShowContentFunction();
            }

            Log.i(TAG, "observeModel, initFunctionModuleList finish, isGetSuccess:" + isSuccess
                    + ", isNeedShowContentFunction:" + mNeedShowContentFunction);

            Log.i(TAG, "observeModel, getDeviceSupportInfo start");
            // Sync mode keeps the support lookup on this io thread instead of spawning another
            // one.
            getDeviceSupportInfo(BonjourUtils.getInstance().getOnLineDevice(), true);
            Log.i(TAG, "observeModel, getDeviceSupportInfo end");

            // The support answer is stored in ZaltalorCloudSPUtils, where the education row and
            // its click handlers read it on their next use.
            if (needCheckCanPoint) {
                Log.i(TAG, "observeModel, requestPrintIsSupportCanPoint start");
                // 查询当前连接到的打印机是否支持字帖克隆临摹
                requestPrintIsSupportCanPoint(BonjourUtils.getInstance().getOnLineDevice(), true);
                boolean isShowCanPointModule = BonjourUtils.isShowCanPointModule();
                // 标记已经请求过打印机是否支持划词临摹
                mRequestPrintIsSupportCanPoint = true;
                Log.i(TAG, "observeModel, requestPrintIsSupportCanPoint end, isShowCanPointModule:" + isShowCanPointModule);
            }

            emitter.onNext(isSuccess);
            emitter.onComplete();
        }, BackpressureStrategy.ERROR)
                .timeout(15, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isGetSuccess) {
                        Log.i(TAG, "observeModel, onNext typesByDepth start");
                        typesByDepth();
                        Log.i(TAG, "observeModel, onNext typesByDepth end");
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e(TAG, "observeModel, onError typesByDepth start", t);
                        // Errors, including the 15-second timeout, still load the category tree.
                        typesByDepth();
                        Log.e(TAG, "observeModel, onError typesByDepth end");
                    }
                });
    }

    /**
     * 获取工作、学习模块的分类树
     */
    @SuppressLint("CheckResult")
    private void typesByDepth() {
        // Root categories use parent id "0". Each root's children are requested as the root is
        // seen, and those calls finish later on their own, each causing another redraw.
        model.typesByDepth("0").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<DepthBean>>() {
                    @Override
                    public void onNext(List<DepthBean> depthBeans) {
                        Log.w("contentModel", "typesByDepth onNext:" + GsonUtils.toJson(depthBeans));
                        tempList.clear();
                        for (DepthBean bean : depthBeans) {
                            Log.w("contentModel", "typesByDepth bean:" + bean.getName());
                            subTypes(bean.getId());
                            // A Gson round trip gives an independent copy of each bean.
                            DepthBean b = GsonUtils.fromJson(GsonUtils.toJson(bean), DepthBean.class);
                            tempList.add(b);
                        }
                        // Replaced in place so the adapter, which holds depthList itself, sees the
                        // new data.
                        depthList.clear();
                        depthList.addAll(tempList);
						
						displayContentView();
						
                        notifyDataSetChanged();
                        Log.w("contentModel", "typesByDepth, depthList.size:" + depthList.size());
                        // setLoading makes the list visible, so setEmptyView has to run after it
                        // to hide the list again when nothing came back.
                        setLoading();
                        if (depthList.isEmpty()) {
                            setEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failure empties the list, removes the loader and shows the empty page.
                        Log.w("contentModel", "访问失败：" + t.getMessage());
                        super.onError(t);
                        depthList.clear();
                        notifyDataSetChanged();
                        setLoading();
                        setEmptyView();
                    }
                });
    }
	
	/**
	 * Shows the list and hides the error page; does nothing once the view is gone.
	 */
	private void displayContentView() {
		if (getBinding() == null) {
			return;
		}
		getBinding().mainList.setVisibility(View.VISIBLE);
            getBinding().icNetError.getRoot().setVisibility(View.GONE);
	}

    /**
     * 设置空页面
     */
    private void setEmptyView() {
        // Text and action depend on whether the current SSID belongs to a printer's direct Wi-Fi,
        // decided once when the page is shown.
        if (getContext() == null || getBinding() == null) {
            return;
        }
        getBinding().mainList.setVisibility(View.GONE);
        getBinding().icNetError.getRoot().setVisibility(View.VISIBLE);
        LinearLayout rootView = getBinding().icNetError.getRoot();
        TextView tvTip = rootView.findViewById(R.id.text1);
        TextView tvBtn = rootView.findViewById(R.id.tv_do);

        boolean isSsidPrint = PrintUtils.isPrintSsid(WifiPresenter.getInstance().getSSID());
        // 是否连接的是打印机直连 wifi
        if (isSsidPrint) {
            tvTip.setText(getString(R.string.content_empty_due_to_direct));
            tvBtn.setText(getString(R.string.set_network));
        } else {
            tvTip.setText(getString(R.string.PT_Question_Webview_Load_Error));
            tvBtn.setText(getString(R.string.refresh));
        }
        // Remembered so onResume can reload after the user leaves the direct network.
        mEmptyBecauseOfDirect = isSsidPrint;

        // The whole page is the tap target: on direct Wi-Fi it opens the system Wi-Fi settings,
        // otherwise it reloads with the support check.
        rootView.setOnClickListener(v -> {
            if (isSsidPrint) {
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 10);
                return;
            }
            getContent(true);
        });
    }

    /**
     * Fetches one category's children, stores copies under its id in place of any earlier list,
     * then redraws so convert can render them.
     */
    @SuppressLint("CheckResult")
    private void subTypes(String parentId) {
        model.subTypes(parentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<DepthBean>>() {
                    @Override
                    public void onNext(List<DepthBean> depthBeans) {
                        Log.w("contentModel", "subTypes onNext:" + GsonUtils.toJson(depthBeans));
                        List<DepthBean> tList = new ArrayList<>();
                        for (DepthBean bean : depthBeans) {
                            Log.w("contentModel", "subTypes bean:" + bean.getName());
                            DepthBean b = GsonUtils.fromJson(GsonUtils.toJson(bean), DepthBean.class);
                            tList.add(b);
                        }
                        childrenList.remove(parentId);
                        childrenList.put(parentId, tList);

                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.w("contentModel", "访问失败：" + t.getMessage());
                        super.onError(t);
                        // On error the earlier children for this id, if any, stay in place.
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * 查询设备是否支持划词克隆临摹
     */
    @SuppressLint("CheckResult")
    private void requestPrintIsSupportCanPoint(PrintBonjour printerInfo, boolean isSyncRequest) {
        // A missing printer or name stores "not supported", which keeps the two cards behind the
        // support dialog.
        if (printerInfo == null) {
            Log.e(TAG, "requestPrintIsSupportCanPoint, print is null");
            ZaltalorCloudSPUtils.setPrintSupportCanPoint(false);
            return;
        }

        String printName = printerInfo.getPrintName();
        if (printName == null || printName.isEmpty()) {
            Log.e(TAG, "requestPrintIsSupportCanPoint, print name is null or empty!");
            ZaltalorCloudSPUtils.setPrintSupportCanPoint(false);
            return;
        }

        // Sync mode subscribes on the caller's thread; the other branch queries on io and handles
        // the answer on the main thread.
        if (isSyncRequest) {
            moduleContentModel.isTypeSupport(printName)
                    .subscribe(new BaseFlowableSubscriber<Boolean>(false) {
                        @Override
                        public void onSuccess(ResultBean<Boolean> resultBean) {
                            Log.i(TAG, "requestPrintIsSupportCanPoint, type name:"
                                    + printName + ", result:" + String.valueOf(resultBean.getData()));
                            // Support needs a successful result carrying true; a true value also
                            // marks that a supported printer has been connected, which
                            // setEducationAreaView uses for the first-entry guide.
                            ZaltalorCloudSPUtils.setPrintSupportCanPoint(resultBean.isSuccess() && resultBean.getData());
                            if (resultBean.getData()) {
                                // 记录已连接过支持的打印机
                                ZaltalorCloudSPUtils.setConnectedCanPoint(true);
                            }
                        }
                    });
        } else {
            moduleContentModel.isTypeSupport(printName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseFlowableSubscriber<Boolean>(false) {
                        @Override
                        public void onSuccess(ResultBean<Boolean> resultBean) {
                            Log.i(TAG, "requestPrintIsSupportCanPoint, type name:"
                                    + printName + ", result:" + String.valueOf(resultBean.getData()));
                            ZaltalorCloudSPUtils.setPrintSupportCanPoint(resultBean.isSuccess() && resultBean.getData());
                            if (resultBean.getData()) {
                                // 记录已连接过支持的打印机
                                ZaltalorCloudSPUtils.setConnectedCanPoint(true);
                            }
                        }
                    });
        }
    }

    /**
     * Full redraw of every row; mainAdapter exists only after initView.
     */
    private void notifyDataSetChanged() {
        mainAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the loader and shows the list; setEmptyView may hide the list again afterwards.
     */
    void setLoading() {
        FragmentContentModuleBinding binding = getBinding();
        if (binding != null) {
            getBinding().includeLoading.contentLoading.setVisibility(View.GONE);
            getBinding().mainList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adapter over the top-level categories; each row's entries come from childrenList at bind
     * time, not from the row item alone.
     */
    private class ContentTemplateAdapter<T extends DepthBean, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

        public ContentTemplateAdapter(int layoutResId, @Nullable List<T> data) {
            super(layoutResId, data);
        }

        /**
         * Code ContentType.BUSINESS picks the business layout and any other code the education
         * layout; a category whose children have not arrived shows only its title.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, DepthBean item) {
            TextView titleView = helper.getView(R.id.titleName);
            titleView.setText(item.getName());
            List<DepthBean> depthBeanList = childrenList.get(item.getId());
            if (item.getCode().equals(ContentType.BUSINESS)) {
                if (depthBeanList != null) {
                    setBusinessView(helper, depthBeanList);
                }
            } else {
                if (depthBeanList != null) {
                    setEducationAreaView(helper, depthBeanList);
                }
            }

            // 办公专区中设置跳转京东小程序的入口
            if (item.getName().equals("办公专区") && WWXUtils.get().getShowJumpJDInfo()) {
                // 展示 AI 解决方案
                helper.getView(R.id.item_ai).setVisibility(View.VISIBLE);
                // The entry appears only on the row whose name equals that literal and only while
                // getShowJumpJDInfo allows it; with WeChat installed the click jumps and records
                // two tracking events, otherwise a short toast names the missing app.
                helper.getView(R.id.item_ai).setOnClickListener(v -> {
                    if (WxApiManager.get(helper.itemView.getContext()).isWXAppInstalled()) {

                        WWXUtils.jumpToJDProgram(getActivity());
                        BuryingPointBusiness.INSTANCE.contentModuleClickBp("JUMP_TO_JD_PROGRAM");
                        BuryingPointBusiness.INSTANCE.commonPageVisit("JUMP_TO_JD_PROGRAM", "CONTENT_TEMP", null);
                    } else {

                        String s = getString(R.string.order_pay_not_install_formatter,
                                getString(R.string.order_pay_we_chat));
                        StringExtensionsKt.toastShort(s);
                    }
                });
            } else {
                // Hidden on every other bind so a recycled holder that showed the entry before
                // does not keep it.
                helper.getView(R.id.item_ai).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Annotation type used only as a constant holder; CAN_POINT is compared with each entry's type
     * to split the education row.
     */
    public @interface ContentSourceType {
        String CAN_POINT = "quanpin";
        String RESOURCE = "resource";
    }

    /**
     * Category codes; BUSINESS routes a row to setBusinessView in the adapter, every other code to
     * setEducationAreaView.
     */
    public @interface ContentType {
        /** 教育资源区域 */
        String EDUCATION = "000";
        /** 办公专区 */
        String BUSINESS = "001";
    }
}
