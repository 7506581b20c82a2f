package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.example.model_common.R;
import com.zaltalor.baselib.utils.PtLogUtils;

import dialog.base.AllowStateLossDialogFragment;

import java.io.File;

public class QuestionDialog extends AllowStateLossDialogFragment {
    private DialogData.DialogClick dialogClick;
    private static final String TAG="QuestionDialog";

    /**
     * Call before the view is created so the image can load; the callback is read only at tap
     * time.
     */
    public void init(File url,DialogData.DialogClick click){
        this.url=url;
        dialogClick = click;
    }

    private File url;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View item = inflater.inflate(R.layout.dialog_question,container,false);
        return item;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog returns null when the fragment is not shown as a dialog, so window setup is
        // skipped then.
        if(getDialog()!=null){
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        }
        // With a null or missing file, the layout's own image stays and remains clickable.
        if(url!=null&&url.exists()){
            Glide.with(this).load(url).into((ImageView) view.findViewById(R.id.goQuestion));
        }
        view.findViewById(R.id.goQuestion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback, the tap only logs and dismisses.
                if(dialogClick!=null){
                    dialogClick.successful();
                }
                PtLogUtils.w(TAG,"goQuestion: 点击前往问卷图片 更新问卷调查弹窗的最后显示时间");
                dismiss();
            }
        });

        view.findViewById(R.id.closeQuestion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogClick!=null){
                    dialogClick.cancel();
                }
                PtLogUtils.w(TAG,"closeQuestion: 点击关闭按钮 更新问卷调查弹窗的最后显示时间");
                dismiss();
            }
        });
    }
}
