/*
 * Shows a copybook practice screen that loads a two-level category tree from ContentModel and
 * gathers second-level entries under their top-level categories. For each top-level category that
 * has children, it picks a selected child and requests that child's topic list. The selected child
 * is the one whose id is saved under the SPUtils key "CurSelectCopyBookId", or else the first
 * child. Each topic reply is stored on the selected child and refreshes the matching adapter row,
 * which is shifted by one because row 0 is the custom copybook entry. Row taps open the custom
 * copybook screen, open the word list for a topic, or show a radio popup that switches the child,
 * saves its id and requests topics again. Every request goes into one CompositeDisposable that
 * onDestroy disposes.
 */
package com.zaltalor.mobileprint.modules.content.copybook;

import telledex.CommonRadioGroup;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import evsazo.BuryingPointBusiness;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zaltalor.cloud.api.bean.CopyBookBean;
import com.zaltalor.cloud.api.bean.CopyBookTopicRequestBean;
import com.zaltalor.cloud.api.bean.CopyBookTopicsBean;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.StartJumpActivity;
import com.zaltalor.mobileprint.databinding.ActivityCopybookBinding;
import com.zaltalor.mobileprint.modules.content.copybook.adapter.CopyBookCategoryAdapter;
import com.zaltalor.mobileprint.modules.content.model.ContentModel;
import com.zaltalor.mobileprint.utils.WWXUtils;
import com.zaltalor.mvp.activity.BaseActivity;
import com.zaltalor.mvp.presenter.EmptyPresenter;
import com.zaltalor.mvp.viewinterface.EmptyInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.List;

import log.PrintLogCat;

import persistent.AppPersistent;

import popupWindow.PopupWindowData;

public class CopyBookActivity extends BaseActivity<EmptyInterface, EmptyPresenter, ActivityCopybookBinding> {

    private static final String TAG = "CopyBookActivity_ceshi";
    private static final int mCopybookGoToStudyBtnId = R.id.copybook_go_to_study_btn;

