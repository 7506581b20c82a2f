/*
 * Backs a photo-picker GridView: each cell shows one entry of allImages as a thumbnail with a pick
 * radio, and when the config asks for it, cell 0 is drawn as a camera button instead. Selection
 * state lives in three places that this adapter keeps in step: each entry's picked flag and select
 * index, the currentPicNums counter that drives the confirm button, and the shared selection list
 * in PictureSelectorLiveDataSingleton. Taps flow through a per-view listener that reads the
 * holder's current position, checks the file format and size, and then toggles the pick in multi
 * mode (numbered badges up to the configured maximum) or single mode (replacing the previous
 * pick). When the preview screen finishes, its LiveData payload is copied back onto allImages, and
 * the count and grid are refreshed. Thumbnails come from AlbumBitmapCacheHelper at the column
 * width, which is only read after the GridView has been laid out.
 */
package com.zaltalor.mobileprint.modules.homePage.pictureSelector.adapter;

import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.model_common.file.FileExtensions;
import com.zaltalor.baselib.utils.PtToastUtils;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.modules.homePage.picture.bean.SingleImageDirectories;
import com.zaltalor.mobileprint.modules.homePage.picture.bean.SingleImageModel;
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder.PictureSelectorConfig;
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.liveData.PictureSelectorLiveDataSingleton;

import dialog.DialogData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import log.PrintLogCat;

import ixteMex.common.AlbumBitmapCacheHelper;

import utils.ResString;

/**
 * Every grid position maps directly to the same index in allImages, and no separate item list is
 * kept.
 */
public class GridViewAdapterV2 extends BaseAdapter {

    private static final String TAG = "GridViewAdapterV2";
    // 最大支持的值数量
    private static final int MAX_SELECT_IMAGE_COUNT = 50;
    // 支持展示的图片格式
    private String[] SupportType = FileExtensions.INSTANCE.getSUPPORT_IMAGE_EXTENSIONS();

    private LayoutInflater inflater = null;// 视图容器

    /**
     * The complete button inside bottomButtonLayout. updateBottomButtonState enables it and writes
     * the count into its label.
     */
    Button confirmBtn;

    /**
     * Only compared against 1 in getView, where that value hides the pick radio on newly inflated
     * cells. Nothing in this class reassigns it.
     */
    private int picNums = 9;
    private int lastPic = 0;
    /**
     * Number of picked images. A multi-mode pick adds one, a single-mode pick sets it to 1, a
     * removal subtracts one, and it is recounted from the preview payload. It feeds both the
     * button label and the maximum-count check.
     */
    private int currentPicNums = 0;

    RelativeLayout bottomButtonLayout;


    /**
     * Mode 0 is numbered multi-select. getView styles any other mode as single select, while
     * onClick has separate branches only for 0 and 1.
     */
    private PictureSelectorConfig pictureSelectorConfig = null;

    AppCompatActivity activity;
    /**
     * When the camera cell is enabled, the entry at index 0 is counted by getCount but is never
     * drawn or picked as an image.
     */
    private ArrayList<SingleImageModel> allImages;

    /**
     * Side length in pixels for both cell LayoutParams and bitmap requests. It stays 0 until the
     * posted runnable in the constructor copies the GridView's column width.
     */
    private int perWidth;

    private AdapterEventListener adapterEventListener = null;


    GridView gridView;
    /**
     * Held only for outside callers through the getter and setter. Nothing in this class reads it.
     */
    String currentPhotoPath;


