/*
 * Feeds a RecyclerView of copybook categories that starts with one extra row for the custom
 * copybook entry. Position 0 is always the custom row, and any later position p shows the category
 * at index p-1 of the list. A general row shows the category name, the name of its current
 * selection and a nested list of that selection's topics. All taps go to one listener, which tells
 * rows apart by the tags each bound view carries: the outer position under R.id.copybook_list and,
 * on topic buttons, the inner position under R.id.copybook_topic_list.
 */
package com.zaltalor.mobileprint.modules.content.copybook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltalor.cloud.api.bean.CopyBookBean;
import com.zaltalor.cloud.api.bean.CopyBookTopicsBean;
import com.zaltalor.mobileprint.R;

import java.util.ArrayList;

public class CopyBookCategoryAdapter extends RecyclerView.Adapter<CopyBookCategoryAdapter.ViewHolder> {

    Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list by reference, so later
     * changes to that list appear in the count and in the next binding.
     */
    ArrayList<CopyBookBean> mCopyBookList = new ArrayList<>();

    /**
     * Only position 0 gets the custom type; every other position is general.
     */
    public static final int VIEW_TYPE_CUSTOM_COPYBOOK = 0;
    public static final int VIEW_TYPE_GENERAL_COPYBOOK = 1;

    public CopyBookCategoryAdapter(Context context, ArrayList<CopyBookBean> copyBookList) {
        mContext = context;
        mCopyBookList = copyBookList;
    }

