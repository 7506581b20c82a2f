/*
 * Backs a grid of dictation questions, showing each question's answer text in a newly inflated
 * item layout, and sets the grid's height from its items. The constructor stores the list and the
 * grid, then runs the static height helper on the grid. That helper measures whatever adapter the
 * grid holds at that moment and adds one measured item height for each row of seven.
 */
package com.zaltalor.mobileprint.modules.content.practice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zaltalor.cloud.api.bean.DictationBean;
import com.zaltalor.mobileprint.R;

import java.util.List;

public class ContentPracticeGridViewAdapter extends BaseAdapter {


    private static final String TAG = "GridViewAdapter";
    private Context context;
    private GridView grid;
    /**
     * 数据源
     */
    public List<DictationBean.questionsItem> channelList;

    public ContentPracticeGridViewAdapter(Context context, List<DictationBean.questionsItem> channelList, GridView grid) {
        this.context = context;

        this.channelList = channelList;
        this.grid=grid;
        // Runs before this adapter can be attached to the grid, so it works from the grid's
        // current adapter and does nothing if the grid has none yet.
        setListViewHeightBasedOnChildren(grid);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return channelList == null ? 0 : channelList.size();
    }

    @Override
    public DictationBean.questionsItem getItem(int position) {
        // Returns null for a null or empty list; any other out-of-range position is left to
        // List.get to reject.
        if (channelList == null || channelList.size() == 0) {
            return null;
        }
        return channelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    class HolderView {
        private TextView item_text;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        HolderView hoder = new ContentPracticeGridViewAdapter.HolderView();
        // A new view is inflated on every call and the recycled view argument is not reused;
        // inflating with the parent and false applies the parent's layout params without attaching
        // the view.
        View mView = LayoutInflater.from(context).inflate(R.layout.item_dictation_question, parent,false) ;
        mView.setTag(hoder);

            TextView titleName = mView.findViewById(R.id.titleName);
            // The cell shows only the question's answer text.
            titleName.setText(getItem(position).getAnswer());

        return mView;

    }

    /**
     * 计算gridview的高度
     * @param gridView
     */

    public static void setListViewHeightBasedOnChildren(GridView gridView){
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null){
            return;
        }
        int height = 0;// 总高度
        //每隔7项取一项，即按每行7条数据计算每一行的高度
        for (int i=0;i<listAdapter.getCount();i+=7){
            View listItem = listAdapter.getView(i, null, gridView);
            listItem .measure(0, 0);  //计算子项View的宽高,如果没有这一步，listItem.getMeasuredHeight()函数返回为0
            height +=listItem.getMeasuredHeight();  //统计所有行的总高度
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Row spacing and grid padding are not added, so the height is the plain sum of the
        // measured row heights.
        params.height = height ;
        gridView.setLayoutParams(params);
    }

}
