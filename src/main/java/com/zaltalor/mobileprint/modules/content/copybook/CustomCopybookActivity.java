/*
 * Screen where the user types their own copybook text, picks a practice template and a font, and
 * asks the server to generate a printable copybook. Typing drives the generate button's enabled
 * state and a length counter. Two single-select lists keep mCurrentWordTemplate and mCurrentFont
 * up to date. On click, the text is checked against a Chinese-only regex, then a create request is
 * sent through ContentModel. Its JSON reply is turned into a ResourceBean and passed on to the
 * print flow, while touches outside the input field hide the keyboard.
 */
package com.zaltalor.mobileprint.modules.content.copybook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import evsazo.BuryingPointBusiness;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.example.model_common.AppToast;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaltalor.baselib.utils.PtToastUtils;
import com.zaltalor.cloud.api.bean.CopyBookFontBean;
import com.zaltalor.cloud.api.bean.CreateCopyBookRequestBean;
import com.zaltalor.cloud.api.bean.ResourceBean;
import com.zaltalor.cloud.api.bean.WordTemplateBean;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.AppBaseActivity;
import com.zaltalor.mobileprint.databinding.ActivityCustomCopybookBinding;
import com.zaltalor.mobileprint.modules.content.copybook.adapter.FontListAdapter;
import com.zaltalor.mobileprint.modules.content.copybook.adapter.WordTemplateListAdapter;
import com.zaltalor.mobileprint.modules.content.model.ContentModel;
import com.zaltalor.mvp.presenter.EmptyPresenter;
import com.zaltalor.mvp.viewinterface.EmptyInterface;

import java.util.ArrayList;
import java.util.Locale;

import ixteMex.subscriber.SimpleSubscriber;

import utils.ConstantCode;
import utils.IntentUtils;

public class CustomCopybookActivity extends AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityCustomCopybookBinding> implements EmptyInterface {
    //中文、字母、数字或下划线
    private static final String REGEX_CHAR_NUMBER_ZH = "^[\\w\\u4e00-\\u9fa5]+$";
    //中文
    private static final String REGEX_ZH = "^[\\u4e00-\\u9fa5]+$";
    //连续中文字符
    private static final String REGEX_MULTIPLE_ZH = "[\\u4e00-\\u9fa5]+";
    /**
     * Sends the create-copybook request; one instance serves every click of the generate button.
     */
    private final ContentModel model = new ContentModel();
    /**
     * Template the request uses; it starts as list item 0, which is also the only item created
     * with checked set to true.
     */
    private WordTemplateBean mCurrentWordTemplate;
    /**
     * Font the request uses; it starts as list item 1, matching the only font created as selected,
     * so reordering the list means moving both.
     */
    private CopyBookFontBean mCurrentFont;

    //模版类型列表
    ArrayList<WordTemplateBean> templateBeanList = new ArrayList<>();
    //字体列表
    ArrayList<CopyBookFontBean> fontBeanList = new ArrayList<>();

