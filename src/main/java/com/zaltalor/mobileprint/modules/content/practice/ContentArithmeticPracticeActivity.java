/*
 * Lets the user pick a textbook version and grade, load the oral-arithmetic topics for that grade,
 * set how many questions to take from each subtopic, and then generate a printable file. Loading
 * runs as a chain: getDataList fetches versions and picks the saved or first one, getGradeList
 * picks the saved or first grade, and getOralCalculateListonList fills the two-level topic list.
 * Chosen counts live in selectMap, keyed by subtopic id; checkStatus totals them onto the practice
 * button and drops any cached questions. Printing runs getQuestionsData, then the storage
 * permission, then getFile, then the print screen. Failures at any stage show the error view, and
 * tapping it restarts from initData.
 */
package com.zaltalor.mobileprint.modules.content.practice;

import telledex.CommonRadioGroup;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evsazo.BuryingPointBusiness;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.model_common.AppToast;
import com.example.model_common.permission.PermissionRequestWrap;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zaltalor.cloud.api.bean.OralCalculateBean;
import com.zaltalor.cloud.api.bean.TextbookBean;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BaseMvpActivity;
import com.zaltalor.mobileprint.base.BasePresenter;
import com.zaltalor.mobileprint.base.IBaseView;
import com.zaltalor.mobileprint.base.StartJumpActivity;
import com.zaltalor.mobileprint.databinding.ActivityPracticeBinding;
import com.zaltalor.mobileprint.modules.content.model.ContentModel;
import com.zaltalor.mobileprint.utils.WWXUtils;
import com.zaltalor.mobileprint.widget.LineItemDecoration;

import dialog.DialogData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import persistent.AppPersistent;

import popupWindow.PopupWindowData;

import ixteMex.subscriber.SimpleSubscriber;

import utils.ExecutorsUtils;

/**
 * 口算生成
 */
public class ContentArithmeticPracticeActivity extends BaseMvpActivity<BasePresenter, ActivityPracticeBinding> implements IBaseView {
    /**
     * Top-level topics backing the outer adapter, each carrying the children shown in its nested
     * list; cleared and refilled by getOralCalculateListonList.
     */
    private final List<OralCalculateBean> list = new ArrayList<>();

    private BaseQuickAdapter<OralCalculateBean, BaseViewHolder> adapter;
    /**
     * Subtopic id to chosen question count, holding only counts above zero; cleared whenever
     * grades or topics reload, and read both for the button total and for the request body.
     */
    private final Map<String, Integer> selectMap = new HashMap<>();

    boolean isRadioGroupRefresh = false;
    TextView select_button_text;
    LinearLayout selectButton;
    LinearLayout bottomBar;
    TextView practice_button;
    int gradeIndex = 0; // 学段index
    int versionIndex; // 教材版本index
    /**
     * The grade/version popup most recently built; dismissed after a grade is tapped or when
     * loading grades fails.
     */
    private PopupWindow popupWindow_2;

    /**
     * Filled by getDataList; positions here double as the radio button ids in the popup's version
     * column.
     */
    List<TextbookBean> versionList = new ArrayList<>();
    List<TextbookBean> list2 = new ArrayList<>(); // 口算题-只有年级
    int gradeVersionIndex; // index in versionList of the version whose grades are in list2
    boolean isText = true;
    ContentModel model = new ContentModel();
    /**
     * Base label for the practice button; checkStatus appends the selected total to it.
     */
    String practice_button_text = "生成练习";

