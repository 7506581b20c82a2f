/*
 * Shows a full-width list of text items anchored to the bottom of the screen. Tapping an item
 * passes that item and the caller's tag to the listener, then closes the dialog; the cancel view
 * only closes it. onCreateView sets up the window and inflates the layout, onViewCreated binds the
 * list and the clicks, and onStart sizes the window.
 */
package dialog;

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

import com.example.model_common.R;

import dialog.base.AllowStateLossDialogFragment;

import dialogbean.SimpleTextBean;

import java.util.ArrayList;
import java.util.List;

import utils.BaseQuickAdapter;
import utils.BaseViewHolder;
import utils.HeightRecyclerView;

public class ActionSheetDialog extends AllowStateLossDialogFragment {

    private HeightRecyclerView mainList;
    /**
     * Holds the dialog's own copy of the items: the list constructor clears it and adds the
     * argument's entries, so later changes to the caller's list are not seen here. The no-argument
     * constructor leaves it empty, giving an empty sheet.
     */
    private List<SimpleTextBean> beanList = new ArrayList<>();
    private OnConfirmListener onConfirmListener;
    /**
     * Returned unchanged in onConfirm so one listener can tell which sheet fired; it stays the
     * empty string until setOnConfirm is called.
     */
    private String tag = "";
    public ActionSheetDialog(){
    }
    public ActionSheetDialog(List<SimpleTextBean> beanList){
        this.beanList.clear();
        this.beanList.addAll(beanList);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainList = (HeightRecyclerView) getView().findViewById(R.id.main_list);
        mainList.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<SimpleTextBean> adapter = new BaseQuickAdapter<SimpleTextBean>(R.layout.item_simple_text_list,beanList) {
            @Override
            public void convert(BaseViewHolder holder, int position, SimpleTextBean item) {
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                tvTitle.setGravity(Gravity.CENTER);
                tvTitle.setText(item.getName());
            }
        };
        mainList.setAdapter(adapter);
        // The position indexes beanList, the same list the adapter renders, so row 2 reports
        // beanList.get(2). The listener runs before dismiss, and with no listener a tap just
        // closes the sheet.
        adapter.setOnItemClickListener(position -> {
            if(onConfirmListener != null){
                onConfirmListener.onConfirm(tag,beanList.get(position));
            }
            dismiss();
        });
        getView().findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Both fields are read only when an item is tapped, so this works any time before the tap.
     */
    public void setOnConfirm(String tag,OnConfirmListener onConfirmListener){
        this.tag = tag;
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width fills the screen and the height wraps the list, so the sheet's height follows
        // the item count.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(null);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Window features must be requested before the content view is set, which is why this runs
        // here, before the layout is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);

        View view = inflater.inflate(R.layout.dialog_action_sheet, null);
        return view;
    }

    public interface OnConfirmListener{
        void onConfirm(String tag,SimpleTextBean bean);
    }
}