    CopyBookCategoryAdapter copyBookCategoryAdapter;
    /**
     * Top-level categories, each holding its children in getCopyBookList(); the adapter is built
     * on this same list, so it is refilled in place and then the adapter is notified.
     */
    ArrayList<CopyBookBean> copyBookList = new ArrayList<>();
    ContentModel model = new ContentModel();
    /**
     * Most recent grade popup, kept so the radio listener can dismiss it once a choice is made.
     */
    PopupWindow popupWindow_2;
    /**
     * Radio id of the last checked button, which equals the child's index in the popup list
     * because each button's id is set to its loop index.
     */
    int copyBookCheckId;
    /**
     * Id of the most recent topic request, read only by a log line in the reply.
     */
    String copybookIdOld = "";
    /**
     * Holds every category and topic subscription so onDestroy can dispose them together.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    protected ActivityCopybookBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityCopybookBinding.inflate(layoutInflater);
    }

    @Override
    protected void initTitleBarLayout() {
        super.initTitleBarLayout();
        binding.copybookTitleBar.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0);
    }

    @Override
    public void getIntentExtras(Intent intent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The flag is read once and reset, so this visit reports MAIN and later visits report
        // CONTENT_TEMP unless the flag is set again.
        if (AppPersistent.isFromMainPage) {
            AppPersistent.isFromMainPage = false;
            BuryingPointBusiness.INSTANCE.commonPageVisit("COPYBOOK_EXERCISE", "MAIN", null);
        } else {
            BuryingPointBusiness.INSTANCE.commonPageVisit("COPYBOOK_EXERCISE", "CONTENT_TEMP", null);
        }

        getBinding().copybookTitleBar.titleName.setText("字帖练笔");
        getBinding().copybookTitleBar.back.setOnClickListener(v -> onBackPressed());
        // The bottom jump layout follows the WWXUtils flag here and is shown again after a
        // successful topic reply.
        if (WWXUtils.get().getShowJumpJDInfo()) {
            getBinding().copybookBottomLayout.setVisibility(View.VISIBLE);
        } else {
            getBinding().copybookBottomLayout.setVisibility(View.GONE);
        }
        getBinding().goToMoreBtn.setOnClickListener(v -> WWXUtils.jumpToJDProgram(CopyBookActivity.this));

        // 第0项是自定义字帖，其余项对应copyBookList中的position + 1
        copyBookCategoryAdapter = new CopyBookCategoryAdapter(this, copyBookList);
        // Positions come from view tags, and a missing tag leaves -1. Adapter row n maps to
        // copyBookList index n - 1, so a tag of 3 selects category 2.
        copyBookCategoryAdapter.setOnItemCheckClick(view -> {
            int parentPosition = -1;
            int childPosition = -1;

            if (view.getTag(R.id.copybook_list) != null) {
                parentPosition = (int) view.getTag(R.id.copybook_list);
            }

            if (view.getTag(R.id.copybook_topic_list) != null) {
                childPosition = (int) view.getTag(R.id.copybook_topic_list);
            }

            // Row 0 is the custom copybook entry, which has no backing category and opens its own
            // screen.
            if (parentPosition == 0) {
                StartJumpActivity.CustomCopybookActivity(this);
                return;
            }
            parentPosition = parentPosition - 1;
            // A missing parent tag becomes -2 here and the tap is ignored.
            if (parentPosition >= 0) {
                CopyBookBean curCopyBookBean = copyBookList.get(parentPosition).getCurSelectCopyBook();
                CopyBookTopicsBean copyBookTopicsBean = null;
                if (curCopyBookBean != null) {
                    copyBookTopicsBean = curCopyBookBean.getCopyBookTopicsBean();
                }
                int viewId = view.getId();
                if (viewId == R.id.copybook_go_to_study_btn) {
                    // The study button acts only after the topic reply for the current child has
                    // arrived and a topic position is tagged; before that the tap does nothing.
                    if (childPosition >= 0 && curCopyBookBean != null && copyBookTopicsBean != null) {
                        StartJumpActivity.WordListActivity(this,
                                copyBookList.get(parentPosition).getCurSelectCopyBook().getCopyBookTopicsBean().getTopics().get(childPosition).getId(),
                                copyBookList.get(parentPosition).getCurSelectCopyBook().getCopyBookTopicsBean().getTopics().get(childPosition).getName()
                        );
                    }
                } else if (viewId == R.id.copybook_select_grade_layout) {
                    // Passes the category's children and its copyBookList index, not the adapter
                    // row.
                    getPopupWindow(copyBookList.get(parentPosition).getCopyBookList(), parentPosition);
                }

            }
        });

        getBinding().copybookClassRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        getBinding().copybookClassRecyclerView.setAdapter(copyBookCategoryAdapter);

        // Tapping the error layout reruns the full category load.
        getBinding().itemContentError.clLayout.setOnClickListener(v -> initData());

    }

    //年级科目选择弹窗
    private void getPopupWindow(ArrayList<CopyBookBean> copybookList, int parent) {
        //设置contentView
        View view = getLayoutInflater().inflate(R.layout.popupwindow_practice, null);
        CommonRadioGroup group = view.findViewById(R.id.rg);
        //设置radiobutton属性，
        for (int i = 0; i < copybookList.size(); i++) {
            RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.item_radiobutton, null);
            // Using the loop index as the id lets the listener below read checkedId directly as an
            // index into copybookList.
            radioButton.setId(i);
            radioButton.setText(copybookList.get(i).getName());
            //设置默认选中
            if (copyBookList.get(parent).getCurSelectCopyBook().getId().equals((copybookList.get(i).getId()))) {
                radioButton.setChecked(true);
            }
            group.addView(radioButton);

        }
        //radiobutton监听点击事件
        group.setOnCheckedChangeListener((group1, checkedId) -> {
            PrintLogCat.w("ceshi", "rg checkedId:" + checkedId);
            copyBookCheckId = checkedId;
            copyBookList.get(parent).setCurSelectCopyBook(copybookList.get(copyBookCheckId));//设置字帖
            SPUtils.getInstance().put("CurSelectCopyBookId", copyBookList.get(parent).getCurSelectCopyBook().getId()); //缓存选中字帖id
            getCurCopybookTopics(copyBookList.get(parent), parent, copyBookList.get(parent).getCurSelectCopyBook().getId());
            if (popupWindow_2 != null) {
                popupWindow_2.dismiss();
            }
        });
        // The popup is anchored on vpContent; when it closes, the dismiss listener resets the
        // window alpha to fully opaque.
        popupWindow_2 = PopupWindowData.getPopupWindow(this, findViewById(R.id.vpContent), view, "设置年级科目");
        popupWindow_2.setOnDismissListener(() -> {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.alpha = 1f;
            getWindow().setAttributes(layoutParams);
        });
    }

    @Override
    public void initData() {
        // Only the loading view stays visible until a topic reply or an error arrives.
        getBinding().itemContentLoading.contentLoading.setVisibility(View.VISIBLE);
        getBinding().itemContentError.clLayout.setVisibility(View.GONE);
        getBinding().copybookClassRecyclerView.setVisibility(View.GONE);

        /**
         * 获取字帖分类列表，再根据选中字帖的id请求字帖项目
         */
        compositeDisposable.add(model.getCopyBookCategory("topic")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResourceSubscriber<List<CopyBookBean>>() {
                    @Override
                    public void onNext(List<CopyBookBean> copyBooks) {
                        // Clearing first keeps a retry from the error layout from adding the
                        // categories twice.
                        copyBookList.clear();
                        /**
                         * 年级列表：depth为0且有子项的作为分类，depth大于0的放到父分类的copyBookList中
                         */
                        for (CopyBookBean copyBook : copyBooks) {
                            // Depth-0 entries with no children are dropped. For example, a
                            // response of A(depth 0, 2 children), B(depth 1, parent A) and C(depth
                            // 0, 0 children) leaves one category, A, holding B.
                            if (copyBook.getDepth() == 0 && copyBook.getChildrenCount() > 0) {
                                copyBookList.add(copyBook);
                            } else if (copyBook.getDepth() > 0) {
                                // A child is attached only if its parent is already in the list,
                                // so parents must come before their children in the response.
                                // Entries whose parentId matches no kept top-level category are
                                // dropped.
                                for (CopyBookBean bean : copyBookList) {
                                    if (bean.getId().equals(copyBook.getParentId())) {
                                        bean.getCopyBookList().add(copyBook);
                                        break;
                                    }
                                }
                            }
                        }
                        // Rows show their categories now; their topics fill in later through
                        // notifyItemChanged as each reply arrives.
                        copyBookCategoryAdapter.notifyDataSetChanged();
                        boolean isfind = false;
                        // Restores the saved choice. Every category with children sends one topic
                        // request, whether or not the saved id belongs to it.
                        if (SPUtils.getInstance().contains("CurSelectCopyBookId")) {
                            for (int i = 0; i < copyBookList.size(); i++) {
                                CopyBookBean copybook = copyBookList.get(i);
                                if (copybook.getCopyBookList().size() > 0) {

                                    for (CopyBookBean copyBookBean : copybook.getCopyBookList()) {
                                        if (copyBookBean.getId().equals(SPUtils.getInstance().getString("CurSelectCopyBookId"))) {
                                            copybook.setCurSelectCopyBook(copyBookBean);
                                            getCurCopybookTopics(copybook, i, copybook.getCurSelectCopyBook().getId());
                                            isfind = true;
                                            break;
                                        }
                                    }
                                    // isfind is reset for each category, so a match in one
                                    // category does not stop the fallback in the next.
                                    if (isfind) {
                                        isfind = false;
                                    } else {
                                        // A category that does not contain the saved id falls back
                                        // to its first child.
                                        copybook.setCurSelectCopyBook(copybook.getCopyBookList().get(0));
                                        getCurCopybookTopics(copybook, i, copybook.getCurSelectCopyBook().getId());
                                    }

                                }
                            }
                        } else {
                            for (int i = 0; i < copyBookList.size(); i++) {
                                CopyBookBean copybook = copyBookList.get(i);
                                if (copybook.getCopyBookList().size() > 0) {
                                    copybook.setCurSelectCopyBook(copybook.getCopyBookList().get(0));
                                    getCurCopybookTopics(copybook, i, copybook.getCurSelectCopyBook().getId());
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.w("ceshi", "getCopyBookCategory 异常：" + t.getMessage());
                        // A failed category load replaces the screen with the error layout.
                        getDataOnError();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Requests the topic list for copyBookId and attaches it to the current selection of
     * copyBookBean, which sits at category index pos. The reply checks the category's current
     * selection to tell whether it is still current.
     */
    private void getCurCopybookTopics(CopyBookBean copyBookBean, final int pos, final String copyBookId) {

        // The request always asks for page 1 with an empty tag filter and all three availability
        // flags false.
        CopyBookTopicRequestBean copyBookTopicRequestBean = new CopyBookTopicRequestBean();
        copyBookTopicRequestBean.categoryId = copyBookId;
        copyBookTopicRequestBean.page = 1;
        copyBookTopicRequestBean.tagIds = "";
        copyBookTopicRequestBean.free = false;
        copyBookTopicRequestBean.baseMemberAvailable = false;
        copyBookTopicRequestBean.schoolMemberAvailable = false;
        copybookIdOld = copyBookId;
        compositeDisposable.add(model.getCopyBookTopic(copyBookTopicRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResourceSubscriber<CopyBookTopicsBean>() {

                    @Override
                    public void onNext(CopyBookTopicsBean copyBookTopicsBean) {
                        Log.e(TAG, "onNext: " + copybookIdOld + " ，传的" + copyBookId);
                        // Only the response for the category's current selection is applied;
                        // replies for ids the category no longer has selected are dropped.
                        if (copyBookBean.getCurSelectCopyBook() != null && copyBookId.equals(copyBookBean.getCurSelectCopyBook().getId())) {
                            Log.w("ceshi", "getCopyBookTopicList result:" + GsonUtils.toJson(copyBookTopicsBean));

                            // The topics are stored on the child object itself, so switching back
                            // to a child keeps its last loaded topics until a new reply replaces
                            // them.
                            copyBookBean.getCurSelectCopyBook().setCopyBookTopicsBean(copyBookTopicsBean);
                            // The row is pos + 1 because adapter row 0 is the custom copybook
                            // entry.
                            copyBookCategoryAdapter.notifyItemChanged(pos + 1);

                            // The first accepted reply reveals the list, even while other
                            // categories are still waiting for theirs.
                            getBinding().copybookClassRecyclerView.setVisibility(View.VISIBLE);

                            getBinding().itemContentLoading.contentLoading.setVisibility(View.GONE);
                            getBinding().itemContentError.clLayout.setVisibility(View.GONE);

                            if (WWXUtils.get().getShowJumpJDInfo()) {
                                getBinding().copybookBottomLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.w("ceshi", "getCopyBookCategory 异常：" + t.getMessage());
                        // A failed topic request for any one category switches the whole screen to
                        // the error layout, hiding categories that already loaded.
                        getDataOnError();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Shows the retry layout and hides the loading view, the list and the bottom jump layout.
     */
    void getDataOnError() {
        getBinding().itemContentError.clLayout.setVisibility(View.VISIBLE);

        getBinding().itemContentLoading.contentLoading.setVisibility(View.GONE);
        getBinding().copybookClassRecyclerView.setVisibility(View.GONE);
        getBinding().copybookBottomLayout.setVisibility(View.GONE);

    }

    /**
     * The loading and progress dialog callbacks are empty; this screen signals loading through its
     * own loading and error views instead.
     */
    @Override
    public void showLoadingDialog(boolean isHideTitle, boolean canCancel, String msg) {

    }

    @Override
    public void hideLoadingDialog(boolean isError) {

    }

    @Override
    public void showProgressDialog(String title, String msg) {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops replies that are still pending from reaching the
        // binding after the activity is destroyed.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
