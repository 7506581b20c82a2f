/*
 * Shows a set of photographed test-paper pages, sends each page through a remote
 * handwriting-removal step, and lets the user switch between the original and processed pages
 * before printing, saving or sharing them. initData reads a map from the intent that pairs each
 * original path with a file, then builds originList and testPaperBeanList. testPaperRetrofit runs
 * on an io thread and takes each TestPaperBean through these steps in turn: optional HEIF-to-PNG
 * conversion, OSS upload, the removal request, then a download into resultList. beanList is the
 * list the adapter draws, and it is refilled from originList or resultList. initData reads
 * contextView and previewPhotoAdapter, so initView must run before it.
 */
package com.zaltalor.mobileprint.modules.content.testpaper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import bitmapUtils.BitmapUtils;

import evsazo.BuryingPointBusiness;

import com.blankj.utilcode.util.EncryptUtils;
import com.example.model_common.AppToast;
import com.zaltalor.api.apiHelper.RequestHelper;
import com.zaltalor.cloud.api.entity.documentParse.UploadFileResult2;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BaseMvpActivity;
import com.zaltalor.mobileprint.base.EmptyBasePresenter;
import com.zaltalor.mobileprint.base.IBaseView;
import com.zaltalor.mobileprint.base.StartJumpActivity;
import com.zaltalor.mobileprint.bean.ImageCropBean;
import com.zaltalor.mobileprint.databinding.ActivityTestPaperEditBinding;
import com.zaltalor.mobileprint.dialog.ShareDialog;
import com.zaltalor.mobileprint.modules.content.model.ContentModel;
import com.zaltalor.mobileprint.modules.content.testpaper.bean.TestPaperBean;
import com.zaltalor.mobileprint.modules.homePage.imageEdit.SingleImageCropActivity;
import com.zaltalor.mobileprint.modules.myHome.history.activity.historyDetail.HistoryDetailImageActivity;
import com.zaltalor.mobileprint.utils.HttpUtil;
import com.zaltalor.mobileprint.widget.RoundTextView;
import com.zaltalor.oss.AbstractOssManager;
import com.zaltalor.oss.DefaultOssManager;

import fileUtils.FileUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import log.PrintLogCat;

import ixteMex.common.CommonFunction;
import ixteMex.subscriber.SimpleSubscriber;

import sharepresenter.ShareManager;

import utils.ImageFileUtils;
import utils.ResString;
import utils.ResourceUtils;

/**
 * 统一拍照/上传后 图片预览界面
 */
public class TestPaperEditActivity extends BaseMvpActivity<EmptyBasePresenter<IBaseView>, ActivityTestPaperEditBinding> {
    private static final String TAG = TestPaperEditActivity.class.getSimpleName() + "_ceshi";

    // 图片预览 ViewPager 相关
    private TextView contextView;
    /**
     * The pager shows beanList through previewPhotoAdapter. The adapter holds this same list
     * object, so every change below mutates the list in place and then notifies the adapter
     * instead of replacing the list.
     */
    private ViewPager viewPager;
    private PreviewPhotoAdapter previewPhotoAdapter;
    private final List<ImageCropBean> beanList = new ArrayList<>();

    // 印刷成品 和 原图 预览切换相关
    private RoundTextView rvPrintResult;
    private RoundTextView rvOrigin;
    /**
     * The two backing lists for the toggle: originList holds the captured pages and resultList
     * holds the downloaded processed pages, and setIsOrigin copies one of them into beanList.
     */
    private final List<ImageCropBean> originList = new ArrayList<>();
    private final List<ImageCropBean> resultList = new ArrayList<>();
    // 当前预览的是 原图，还是 预览图
    private boolean isOrigin = false;

    // 当前预览图 所在下标，用于  预览时的界面跳转
    private int currentIndex = 0;

    //跳转到图片编辑页面的请求码
    public static final int REQUEST_CODE_FOR_IMAGE_EDIT = 0xC9;

    /**
     * Builds the removal request that testPaperRemovalSync sends to the server for each uploaded
     * page.
     */
    ContentModel model = new ContentModel();

    /**
     * Maps each original image path to a file. initData replaces this empty map with the one from
     * the intent, and its size is the number of pages.
     */
    Map<String, File> selectMap = new HashMap<>();

