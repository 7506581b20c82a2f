/*
 * Shows a transparent-backed dialog with an optional title and tip, a vertical list of texts drawn
 * as a connected timeline, and two buttons. Callers set the contents with setParam and
 * setDialogClick before the view is created. onViewCreated reads those fields once and builds one
 * row per text. Each button tap is then forwarded to the DialogClick callback, after which the
 * dialog closes.
 */
package dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.model_common.R;

import dialog.base.AllowStateLossDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class DistributionDialog extends AllowStateLossDialogFragment {

    private String title, tip, cancel, confirm;
    private DialogData.DialogClick dialogClick;
    private List<CharSequence> strings = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        View views = inflater.inflate(R.layout.dialog_distribution_error, null);
        return views;
    }

    public void setParam(String title, String tip, List<CharSequence> strings){
        this.title = title;
        this.tip = tip;
        // Each call appends rather than replaces, so calling it twice shows both sets of rows.
        this.strings.addAll(strings);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null or empty title keeps whatever text the layout already holds; the tip check below
        // works the same way.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        }
        if (!TextUtils.isEmpty(tip)) {
            ((TextView) view.findViewById(R.id.tv_tip)).setText(tip);
        }
        LinearLayout linearLayout = view.findViewById(R.id.ll_layout);

        for (int i = 0; i < strings.size(); i++) {

            View views = LayoutInflater.from(getContext()).inflate(R.layout.item_distribution_error_list, linearLayout, false);
            // vertical_1 and vertical_2 are the connector lines above and below a row. With three
            // texts, row 0 shows only the lower line, row 1 shows both and row 2 shows only the
            // upper line; a single text shows neither. INVISIBLE keeps their space, so the rows
            // stay aligned.
            if (i != 0) {
                views.findViewById(R.id.vertical_1).setVisibility(View.VISIBLE);
            } else {
                views.findViewById(R.id.vertical_1).setVisibility(View.INVISIBLE);
            }
            if (i != strings.size() - 1) {
                views.findViewById(R.id.vertical_2).setVisibility(View.VISIBLE);
            } else {
                views.findViewById(R.id.vertical_2).setVisibility(View.INVISIBLE);
            }
            TextView textView = views.findViewById(R.id.tv_tip_1);
            textView.setText(strings.get(i));
            linearLayout.addView(views);
        }

        ((TextView) view.findViewById(R.id.cancel)).setText(cancel);
        ((TextView) view.findViewById(R.id.submit)).setText(confirm);

        // setDialogClick must run before either button is tapped; the callback fires before the
        // dialog closes.
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            dialogClick.cancel();
            dismiss();
        });
        view.findViewById(R.id.submit).setOnClickListener(v -> {
            dialogClick.successful();
            dismiss();
        });
    }

    public void setDialogClick(String cancel,String confirm, DialogData.DialogClick dialogClick){
        this.cancel = cancel;
        this.confirm = confirm;
        this.dialogClick = dialogClick;
    }
}