    /**
     * Wires the button, inflater and directory list, schedules the column-width read, resets the
     * shared selection, and subscribes to the preview result for the activity's lifecycle.
     */
    public GridViewAdapterV2(AppCompatActivity activity, ArrayList<SingleImageModel> allImages,
                             RelativeLayout bottomButtonLayout, GridView gridView, PictureSelectorConfig pictureSelectorConfig) {
        this.pictureSelectorConfig = pictureSelectorConfig;
        this.activity = activity;
        this.allImages = allImages;
        // 预览及选择
        this.gridView = gridView;
        this.bottomButtonLayout = bottomButtonLayout;
        // Must be looked up before updateBottomButtonState on the next lines, which dereferences
        // confirmBtn.
        confirmBtn = bottomButtonLayout.findViewById(R.id.complete_button);

        inflater = LayoutInflater.from(activity);
        // Directories whose image sets are toggled along with allImages in
        // toggleImageDirectoryModelStateFromMapById. It starts empty here.
        imageDirectories = Collections.synchronizedList(new ArrayList<SingleImageDirectories>());//添加集合同步锁保证多线程安全
        updateBottomButtonState();


        // Column width is only known after the GridView is laid out, so perWidth is read in a
        // posted runnable. Until it runs, perWidth is 0; the grid is then rebound, so views bound
        // before get the column width for their LayoutParams and bitmap requests.
        gridView.post(() -> {
            // Logs perWidth before the assignment below, so the first value printed is the old
            // one, 0.
            Log.i(TAG, "GridViewAdapterV2: GridView 初始化成功， item 的宽度为： " + perWidth + " ｜ getColumnWidth = " + gridView.getColumnWidth());
            perWidth = gridView.getColumnWidth();
            notifyDataSetChanged();
        });

        // A new adapter begins with an empty shared selection and a zero count, which matches the
        // disabled button set just above.
        PictureSelectorLiveDataSingleton.INSTANCE.clearSelectImageList();
        currentPicNums = 0;
        Log.i(TAG, "GridViewAdapterV2: 当前 currentPicNums = " + currentPicNums);

        PictureSelectorLiveDataSingleton.INSTANCE.getPicturePreviewFinishBackLiveData().observe(activity, new Observer<ArrayList<SingleImageModel>>() {
            @Override
            public void onChanged(ArrayList<SingleImageModel> allSelectImages) {
                Log.i(TAG, "PicturePreviewFinishLiveData: 接收到LiveData数据变化，最新的选中状态 图片List = " + allSelectImages.size());
                // Recounts from scratch, counting only picked entries. For example, a payload of
                // three images with two picked gives currentPicNums = 2.
                currentPicNums = 0;
                long current = System.currentTimeMillis();
                for (SingleImageModel n : allSelectImages) {
                    if (n.isPicked()) {
                        currentPicNums++;
                    }

                    // Matching relies on SingleImageModel's equality. The path comparison below
                    // then ensures flags are copied only onto an entry with the same non-empty
                    // path.
                    int index = getAllImages().indexOf(n);

                    if (index >= 0) {
                        SingleImageModel tempImage = getAllImages().get(index);
                        if (!TextUtils.isEmpty(tempImage.getPath()) && tempImage.getPath().equals(n.getPath())) {
                            tempImage.setPicked(n.isPicked());
                            tempImage.setSelectIndex(n.getSelectIndex());
                            tempImage.setInPreview(false);
                        }
                    }
                }
                Log.i(TAG, "onChanged: 更新 AllImage 数据源中的图片选中状态及下标成功，耗时 = " + (System.currentTimeMillis() - current) + " ms" + " | 当前 currentPicNums = " + currentPicNums);

                // The button label is refreshed from the new count before the grid rebinds with
                // the copied flags.
                updateBottomButtonState();
                notifyDataSetChanged();
            }
        });
    }

    public ArrayList<SingleImageModel> getAllImages() {
        return allImages;
    }