    /**
     * Holds views for both row layouts; an id missing from the inflated layout leaves its field
     * null, so only the getters for the row's own type are usable.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView copybookNameTextView;

        private final LinearLayout copybookSelectGradeLayout;
        private final TextView copybookSelectGradeText;
        private final RecyclerView childTopicRecyclerView;
        private final Button copybookGoToBuildBtn;
        private GridView mattsGridView;
        private LinearLayout customCopybookLayout;

        public ViewHolder(View view) {
            super(view);
            customCopybookLayout = (LinearLayout) view.findViewById(R.id.custom_copybook_layout);
            mattsGridView = (GridView) view.findViewById(R.id.matts_grid_list);
            copybookNameTextView = (TextView) view.findViewById(R.id.copybook_class_name_tv);
            copybookSelectGradeLayout = (LinearLayout) view.findViewById(R.id.copybook_select_grade_layout);
            copybookSelectGradeText = (TextView) view.findViewById(R.id.copybook_select_grade_tv);
            childTopicRecyclerView = (RecyclerView) view.findViewById(R.id.copybook_topic_recycler_view);
            copybookGoToBuildBtn = (Button) view.findViewById(R.id.copybook_go_to_build_btn);
        }

        public GridView getMattsGridView() {
            return mattsGridView;
        }

        public LinearLayout getCustomCopybookLayout() {
            return customCopybookLayout;
        }

        public TextView getCopybookNameTextView() {
            return copybookNameTextView;
        }

        public LinearLayout getCopybookSelectGradeLayout() {
            return copybookSelectGradeLayout;
        }

        public TextView getCopybookSelectGradeText() {
            return copybookSelectGradeText;
        }

        public RecyclerView getChildTopicRecyclerView() {
            return childTopicRecyclerView;
        }

        public Button getCopybookGoToBuildBtn() {
            return copybookGoToBuildBtn;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view type chooses between the custom layout and the category layout.
        View view = null;
        if (viewType == VIEW_TYPE_CUSTOM_COPYBOOK){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_custom_copybook, viewGroup, false);
        }else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_copybook_list, viewGroup, false);
        }
        return new CopyBookCategoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        if (getItemViewType(position) == VIEW_TYPE_CUSTOM_COPYBOOK){
            // Five fixed icons for the custom row's grid, the same on every bind.
            int[] gridList = new int[]{
                    R.mipmap.icon_copybook_qing,
                    R.mipmap.icon_copybook_shu,
                    R.mipmap.icon_copybook_ru,
                    R.mipmap.icon_copybook_han,
                    R.mipmap.icon_copybook_zi,
            };
            MattsListAdapter mAdapter = new MattsListAdapter(mContext, gridList);
            viewHolder.getMattsGridView().setAdapter(mAdapter);
            // The grid is display only; disabling it keeps it from handling taps itself.
            viewHolder.getMattsGridView().setClickable(false);
            viewHolder.getMattsGridView().setEnabled(false);

            // The layout and the build button share one listener and one position tag, so the
            // listener tells them apart by the view it receives.
            viewHolder.getCustomCopybookLayout().setTag(R.id.copybook_list, viewHolder.getAdapterPosition());
            viewHolder.getCustomCopybookLayout().setOnClickListener(onItemCheckClick);

            viewHolder.getCopybookGoToBuildBtn().setTag(R.id.copybook_list, viewHolder.getAdapterPosition());
            viewHolder.getCopybookGoToBuildBtn().setOnClickListener(onItemCheckClick);

            // Returning here keeps the category code below from running on the custom row.
            return;
        }

        // Shifts past the custom row, e.g. position 3 binds category index 2; after the early
        // return for position 0 this is never negative.
        int categoryPosition = position - 1;
        if (categoryPosition >= 0){
            viewHolder.getCopybookNameTextView().setText((mCopyBookList.get(categoryPosition)).getName());
            CopyBookBean selectedCopyBookBean = (mCopyBookList.get(categoryPosition)).getCurSelectCopyBook();
            // With no current selection, the row shows only the category name and its grade text,
            // tag and topic list are cleared.
            if (selectedCopyBookBean != null){
                viewHolder.getCopybookSelectGradeText().setText(selectedCopyBookBean.getName());
                viewHolder.getCopybookSelectGradeLayout().setTag(R.id.copybook_list, viewHolder.getAdapterPosition());
                viewHolder.getCopybookSelectGradeLayout().setOnClickListener(onItemCheckClick);
                // A new layout manager is set on every bind, including when the row is recycled.
                viewHolder.getChildTopicRecyclerView().setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                if (selectedCopyBookBean.getCopyBookTopicsBean() != null) {
                    BaseQuickAdapter<CopyBookTopicsBean.Topic, BaseViewHolder> copyBookTopicAdapter = new BaseQuickAdapter<CopyBookTopicsBean.Topic, BaseViewHolder>(R.layout.item_copybook_topic_list, selectedCopyBookBean.getCopyBookTopicsBean().getTopics()) {
                        @Override
                        public void convert(BaseViewHolder helper, CopyBookTopicsBean.Topic item) {
                            ((TextView) helper.getView(R.id.copybook_select_name_tv)).setText(item.getName());
                            Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.copybook_icon));
                            // Each topic button carries two tags: the outer row position, read
                            // when convert runs, and the topic's own position inside the nested
                            // list.
                            helper.getView(R.id.copybook_go_to_study_btn).setTag(R.id.copybook_list, viewHolder.getAdapterPosition());
                            helper.getView(R.id.copybook_go_to_study_btn).setTag(R.id.copybook_topic_list, helper.getAdapterPosition());
                            helper.getView(R.id.copybook_go_to_study_btn).setOnClickListener(onItemCheckClick);
                            // Only the first topic hides its divider, e.g. with topics A, B and C
                            // only A has none.
                            if (helper.getAdapterPosition() == 0){
                                helper.getView(R.id.copybook_topic_divider).setVisibility(View.GONE);
                            }else {
                                helper.getView(R.id.copybook_topic_divider).setVisibility(View.VISIBLE);
                            }
                        }
                    };
                    // Attaches the new topic adapter to the nested RecyclerView, replacing
                    // whatever a recycled row showed before.
                    copyBookTopicAdapter.bindToRecyclerView(viewHolder.getChildTopicRecyclerView());
                } else {
                    // Clears topics left over from an earlier binding of this recycled row.
                    viewHolder.getChildTopicRecyclerView().setAdapter(null);
                }
            } else {
                viewHolder.getCopybookSelectGradeText().setText(null);
                viewHolder.getCopybookSelectGradeLayout().setTag(R.id.copybook_list, null);
                viewHolder.getCopybookSelectGradeLayout().setOnClickListener(null);
                viewHolder.getChildTopicRecyclerView().setAdapter(null);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
       // Row type depends only on position, so the custom row stays at the top whatever the list
       // holds.
       if (position == 0){
           return VIEW_TYPE_CUSTOM_COPYBOOK;
       }else {
           return VIEW_TYPE_GENERAL_COPYBOOK;
       }
    }

    @Override
    public int getItemCount() {
        // Adds one for the custom row, so an empty category list still gives a count of 1.
        return mCopyBookList.size() + 1;
    }

    /**
     * Each bind reads this field and passes its current value to setOnClickListener, so views
     * bound before it is set get a null listener until they are bound again.
     */
    public View.OnClickListener onItemCheckClick;
    public void setOnItemCheckClick(View.OnClickListener onItemCheckClick) {
        this.onItemCheckClick = onItemCheckClick;
    }
}
