/*
 * Reads every image's file path from the device's external MediaStore and turns each into an
 * AlbumPhotoInfo, returning the list with the last-read row first. getSearchAlbumPhoto is the
 * public entry: it marks CommonVariables.gSearchAlbumPhotoStatus before and after calling
 * searchAlbumPhoto, logs the elapsed time, and returns the list that searchAlbumPhoto left in the
 * instance field. searchAlbumPhoto also publishes the row count and the list itself through
 * CommonVariables. A search needs the Context constructor, because the query goes through
 * mContext.
 */
package com.pt.mobileapp.presenter.albumpresenter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Images.Media;

import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class AlbumPresenter {

    private Context mContext = null;

    private Cursor mCursor = null;

    /**
     * Rebuilt by each search. If the query throws before the new list is created,
     * getSearchAlbumPhoto returns the previous list, or null on a first search.
     */
    private List<AlbumPhotoInfo> mAlbumPhotoInfo_List = null;

    public AlbumPresenter() {
        super();
    }

    public AlbumPresenter(Context context) {
        mContext = context;
    }

    /**
     * searchAlbumPhoto catches its own exceptions, so the status still reaches 3 after a failed
     * query. Null is returned only when the logging or timing code here throws.
     */
    public List<AlbumPhotoInfo> getSearchAlbumPhoto() {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

            // 此处加上计时的功能
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "devlog_图片加载--计时开始...");
            Date now = new Date(System.currentTimeMillis());

            // 搜索前更改gSearchAlbumPhotoStatus为1，代表开始了搜索
            CommonVariables.gSearchAlbumPhotoStatus = 1;

            searchAlbumPhoto();

            // 搜索后更改gSearchAlbumPhotoStatus为3，代表搜索结束了
            CommonVariables.gSearchAlbumPhotoStatus = 3;

            // 搜索结束之后，计算加载的时间
            Date nowAfter = new Date(System.currentTimeMillis());
            // Elapsed wall-clock milliseconds. For example, a start at 1000 and an end at 1200
            // logs 200.
            long nowTime = nowAfter.getTime() - now.getTime();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "devlog_图片加载"
                    + "(" + "加载时间:" + nowTime + " 毫秒 " + "计时结束...");

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");

            return mAlbumPhotoInfo_List;
        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Passes no selection and no sort order, so rows arrive in the provider's default order. That
     * order is then reversed.
     */
    private void searchAlbumPhoto() {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");

            // 定义要获取的字段
            String[] projection = {
                    Media.DATA, Media.BUCKET_DISPLAY_NAME
            };

            // 根据指定条件进行查询。具体参数，可参考官方文档。
            mCursor = mContext.getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, null);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                    + "mCursor.getCount():" + mCursor.getCount());

            // 每次搜索都重新new对象
            mAlbumPhotoInfo_List = new ArrayList<AlbumPhotoInfo>();

            // Positions the cursor on row 0 so the first getString reads a row. With zero rows the
            // loop body never runs and the list stays empty.
            mCursor.moveToFirst();

            // 查询成功后更改gSearchAlbumPhotoStatus为2，代表开始了获取
            CommonVariables.gSearchAlbumPhotoStatus = 2;

            int position = 0;

            CommonVariables.gTotalPhotoList = mCursor.getCount();
            for (int i = 0; i < mCursor.getCount(); i++) {
                // 图片的路径
                String url = mCursor.getString(mCursor.getColumnIndexOrThrow(Media.DATA));
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                        + "url:" + url);

                AlbumPhotoInfo albumPhotoInfo_Temp = new AlbumPhotoInfo();
                // Appends the row index to the path, so a path "/sdcard/a.jpg" read at row 0
                // becomes "/sdcard/a.jpg/0". Indices follow query order, so after the reversal the
                // first element carries the highest index.
                albumPhotoInfo_Temp.setUri(url + "/" + position);
                position++;
                albumPhotoInfo_Temp.setFlag(false);
                // gCurrentPhotoList is set to this same list object, not a copy. The later
                // reversal and every added item are therefore visible through it.
                mAlbumPhotoInfo_List.add(albumPhotoInfo_Temp);

                // 将加载的 所有相册列表 保存在gCurrentPhotoList变量中
                CommonVariables.gCurrentPhotoList = mAlbumPhotoInfo_List;
                mCursor.moveToNext();
            }

            // 为了图片能够按新加载的图片倒序排列
            Collections.reverse(mAlbumPhotoInfo_List);

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            e.printStackTrace();
        } finally {
            // Runs on success and on failure. The field is nulled so a later search never touches
            // a closed cursor.
            if (mCursor != null) {
                mCursor.close();
                mCursor = null;
            }
        }
    }

    private void updateView(int selection) {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            e.printStackTrace();
        }
    }
}