    /**
     * Latest editor text. It is null until the first edit, but the generate button stays disabled
     * until afterTextChanged stores non-empty text, so the click handler always reads a value.
     */
    private String mCurrentContentStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    protected ActivityCustomCopybookBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityCustomCopybookBinding.inflate(layoutInflater);
    }

    @Override
    protected void initTitleBarLayout() {
        super.initTitleBarLayout();
        // Adds the base class's top padding value above the title layout; left, right and bottom
        // padding are zero.
        getBinding().customCopybookTitleBar.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0);
    }

    @Override
    public void getIntentExtras(Intent data) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pan mode shifts the window instead of resizing it, so the lists keep their layout when
        // the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getBinding().customCopybookTitleBar.titleName.setText("自定义字帖");
        getBinding().customCopybookTitleBar.back.setOnClickListener(v -> onBackPressed());
        getBinding().customCopybookEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caching the text here lets the click handler skip reading the editor again.
                mCurrentContentStr = getBinding().customCopybookEdit.getText().toString();
                // Enabled state follows emptiness: typing one character enables the button, and
                // deleting the last one disables it again.
                if (mCurrentContentStr.length() > 0) {
                    if (!getBinding().customCopybookGenBtn.isEnabled()) {
                        getBinding().customCopybookGenBtn.setEnabled(true);
                    }
                } else {
                    if (getBinding().customCopybookGenBtn.isEnabled()) {
                        getBinding().customCopybookGenBtn.setEnabled(false);
                    }
                }

                // Shows current length against 50, e.g. 12 characters gives "12/50"; this only
                // displays the count.
                getBinding().editCountText.setText(String.format(Locale.getDefault(), "%d/%d", s.toString().length(), 50));
            }
        });

        // The boolean marks the initially checked entry, so exactly one template starts checked.
        templateBeanList.add(new WordTemplateBean(getString(R.string.practise_word), ConstantCode.CopyBookHttpConstant.templateTypeNormal, R.drawable.template_word_bg, true));
        templateBeanList.add(new WordTemplateBean(getString(R.string.practise_word_order), ConstantCode.CopyBookHttpConstant.templateTypeStroke, R.drawable.template_word_order_bg, false));
        mCurrentWordTemplate = templateBeanList.get(0);

        WordTemplateListAdapter templateAdapter = new WordTemplateListAdapter(this, templateBeanList);
        templateAdapter.setOnItemCheckClick(view -> {
            // The clicked view's tag is cast to int, so item views must carry their adapter
            // position as an Integer tag.
            int position = (int) view.getTag();
            switch (view.getId()) {
                case R.id.template_layout:
                    // Tapping the already checked template opens a preview instead of reselecting
                    // it; the "draw" extra picks the normal or stroke-order preview image by
                    // template id.
                    if (templateBeanList.get(position).isChecked()) {//已经选中
                        Intent intent = new Intent(CustomCopybookActivity.this, CustomCopybookPreviewActivity.class);
                        if (ConstantCode.CopyBookHttpConstant.templateTypeNormal.equals(templateBeanList.get(position).getTemplateId())) {
                            intent.putExtra("draw", R.drawable.template_word_preview);
                        } else {
                            intent.putExtra("draw", R.drawable.template_word_order_preview);
                        }
                        startActivity(intent);
                    } else {
                        // Single-select pass: only the tapped index stays checked and becomes
                        // mCurrentWordTemplate, and every other item is cleared.
                        for (int i = 0; i < templateAdapter.getItemCount(); i++) {
                            if (i == position) {
                                templateBeanList.get(i).setChecked(true);
                                mCurrentWordTemplate = templateBeanList.get(i);
                            } else {
                                templateBeanList.get(i).setChecked(false);
                            }
                        }
                        // A full refresh redraws both the newly checked item and the previously
                        // checked one.
                        templateAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        });
        getBinding().templateRecyclerView.setLayoutManager(new LinearLayoutManager(CustomCopybookActivity.this, LinearLayoutManager.HORIZONTAL, false));
        getBinding().templateRecyclerView.setAdapter(templateAdapter);

        fontBeanList.add(new CopyBookFontBean(getString(R.string.font_regular), ConstantCode.CopyBookHttpConstant.fontTypeRegular, R.mipmap.font_regular, false));
        fontBeanList.add(new CopyBookFontBean(getString(R.string.font_love_practise), ConstantCode.CopyBookHttpConstant.fontTypeLovePractise, R.mipmap.font_love_practise, true));
        fontBeanList.add(new CopyBookFontBean(getString(R.string.font_liming_manually), ConstantCode.CopyBookHttpConstant.fontTypeLimingManually, R.mipmap.font_liming_manually, false));
        fontBeanList.add(new CopyBookFontBean(getString(R.string.font_liming_fast), ConstantCode.CopyBookHttpConstant.fontTypeLimingFast, R.mipmap.font_liming_fast, false));
        mCurrentFont = fontBeanList.get(1);
        FontListAdapter fontAdapter = new FontListAdapter(this, fontBeanList);
        // Unlike templates, tapping the current font just reselects it; there is no preview path.
        fontAdapter.setOnItemCheckClick(view -> {
            int position = (int) view.getTag();
            // Same single-select pass as templates, keeping exactly one font selected and mirrored
            // in mCurrentFont.
            for (int i = 0; i < fontAdapter.getItemCount(); i++) {
                if (i == position) {
                    fontBeanList.get(i).setSelected(true);
                    mCurrentFont = fontBeanList.get(i);
                } else {
                    fontBeanList.get(i).setSelected(false);
                }
            }
            fontAdapter.notifyDataSetChanged();
        });
        getBinding().fontRecyclerView.setLayoutManager(new LinearLayoutManager(CustomCopybookActivity.this, LinearLayoutManager.VERTICAL, false));
        getBinding().fontRecyclerView.setAdapter(fontAdapter);

        getBinding().customCopybookGenBtn.setTextColor(ResourcesCompat.getColorStateList(getResources(), R.drawable.selector_content_text_white, null));
        // Starts disabled because the editor is empty and mCurrentContentStr is still null.
        getBinding().customCopybookGenBtn.setEnabled(false);
        getBinding().customCopybookGenBtn.setOnClickListener(view -> {
            // With the ^ and $ anchors, the pattern only matches when the whole text is characters
            // in that Chinese range. Text such as "你好a" or "你 好" gives no match, so the request is
            // not sent.
            java.util.List<String> matches = RegexUtils.getMatches(REGEX_ZH, mCurrentContentStr);
            if (matches.size() <= 0) {
                AppToast.showToast(getString(R.string.only_support_chinese_char));
                return;
            }
            // The analytics event fires only after validation passes, once per request sent.
            BuryingPointBusiness.INSTANCE.calligraphyPracticeBp("COPYBOOK_EXERCISE","CREATE_COPYBOOK","CUSTOM");

            // The dialog is shown before the request, and both onNext and onError hide it again.
            showLoadingDialog(false, false, getString(R.string.creating_and_waiting));
            // Text, template id and font id are read at click time, so the latest selections are
            // used.
            CreateCopyBookRequestBean requestBean = new CreateCopyBookRequestBean(mCurrentContentStr, mCurrentWordTemplate.getTemplateId(), mCurrentFont.getFontId());
            model.getCreateCopyBook(requestBean).subscribe(new SimpleSubscriber<JsonObject>() {
                @Override
                public void onNext(JsonObject jsonObject) {
                    // The generated copybook has no server resource id, so id is set to an empty
                    // string and the name to a fixed label.
                    ResourceBean resourceBean = new ResourceBean();
                    resourceBean.setId("");
                    resourceBean.setName("自定义字帖");
                    if (jsonObject.has("images")) {
                        String previewImagesNoSplit = "";
                        JsonArray images = jsonObject.getAsJsonArray("images");
                        for (JsonElement item : images) {
                            // Each image is appended with a leading comma, e.g. ["a","b"] builds
                            // ",a,b".
                            previewImagesNoSplit = previewImagesNoSplit + "," + item.getAsString();
                        }
                        // Dropping the first character removes the leading comma, turning ",a,b"
                        // into "a,b".
                        previewImagesNoSplit = previewImagesNoSplit.substring(1);
                        resourceBean.setPreviewImagesNoSplit(previewImagesNoSplit);
                    }
                    // Each field is optional: a missing "url" or "images" key simply leaves that
                    // property unset.
                    if (jsonObject.has("url")) {
                        String uploadUrl = jsonObject.get("url").getAsString();
                        resourceBean.setUploadFilesNoSplit(uploadUrl);
                    }
                    // The dialog is hidden before navigating so it is not left over this screen.
                    hideLoadingDialog(true);

                    // The resource travels to the print flow only as its Gson JSON form.
                    IntentUtils.INSTANCE.printActivityForward(CustomCopybookActivity.this, null, null, true, "1", false,
                            0, null, null, null, false, null, GsonUtils.toJson(resourceBean),
                            null);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Any failure gives the same generic network message; the typed text and
                    // selections stay as they were, so the user can retry.
                    PtToastUtils.showShort("网络异常请稍候");
                    hideLoadingDialog(true);
                }
            });
        });
    }

    /**
     * 点击其他位置取消键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a gesture is checked, so a drag that leaves the field does not close
        // the keyboard midway.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            getBinding().customCopybookEdit.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int right = left + getBinding().customCopybookEdit.getWidth();
            int bottom = top + getBinding().customCopybookEdit.getHeight();
            // Touches inside the field's window rectangle keep the keyboard open; touches outside
            // any edge hide it.
            if (ev.getY() > bottom || ev.getY() < top || ev.getX() < left || ev.getX() > right) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                imm.hideSoftInputFromWindow(getBinding().customCopybookEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the tap meant for
        // buttons or list items.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initData() {
    }

}
