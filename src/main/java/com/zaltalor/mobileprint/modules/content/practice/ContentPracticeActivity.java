/*
 * Lets the user pick a textbook and tick dictation lessons, then builds a printable practice
 * document from the ticked lessons. Loading runs as a chain: initData calls getDataList, which
 * loads textbook versions. queryTextbook then loads the textbooks of the first version, and
 * queryDictationByTexbookId loads the lessons of the chosen textbook. selectMap holds the ticked
 * lessons. The select-all label, the lesson clicks, checkStatus and genDictationPrintContent all
 * read or change it. The chosen textbook id is saved under "CurTextBookId" so the next load can
 * restore it. Every subscription goes into disposables, which onDestroy clears.
 */
package com.zaltalor.mobileprint.modules.content.practice;

import telledex.CommonRadioGroup;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evsazo.BuryingPointBusiness;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.model_common.AppToast;
import com.example.model_common.permission.PermissionRequestWrap;
import com.google.gson.JsonObject;
import com.zaltalor.cloud.api.bean.DictationBean;
import com.zaltalor.cloud.api.bean.TextbookBean;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BaseMvpActivity;
import com.zaltalor.mobileprint.base.BasePresenter;
import com.zaltalor.mobileprint.base.IBaseView;
import com.zaltalor.mobileprint.base.StartJumpActivity;
import com.zaltalor.mobileprint.databinding.ActivityPracticeBinding;
import com.zaltalor.mobileprint.modules.content.model.ContentModel;
import com.zaltalor.mobileprint.modules.content.practice.adapter.ContentPracticeGridViewAdapter;
import com.zaltalor.mobileprint.utils.WWXUtils;
import com.zaltalor.mobileprint.widget.LineItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import log.PrintLogCat;

import persistent.AppPersistent;

import popupWindow.PopupWindowData;

import ixteMex.subscriber.SimpleSubscriber;

import utils.ExecutorsUtils;

public class ContentPracticeActivity extends BaseMvpActivity<BasePresenter, ActivityPracticeBinding> implements IBaseView {

    /**
     * Shows the name of the current textbook; queryTextbook and the popup's radio listener set it.
     */
    private TextView select_button_text;

    /**
     * Holds the most recently built popup so the radio listener can dismiss it; each
     * getPopupWindow call replaces it.
     */
    private PopupWindow popupWindow_2;

    /**
     * Index of the current textbook in textbookList; the popup also uses it as a radio button id,
     * so a checked id maps straight back to this index.
     */
    int gradeId;

    /**
     * Only the first entry is used, as the version whose textbooks are queried.
     */
    List<TextbookBean> textbookVersionList = new ArrayList<>();
    // 当前教材版本下的课本列表
    List<TextbookBean> textbookList = new ArrayList<>();
    // 当前选中课本的id
    String curTextbookId = "";
    // 同一textbookId下的所有听写列表
    List<DictationBean> dictationList = new ArrayList<>();

    //全选标签
    private TextView allSelectText;

    RecyclerView mainList;

    /**
     * Hidden until queryTextbook finds at least one textbook, and hidden again by getDataOnError.
     */
    LinearLayout selectButton;

    LinearLayout bottomBar;

    private BaseQuickAdapter<DictationBean, BaseViewHolder> adapter;

    /**
     * Replaced on every row bind, so it only refers to the grid adapter of the last bound row.
     */
    private ContentPracticeGridViewAdapter gridViewAdapter;

    //练习按钮
    private TextView practice_button;

    /**
     * Keyed by lesson id, so ticking the same lesson twice cannot add it twice; its size is
     * compared with dictationList's size to decide the select-all state.
     */
    private final Map<String, DictationBean> selectMap = new HashMap<>();
    /**
     * Base label of the generate button; checkStatus appends the selected count to it.
     */
    String practice_button_text = "生成练习";

    ContentModel model = new ContentModel();

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Kept so the next textbook query can remove it; CompositeDisposable.remove also disposes it,
     * which cancels a request still in flight.
     */
    private Disposable dictationDisposable;

