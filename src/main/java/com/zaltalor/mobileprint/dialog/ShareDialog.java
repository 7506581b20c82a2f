/*
 * Shows a bottom-anchored, full-width dialog that lists share options and reports the tapped
 * option to a listener. onCreateView styles the window and inflates the layout. onViewCreated
 * binds beanList to the list and wires the item and cancel clicks. onStart applies the final
 * window size. setOnConfirm must be called before an item is tapped; otherwise a tap only
 * dismisses the dialog.
 */
package com.zaltalor.mobileprint.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.LineItemDecoration;

import dialog.base.AllowStateLossDialogFragment;

import dialogbean.SimpleTextBean;

import java.util.ArrayList;
import java.util.List;

import utils.BaseQuickAdapter;
import utils.BaseViewHolder;
import utils.HeightRecyclerView;

public class ShareDialog extends AllowStateLossDialogFragment {
    /**
     * Only the boolean constructor sets this; when true, onViewCreated adds a 1dp divider between
     * rows.
     */
    private boolean isNeedLineDecoration = false;
    private HeightRecyclerView mainList;
    private OnConfirmListener onConfirmListener;
    /**
     * The tapped position indexes straight into this list, so its order and size must not change
     * after the adapter is built.
     */
    private List<SimpleTextBean> beanList = new ArrayList<>();
    /**
     * Passed back unchanged to onConfirm, so one listener can tell which caller opened the dialog.
     */
    private String tag = "";

    /**
     * Default options: image share with code "image" at position 0, then PDF share with code "pdf"
     * at position 1.
     */
    public ShareDialog() {
        beanList.clear();
        beanList.add(new SimpleTextBean("以图片分享", "image"));
        beanList.add(new SimpleTextBean("以PDF分享", "pdf"));
    }

    /**
     * Copies the given items, so later adds or removes on the caller's list do not reach the
     * dialog.
     */
    public ShareDialog(List<SimpleTextBean> list) {
        beanList.clear();
        beanList.addAll(list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mainList = getView().findViewById(R.id.main_list);
        mainList.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<SimpleTextBean> adapter = new BaseQuickAdapter<SimpleTextBean>(R.layout.item_simple_share_text_list, beanList) {
            @Override
            public void convert(BaseViewHolder helper, int position, SimpleTextBean item) {
                TextView title = ((TextView) helper.getView(R.id.tv_title));
                // Forces full width so the centered text is centered across the whole row rather
                // than inside a wrapped view.
                title.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                title.setGravity(Gravity.CENTER);
                title.setText(item.getName());
            }
        };
        mainList.setAdapter(adapter);
        if (isNeedLineDecoration) {
            LineItemDecoration commItemDecoration = new LineItemDecoration(ConvertUtils.dp2px(1),
                    getResources().getColor(R.color.gray_f2, null), false, false);
            mainList.addItemDecoration(commItemDecoration);
        }
        // Every tap dismisses the dialog, whether or not a listener is set; for example, tapping
        // row 1 of the default list sends the pdf item with the stored tag.
        adapter.setOnItemClickListener(position -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(tag, beanList.get(position));
            }
            dismiss();
        });
        getView().findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setOnConfirm(String tag, OnConfirmListener onConfirm) {
        this.tag = tag;
        onConfirmListener = onConfirm;
    }

    public interface OnConfirmListener {
        void onConfirm(String tag, SimpleTextBean simpleTextBean);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreateView, so this size and the null background are the last
        // window settings applied.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window attributes are changed before the view exists, pinning the dialog to the bottom
        // edge at full width.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        View view = inflater.inflate(R.layout.dialog_share, null);
        return view;
    }

    /**
     * Same default options as the no-argument constructor, plus the divider switch.
     */
    public ShareDialog(boolean isNeedLineDecoration) {
        beanList.clear();
        beanList.add(new SimpleTextBean("以图片分享", "image"));
        beanList.add(new SimpleTextBean("以PDF分享", "pdf"));
        this.isNeedLineDecoration  = isNeedLineDecoration;
    }
}