    @Override
    public int getCount() {
        return allImages.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private List<SingleImageDirectories> imageDirectories;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GridViewHolderV2 viewHolder;
        // A view without a holder tag is treated as fresh and inflated again, so getTag below is
        // only cast when a holder exists.
        if (convertView == null || convertView.getTag() == null) {
            // Inflated without a parent, so the cell size comes solely from the LayoutParams set a
            // few lines below.
            convertView = inflater.inflate(R.layout.item_picture_selector_image, null);
            viewHolder = new GridViewHolderV2();
            viewHolder.iv_content = convertView.findViewById(R.id.iv_content);

            viewHolder.takePhotoBtn = convertView.findViewById(R.id.take_photo_button);
            viewHolder.selectRadioLayout = convertView.findViewById(R.id.select_radio_layout);
            viewHolder.iv_pick_or_not = convertView.findViewById(R.id.iv_pick_or_not);

            viewHolder.selectNumTv = convertView.findViewById(R.id.select_num_textView);
            viewHolder.selectMaskLayerView = convertView.findViewById(R.id.image_select_state_mask_layer_view);


            if (picNums == 1) {
                viewHolder.iv_pick_or_not.setVisibility(View.GONE);
            }

            // 添加点击监听
            OnclickListenerWithHolder clickListener = new OnclickListenerWithHolder(viewHolder);
            viewHolder.iv_content.setOnClickListener(clickListener);
            viewHolder.selectRadioLayout.setOnClickListener(clickListener);
            viewHolder.takePhotoBtn.setOnClickListener(clickListener);

            // 设置圆角View的OutlineProvider
            viewHolder.iv_content.setOutlineProvider(radioViewOutlineProvider);
            viewHolder.iv_content.setClipToOutline(true);
            convertView.setTag(viewHolder);
            //得到一个LayoutParams对象//这里定义的参数，表示希望得到的控件的大小
            GridView.LayoutParams lp = new GridView.LayoutParams(perWidth, perWidth);
            //为 item 视图设置大小
            convertView.setLayoutParams(lp);
        } else {
            viewHolder = (GridViewHolderV2) convertView.getTag();
            // Views built while perWidth was still 0 get the real column width once the post in
            // the constructor has run and the grid rebinds.
            if (convertView.getLayoutParams() == null || convertView.getLayoutParams().width != perWidth) {
                convertView.setLayoutParams(new GridView.LayoutParams(perWidth, perWidth));
            }
        }

        // Updated on every bind, because the click listener depends on it.
        viewHolder.position = position;

        // -------  图片已经被选中的 final 状态值 设置 ---------
        if (getImageDirectoryModelStateFromMapById(position)) {
            viewHolder.selectMaskLayerView.setVisibility(View.VISIBLE);
            // 单选模式
            if (pictureSelectorConfig.getPhotoSelectorMode() != 0) {
                viewHolder.selectNumTv.setVisibility(View.GONE);
                viewHolder.iv_pick_or_not.setImageResource(R.drawable.svg_single_mode_select_on_radio);

            } else {
                // 多选模式
                viewHolder.selectNumTv.setVisibility(View.VISIBLE);
                viewHolder.iv_pick_or_not.setImageResource(R.drawable.svg_select_on_radio);
                // Shows the 1-based order in which this image was picked in multi mode.
                viewHolder.selectNumTv.setText(String.format("%d", getImageDirectoryModelSelectIndexFromMapById(position)));
            }
        } else {
            viewHolder.selectNumTv.setVisibility(View.GONE);
            viewHolder.selectMaskLayerView.setVisibility(View.GONE);
            viewHolder.iv_pick_or_not.setImageResource(R.drawable.svg_select_out_radio);
        }


        // Before rebinding, the path this view showed last is taken off the helper's show list, so
        // the old image is no longer registered as on screen.
        String tag = null;
        if (viewHolder.iv_content.getTag() != null) {
            tag = (String) viewHolder.iv_content.getTag();
            AlbumBitmapCacheHelper.getInstance().removePathFromShowlist(tag);
        }

        // 初始化默认的view状态

        viewHolder.takePhotoBtn.setVisibility(View.GONE);
        viewHolder.iv_content.setVisibility(View.VISIBLE);
        viewHolder.selectRadioLayout.setVisibility(View.VISIBLE);

        // 第一张图做成拍照按钮
        if (position == 0 && pictureSelectorConfig.isNeedTakeCamera()) {
            viewHolder.takePhotoBtn.setVisibility(View.VISIBLE);
            viewHolder.iv_content.setVisibility(View.GONE);
            viewHolder.iv_pick_or_not.setVisibility(View.GONE);
            viewHolder.selectMaskLayerView.setVisibility(View.GONE);
            return convertView;
        }

        String path = getImageDirectoryModelUrlFromMapById(position);
        AlbumBitmapCacheHelper.getInstance().addPathToShowlist(path);
        // Restores the radio that the camera-cell branch or a picNums of 1 may have hidden on this
        // recycled view.
        viewHolder.iv_pick_or_not.setVisibility(View.VISIBLE);
        // The path tag is how the asynchronous callback finds the cell. If the view has since been
        // rebound to another path, the lookup fails and a late bitmap is not painted onto the
        // wrong image.
        viewHolder.iv_content.setTag(path);

        // A bitmap returned directly is drawn at once. Otherwise the loading background stays
        // until the callback supplies one.
        Bitmap bitmap = AlbumBitmapCacheHelper.getInstance().getBitmap(path, perWidth, perWidth, new AlbumBitmapCacheHelper.ILoadImageCallback() {
            @Override
            public void onLoadImageCallBack(Bitmap bitmap, String path, Object... objects) {
                // A null bitmap from the callback is ignored, leaving the loading background in
                // place.
                if (bitmap != null) {
                    BitmapDrawable bd = new BitmapDrawable(activity.getResources(), bitmap);
                    View view = gridView.findViewWithTag(path);
                    if (view != null) {
                        view.setBackgroundDrawable(bd);
                    }
                }
            }
        }, position);

        if (bitmap != null) {
            BitmapDrawable bd = new BitmapDrawable(activity.getResources(), bitmap);
            viewHolder.iv_content.setBackgroundDrawable(bd);
        } else {
            viewHolder.iv_content.setBackgroundResource(R.drawable.loading_bg);
        }

        return convertView;
    }


