/*
 * Shows the lessons of one copybook topic, lets the user pick some of them, and turns the picks
 * into a single merged PDF that is handed to the print screen. getIntentExtras supplies the topic
 * id and name. initData fetches the topic detail and fills wordBookResourceList from its first
 * menu, and the adapter renders that list. Row taps toggle each resource's selected flag and keep
 * selectResIdList in step, which also sets the generate button's state and label. Pressing that
 * button sends the joined ids to the model, gathers the returned preview and file URLs into a
 * ResourceBean, and downloadMultiplePdf downloads, merges and forwards the result.
 */
package com.zaltalor.mobileprint.modules.content.copybook;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import evsazo.BuryingPointBusiness;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.example.model_common.AppToast;
import com.zaltalor.baselib.utils.PtToastUtils;
import com.zaltalor.cloud.api.bean.ResourceBean;
import com.zaltalor.cloud.api.bean.Tag;
import com.zaltalor.cloud.api.bean.WordBookBean;
import com.zaltalor.cloud.api.bean.WordBookGenResource;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.AppBaseActivity;
import com.zaltalor.mobileprint.base.StartJumpActivity;
import com.zaltalor.mobileprint.databinding.ActivityWordListBinding;
import com.zaltalor.mobileprint.modules.content.copybook.adapter.WordListQuickAdapter;
import com.zaltalor.mobileprint.modules.content.model.ContentModel;
import com.zaltalor.mvp.presenter.EmptyPresenter;
import com.zaltalor.mvp.viewinterface.EmptyInterface;
import com.qualcomm.directoffice.PdfBoxUtil;

import fileUtils.FileUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import ixteMex.subscriber.SimpleSubscriber;

/**
 * Uses the empty presenter and interface, so every network call in this screen goes through the
 * ContentModel field directly.
 */
public class WordListActivity extends AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityWordListBinding> implements EmptyInterface {

    public static final String EXTRA_COPYBOOK_TOPIC_ID = "extra_copybook_topic_id"; //字帖主题ID
    public static final String EXTRA_COPYBOOK_TOPIC_NAME = "extra_copybook_topic_name"; //字帖主题name

    /**
     * Stays empty unless the intent carries the extra, and initData skips the detail request while
     * it is empty.
     */
    private String mCurCopybookTopicId = "";
    private String mCurCopybookTopicName = "";

    WordListQuickAdapter listQuickAdapter;

