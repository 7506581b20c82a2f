/*
 * Shows a transparent-backed dialog whose title, tip and button labels all come from
 * setDialogClick. That call must happen before the view is created, because onViewCreated reads
 * these fields only once.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.model_common.R;

import dialog.base.AllowStateLossDialogFragment;

public class ExchangeDialog extends AllowStateLossDialogFragment {

    private String cancel, confirm,titleStr,tipStr;
    private DialogData.DialogClick dialogClick;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        View views = inflater.inflate(R.layout.dialog_for_exchange_ap, null);
        return views;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView title = view.findViewById(R.id.tv_title);
        // Set without any emptiness check, so the layout's own text is always replaced.
        title.setText(titleStr);

        ((TextView) view.findViewById(R.id.exchange_tip)).setText(tipStr);

        ((TextView) view.findViewById(R.id.cancel)).setText(cancel);
        ((TextView) view.findViewById(R.id.submit)).setText(confirm);

        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            dialogClick.cancel();
            dismiss();
        });
        // Unlike cancel, confirm does not dismiss: the dialog stays open after successful() until
        // something else closes it.
        view.findViewById(R.id.submit).setOnClickListener(v -> {
            dialogClick.successful();
        });
    }

    public void setDialogClick(String title,String tip,String cancel,String confirm, DialogData.DialogClick dialogClick){
        titleStr = title;
        tipStr = tip;
        this.cancel = cancel;
        this.confirm = confirm;
        this.dialogClick = dialogClick;
    }
}
