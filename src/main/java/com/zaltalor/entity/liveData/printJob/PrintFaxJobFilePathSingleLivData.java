/*
 * Keeps one process-wide LiveData holding the list of FilePathEntity items for a print or fax job.
 * getData reads an item by position. removeAndPotValue removes an item, shifts the index field of
 * the items after it down by one, and posts the same list back so observers are notified. The
 * single instance is created by the nested Holder class when getInstance is first called.
 */
package com.zaltalor.entity.liveData.printJob;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.zaltalor.entity.printJob.FilePathEntity;

import java.util.ArrayList;

public class PrintFaxJobFilePathSingleLivData extends MutableLiveData<ArrayList<FilePathEntity>> {

    private static final String TAG = "PrintFaxJobFilePathSingleLivData";

    private PrintFaxJobFilePathSingleLivData() {
    }

    private static class Holder {
        public static final PrintFaxJobFilePathSingleLivData INSTANCE = new PrintFaxJobFilePathSingleLivData();
    }

    public static PrintFaxJobFilePathSingleLivData getInstance() {
        return PrintFaxJobFilePathSingleLivData.Holder.INSTANCE;
    }

    public FilePathEntity getData(int index) {
        ArrayList<FilePathEntity> data = this.getValue();
        // A null list or an index at or past the size gives null instead of an element.
        if (data != null && index < data.size()) {
            return data.get(index);
        }
        return null;
    }

    // 移除指定位置的item，更新其后方item的序号并发布新列表
    public FilePathEntity removeAndPotValue(int index) {
        ArrayList<FilePathEntity> data = this.getValue();
        if (data != null && index < data.size()) {
            FilePathEntity removeData = data.remove(index);
            // Renumbering happens before the post, so observers never see a gap in the index
            // values. For example, with indices 0, 1 and 2, removing position 1 turns the old
            // index 2 into 1.
            updateListIndex(data, index);
            // The list is changed in place and then posted, so observers receive the same list
            // object. postValue can be called from any thread and delivers the value on the main
            // thread.
            this.postValue(data);
            return removeData;
        } else {
            Log.i(TAG, "remove: 无法执行remove(),当前LiveData内的数据为null 或 传入的 index 大于 数据数量");
        }
        return null;
    }

    // 将被移除位置之后的bean的index减一
    private void updateListIndex(ArrayList<FilePathEntity> list, int index) {
        for (FilePathEntity bean : list) {
            // This compares each item's stored index with the removed position, so it relies on
            // each index field matching the item's position in the list.
            if (bean.getIndex() > index) {
                bean.setIndex(bean.getIndex() - 1);
            }
        }
    }
}