    /**
     * These three lookups index allImages by grid position and throw if the position is outside
     * the list.
     */
    private String getImageDirectoryModelUrlFromMapById(int position) {
        return allImages.get(position).path;
    }

    private boolean getImageDirectoryModelStateFromMapById(int position) {
        return allImages.get(position).isPicked;
    }

    private int getImageDirectoryModelSelectIndexFromMapById(int position) {
        return allImages.get(position).getSelectIndex();
    }


    /**
     * Decodes the whole file just to test it, and returns false when BitmapFactory cannot decode
     * it.
     */
    private boolean isImageFileValid(String path) {

        Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(path);
        return bitmap != null;
    }

    /**
     * 判断选择的文件大小是否过大
     */
    private boolean checkSelectPhotoSizeLimit(int position) {
        // A missing config or a max size of 0 means no limit, so every file passes.
        if (pictureSelectorConfig == null || pictureSelectorConfig.getPhotoMaxSize() == 0) {
            return true;
        }

        String path = allImages.get(position).getPath().trim();
        File file = new File(path);


        // A path that does not exist on disk also passes. A file exactly at the byte limit passes
        // too, because the comparison is <=.
        if (file.exists()) {
            long maxSize = pictureSelectorConfig.getPhotoMaxSizeByte();
            return file.length() <= maxSize;
        }

        return true;
    }


    /**
     * 判断选择的文件类型是否是支持的格式
     */
    private boolean checkSelectPhotoIsSupport(int position) {
        String path = allImages.get(position).getPath().trim();

        // The extension is whatever follows the last dot, lowercased. For example, "photo.JPG"
        // gives "jpg".
        int index = path.lastIndexOf(".");
        if (index == -1) {
            PrintLogCat.w(TAG, "所点击的图片没有格式后缀，直接不支持");
            // 弹窗
            showUnsupportedFileFormatDialog();
            return false;
        }

        String extension = path.substring(index + 1).toLowerCase();
        // The comparison uses exact equals against the lowercased extension, so it only matches
        // entries stored in that same form.
        for (String s : SupportType) {
            if (extension.equals(s)) {
                return true;
            }
        }
        //不支持的格式
        showUnsupportedFileFormatDialog();
        return false;
    }

    /**
     * 不支持打印的文件格式展示Dialog
     */
    private void showUnsupportedFileFormatDialog() {
        // Both dialog buttons do nothing; the dialog only informs the user, and the caller has
        // already rejected the pick.
        DialogData.printKazhi(activity, ResString.getString(R.string.ios_reserved_tip_print_others_error), new DialogData.DialogClick() {
            @Override
            public void cancel() {
                // 点击左侧
            }

            @Override
            public void successful() {
                // 点击右侧
            }
        });
    }

    /**
     * 取消选择中的某张照片后，修改该选中照片之后的所有选中照片的角标
     */

    private void updateSelectPhotoIndexByRemove(int removeIndex) {

        // Shifts down every badge numbered above the removed one. For example, picks numbered 1,
        // 2, 3 with 2 removed leave 1 and 2. Entries with index 0 are never above a removed index,
        // so they are unaffected.
        for (SingleImageModel n : allImages) {
            int index = n.getSelectIndex();
            if (n.getSelectIndex() > removeIndex) {
                index--;
                n.setSelectIndex(index);
            }
        }
    }