    WordBookBean mWordBookBean = new WordBookBean();
    /**
     * This same list instance is given to the adapter, so it is only changed in place with clear,
     * addAll and sort, followed by notifyDataSetChanged, and never reassigned.
     */
    ArrayList<WordBookBean.WordBookMenu.WordBookResource> wordBookResourceList = new ArrayList<>();
    /**
     * Holds the resource ids of the selected rows in the order they were picked. Adds and removes
     * mirror each row's selected flag, so its size is the count shown on the generate button.
     */
    private ArrayList<String> selectResIdList = new ArrayList<>();
    ContentModel model = new ContentModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    protected ActivityWordListBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityWordListBinding.inflate(inflater);
    }

    @Override
    protected void initTitleBarLayout() {
        super.initTitleBarLayout();
        getBinding().llTitleBar.setPadding(0, this.getTitleBarLayoutPaddingTop(), 0, 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getBinding().titleName.setText("");
        getBinding().titleBackImg.setOnClickListener(v -> onBackPressed());

        listQuickAdapter = new WordListQuickAdapter(R.layout.item_word_list, wordBookResourceList);
        listQuickAdapter.setOnItemCheckClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row position is read back from the clicked view's tag, so the cast needs
                // that tag to hold an Integer.
                int pos = (int) view.getTag();

                int id = view.getId();
                // the small icon does not toggle selection
                if (id != R.id.word_list_icon
                        && (id == R.id.item_word_list || id == R.id.word_list_select_layout || id == R.id.word_list_select_btn)) {
                    // Flips the row's flag and adds or removes its id to match, so a second tap on
                    // the same row undoes the first.
                    if (wordBookResourceList.get(pos).isSelected()) {
                        wordBookResourceList.get(pos).setSelected(false);
                        selectResIdList.remove(wordBookResourceList.get(pos).getResource_id());
                    }else {
                        wordBookResourceList.get(pos).setSelected(true);
                        selectResIdList.add(wordBookResourceList.get(pos).getResource_id());
                    }
                    // The whole list is redrawn so the row's check state reflects the flag just
                    // changed.
                    listQuickAdapter.notifyDataSetChanged();

                    // With 3 rows picked, the button is enabled and its label ends with the count
                    // 3. At zero it goes back to the plain label and is disabled.
                    if (selectResIdList.size()>0){
                        getBinding().copybookGenBtn.setEnabled(true);
                        getBinding().copybookGenBtn.setText(getString(R.string.create_custom_copybook_text)+"(已选"+selectResIdList.size()+"课)");
                    }else {
                        getBinding().copybookGenBtn.setEnabled(false);
                        getBinding().copybookGenBtn.setText(getString(R.string.create_custom_copybook_text));
                    }
                }
            }
        });
        getBinding().wordBookListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Binding the adapter to the RecyclerView lets it draw wordBookResourceList once the
        // detail request fills it.
        listQuickAdapter.bindToRecyclerView(getBinding().wordBookListRecyclerView);

        getBinding().copybookGenBtn.setTextColor(ResourcesCompat.getColorStateList(getResources(), R.drawable.selector_content_text_white, null));
        // Starts disabled and is enabled only while at least one row is selected, so the id join
        // below never runs on an empty list.
        getBinding().copybookGenBtn.setEnabled(false);
        getBinding().copybookGenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BuryingPointBusiness.INSTANCE.calligraphyPracticeBp("COPYBOOK_EXERCISE",
                        "CREATE_COPYBOOK",
                        "SYNC_CALLIGRAPHY_PRACTICE");

                // Ids "12" and "34" build "12,34,", and the trailing comma is cut next to give
                // "12,34".
                String resIdStr = "";
                for (String id : selectResIdList) {
                    resIdStr = resIdStr + id + ",";
                }
                resIdStr = resIdStr.substring(0, resIdStr.length() - 1);

                // The dialog stays up until the creation request fails or downloadMultiplePdf
                // finishes, and each of those paths hides it.
                showLoadingDialog(false, false, getString(R.string.creating_and_waiting));
                // Subscribed on the io scheduler with no observeOn here, so the steps after a
                // result, including the downloads and merge in downloadMultiplePdf, are reached
                // from that subscriber.
                model.getCopyBookResource(resIdStr)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new SimpleSubscriber<List<WordBookGenResource>>() {
                            @Override
                            public void onNext(List<WordBookGenResource> wordBookResourceList) {
                                // The name is taken from the first element, so this path needs the
                                // returned list to hold at least one entry.
                                Log.w("ceshi", wordBookResourceList.get(0).toString());
                                //字帖资源列表
                                ResourceBean resourceBean = new ResourceBean();

                                resourceBean.setName(wordBookResourceList.get(0).getName());
                                String previewImages = "";
                                String uploadFiles = "";
                                // Preview images and upload files from every returned resource are
                                // joined into one comma-separated string each, in the order
                                // returned.
                                for (WordBookGenResource wordBookGenResource : wordBookResourceList) {
                                    for (String image : wordBookGenResource.getPreviewImages()) {
                                        previewImages = previewImages + "," + image;
                                    }
                                    for (String upload : wordBookGenResource.getUploadFiles()) {
                                        uploadFiles = uploadFiles + "," + upload;
                                    }
                                }
                                // Each value was appended as "," + value, so the first character
                                // is always a leading comma, e.g. ",x,y" becomes "x,y". With no
                                // images or files at all the string is empty and is passed on
                                // as is.
                                resourceBean.setPreviewImagesNoSplit(previewImages.isEmpty() ? "" : previewImages.substring(1));
                                resourceBean.setUploadFilesNoSplit(uploadFiles.isEmpty() ? "" : uploadFiles.substring(1));
                                Log.w(TAG, "begin download");
                                // The downloads and merge are started from here, inside the
                                // subscriber's onNext.
                                downloadMultiplePdf(resourceBean);
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                // The message is logged when present, otherwise a note that it was
                                // null. Either way a network toast is shown and the loading dialog
                                // is closed.
                                String errorMsg = t.getMessage();
                                if (!TextUtils.isEmpty(errorMsg)) {
                                    Log.w(TAG, "生成字帖异常 = " + errorMsg);
                                } else {
                                    Log.w(TAG, "生成字帖异常,错误信息为null");
                                }
                                PtToastUtils.showShort("网络异常请稍候");
                                hideLoadingDialog(true);
                            }
                        });
            }
        });

        // Tapping the error layout retries by running the whole detail load again.
        getBinding().itemContentError.clLayout.setOnClickListener(v -> {
            initData();
        });
    }

    @Override
    public void initData() {
        // Every call, including retries, first resets the screen to the loading state and hides
        // the list, cover and button.
        getBinding().itemContentLoading.contentLoading.setVisibility(View.VISIBLE);
        getBinding().itemContentError.clLayout.setVisibility(View.GONE);
        getBinding().copybookListLayout.setVisibility(View.GONE);
        getBinding().copybookCoverIcon.setVisibility(View.GONE);
        getBinding().copybookGenBtn.setVisibility(View.GONE);

        getBinding().copybookNameTv.setText(mCurCopybookTopicName);
        // With no topic id, no request is made and the loading view stays visible.
        if (!mCurCopybookTopicId.isEmpty()) {
            model.getCopyBookTopicDetail(mCurCopybookTopicId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResourceSubscriber<WordBookBean>() {
                        @Override
                        public void onNext(WordBookBean wordBookBean) {
                            getBinding().itemContentLoading.contentLoading.setVisibility(View.GONE);
                            getBinding().itemContentError.clLayout.setVisibility(View.GONE);
                            getBinding().copybookListLayout.setVisibility(View.VISIBLE);
                            getBinding().copybookCoverIcon.setVisibility(View.VISIBLE);
                            getBinding().copybookGenBtn.setVisibility(View.VISIBLE);

                            Log.w("ceshi", "getCopyBookTopicDetail result:" + GsonUtils.toJson(wordBookBean));

                            // The bean from the response replaces the default empty one, and the
                            // null check guards the view updates that follow.
                            mWordBookBean = wordBookBean;
                            if (mWordBookBean != null) {
                                Glide.with(WordListActivity.this).load(mWordBookBean.getIcon()).into(getBinding().copybookCoverIcon);
                                if (mWordBookBean.getTags() != null) {
                                    // Tags "A" and "B" build "A |B |", and cutting the last two
                                    // characters shows "A |B".
                                    String tags = "";
                                    for (Tag tag : mWordBookBean.getTags()) {
                                        tags = tags + tag.getName() + " |";
                                    }
                                    if (!tags.isEmpty()) {
                                        getBinding().copybookTagTv.setText(tags.substring(0, tags.length() - 2));
                                    }
                                }

                                // Only the first menu is shown, and its name becomes the list
                                // title.
                                if (mWordBookBean.getMenus() != null && mWordBookBean.getMenus().size() > 0) {
                                    getBinding().copybookWordListTitleTv.setText(mWordBookBean.getMenus().get(0).getName());
                                    wordBookResourceList.clear();
                                    wordBookResourceList.addAll(mWordBookBean.getMenus().get(0).getResources());
                                    // Rows are ordered by ascending position, whatever order the
                                    // response used.
                                    wordBookResourceList.sort(Comparator.comparingInt(WordBookBean.WordBookMenu.WordBookResource::getPosition));
                                    listQuickAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the loading view and content are hidden and the error
                            // layout is shown, so tapping it retries.
                            Log.w("ceshi", "getCopyBookTopicDetail 异常:" + e.getMessage());
                            getBinding().itemContentLoading.contentLoading.setVisibility(View.GONE);
                            getBinding().itemContentError.clLayout.setVisibility(View.VISIBLE);
                            getBinding().copybookListLayout.setVisibility(View.GONE);
                            getBinding().copybookCoverIcon.setVisibility(View.GONE);
                            getBinding().copybookGenBtn.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    @Override
    public void getIntentExtras(Intent extras) {
        // Each field is overwritten only when its extra is present, so a missing extra leaves the
        // empty default.
        if (extras.hasExtra(EXTRA_COPYBOOK_TOPIC_ID)) {
            mCurCopybookTopicId = extras.getStringExtra(EXTRA_COPYBOOK_TOPIC_ID);
        }
        if (extras.hasExtra(EXTRA_COPYBOOK_TOPIC_NAME)) {
            mCurCopybookTopicName = extras.getStringExtra(EXTRA_COPYBOOK_TOPIC_NAME);
        }
    }

    /**
     * Downloads each upload file URL, merges the local copies into one PDF under the content path,
     * and opens the print screen with it. Otherwise it shows a failure toast. The loading dialog
     * is always hidden at the end.
     */
    private void downloadMultiplePdf(ResourceBean resourceBean) {
        String[] uploadFiles = resourceBean.getUploadFiles();
        List<String> localPdfPathList = new ArrayList<>();
        // A one-element array lets the anonymous subscribers set a flag that the merge check below
        // reads, since captured locals must be effectively final.
        final boolean[] downloadFailed = {false};
        for(String uploadFile: uploadFiles){
            // Each URL gets its own subscription. onNext appends the local path, and onError marks
            // the whole batch as failed.
            model.getDownLoadFilePathWithUrl(uploadFile).subscribe(
                    new SimpleSubscriber<String>() {
                        @Override
                        protected void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onNext(String path) {
                            localPdfPathList.add(path);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            downloadFailed[0] = true;
                            Log.w("ceshi", "download error");
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    }
            );
        }
        try {
            // The MD5 of the joined upload-file string names the merged file, so the same
            // selection always maps to the same output path.
            String uuid = EncryptUtils.encryptMD5ToString(resourceBean.getUploadFilesNoSplit());
            String mergePdfPath = FileUtil.getContentPath() + "/" + uuid +".pdf";
            File mergePdfFile = new File(mergePdfPath);
            // With no downloaded path, or with any failed download, a failure toast is shown
            // instead of opening print.
            if (localPdfPathList.size() != 0 && !downloadFailed[0]){
                // The array is sized to the list so toArray fills it in the list's order, which
                // becomes the page order of the merge.
                String [] str = new String[localPdfPathList.size()];
                // Writes the merged document to mergePdfFile, and a failure here falls into the
                // catch below.
                PdfBoxUtil.pdfMerge(localPdfPathList.toArray(str), mergePdfFile);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The print screen is opened on the UI thread with the merged file as its
                        // only path.
                        StartJumpActivity.forwardPrintActivity(WordListActivity.this, new String[]{mergePdfPath});
                    }
                });
            }else{
                runOnUiThread(() -> AppToast.showToast("下载失败"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(() -> AppToast.showToast("下载失败"));
        } finally {
            // Runs on success, failure and exception alike, so the dialog opened before the
            // creation request is always closed.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoadingDialog(true);
                }
            });
        }
    }
}