    @Override
    protected ActivityPracticeBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityPracticeBinding.inflate(inflater);
    }

    @Override
    protected void initTitleBarLayout() {
        super.initTitleBarLayout();
        // Pushes the title content down by the top padding value the base class supplies.
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0);
    }

    @Override
    public void initView() {
        initTitle(getString(R.string.PT_Content_Template_TypeOralCalculation_Title));
        // The flag is consumed once, so only the first visit after coming from the main page
        // reports the MAIN source.
        if (AppPersistent.isFromMainPage) {
            AppPersistent.isFromMainPage = false;
            BuryingPointBusiness.INSTANCE.commonPageVisit("ORAL_EXERCISE", "MAIN", null);
        } else {
            BuryingPointBusiness.INSTANCE.commonPageVisit("ORAL_EXERCISE", "CONTENT_TEMP", null);
        }

        bottomBar = findViewById(R.id.bottom_bar);
        // Both bars stay hidden until a grade list arrives in getGradeList, and checkNetError
        // hides them again; INVISIBLE keeps their layout space reserved.
        bottomBar.setVisibility(View.INVISIBLE);
        selectButton = findViewById(R.id.select_button);
        selectButton.setVisibility(View.INVISIBLE);
        selectButton.setOnClickListener(v -> {
            // No grades are loaded yet, so the popup would have no grade buttons to offer.
            if (list2.size() == 0) {
                return;
            }

            getPopupWindow();
        });

        initRecyclerView();
        findViewById(R.id.more_content_button).setOnClickListener(v -> {
            WWXUtils.jumpToJDProgram(ContentArithmeticPracticeActivity.this);
        });

        if (WWXUtils.get().getShowJumpJDInfo()) {
            findViewById(R.id.more_content_button).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.more_content_button).setVisibility(View.GONE);
        }

        select_button_text = findViewById(R.id.select_button_text);
        practice_button = findViewById(R.id.practice_button);
        practice_button.setOnClickListener(v -> {
            // With no subtopic above zero there is nothing to generate; this matches the disabled
            // look checkStatus gives the button.
            if (selectMap.size() == 0) {
                return;
            }

            // From the button labels, successful sends type "question" (questions only) and cancel
            // sends "answer" (questions with answers); the tracking event below fires as soon as
            // the dialog opens, before either choice.
            DialogData.showDialogTips(this, "是否同步打印答案", "作答完成后可参照答案进行批改", "只打印题目", "打印题目和答案", new DialogData.DialogClick() {
                @Override
                public void successful() {
                    getQuestions("question");
                    BuryingPointBusiness.INSTANCE.mentalArithmeticPracticeBp("PRINT_QUESTION");
                }

                @Override
                public void cancel() {
                    getQuestions("answer");
                    BuryingPointBusiness.INSTANCE.mentalArithmeticPracticeBp("PRINT_QUESTION_ANSWER");
                }
            });

            BuryingPointBusiness.INSTANCE.mentalArithmeticPracticeBp("CREATE_OEALEXERCISE");
        });

        // error is the error view shown by checkNetError. Tapping it restarts the whole load
        // from the version list.
        findViewById(R.id.error).setOnClickListener(v -> initData());
    }

    @Override
    public void initData() {
        // Shows the loading view and hides the list and error view; the loading view is hidden
        // again by a successful topic load or by checkNetError.
        findViewById(R.id.content_loading).setVisibility(View.VISIBLE);
        findViewById(R.id.error).setVisibility(View.GONE);
        findViewById(R.id.main_list).setVisibility(View.GONE);
        getDataList();
    }

    // 获取年级选择弹窗
    private void getPopupWindow() {
        // Builds a fresh popup on each open, with versions in the left RadioGroup and the grades
        // currently in list2 in rg.
        View view = getLayoutInflater().inflate(R.layout.popupwindow_practice, null);
        RadioGroup radioGroup = view.findViewById(R.id.rg_left);
        NestedScrollView nsv_left = view.findViewById(R.id.nsv_left);
        rg = view.findViewById(R.id.rg);

        radioGroup.setVisibility(View.VISIBLE);
        nsv_left.setVisibility(View.VISIBLE);

        for (int i = 0 ; i < versionList.size() ; i++ ){
            TextbookBean versionBean = versionList.get(i);

            RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.item_radiobutton_practice, null);
            radioButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // The id equals the position in versionList, so the listener below can use checkedId
            // directly as an index.
            radioButton.setId(i);
            radioButton.setText(versionBean.getName());
            // Checks the version whose grades are in list2, which can differ from the applied
            // version after browsing.
            radioButton.setChecked(i == gradeVersionIndex);
            radioGroup.addView(radioButton);

        }

        // Choosing a version only fetches its grades; getGradeList clears selectMap, rebuilds rg
        // when the grades arrive, and reloads the main topic list for the saved or first grade of
        // that version.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> getGradeList(versionList.get(checkedId),checkedId));

        setCommonRadioGroup(gradeVersionIndex);

        // Anchored to the content view; the dismiss listener puts the window alpha back to fully
        // opaque.
        popupWindow_2 = PopupWindowData.getPopupWindow(this, findViewById(R.id.vpContent), view, "设置年级教材");
        popupWindow_2.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        });

    }

    /**
     * Grade group of the popup most recently built; it is null until the popup is first opened, so
     * getGradeList rebuilds it only when it is non-null.
     */
    CommonRadioGroup rg;

    // 添加 CommonRadioGroup 的childView
    private void setCommonRadioGroup(Integer versionPosition) {
        // Old buttons are removed first because this runs again each time a version's grades
        // arrive.
        rg.removeAllViews();
        for (int i = 0; i < list2.size(); i++) {
            TextbookBean gradeBean = list2.get(i);
            final RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.item_radiobutton, null);
            // The id equals the position in list2, which initRbClick reads back.
            radioButton.setId(i);
            radioButton.setText(gradeBean.getName());
            // A grade is checked only when the popup's version is the applied one; e.g. with
            // versionIndex 1 and gradeIndex 2, browsing version 0 checks nothing, while version 1
            // checks the third button.
            radioButton.setChecked(i == gradeIndex && versionPosition.intValue() == versionIndex);
            rg.addView(radioButton);

            initRbClick(radioButton, versionPosition);
        }
    }

    // 年级按钮点击：保存所选教材和年级，并加载对应的口算列表
    private void initRbClick(RadioButton rb,Integer versionPosition) {
        rb.setOnClickListener((View view)-> {
            int id =  view.getId();
            // Only a non-empty grade list with an id within range is applied.
            if(list2 != null && !list2.isEmpty() && id <= list2.size()){
                gradeIndex = id;
                versionIndex = versionPosition.intValue();
                // Saving both ids lets the next getDataList and getGradeList restore this exact
                // version and grade.
                SPUtils.getInstance().put("CurArithmeticId", list2.get(id).getId());
                SPUtils.getInstance().put("CurArithmeticVersionId", versionList.get(versionPosition.intValue()).getId());
                // Shows the label as "version | grade".
                select_button_text.setText(String.format("%s | %s", versionList.get(versionPosition.intValue()).getName() , list2.get(id).getName()));
                getOralCalculateListonList(list2.get(id).getId());
                if(null != popupWindow_2){
                    PopupWindow p = popupWindow_2;
                    p.dismiss();
                }
            }
        });
    }

    /**
     * Outer list of collapsible topic cards, each holding a nested list of its subtopics.
     */
    private void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.main_list);
        adapter = new BaseQuickAdapter<OralCalculateBean, BaseViewHolder>(R.layout.item_practice_arithmetic, list) {
            @Override
            protected void convert(BaseViewHolder helper, OralCalculateBean item) {
                // The adapter position is stored as a tag so onClick can find which topic to
                // toggle.
                helper.getView(R.id.main_line).setTag(helper.getAdapterPosition());
                helper.getView(R.id.main_line).setOnClickListener(v -> ContentArithmeticPracticeActivity.this.onClick(v));

                RecyclerView recyclerView = helper.getView(R.id.list_view);
                Glide.with(ContentArithmeticPracticeActivity.this).load(item.getIcon()).into((ImageView) helper.getView(R.id.icon));
                ImageView selectImg = helper.getView(R.id.select_img);
                // The open state lives on the bean, so it survives rebinding and recycling.
                if (item.isOpen()) {
                    selectImg.setImageResource(R.mipmap.up);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    selectImg.setImageResource(R.mipmap.down);
                    recyclerView.setVisibility(View.GONE);
                }

                ((TextView) helper.getView(R.id.practice_name)).setText(item.getName());

                //构建item
                BaseQuickAdapter<OralCalculateBean, BaseViewHolder> itemAdapter = getItemAdapter(item);

                // A new inner adapter and layout manager are attached on every bind, so the nested
                // list always shows this item's children.
                recyclerView.setLayoutManager(new LinearLayoutManager(ContentArithmeticPracticeActivity.this));
                // Decorations are added only once because the nested view is recycled and
                // decorations would otherwise stack.
                if (recyclerView.getItemDecorationCount() == 0) {
                    // The divider is half of 1dp in pixels, using integer division; at 3x density
                    // dp2px(1) is 3 and the divider is 1 px.
                    recyclerView.addItemDecoration(new LineItemDecoration(ConvertUtils.dp2px(1) / 2, Color.parseColor("#E6EBF3"), false, false));
                }

                itemAdapter.bindToRecyclerView(recyclerView);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A transparent 16dp decoration spaces the cards apart.
        recyclerView.addItemDecoration(new LineItemDecoration(ConvertUtils.dp2px(16), getResources().getColor(R.color.transparent), false));
        adapter.bindToRecyclerView(recyclerView);
    }

    //构建子项
    private BaseQuickAdapter<OralCalculateBean, BaseViewHolder> getItemAdapter(OralCalculateBean op1) {
        // Backed by the topic's children; each child's chosen count is held on its bean.
        return new BaseQuickAdapter<OralCalculateBean, BaseViewHolder>(R.layout.item_practice_arithmetic_item, op1.getChildren()) {
            @Override
            protected void convert(BaseViewHolder helper, OralCalculateBean item) {
                ((TextView) helper.getView(R.id.title)).setText(item.getName());

                Glide.with(ContentArithmeticPracticeActivity.this).load(item.getIcon()).into((ImageView) helper.getView(R.id.calculate));
                // The icon view is hidden when the child has no icon URL.
                if (TextUtils.isEmpty(item.getIcon())) {
                    helper.getView(R.id.calculate).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.calculate).setVisibility(View.VISIBLE);
                }

                TextView numOfCopies = helper.getView(R.id.numOfCopies);
                ImageView reduction = helper.getView(R.id.reduction);
                ImageView add = helper.getView(R.id.add);
                // The watcher is kept in a tag keyed by R.id.numOfCopies so that a recycled view
                // drops the previous item's watcher, which would otherwise update icons against
                // another item's limit.
                Object oldWatcher = numOfCopies.getTag(R.id.numOfCopies);
                if (oldWatcher instanceof TextWatcher) {
                    numOfCopies.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The minus icon turns gray at "0" and the plus icon at the item's
                        // question count; these are string comparisons, so with a question count
                        // of 20 the text "20" grays the plus icon.
                        if (numOfCopies.getText().toString().equals("0")) {
                            reduction.setImageResource(R.mipmap.reduction_gray);
                        } else {
                            reduction.setImageResource(R.mipmap.reduction_black);
                        }
                        if (numOfCopies.getText().toString().equals(String.valueOf(item.getQuestionCount()))) {
                            add.setImageResource(R.mipmap.add_gray);
                        } else {
                            add.setImageResource(R.mipmap.add_black);
                        }
                    }
                };
                numOfCopies.addTextChangedListener(watcher);
                numOfCopies.setTag(R.id.numOfCopies, watcher);
                // Set after the watcher is attached, so the icons match the starting count at
                // once.
                numOfCopies.setText(String.valueOf(item.getCount()));

                reduction.setOnClickListener(v -> {
                    setCurrentCount(item, numOfCopies, -1);

                });
                add.setOnClickListener(v -> {
                    setCurrentCount(item, numOfCopies, 1);

                });

            }
        };
    }

    private void setCurrentCount(OralCalculateBean OralCalculateBean, TextView numOfCopies, int i) {
        isText = false;
        // Only increments are capped here; e.g. with count 20 and question count 20, tapping plus
        // shows the toast and changes nothing.
        if(i > 0 && OralCalculateBean.getCount() >= OralCalculateBean.getQuestionCount()){
            AppToast.showToast("该知识点最多打印" + OralCalculateBean.getQuestionCount() + "道题");
            return;
        }

        // Passes the step (+1 or -1) to the bean and then shows the bean's resulting count.
        OralCalculateBean.setCurrentCount(i);
        numOfCopies.setText(String.valueOf(OralCalculateBean.getCount()));

        if(numOfCopies.hasFocus()){
            numOfCopies.clearFocus();
        }

        // Removing before re-adding keeps only non-zero counts: going from 1 to 0 drops the entry,
        // and going from 0 to 1 adds it with 1.
        selectMap.remove(OralCalculateBean.getId());
        if (OralCalculateBean.getCount() > 0) {
            selectMap.put(OralCalculateBean.getId(), OralCalculateBean.getCount());
        }
        // Refreshes the button total and drops cached questions, since the selection changed.
        checkStatus();
    }

    private void onClick(View v) {
        // The tag holds the position set in the outer convert.
        int index = (int) v.getTag();

        int id = v.getId();
        if (id == R.id.main_line) {

            OralCalculateBean op1 = list.get(index);
            op1.setOpen(!op1.isOpen());
            // Only the toggled row is rebound, which shows or hides its nested list.
            adapter.notifyItemChanged(index);

        }
    }

    void loadMore() {
        getDataList();
    }

    void getDataList() {
        // Cleared before the request so that a reload does not append duplicate versions.
        versionList.clear();
        model.textbookVersionQry("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceSubscriber<List<TextbookBean>>() {
                    @Override
                    public void onNext(List<TextbookBean> list1) {
                        versionList.addAll(list1);
                        if(versionList.size() > 0){
                            TextbookBean selectVersionItem = null;
                            // Restores the saved version by matching its id.
                            if(SPUtils.getInstance().contains("CurArithmeticVersionId") ){
                                for (TextbookBean gradeBeanItem : versionList) {
                                    if (gradeBeanItem.getId().equals(SPUtils.getInstance().getString("CurArithmeticVersionId"))){
                                        selectVersionItem = gradeBeanItem;
                                        break;
                                    }
                                }
                            }

                            // When nothing matches or nothing was saved, the first version is
                            // used, the saved grade is forgotten because it belonged to another
                            // version, and the new version id is saved.
                            if(selectVersionItem == null){
                                selectVersionItem = versionList.get(0);
                                SPUtils.getInstance().remove("CurArithmeticId");
                                SPUtils.getInstance().put("CurArithmeticVersionId", selectVersionItem.getId());
                            }

                            // Only the version name shows until getGradeList adds the grade to the
                            // label.
                            select_button_text.setText(selectVersionItem.getName());
                            // versionIndex marks the applied version; passing the same index makes
                            // getGradeList update the label. With an empty list nothing past this
                            // point runs, so the loading view set by initData stays visible.
                            versionIndex = versionList.indexOf(selectVersionItem);
                            getGradeList(selectVersionItem, versionList.indexOf(selectVersionItem));

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any failure fetching versions switches to the error view.
                        Log.e("ceshi", "textbookVersionQry 异常：" + t.getMessage());
                        checkNetError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    void getGradeList(TextbookBean versionBean, Integer currentVersionIndex) {
        // Counts chosen for the previous topics no longer apply once grades change.
        selectMap.clear();

        list2.clear();

        ResourceSubscriber<List<TextbookBean>> resourceSubscriber = new ResourceSubscriber<List<TextbookBean>>() {
            @Override
            public void onNext(List<TextbookBean> list1) {
                // Cleared again so that a further emission replaces the grades instead of
                // appending to them.
                list2.clear();

                list2.addAll(list1);
                // Records which version list2 belongs to; the popup uses it to check the version
                // button.
                gradeVersionIndex = currentVersionIndex;
                if(list2.size() > 0){
                    TextbookBean selectGradeItem = null;
                    // Restores the saved grade by id; otherwise the first grade is used, without
                    // saving it.
                    if(SPUtils.getInstance().contains("CurArithmeticId")){
                        Log.w("ceshi", "存在CurArithmeticId");
                        for (TextbookBean gradeBeanItem : list2) {
                            if (gradeBeanItem.getId().equals(SPUtils.getInstance().getString("CurArithmeticId"))) {
                                selectGradeItem = gradeBeanItem;
                                break;
                            }
                        }
                    }

                    if(selectGradeItem == null){
                        selectGradeItem = list2.get(0);
                    }

                    // The label changes only for the applied version, so browsing another version
                    // in the popup leaves the applied pair on the label.
                    if(currentVersionIndex.intValue() == versionIndex){
                        select_button_text.setText(String.format("%s | %s", versionBean.getName(), selectGradeItem.getName()));
                    }

                    // Updated even for a browsed version; setCommonRadioGroup still requires the
                    // version to match before checking a button.
                    gradeIndex = list2.indexOf(selectGradeItem);

                    // Rebuilds the popup's grade buttons only if the popup has been built at least
                    // once.
                    if(rg != null){
                        setCommonRadioGroup(currentVersionIndex);
                    }

                    getOralCalculateListonList(selectGradeItem.getId());

                    // Controls appear only once at least one grade exists.
                    selectButton.setVisibility(View.VISIBLE);
                    bottomBar.setVisibility(View.VISIBLE);
                }
                // selectMap was cleared above, so this resets the button to its disabled state.
                checkStatus();

            }

            @Override
            public void onError(Throwable t) {
                Log.e("ceshi", "textbookQry 异常：" + t.getMessage());

                // Closes the popup so that the error view is visible.
                if(null != popupWindow_2){
                    PopupWindow p = popupWindow_2;
                    p.dismiss();
                }
                checkNetError();
            }

            @Override
            public void onComplete() {

            }
        };

        model.textbookQry(versionBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resourceSubscriber);

    }

    /**
     * Holds the in-flight topic request so a newer request can dispose it, keeping a slow older
     * response from adding another grade's topics.
     */
    private ResourceSubscriber<List<OralCalculateBean>> listSubscriber;

    void getOralCalculateListonList(String id) {
        if (listSubscriber != null) {
            listSubscriber.dispose();
        }
        // The list is emptied while the list view is hidden and the loading view is shown.
        list.clear();
        findViewById(R.id.main_list).setVisibility(View.GONE);
        findViewById(R.id.content_loading).setVisibility(View.VISIBLE);
        model.oralCalculateListonList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listSubscriber = new ResourceSubscriber<List<OralCalculateBean>>() {
                    @Override
                    public void onNext(List<OralCalculateBean> list1) {
                        // New topics replace the old ones, so earlier counts are dropped.
                        selectMap.clear();
                        list.addAll(list1);
                        if(list.size() > 0){
                            // The first topic starts expanded.
                            list.get(0).setOpen(true);
                        }
                        adapter.notifyDataSetChanged();
                        checkStatus();
                        checkListEmpty();
                        findViewById(R.id.main_list).setVisibility(View.VISIBLE);
                        findViewById(R.id.error).setVisibility(View.GONE);
                        findViewById(R.id.content_loading).setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A topic load failure hides the list and the controls in favour of the
                        // error view.
                        checkNetError();
                        Log.e("ceshi", "oralCalculateListonList 异常：" + t.getMessage());
                        checkNetError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    void checkNetError(){
        findViewById(R.id.main_list).setVisibility(View.GONE);
        findViewById(R.id.content_loading).setVisibility(View.GONE);
        findViewById(R.id.error).setVisibility(View.VISIBLE);

        // The selection and print controls are hidden as well, leaving the error view as the way
        // to retry.
        selectButton.setVisibility(View.INVISIBLE);
        bottomBar.setVisibility(View.INVISIBLE);
    }

    void checkListEmpty() {
        if (list.size() == 0) {
            findViewById(R.id.error).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.error).setVisibility(View.GONE);
        }
    }

    private JsonArray questions;

    private void checkStatus() {
        // Any change of selection drops the cached questions, so the next print fetches them
        // again.
        questions = null;

        if (selectMap.size() == 0) {
            practice_button.setText(practice_button_text);
            practice_button.setTextColor(getResources().getColor(R.color.forbidden_text_color, null));
            practice_button.setBackgroundResource(R.drawable.bg_button_disabled);
        } else {
            // Sums the counts; e.g. {a:3, b:5} gives "生成练习(已选8题)".
            int j = 0;
            for (String i : selectMap.keySet()) {
                j += selectMap.get(i);
            }
            practice_button.setText(String.format("%s(已选%d题)", practice_button_text, j));

            practice_button.setTextColor(getResources().getColor(R.color.white));
            practice_button.setBackgroundResource(R.drawable.bg_button_enabled);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    void getQuestions(String type) {
        // With no cache the questions are fetched first; otherwise the cached array is reused and
        // the flow goes straight to the permission check with isFromData false, so getFile opens
        // its own progress dialog.
        if (questions == null) {
            getQuestionsData(type);
        } else {
            getFileCheckStoragePermission(type, false);
        }

    }

    void getQuestionsData(String type) {
        // Builds a body such as {"selectInfo":[{"id":"a","count":3}],"type":"question"} from
        // selectMap.
        JsonArray selectInfo = new JsonArray();

        for (String i : selectMap.keySet()) {
            JsonObject object = new JsonObject();

            object.addProperty("id", i);
            object.addProperty("count", selectMap.get(i));
            selectInfo.add(object);
        }

        Log.w("ceshi", "selectInfo:" + GsonUtils.toJson(selectInfo));
        JsonObject object = new JsonObject();

        object.add("selectInfo", selectInfo);

        //  question 打印试卷
        //  answer 打印答案
        object.addProperty("type", type);

        model.getQuestion(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JsonArray>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // This dialog stays open through the permission request and getFile, which
                        // closes it on completion or error, and the permission failure handler
                        // closes it too.
                        ContentArithmeticPracticeActivity.this.showProgressDialog("", "");
                    }

                    @Override
                    public void onNext(JsonArray jsonArray) {
                        Log.e("ceshi", jsonArray.toString());
                        // Cached until checkStatus clears it.
                        questions = jsonArray;
                        getFileCheckStoragePermission(type, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AppToast.showToast("生成失败");
                        ContentArithmeticPracticeActivity.this.hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });


    }

    private void getFileCheckStoragePermission(String type, boolean isFromData) {
        // On grant the file is requested; on denial the dialog is closed only when
        // getQuestionsData opened it, because in the cached path no dialog is open yet.
        PermissionRequestWrap.requestPermissionForWriteStorage(this, true, true, false, null,
                () -> {
                    getFile(type, isFromData);
                    return null;
                }, failure -> {
                    if (isFromData) {
                        hideProgressDialog();
                    }
                    return null;
                });
    }

    void getFile(String type, boolean isFromData) {
        JsonObject object = new JsonObject();
        // Sends the cached questions together with the chosen type.
        object.add("questions", questions);
        // question 生成试卷
        // answer 生成答案
        object.addProperty("type", type);
        model.getDownLoadFilePath("content/oralCalculate/getFile", object)
                .subscribeOn(Schedulers.from(ExecutorsUtils.getInstance().getExecutorService("DOWNLOAD_EXECUTORS")))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Opens the dialog only when getQuestionsData has not already opened it.
                        if (!isFromData) {
                            ContentArithmeticPracticeActivity.this.showProgressDialog("", "");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // The returned string goes to the print screen as a single-element array.
                        StartJumpActivity.forwardPrintActivity(ContentArithmeticPracticeActivity.this, new String[]{s});
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AppToast.showToast("下载失败");
                        ContentArithmeticPracticeActivity.this.hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Closes the dialog after the download finishes.
                        ContentArithmeticPracticeActivity.this.hideProgressDialog();
                    }
                });
    }
}