    /**
     * A count of 0 disables the button and shows the bare label. A count of 3, for example,
     * enables it as "label(3)". A negative count leaves the button unchanged.
     */
    private void updateBottomButtonState() {


        if (currentPicNums == 0) {
            confirmBtn.setEnabled(false);
            String string = ResString.getString(R.string.PT_Complete_Btn);
            confirmBtn.setText(string);
        } else if (currentPicNums > 0) {
            confirmBtn.setEnabled(true);
            String currentStr = Integer.toString(currentPicNums);
            StringBuilder stringBuilder = new StringBuilder();

            String nextStep = ResString.getString(R.string.PT_Complete_Btn);
            stringBuilder.append(nextStep).append("(").append(currentStr).append(")");
            confirmBtn.setText(stringBuilder.toString());
        }
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    public void setCurrentPhotoPath(String currentPhotoPath) {
        this.currentPhotoPath = currentPhotoPath;
    }


    /**
     * Flips the entry's picked flag and toggles its path in every directory's image set. onClick
     * reads the new state right after calling this.
     */
    private void toggleImageDirectoryModelStateFromMapById(int position) {
        allImages.get(position).isPicked = !allImages.get(position).isPicked;
        for (SingleImageDirectories singleImage : imageDirectories) {
            singleImage.images.toggleSetImage(allImages.get(position).path);
        }
    }

    /**
     * Implemented by the hosting screen: one method for the camera cell, one for a thumbnail tap,
     * which passes the grid position.
     */
    public interface AdapterEventListener {

        void onTakePhotoItemClick();

        void onAdapterItemClick(int initPosition);
    }


    /**
     * Acts only in mode 1. It clears every picked flag, the count and the shared list, but does
     * not rebind, so visible cells keep their old marks until the grid refreshes.
     */
    public void clearCheckWithSingle() {

        if (pictureSelectorConfig.getPhotoSelectorMode() == 1) {
            if (allImages != null) {
                for (SingleImageModel image : allImages) {
                    image.isPicked = false;
                }
                currentPicNums = 0;

                PictureSelectorLiveDataSingleton.INSTANCE.getSelectImageList().clear();
                updateBottomButtonState();
            }
        }
    }


    public void setAdapterEventListener(AdapterEventListener adapterEventListener) {
        this.adapterEventListener = adapterEventListener;
    }


    /**
     * 使用OnclickListenerWithHolder携带上View，避免因为点击的位置记录问题，导致选择出现问题
     */
    private class OnclickListenerWithHolder implements View.OnClickListener {
        GridViewHolderV2 holder;

        public OnclickListenerWithHolder(GridViewHolderV2 holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            int position = holder.position;
            int i = view.getId();
            Log.i(TAG, "onClick: 执行了点击 = " + view.getId());
            if (i == R.id.take_photo_button) {
                // 拍照按钮
                boolean newTakeCamera = pictureSelectorConfig.isNeedTakeCamera();
                Log.i(TAG, "拍照按钮-onClick: 点击了拍照按钮： | 当前 是否开启相机拍照功能 = " + newTakeCamera + " | 当前 position = " + position);
                // With the camera disabled the tap does nothing. With it enabled, only position 0
                // opens the camera, and any other position shows a toast.
                if (newTakeCamera) {
                    if (position == 0) {
                        if (adapterEventListener != null) {
                            adapterEventListener.onTakePhotoItemClick();
                        }
                    } else {
                        PtToastUtils.showShort(ResString.getString(R.string.PT_DISABLE_TAKE_PHOTO));
                    }
                }
            } else if (i == R.id.iv_content) {
                // 图片ITEM图片
                if (adapterEventListener != null) {
                    adapterEventListener.onAdapterItemClick(position);
                }
            } else if (i == R.id.select_radio_layout) {
                // 选择Radio
                SingleImageModel n = allImages.get(position);
                Log.i(TAG, "图片Item-Radio-onClick: 本次点击了 position = " + position + " 的图片Item = " + n.toString());
                // 点击图片 ITEM ，判断是否是支持打印的图片格式
                boolean isSupport = checkSelectPhotoIsSupport(position);
                if (isSupport) {

                    if (checkSelectPhotoSizeLimit(position)) {
                        // 当前点击的 Item 的状态为 "（反选）"
                        toggleImageDirectoryModelStateFromMapById(position);
                        if (getImageDirectoryModelStateFromMapById(position)) {
                            Log.i(TAG, "图片Item-Radio-onClick: 本次 选中 position = " + position + " 的图片Item ｜ 当前 currentPicNums = " + currentPicNums + " ｜ 最大允许选择的图片数量 = " + pictureSelectorConfig.getMaxSelectCount());

                            // Single mode: the previous pick in the shared list is unpicked and
                            // the grid rebinds before the list is cleared and the count is set to
                            // 1. The new image is then added below, and no select index is set.
                            if (pictureSelectorConfig.getPhotoSelectorMode() == 1) {
                                //移除上一次选中图片的选中状态
                                lastPic = position;
                                List<SingleImageModel> currentSelectImages = PictureSelectorLiveDataSingleton.INSTANCE.getSelectImageList();
                                if (!currentSelectImages.isEmpty()) {
                                    currentSelectImages.get(0).setPicked(false);
                                }
                                notifyDataSetChanged();
                                PictureSelectorLiveDataSingleton.INSTANCE.clearSelectImageList();

                                currentPicNums = 1;
                            } else if (pictureSelectorConfig.getPhotoSelectorMode() == 0) {
                                //不得超过最大值
                                if (currentPicNums >= pictureSelectorConfig.getMaxSelectCount()) {
                                    allImages.get(position).isPicked = false;
                                    PtToastUtils.showShort(String.format(StringUtils.getString(R.string.PT_Splicling_Maximum_Selection), pictureSelectorConfig.getMaxSelectCount()));
                                    return;
                                } else {
                                    currentPicNums++;
                                }
                                // The new pick is numbered with the updated count, so picks are
                                // badged 1, 2, 3 in tap order.
                                n.setSelectIndex(currentPicNums);

                            }

                            // 添加选中的图片集到LiveData中，进行更新数据
                            PictureSelectorLiveDataSingleton.INSTANCE.addSelectImageToList(getAllImages().get(position));

                            // The tapped cell is updated directly so it changes without waiting
                            // for a rebind; the single-mode branch has already rebound the other
                            // cells.
                            holder.iv_pick_or_not.setImageResource(R.drawable.svg_select_on_radio);
                            holder.selectMaskLayerView.setVisibility(View.VISIBLE);
                            holder.selectNumTv.setVisibility(View.VISIBLE);
                            holder.selectNumTv.setText(String.format("%d", n.getSelectIndex()));
                            updateBottomButtonState();
                        } else {
                            Log.i(TAG, "图片Item-Radio-onClick: 本次 【移除】选中 position = " + position + " 的图片Item");
                            // Removal decrements the count, clears this image's badge, shifts the
                            // later badges down, and then rebinds so the other cells show their
                            // new numbers.
                            currentPicNums--;
                            int removeIndex = n.getSelectIndex();

                            // 更新选中照片的角标
                            n.setSelectIndex(0);
                            updateSelectPhotoIndexByRemove(removeIndex);


                            // 从LiveData的选中图片集中移除，进行更新数据
                            PictureSelectorLiveDataSingleton.INSTANCE.removeSelectImageToList(getAllImages().get(position));

                            holder.iv_pick_or_not.setImageResource(R.drawable.svg_select_out_radio);
                            holder.selectMaskLayerView.setVisibility(View.GONE);
                            holder.selectNumTv.setText("");
                            holder.selectNumTv.setVisibility(View.GONE);
                            updateBottomButtonState();
                            Log.i(TAG, "onClick: 取消选择后 currentPicNums = " + currentPicNums);
                            notifyDataSetChanged();
                        }
                    } else {

                        // The size check fails before any toggle, so only the flag is cleared; the
                        // count and the shared list are left untouched.
                        PtToastUtils.showShort(R.string.image_memory_is_too_large_to_load);
                        // 恢复显示的状态
                        allImages.get(position).isPicked = false;
                    }

                }

            }
        }

    }


    /**
     * Clips each thumbnail to a rectangle with 8dp rounded corners, sized from the view's width
     * and height at the time of the call.
     */
    private final ViewOutlineProvider radioViewOutlineProvider = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()), ConvertUtils.dp2px(8));
        }
    };


}
