/*
 * Backs a picture-picking GridView with square tiles built from allImages, tracking the chosen
 * pictures in selectMap keyed by image path. getView recycles item views through GridViewHolder,
 * draws the selected, free or blocked state of each tile, and loads thumbnails through the shared
 * AlbumBitmapCacheHelper, either from cache at once or later via a callback. When a positive
 * limitNum is given, the first tile becomes a camera entry and selection is capped at limitNum.
 * Clicks are passed to onItemClick, so setOnItemClick must be called before views are built for
 * clicks to reach a listener.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.seletePicture.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.example.model_common.AppToast;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.App;
import com.zaltalor.mobileprint.modules.homePage.picture.bean.SingleImageDirectories;
import com.zaltalor.mobileprint.modules.homePage.picture.bean.SingleImageModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import recycler.MyOnClick;
import recycler.OnItemClick;

import ixteMex.common.AlbumBitmapCacheHelper;
import ixteMex.common.CommonUtil;

public class GridViewAdapter extends BaseAdapter {
    Activity activity;
    private LayoutInflater inflater = null;
    public OnItemClick onItemClick;
    private int picNums = 2;
    /**
     * Side of each square tile in pixels, fixed once in the constructor.
     */
    private int perWidth;
    int currentShowPosition = 1;

    /**
     * 选中图片列表
     */
    ArrayList<String> picklist = new ArrayList<String>();

    private int currentPicNums = 0;
    /**
     * Keyed by image path, so picking the same path twice keeps one entry.
     */
    private Map<String, SingleImageModel> selectMap = new HashMap<String, SingleImageModel>();

    private String mode="normal";
    private final String MODE_TYPE_NORMAL = "normal";
    private final String MODE_TYPE_LIMIT = "limit";

    private ArrayList<SingleImageModel> allImages;
    GridView gridView;
    private int limitNum;


    public GridViewAdapter(Activity activity, ArrayList<SingleImageModel> allImages, GridView gridView,int limitNum) {
        this.activity = activity;
        this.allImages = allImages;
        this.gridView = gridView;
        this.limitNum=limitNum;
        // Any limitNum of 0 or below selects normal mode, with no camera tile and no white
        // masking.
        mode = limitNum>0?MODE_TYPE_LIMIT:MODE_TYPE_NORMAL;
        inflater = LayoutInflater.from(activity);
        // A third of the screen width after a 4 dp allowance; e.g. a 1080 px screen with dip2px
        // returning 12 gives (1080 - 12) / 3 = 356 px.
        perWidth = (((WindowManager) App.app.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getWidth() - CommonUtil.dip2px(activity, 4)) / 3;
        imageDirectories = Collections.synchronizedList(new ArrayList<>());

    }

    private List<SingleImageDirectories> imageDirectories;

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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled view without a holder tag is inflated afresh, so every later step can cast
        // the tag to GridViewHolder.
        if (convertView == null || convertView.getTag() == null) {
            GridViewHolder holder = new GridViewHolder();
            convertView = inflater.inflate(R.layout.item_pick_up_image, null);
            holder.iv_content = (ImageView) convertView.findViewById(R.id.iv_content);
            holder.v_gray_masking = convertView.findViewById(R.id.v_gray_masking);
            holder.v_white_masking = convertView.findViewById(R.id.v_white_masking);
            holder.iv_pick_or_not = (ImageView) convertView.findViewById(R.id.iv_pick_or_not);
            convertView.setTag(holder);
            // Forces square cells, as the grid cell size is not taken from the layout file.
            convertView.setLayoutParams(new AbsListView.LayoutParams(perWidth, perWidth));
        }

        final GridViewHolder holder = (GridViewHolder) convertView.getTag();
        holder.position = position;

        // The camera view is looked up on every call because the creation block above does not
        // store it in the holder.
        holder.camera = (ImageView) convertView.findViewById(R.id.camera);

        holder.camera.setOnClickListener(new MyOnClick(onItemClick, position, holder.camera));
        holder.iv_content.setOnClickListener(new MyOnClick(onItemClick, position, holder.iv_content));
        holder.iv_pick_or_not.setOnClickListener(new MyOnClick(onItemClick, position, holder.iv_pick_or_not));

        // Visibilities are reset on each bind because a recycled view may last have shown the
        // camera tile.
        holder.camera.setVisibility(View.GONE);
        holder.iv_content.setVisibility(View.VISIBLE);
        holder.iv_pick_or_not.setVisibility(View.VISIBLE);

        // In limit mode position 0 is shown only as the camera entry, and its entry in allImages
        // is never drawn as a picture.
        if (position == 0 && mode==MODE_TYPE_LIMIT) {
            holder.camera.setVisibility(View.VISIBLE);
            holder.iv_content.setVisibility(View.GONE);
            holder.iv_pick_or_not.setVisibility(View.GONE);
            holder.v_gray_masking.setVisibility(View.GONE);
            holder.v_white_masking.setVisibility(View.GONE);
            return convertView;
        }

        final String path = getImageDirectoryModelUrlFromMapById(position);
        /**
         * 已选中该图片
         */
        if (selectMap.containsKey(path)) {
            holder.v_gray_masking.setVisibility(View.VISIBLE);
            holder.v_white_masking.setVisibility(View.GONE);
            holder.iv_pick_or_not.setImageResource(R.drawable.svg_tick_check);
        } else {
            holder.v_gray_masking.setVisibility(View.GONE);
            holder.iv_pick_or_not.setImageResource(R.mipmap.radio4);

            // Once the cap is reached, each unselected tile gets a white mask; e.g. with limitNum
            // 3 and three paths in selectMap, every other tile is masked.
            if (selectMap.size() >= limitNum&&mode.equals(MODE_TYPE_LIMIT)) {
                holder.v_white_masking.setVisibility(View.VISIBLE);
            } else {
                holder.v_white_masking.setVisibility(View.GONE);
            }
        }


        // A recycled view still carries the path of its previous image, which is dropped from the
        // cache's show list before the new path is added.
        if (holder.iv_content.getTag() != null) {
            String lastPath = (String) holder.iv_content.getTag();
            AlbumBitmapCacheHelper.getInstance().removePathFromShowlist(lastPath);
        }


        {
            AlbumBitmapCacheHelper.getInstance().addPathToShowlist(path);
            // The path is stored as the image view's tag so the async callback below can find this
            // view again.
            holder.iv_content.setTag(path);
            Bitmap bitmap = AlbumBitmapCacheHelper.getInstance().getBitmap(path, perWidth, perWidth, new AlbumBitmapCacheHelper.ILoadImageCallback() {
                @Override
                public void onLoadImageCallBack(final Bitmap bitmap, final String path, Object... objects) {
                    if (bitmap != null) {
                        BitmapDrawable bd = new BitmapDrawable(activity.getResources(), bitmap);
                        // If the view has since been rebound to another path, no view carries this
                        // tag any more, so a late bitmap is not drawn on the wrong tile.
                        View view = gridView.findViewWithTag(path);
                        if (view != null)
                            view.setBackgroundDrawable(bd);
                    }
                }
            }, position);
            // A non-null return means the bitmap was already cached; otherwise a placeholder shows
            // until the callback runs.
            if (bitmap != null) {
                BitmapDrawable bd = new BitmapDrawable(activity.getResources(), bitmap);
                holder.iv_content.setBackgroundDrawable(bd);
            } else {
                holder.iv_content.setBackgroundResource(R.drawable.loading_bg);
            }
        }

        return convertView;
    }

    private String getImageDirectoryModelUrlFromMapById(int position) {

        return allImages.get(position).path;
    }

    private boolean getImageDirectoryModelStateFromMapById(int position) {
        return allImages.get(position).isPicked;
    }



    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public ArrayList<String> getPicklist() {
        return picklist;
    }

    public void setPicklist(ArrayList<String> picklist) {
        this.picklist = picklist;
    }

    /**
     * Returns the live map, so callers that change it alter what getView draws on the next
     * refresh.
     */
    public Map<String,SingleImageModel> getSelectMap(){
        return selectMap;
    };

    public void addSelectMap(int position){
        // Rejects new picks with a toast once selectMap holds limitNum entries, leaving the map
        // unchanged.
        if (selectMap.size() >= limitNum) {
            AppToast.showToast("最多支持"+limitNum+"张图片");
            return;
        }

        selectMap.put(allImages.get(position).path, allImages.get(position));
    };
}