    /**
     * Holds the per-page upload and processing state, in the same order as originList because both
     * are filled in one loop over selectMap. Steps that are already done are skipped when the
     * pipeline is retried.
     */
    List<TestPaperBean> testPaperBeanList = new ArrayList<>();


    /**
     * Only testPaperRH is used below. It wraps the removal call, and its data object is the
     * processed image URL.
     */
    private final RequestHelper<UploadFileResult2> uploadFunListRH = new RequestHelper<UploadFileResult2>("UploadFileResult2");
    private final RequestHelper<String> testPaperRH = new RequestHelper<String>("UploadFileResult2");

    /**
     * Stored when the processing pipeline subscribes, so onDestroy can cancel it and end the
     * emitter loop early.
     */
    private Subscription paperSubscription;


    @Override
    protected ActivityTestPaperEditBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityTestPaperEditBinding.inflate(inflater);
    }

    @Override
    protected void initTitleBarLayout() {
        super.initTitleBarLayout();
        // Pushes the title bar content down by getTitleBarLayoutPaddingTop() and leaves the other
        // sides at zero padding.
        binding.titleBar.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0);
    }

    @Override
    public void initView() {
        initTitle(getString(R.string.PT_Refurbish_TakePhoto_ForTestPaper_Title));
        contextView = findViewById(R.id.tv_context);
        viewPager = findViewById(R.id.view_pager);
        previewPhotoAdapter = new PreviewPhotoAdapter(this, beanList);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Keeps currentIndex in step with the visible page, because the full-screen viewer and
            // the crop editor both rely on it. The counter is one-based: position 0 of 3 shows
            // "1/3".
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                contextView.setText(String.format(Locale.getDefault(), "%d/%d", position + 1, beanList.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setAdapter(previewPhotoAdapter);


        // Posted so that the pager has been measured before its width and height are read; if read
        // earlier, both would still be zero.
        viewPager.post(() -> {

            // Caps the aspect ratio at 641:910 (about 0.704). For example, a usable width of 641
            // and a height of 1000 gives 0.641, which is below the cap, so the weight is dropped
            // and the height is fixed to 910. A wider area keeps its weighted height.
            float w = viewPager.getWidth() - viewPager.getPaddingStart() - viewPager.getPaddingEnd();
            float h = viewPager.getHeight();
            float currentRate = w / h;
            float defaultRate = (float) (641.0 / 910.0);
            if (currentRate < defaultRate) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                layoutParams.weight = 0;
                viewPager.getLayoutParams().height = (int) (w * 910.0F / 641.0F);
                viewPager.requestLayout();
            }
        });

        rvPrintResult = findViewById(R.id.rv_print_result);
        rvOrigin = findViewById(R.id.rv_origin);

        // The two toggle buttons swap the pager contents between processed results and originals.
        rvPrintResult.setOnClickListener(v -> setIsOrigin(false));
        rvOrigin.setOnClickListener(v -> setIsOrigin(true));
        previewPhotoAdapter.setOnItemClick((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.item_paper_content_image) {
                // Opens the full-screen viewer on all pages currently shown, starting at
                // currentIndex, so it shows the set chosen by the toggle.
                ArrayList<String> tempDocList = new ArrayList<>();
                for (ImageCropBean cropBean : beanList) {
                    String path = cropBean.getFinPath();
                    tempDocList.add(path);
                }
                HistoryDetailImageActivity.forward(this, tempDocList, currentIndex,false);
            } else if (id == R.id.rv_edit) {
                Intent intent = new Intent(this, SingleImageCropActivity.class);
                ImageCropBean cropBean = beanList.get(position);
                Log.i(TAG, "initView: 当前即将进入图片裁剪编辑的 imageCropBean = " + cropBean.toString());
                // If the page has no usable edge-recognition data yet, crop type 1 is set before
                // the bean is passed to the editor.
                if (!cropBean.checkOriginalEdgeRecognitionListEffective()) {
                    cropBean.setCropType(1);
                }
                intent.putExtras(SingleImageCropActivity.Companion.setBundleTitleValue(cropBean, "图片编辑"));
                // The result comes back through onActivityResult under
                // REQUEST_CODE_FOR_IMAGE_EDIT.
                startActivityForResult(intent, REQUEST_CODE_FOR_IMAGE_EDIT);
            } else if (id == R.id.rv_refresh) {
                // Runs the whole processing pipeline again. Steps already finished per bean
                // (conversion, upload, removal) are skipped.
                testPaperRetrofit();
            }
        });

        findViewById(R.id.print_button).setOnClickListener((v) -> {
            BuryingPointBusiness.INSTANCE.renovateTestPaperBp("PRINT");
            // Prints the final paths of whatever beanList holds, which is the processed or the
            // original set depending on the toggle. An empty list, for example after a failed
            // load, shows a reload prompt instead.
            int length = beanList.size();
            String[] paths = new String[length];
            for (int index = 0; index < beanList.size(); index++) {
                ImageCropBean cropBean = beanList.get(index);
                paths[index] = cropBean.getFinPath();
            }
            if (length > 0) {
                StartJumpActivity.forwardPrintActivity(this, paths);
            } else {
                AppToast.showToast("请重新加载图片");
            }
        });

        findViewById(R.id.tv_save_album).setOnClickListener((v) -> {
            BuryingPointBusiness.INSTANCE.renovateTestPaperBp("SAVE_PHOTOALBUM");
            // Adds each shown page to the gallery. The success toast is shown even if an insert
            // fails, because galleryAddPic swallows its exceptions.
            if (beanList.size() > 0) {
                for (int index = 0; index < beanList.size(); index++) {
                    ImageCropBean cropBean = beanList.get(index);
                    galleryAddPic(cropBean.getFinPath());
                }
                AppToast.showToast("保存成功");
            } else {
                AppToast.showToast("请重新加载图片");
            }
        });

        findViewById(R.id.tv_share).setOnClickListener((v) -> {

            BuryingPointBusiness.INSTANCE.renovateTestPaperBp("SHARE");
            if (beanList.size() > 0) {
                ShareDialog shareDialog = new ShareDialog(true);
                shareDialog.setOnConfirm("share", (key, value) -> {
                    int length = beanList.size();
                    String[] path = new String[length];
                    switch (value.getValue()) {
                        case "pdf":
                            try {
                                String[] fileList = new String[length];
                                for (int i = 0; i < length; i++) {
                                    String docPath = beanList.get(i).getFinPath();
                                    String tempPathName = "file://" + docPath;
                                    fileList[i] = tempPathName;
                                }
                                String filePath = FileUtil.createShareIDFile(TestPaperEditActivity.this, "");
                                Log.w(TAG, "分享路径：" + filePath);
                                CommonFunction.toPDF(fileList, filePath);
                                ShareManager.getInstance().shareFiles(TestPaperEditActivity.this, new String[]{filePath});
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppToast.showToast("分享失败");
                            }
                            break;
                        // Writes each page's bitmap to a new image file and shares those copies,
                        // so path holds one new file per page, in page order.
                        case "image":
                            for (int page = 0; page < length; page++) {
                                String tempPathName = FileUtil.createImageFile();
                                BitmapUtils.saveBitmap(
                                        BitmapUtils.getBitmapFromPathByExif(beanList.get(page).getFinPath()),
                                        tempPathName
                                );
                                path[page] = tempPathName;
                            }
                            ShareManager.getInstance().shareFiles(TestPaperEditActivity.this, path);
                            break;
                    }
                });
                shareDialog.show(getSupportFragmentManager(), "");
            } else {
                AppToast.showToast("请重新加载图片");
            }
        });
    }

    /**
     * Rebuilds beanList from the chosen backing list and swaps the highlight colours of the two
     * buttons. changeData is called for each index up to the number of pages in selectMap, not the
     * size of beanList, and then the adapter is refreshed.
     */
    void setIsOrigin(boolean origin) {
        beanList.clear();
        this.isOrigin = origin;
        if (origin) {
            rvPrintResult.setBackground(getResources().getColor(R.color.test_paper_no_select));
            rvPrintResult.setTextColor(getResources().getColor(R.color.test_paper_no_select_text));
            rvOrigin.setBackground(getResources().getColor(R.color.white));
            rvOrigin.setTextColor(getResources().getColor(R.color.color_3));
            Log.i(TAG, "setIsOrigin: 当前 originList = " + originList);
            beanList.addAll(originList);
        } else {
            rvOrigin.setBackground(getResources().getColor(R.color.test_paper_no_select));
            rvOrigin.setTextColor(getResources().getColor(R.color.test_paper_no_select_text));
            rvPrintResult.setBackground(getResources().getColor(R.color.white));
            rvPrintResult.setTextColor(getResources().getColor(R.color.color_3));
            Log.i(TAG, "setIsOrigin: 当前 resultList = " + resultList);
            beanList.addAll(resultList);

        }
        for (int i = 0; i < selectMap.size(); i++) {
            previewPhotoAdapter.changeData(i);
        }
        previewPhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        // The extra is cast unchecked to a map of path to file, and a missing extra leaves
        // selectMap null before the loop below reads it.
        selectMap = (Map<String, File>) getIntent().getSerializableExtra("selectMap");
        originList.clear();
        resultList.clear();
        // Page order follows the map's key iteration order. Since originList and testPaperBeanList
        // are filled in this one loop, index i refers to the same page in both.
        for (String p : selectMap.keySet()) {
            originList.add(new ImageCropBean().setPath(p));
            testPaperBeanList.add(new TestPaperBean(p, selectMap.get(p)));
        }
        beanList.clear();
        beanList.addAll(originList);
        contextView.setText(String.format(Locale.getDefault(), "%d/%d", 1, beanList.size()));
        previewPhotoAdapter.notifyDataSetChanged();

        // In demo mode the map's file values are used directly as the processed pages, and no
        // upload or removal request is made.
        if (getIntent().getBooleanExtra("isDemo", false)) {
            resultList.clear();
            for (String p : selectMap.keySet()) {
                File file = selectMap.get(p);
                resultList.add(new ImageCropBean().setPath(file.getPath()));
            }
            beanList.clear();
            beanList.addAll(resultList);
            contextView.setText(String.format(Locale.getDefault(), "%d/%d", 1, beanList.size()));
            previewPhotoAdapter.changeData(0);
        } else {
            testPaperRetrofit();
        }
    }


    /**
     * Error path of the pipeline. It empties the processed and shown lists so no partial result
     * stays on screen, refreshes the adapter on the main thread, and reports a network error.
     */
    private void reLoad() {
        resultList.clear();
        beanList.clear();
        PrintLogCat.w(TAG, "文件下载失败__" + "$url");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < selectMap.size(); i++) {
                    previewPhotoAdapter.changeData(i);
                }
                previewPhotoAdapter.notifyDataSetChanged();
            }
        });
        hideLoadingDialog(true);
        AppToast.showToast(ResourceUtils.INSTANCE.getString(R.string.net_err));
    }


    /**
     * Inserts the image into MediaStore and then broadcasts a media-scan request for the same
     * file. A failed insert is only printed, and the broadcast is still sent.
     */
    private void galleryAddPic(String imgPath) {
        File f = new File(imgPath);
        try {
            MediaStore.Images.Media.insertImage(
                    getContentResolver(),
                    imgPath,
                    new File(imgPath).getName(),
                    null
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.parse("file://" + f.getPath());
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: 获取到的 requestCode = " + requestCode + " ｜ resultCode = " + resultCode);
        switch (requestCode) {
            case REQUEST_CODE_FOR_IMAGE_EDIT:
                // A cancelled edit is forwarded too, because the editor may still return
                // edge-recognition results worth keeping. Results without data are ignored.
                if ((resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) && data != null) {
                    dealImageCropFinish(data, resultCode == Activity.RESULT_CANCELED, currentIndex);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 图片裁剪页面 处理完成结果
     *
     * @param data            intent
     * @param editCancel      是否 取消编辑
     * @param sameIndexInList 触发当前编辑流程的 item下标
     */
    private void dealImageCropFinish(Intent data, boolean editCancel, int sameIndexInList) {
        // A missing bean in the result leaves all lists unchanged.
        ImageCropBean imageCropBean = data.getParcelableExtra("key_image_crop_bean");
        if (imageCropBean != null) {
            Log.w(TAG, "dealImageCropFinish:收到 图片裁剪页面 处理完成结果，是否 取消编辑 = " + editCancel + " |  下标为" + sameIndexInList + " 的 数据实体： " + imageCropBean.toString());
            if (!editCancel) {
                // The caller passes currentIndex as sameIndexInList, so both indices point at the
                // same page. The edited bean replaces it both in the view list and in the backing
                // list chosen by the toggle, so a later toggle keeps the edit.
                beanList.set(currentIndex, imageCropBean);
                Log.i(TAG, "dealImageCropFinish: 完成编辑，当前 isOrigin = " + isOrigin);
                if (isOrigin) {
                    originList.set(sameIndexInList, imageCropBean);
                } else {
                    resultList.set(sameIndexInList, imageCropBean);
                }
                previewPhotoAdapter.changeData(sameIndexInList);
            } else if (imageCropBean.checkOriginalEdgeRecognitionListEffective()) {
                beanList.get(sameIndexInList).setOriginalEdgeRecognitionListWithClone(imageCropBean.getOriginalEdgeRecognitionList());
                if (isOrigin) {
                    originList.get(sameIndexInList).setOriginalEdgeRecognitionListWithClone(imageCropBean.getOriginalEdgeRecognitionList());
                } else {
                    resultList.get(sameIndexInList).setOriginalEdgeRecognitionListWithClone(imageCropBean.getOriginalEdgeRecognitionList());
                }
                Log.i(TAG, "dealImageCropFinish: 图片裁剪页面 取消了 该item（isOrigin = " + isOrigin + "） 图片的编辑，由于编辑过程成功执行了该图片的 边缘识别流程，因此将边缘识别结果更新至实体中，节省下次进入编辑时的等待时间");
            }
        }
    }

    /**
     * Clears resultList and starts the pipeline. The emitter loop runs on Schedulers.io(), and the
     * subscriber callbacks are observed on the main thread. An error from any page stops the run,
     * and onError calls reLoad.
     */
    private void testPaperRetrofit() {
        showLoadingDialog(ResString.getString(R.string.PT_Refurbish_PictureProcess_Message), false);
        resultList.clear();
        // 分解成多个请求
        Flowable.create((FlowableOnSubscribe<String>) emitter -> {
            try {
                // The loop checks isCancelled before each page, so cancelling in onDestroy stops
                // it before the next page starts.
                for (int i = 0; i < testPaperBeanList.size() && !emitter.isCancelled(); i++) {
                    TestPaperBean bean = testPaperBeanList.get(i);
                    Log.w(TAG, "testPaperRetrofit bean: " + bean.toString());
                    String absolutePath = bean.getPath();
                    File file;
                    // isTrans marks that the conversion check is done, so a retry reuses
                    // bean.getFile() without decoding again.
                    if (bean.isTrans()) {
                        file = bean.getFile();
                    } else {
                        if (ImageFileUtils.isHeif(absolutePath)) {
                            Log.w(TAG, "uploadFile: 需要进行转换图片格式");
                            Bitmap bitmap = BitmapUtils.getBitmapFromPath(absolutePath);
                            // The temp name includes the page index so that converted pages do not
                            // overwrite each other. Page 2, for example, becomes "<temp
                            // path>2tmpConvertPic.png".
                            absolutePath = FileUtil.getTempPath() + i + "tmpConvertPic.png";
                            BitmapUtils.saveBitmap(bitmap, absolutePath);
                            file = new File(absolutePath);
                            bean.setFile(file);
                        } else {
                            file = bean.getFile();
                        }
                        bean.setTrans(true);
                    }
                    // A bean uploaded in an earlier run skips the upload and goes straight to
                    // removal and download.
                    if (bean.isUpload()) {
                        if (testPaperRemovalSync(bean)) {
                            try {
                                if (downloadFile(i, bean)) {
                                    // onNext is emitted only when downloadFile reports that every
                                    // page is downloaded. With three pages, only the third
                                    // download emits, and that closes the loading dialog.
                                    emitter.onNext("");
                                }
                            } catch (Exception e) {
                                emitter.onError(e);
                                return;
                            }
                        } else {
                            emitter.onError(new Exception("下载失败"));
                            return;
                        }
                    } else {
                        // The page index is copied into a final local so that the upload callback
                        // can capture it.
                        int finalI = i;
                        DefaultOssManager.Companion.getInstance().uploadLocalFileBySync(file.getName(), file.getPath(), "expiration_1", new AbstractOssManager.OssUploadResultInterface() {
                            @Override
                            public void ossUploadSuccess(String objectKeySimple, String fullUrl) {
                                // Records the upload before the removal step, so if the removal or
                                // download fails, a retry does not upload again.
                                bean.setUpload(true);
                                bean.setUrl(fullUrl);
                                if (testPaperRemovalSync(bean)) {
                                    try {
                                        if (downloadFile(finalI, bean)) {
                                            emitter.onNext("");
                                        }
                                    } catch (Exception e) {
                                        emitter.onError(e);
                                    }
                                } else {
                                    emitter.onError(new Exception("下载失败"));
                                }
                            }

                            @Override
                            public void ossUploadFailed(Throwable e, Throwable final_error) {
                                // An upload failure ends the run through onError, which clears the
                                // lists in reLoad.
                                emitter.onError(new Exception("上传失败"));
                            }
                        }, null);
                    }
                }
                Log.e(TAG, "testPaperRetrofit: 循环结束");
            } catch (Exception e) {
                emitter.onError(e);
            }
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(s -> paperSubscription = s)
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        // Refreshes the counter for the page now shown, then closes the loading
                        // dialog opened at the start of the run.
                        runOnUiThread(() -> contextView.setText(String.format(Locale.getDefault(), "%d/%d", viewPager.getCurrentItem() + 1, beanList.size())));
                        hideLoadingDialog(true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any failure, whether in conversion, upload, removal or download, goes to
                        // reLoad.
                        reLoad();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops further pages from being processed after the screen is gone.
        if (paperSubscription != null) {
            paperSubscription.cancel();
        }
        super.onDestroy();
    }

    //去除笔迹
    private boolean testPaperRemovalSync(TestPaperBean bean) {
        // Runs on the worker thread and calls the server synchronously. A bean that already has a
        // removal result returns true without a new request.
        Log.w(TAG, "testPaperRemovalSync testPaperRetrofit bean: " + bean.toString());
        if (bean.isRetrofit()) {
            return true;
        }
        // On success, the data object is the processed image URL, which is stored with the
        // retrofit flag so downloadFile and later retries can use it. A failed request returns
        // false, and the caller turns that into a download error.
        if (testPaperRH.loadData(model.testPaperRemovalSync(bean.getUrl())).isTrue()) {
            String retrofitUrl = testPaperRH.getDataObject();
            Log.w(TAG, "testPaperRetrofit retrofitUrl: " + retrofitUrl);
            bean.setRetrofit(true);
            bean.setRetrofitUrl(retrofitUrl);
            return true;
        }
        return false;
    }

    //下载去除笔迹文件
    private boolean downloadFile(int pos, TestPaperBean bean) throws Exception {
        // Downloads the processed image on the worker thread, appends it to resultList and shows
        // the list so far. It returns true only when every page has a result.
        Log.w(TAG, "downloadFile testPaperRetrofit bean: " + bean.toString());
        String retrofitUrl = bean.getRetrofitUrl();
        // The file name is the MD5 of the URL plus the text after its last dot. For example,
        // ".../a.png" gives "<content path>/<md5>.png", so the same URL always maps to the same
        // local file.
        String[] split = retrofitUrl.split("\\.");
        String contentPath = FileUtil.getContentPath() + "/" + EncryptUtils.encryptMD5ToString(retrofitUrl) + "." + split[split.length - 1];
        File file = new File(contentPath);
        // Deletes an earlier copy with the same name first, so the download writes a fresh file.
        if (file.exists()) {
            file.delete();
        }
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.downloadPrintFile(retrofitUrl, file);

        resultList.add(new ImageCropBean().setPath(contentPath));
        // The UI thread gets a copy, because the worker keeps appending to resultList while the
        // posted update is waiting to run.
        List<ImageCropBean> snapshot = new ArrayList<>(resultList);
        // View updates, and the adapter's list with them, go to the main thread, because this
        // method runs on the worker thread.
        runOnUiThread(() -> {
            beanList.clear();
            beanList.addAll(snapshot);
            previewPhotoAdapter.notifyDataSetChanged();
            contextView.setText(String.format(Locale.getDefault(), "%d/%d", 1, beanList.size()));
            previewPhotoAdapter.changeData(pos);
        });

        // Page count is the measure of completion. With three originals, the first two calls
        // return false and the third returns true.
        return resultList.size() == originList.size();
    }


}