    @Override
    protected ActivityPracticeBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityPracticeBinding.inflate(inflater);
    }

    @Override
    protected void initTitleBarLayout() {
        super.initTitleBarLayout();
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0);
    }

    @Override
    public void initView() {
        initTitle(getString(R.string.PT_Content_pinyin_write_from_memory_Title));
        // The flag is reset once read, so only the first visit after the main page is reported
        // with the "MAIN" source.
        if (AppPersistent.isFromMainPage) {
            AppPersistent.isFromMainPage = false;
            BuryingPointBusiness.INSTANCE.commonPageVisit("SPELLING_EXERCISE", "MAIN", null);
        } else {
            BuryingPointBusiness.INSTANCE.commonPageVisit("SPELLING_EXERCISE", "CONTENT_TEMP", null);
        }
        select_button_text = findViewById(R.id.select_button_text);
        select_button_text.setText("");

        allSelectText = findViewById(R.id.text2);
        allSelectText.setText(getString(R.string.PT_CheckAll_Btn));

        allSelectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing can be selected until lessons have loaded.
                if (dictationList.size() == 0) {
                    return;
                }
                // Toggles between all and none: with 3 lessons and 1 ticked, the map is filled to
                // 3; pressing again finds 3 >= 3 and clears it.
                if (selectMap.size() >= dictationList.size()) {
                    selectMap.clear();
                } else {
                    selectMap.clear();
                    for (DictationBean dictationBean : dictationList) {
                        selectMap.put(dictationBean.getId(), dictationBean);
                    }
                }
                checkStatus();
            }
        });

        bottomBar = findViewById(R.id.bottom_bar);
        // The bottom bar stays invisible until a textbook has been resolved.
        bottomBar.setVisibility(View.INVISIBLE);

        selectButton = findViewById(R.id.select_button);
        selectButton.setVisibility(View.INVISIBLE);

        selectButton.setOnClickListener(v -> {
            // The popup is built from textbookList, so there is nothing to show before textbooks
            // load.
            if (textbookList.size() == 0){
                return;
            }
            getPopupWindow();
        });

        initRecyclerView();

        findViewById(R.id.more_content_button).setOnClickListener(v -> {
            WWXUtils.jumpToJDProgram(ContentPracticeActivity.this);
        });
        // The more-content button is shown or removed according to the WWXUtils flag.
        if (WWXUtils.get().getShowJumpJDInfo()) {
            findViewById(R.id.more_content_button).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.more_content_button).setVisibility(View.GONE);
        }

        practice_button = findViewById(R.id.practice_button);
        practice_button.setOnClickListener(v -> {
            // genDictationPrintContent joins the selected ids and relies on at least one being
            // present, which this check ensures.
            if (selectMap.size() == 0) {
                return;
            }
            // Generation runs only in the granted callback; the other callback does nothing.
            PermissionRequestWrap.requestPermissionForWriteStorage(ContentPracticeActivity.this, true,
                    true, false, null, () -> {
                        genDictationPrintContent("question");
                        BuryingPointBusiness.INSTANCE.pinYinDictationBp("SPELLING_EXERCISE", "CREATE_SPELLING");
                        return null;
                    }, p -> null);
        });

        // The error view acts as a retry and restarts the whole loading chain.
        findViewById(R.id.error).setOnClickListener(v -> {
            initData();
        });
    }

    @Override
    public void initData() {
        findViewById(R.id.content_loading).setVisibility(View.VISIBLE);
        findViewById(R.id.error).setVisibility(View.GONE);
        findViewById(R.id.main_list).setVisibility(View.GONE);
        // Select-all is greyed out until lessons arrive; queryDictationByTexbookId's onNext
        // restores the main color.
        allSelectText.setTextColor(getResources().getColor(R.color.forbidden_text_color));
        getDataList();
    }

    /**
     * Builds a fresh radio list on each call, with each button's id equal to its index; with three
     * textbooks the ids are 0, 1 and 2, and tapping the second gives checkedId 1, which is
     * textbookList.get(1).
     */
    private void getPopupWindow() {
        View contentView = getLayoutInflater().inflate(R.layout.popupwindow_practice, null);
        CommonRadioGroup cRadioGroup = contentView.findViewById(R.id.rg);
        RadioButton radioButton0 = null;
        for (int i = 0; i < textbookList.size(); i++) {
            radioButton0 = (RadioButton) getLayoutInflater().inflate(R.layout.item_radiobutton, null);
            radioButton0.setId(i);
            radioButton0.setText(textbookList.get(i).getName());
            // Pre-checks the button of the current textbook.
            if (i == gradeId) {
                radioButton0.setChecked(true);
            } else
                radioButton0.setChecked(false);
            cRadioGroup.addView(radioButton0);
        }
        // A choice saves the textbook id, so queryTextbook restores it on the next load; it then
        // reloads the lessons and closes the popup.
        cRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            PrintLogCat.w("ceshi", "rg checkedId:" + checkedId);
            gradeId = checkedId;
            curTextbookId = textbookList.get(gradeId).getId();
            select_button_text.setText(textbookList.get(gradeId).getName());
            SPUtils.getInstance().put("CurTextBookId", curTextbookId);
            queryDictationByTexbookId(curTextbookId);
            if (null != popupWindow_2) {
                popupWindow_2.dismiss();
            }
        });
        popupWindow_2 = PopupWindowData.getPopupWindow(this, this.findViewById(R.id.vpContent), contentView, "设置年级科目");
        // Sets the window alpha back to fully opaque when the popup closes.
        popupWindow_2.setOnDismissListener(() -> {
            WindowManager.LayoutParams windowAttributes = getWindow().getAttributes();
            windowAttributes.alpha = 1.0f; //0.0-1.0
            getWindow().setAttributes(windowAttributes);
        });
    }

    private void initRecyclerView() {
        mainList = findViewById(R.id.main_list);
        // The adapter starts on dictationList itself; after a lesson query it holds the server
        // list, while dictationList holds a copy of the same elements.
        adapter = new BaseQuickAdapter<DictationBean, BaseViewHolder>(R.layout.item_practice_dictation, dictationList) {
            @Override
            protected void convert(BaseViewHolder helper, DictationBean item) {
                // Each clickable view is tagged with its adapter position so onClick can find the
                // lesson in dictationList; all of these views toggle the same lesson.
                helper.getView(R.id.item_practice_dictation).setTag(helper.getAdapterPosition());
                helper.getView(R.id.item_practice_dictation).setOnClickListener(v -> onClick(v));

                helper.getView(R.id.text_line).setTag(helper.getAdapterPosition());
                helper.getView(R.id.text_line).setOnClickListener(v -> onClick(v));

                helper.getView(R.id.ll_touch).setTag(helper.getAdapterPosition());
                helper.getView(R.id.ll_touch).setOnClickListener(v -> onClick(v));

                ImageView imageView = helper.getView(R.id.select_img);
                imageView.setTag(helper.getAdapterPosition());
                imageView.setOnClickListener(v -> onClick(v));

                // The check image follows membership in selectMap, so checkStatus's full refresh
                // redraws every tick.
                if (selectMap.containsKey(item.getId())) {
                    imageView.setImageResource(R.mipmap.dir_check_select);
                } else {
                    imageView.setImageResource(R.mipmap.dir_check_unselect);
                }

                TextView nameText = helper.getView(R.id.practice_name);
                nameText.setText(item.getName());

                List<DictationBean.questionsItem> itemstouch = item.getQuestions();
                GridView gridViewtouch = helper.getView(R.id.gridView);
                // A new grid adapter is made per bind, and the grid's height is then set from its
                // children so it fits inside the row.
                gridViewAdapter = new ContentPracticeGridViewAdapter(ContentPracticeActivity.this,itemstouch, gridViewtouch);

                gridViewtouch.setAdapter(gridViewAdapter);

                ContentPracticeGridViewAdapter.setListViewHeightBasedOnChildren(gridViewtouch);
                gridViewtouch.setTag(helper.getAdapterPosition());
                // Tapping any question in the grid toggles the whole lesson, not a single
                // question.
                gridViewtouch.setOnItemClickListener((parent, view, position, id) -> {
                    onClick(gridViewtouch);
                });
            }
        };
        mainList.setLayoutManager(new LinearLayoutManager(this));
        mainList.addItemDecoration(new LineItemDecoration(ConvertUtils.dp2px(16), getResources().getColor(R.color.transparent), false));
        adapter.bindToRecyclerView(mainList);
    }

    /**
     * Derives the button label, colors and select-all label from selectMap. With 2 of 5 lessons
     * ticked, the label becomes the base text plus "(已选2课)" and select-all still reads check-all.
     * With 5 of 5 ticked, it reads deselect-all. Afterwards every row is redrawn.
     */
    private void checkStatus() {
        if (selectMap.size() == 0) {
            practice_button.setText(practice_button_text);
            practice_button.setTextColor(getResources().getColor(R.color.forbidden_text_color, null));
            practice_button.setBackgroundResource(R.drawable.bg_button_disabled);
            allSelectText.setText(getString(R.string.PT_CheckAll_Btn));
        } else {
            practice_button.setText(practice_button_text + "(已选" + selectMap.size() + "课)");
            practice_button.setTextColor(getResources().getColor(R.color.white));
            practice_button.setBackgroundResource(R.drawable.bg_button_enabled);
            if (selectMap.size() >= dictationList.size()) {
                allSelectText.setText(getString(R.string.PT_DeselectAll_Btn));
            } else {
                allSelectText.setText(getString(R.string.PT_CheckAll_Btn));
            }
        }

        adapter.notifyDataSetChanged();
    }

    private void onClick(View v) {
        // The tag set in convert gives the row position; all five view ids share one toggle
        // branch.
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.item_practice_dictation:
            case R.id.gridView:
            case R.id.text_line:
            case R.id.select_img:
            case R.id.ll_touch:
                DictationBean bean = dictationList.get(position);
                if (selectMap.containsKey(bean.getId())) {
                    selectMap.remove(bean.getId());
                } else {
                    selectMap.put(bean.getId(), bean);
                }
                // checkStatus refreshes the whole list right after this as well.
                adapter.notifyItemChanged(position);
                checkStatus();
                break;
        }
    }

    /**
     * Simply restarts the loading chain from the top.
     */
    void loadMore() {
        getDataList();
    }



    /**
     * 获取所有可选的教材版本，然后查询第一个版本下的课本
     */
    void getDataList() {
        // If the version list is empty, no textbook query follows and the loading view stays
        // visible.
        disposables.add(model.textbookVersionQry("语文")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResourceSubscriber<List<TextbookBean>>(){
                    @Override
                    public void onNext(List<TextbookBean> list) {
                        textbookVersionList.clear();
                        textbookVersionList.addAll(list);
                        // Only the first version is used.
                        if (textbookVersionList.size() > 0) {
                            queryTextbook(textbookVersionList.get(0).getId());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ceshi","textbookVersionQry 异常："+e.getMessage());
                        getDataOnError();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 根据教材版本id，刷新课本列表
     * @param m_textbookVersionId
     */
    void queryTextbook(String m_textbookVersionId) {
        // Prefers the textbook whose id matches the saved "CurTextBookId" and otherwise falls back
        // to the first one; with an empty list, the buttons stay hidden and loading stays visible.
        disposables.add(model.textbookQry(m_textbookVersionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResourceSubscriber<List<TextbookBean>>(){

                    @Override
                    public void onNext(List<TextbookBean> list) {
                        textbookList.clear();
                        textbookList.addAll(list);
                        if (textbookList.size() > 0) {
                            TextbookBean target = null;
                            if (SPUtils.getInstance().contains("CurTextBookId")) {
                                for (TextbookBean textbookBean : textbookList) {
                                    if (textbookBean.getId().equals(SPUtils.getInstance().getString("CurTextBookId"))) {
                                        target = textbookBean;
                                        break;
                                    }
                                }
                            }
                            if (target == null) {
                                target = textbookList.get(0);
                            }
                            // Stored as an index so the popup can pre-check the same textbook.
                            gradeId = textbookList.indexOf(target);
                            curTextbookId = target.getId();
                            select_button_text.setText(target.getName());
                            queryDictationByTexbookId(curTextbookId);
                            selectButton.setVisibility(View.VISIBLE);
                            bottomBar.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ceshi", "textbookQry 异常："+e.getMessage());
                        getDataOnError();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    /**
     * 根据课本id，刷新所有听写列表
     * @param textbookId
     */
    void queryDictationByTexbookId(String textbookId) {
        // Ticked ids belong to the previous textbook, so the selection is reset before new lessons
        // load.
        selectMap.clear();
        findViewById(R.id.main_list).setVisibility(View.GONE);
        findViewById(R.id.content_loading).setVisibility(View.VISIBLE);
        allSelectText.setTextColor(getResources().getColor(R.color.forbidden_text_color));
        // Removing the old subscription disposes it, so a slower response for an earlier textbook
        // cannot overwrite the newer one.
        if (dictationDisposable != null) {
            disposables.remove(dictationDisposable);
        }
        dictationDisposable = model.dictationList(textbookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResourceSubscriber<List<DictationBean>>(){
                    @Override
                    public void onNext(List<DictationBean> list) {
                        // The list is scrolled to the top and emptied before the new lessons are
                        // filled in.
                        mainList.scrollToPosition(0);
                        dictationList.clear();
                        adapter.setNewData(null);
                        findViewById(R.id.main_list).setVisibility(View.VISIBLE);
                        findViewById(R.id.content_loading).setVisibility(View.GONE);
                        findViewById(R.id.error).setVisibility(View.GONE);
                        allSelectText.setTextColor(getResources().getColor(R.color.app_main_color));
                        dictationList.addAll(list);
                        adapter.setNewData(list);
                        // selectMap is empty at this point, so this resets the button to its
                        // disabled state and redraws the rows.
                        checkStatus();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ceshi", "dictationList 异常："+e.getMessage());
                        getDataOnError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposables.add(dictationDisposable);
    }


    /**
     * 请求所选听写的打印内容，下载后跳转到打印页
     * @param type
     */
    void genDictationPrintContent(String type) {
        // Joins the keys with commas and drops the final one: keys "a" and "b" give "a,b," and
        // then "a,b". The order follows HashMap iteration, not list order.
        String id = "";
        for (String key : selectMap.keySet()) {
            id += key;
            id += ",";
        }
        id = id.substring(0, id.length() - 1);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("type", type);
        // Runs on the named download executor; doOnSubscribe puts the subscription into
        // disposables so onDestroy cancels it.
        model.getDownLoadFilePath("content/dictation/info",jsonObject)
                .subscribeOn(Schedulers.from(ExecutorsUtils.getInstance().getExecutorService("DOWNLOAD_EXECUTORS")))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(s -> disposables.add(Disposables.fromSubscription(s)))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The progress dialog is hidden again in onError or onComplete.
                        showProgressDialog("", "");
                    }

                    @Override
                    public void onNext(String path) {
                        // The downloaded path is passed to the print screen as a one-element
                        // array.
                        StartJumpActivity.forwardPrintActivity(ContentPracticeActivity.this, new String[]{path});
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AppToast.showToast("下载失败");
                        hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Shared failure state for all three queries: it hides the list and controls and shows the
     * retry view.
     */
    void getDataOnError() {
        findViewById(R.id.main_list).setVisibility(View.GONE);
        findViewById(R.id.content_loading).setVisibility(View.GONE);
        findViewById(R.id.error).setVisibility(View.VISIBLE);
        selectButton.setVisibility(View.INVISIBLE);
        bottomBar.setVisibility(View.INVISIBLE);
        allSelectText.setTextColor(getResources().getColor(R.color.forbidden_text_color));
    }

    @Override
    protected void onDestroy() {
        // Disposes every tracked subscription, including the current lesson query and any
        // download, before the activity is torn down.
        disposables.clear();
        super.onDestroy();
    }
}
