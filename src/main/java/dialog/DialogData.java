/*
 * Builds and shows the app's AlertDialog prompts as static helpers; each one inflates a layout,
 * fills in its title, text and buttons, shows the dialog, then sizes its window. Most helpers
 * first pass the Activity through checkAlertDialogCanCreate and return silently if it is null,
 * finishing or destroyed. Button presses, and in several helpers back-press cancellation, are
 * reported through DialogClick; the watermark editor reports its edited values through
 * WatermarkClick. showTishiKazhi, showDialogTips and showDialogWithTwoButton2 share the static
 * dialog_2 slot: the first two dismiss whatever it holds and replace it, and the third shows
 * nothing while it is still showing. Most widths are set as a fraction of the display width by
 * setWindowAttribute, after the dialog is shown.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.example.model_common.GlobalSource;
import com.example.model_common.R;
import com.zaltalor.baselib.utils.PtLogUtils;

import sharepresenter.ShareCommon;

import utils.ResString;

import widget.InfoListDialogLayout;
import widget.InfoListDialogTextView;

/**
 * Has only static members and a nested pair of callback interfaces; its only mutable state is the
 * shared dialog_2 slot.
 */
@Deprecated
public class DialogData {


    /**
     * Log tag used by the Activity check and by the watermark editor's no-change log lines.
     */
    private static final  String TAG = DialogData.class.getSimpleName();
    /**
     * Single shared slot for the most recent dialog from showTishiKazhi, showDialogTips or
     * showDialogWithTwoButton2. It is public and static, so every caller in the process sees the
     * same instance, and it is read and written from dialog callbacks.
     */
    public static AlertDialog dialog_2;

    /**
     * 没有网络权限的dialog
     */
    public static void noHasHttp(final Activity activity){

        // Shows a prompt whose confirm button opens the system app-details screen and whose
        // neutral cancel button has a null listener, so it only closes the dialog. Returns
        // silently if the Activity can't host a dialog.
        if (!checkAlertDialogCanCreate(activity)){
            return;
        }

        AlertDialog.Builder builder = new AlertDialog .Builder(activity);
        builder.setTitle(ResString.getString(R.string.PT_Main_NetLimit_Title));
        builder.setMessage(ResString.getString(R.string.PT_Main_NetLimit_Tip));
        builder.setPositiveButton(ResString.getString(R.string.PT_Confirm_Btn),new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                Intent localIntent = new Intent();
                // The package URI built from this app's own package name makes the settings screen
                // open on this app's details page rather than a general list.
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(localIntent);

            }
        });
        builder.setNeutralButton(ResString.getString(R.string.PT_Cancel_Btn),null);
        // The width is set after show() to 90% of the display, for example (int)(1080 * 0.9) = 972
        // px on a 1080 px wide screen.
        AlertDialog dialog  = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null){
            setWindowAttribute(window,0.9f);
        }
    }
    /**
     * 右边2个按钮的dialog
     * @param activity 上下文
     * @param tips 提示
     * @param content 显示的内容
     * @param left  左边按钮的内容
     * @param right 右边按钮的内容
     * @param cancelable 是否可取消
     * @param dialogClick 监听
     */
    public static void alertDialog(Activity activity, String tips, String content, String left, String right, final boolean cancelable, final DialogClick dialogClick){
        // The left text goes on the cancel view and the right text on the confirm view; each
        // dismisses first and then calls cancel() or successful(). With cancelable true, a back
        // press closes the dialog with no callback, because no cancel listener is registered.
        if (!checkAlertDialogCanCreate(activity)){
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater =    LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_alert, null);
        builder.setView(view);
        builder.setCancelable(cancelable);
        // An empty or null title falls back to the fixed add-device tips string resource.
        if (TextUtils.isEmpty(tips)) {
            ((TextView) view.findViewById(R.id.tv_title)).setText(activity.getText(R.string.PT_Main_AddDevice_Tips));
        }else{
            ((TextView) view.findViewById(R.id.tv_title)).setText(tips);
        }
        ((TextView) view.findViewById(R.id.tv_alert_content)).setText(content);
        // show() creates and displays the dialog in one step; the final reference is captured by
        // both click listeners so they can dismiss it.
        final AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        if (window != null){
            setWindowAttribute(window,0.8f);
        }
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView my_open_wifi = view.findViewById(R.id.cancel);//取消按钮
        my_open_wifi.setText(left);
        my_open_wifi.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                if (dialogClick != null){
                    dialogClick.cancel();
                }
            }
        });
        TextView my_cancel_wifi =  view.findViewById(R.id.confirm);//确定按钮
        my_cancel_wifi.setText(right);
        my_cancel_wifi.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                if (dialogClick != null){
                    dialogClick.successful();
                }
            }
        });
    }


    /**
     * The Activity is checked here because showDialogWithTwoButton repeats the check only for
     * AppCompatActivity contexts, so a plain Activity would otherwise skip it. Delegates with
     * cancelable true: successful() is tied to the start-add button, and cancel() to the cancel
     * button or a back press.
     */
    public static void showNoPrinterAddedDialog(Activity activity, final DialogClick listener){
        if (!checkAlertDialogCanCreate(activity)){
            return;
        }

        showDialogWithTwoButton(activity,ResString.getString(R.string.PT_Main_AddDevice_Tips),
                ResString.getString(R.string.tip_printer_not_connected), ResString.getString(R.string.PT_Cancel_Btn)
                , ResString.getString(R.string.PT_StartAdd_Btn),
                true,
                listener);
    }


    /**
     * 提示
     * @param activity 上下文
     * @param tips 提示
     * @param content 按钮的内容
     * @param dialogClick 监听
     */
    public static void showKazhi(Activity activity, String tips, String content, final DialogClick dialogClick){

        // Single-button variant of the dialog_kazhi layout. Only the title and button text are
        // filled in; row linear1 is shown and linear2 hidden. The button dismisses and then calls
        // successful(), while a back press closes the dialog with no callback.
        if (!checkAlertDialogCanCreate(activity)){
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater =    LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_kazhi, null);
        builder.setView(view);
        ((TextView)view.findViewById(R.id.textTitle)).setText(tips);
        final AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        if (window != null){
            setWindowAttribute(window,0.8f);
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LinearLayout linearLayout_1 = view.findViewById(R.id.linear1);
        linearLayout_1.setVisibility(View.VISIBLE);
        LinearLayout linearLayout_2 = view.findViewById(R.id.linear2);
        linearLayout_2.setVisibility(View.GONE);
        TextView my_open_wifi = view.findViewById(R.id.my_open_wifi);//确定按钮
        my_open_wifi.setText(content);
        my_open_wifi.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                if (dialogClick != null){
                    dialogClick.successful();
                }
            }
        });
    }

    /**
     * Gate run before building a dialog. When isActivityEnable rejects the Activity, it logs the
     * Activity's class name, or a fixed placeholder when it is null, and returns false.
     */
    private static boolean checkAlertDialogCanCreate(Activity activity) {
        if (!isActivityEnable(activity)) {
            final String className = activity != null ? activity.getClass().getSimpleName() : "未知";
            Log.i(TAG,"checkAlertDialogCanCreate: 传入的 Activity( "+className+" ) 实例对象 已被销毁，不执行后续 AlertDialog 创建流程");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断 Activity 实例是否销毁
     * @param activity 传入 Activity 实例对象
     * @return true 表示 Activity 实例对象存在。false 表示 Activity 实例对象已经销毁
     */
    private static boolean isActivityEnable(Activity activity) {
        // A finishing or destroyed Activity has no usable window to attach a dialog to, so both
        // states count as unusable, along with null.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 提示
     * @param activity 上下文
     * @param tips 提示
     * @param content 显示的内容
     * @param content2  按钮的内容
     * @param dialogClick 监听
     */
    public static void showTishiKazhi(Activity activity, String tips, String content,String content2, final DialogClick dialogClick){
        // Replaces any dialog held in dialog_2. An open one is dismissed first, which also fires
        // that dialog's own dismiss listener, and the slot is cleared in finally even if dismiss
        // throws. content must be non-null because contains is called on it.
        if (!checkAlertDialogCanCreate(activity)){
            return;
        }
        try {
            if(dialog_2 != null && dialog_2.isShowing()){
                dialog_2.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            dialog_2 = null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater =    LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_kazhi, null);
        builder.setView(view);
        TextView tv_tips = ((TextView)view.findViewById(R.id.textTitle));
        TextView contentTv = view.findViewById(R.id.content);//提示
        // Text containing "1." (which also covers "1. ") is treated as a numbered list and aligned
        // to the start, or to the right for a right-to-left locale; any other text keeps the
        // layout's gravity. For example, "1.Open" takes the second branch and gets the same
        // alignment as "1. Open".
        if (content.contains("1. ")) {
            contentTv.setGravity(Gravity.START);
            if (TextUtilsCompat.getLayoutDirectionFromLocale(activity.getResources().getConfiguration().locale) == View.LAYOUT_DIRECTION_RTL) {
                contentTv.setGravity(Gravity.RIGHT);
            }
        } else if (content.contains("1.")) {
            contentTv.setGravity(Gravity.START);
            if (TextUtilsCompat.getLayoutDirectionFromLocale(activity.getResources().getConfiguration().locale) == View.LAYOUT_DIRECTION_RTL) {
                contentTv.setGravity(Gravity.RIGHT);
            }
        }
        contentTv.setText(content);
        contentTv.setVisibility(View.VISIBLE);
        tv_tips.setText(tips);
        // Stored in dialog_2 so that a later showTishiKazhi, showDialogTips or
        // showDialogWithTwoButton2 call can find it.
        dialog_2 = builder.show();
        Window window = dialog_2.getWindow();
        if (window != null){
            setWindowAttribute(window, 0.8f);
        }
        // This runs on every dismissal, not just back presses. The confirm button removes it
        // before dismissing, so it reports only successful(). A later showTishiKazhi or
        // showDialogTips call that dismisses this dialog also triggers cancel().
        dialog_2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialogClick != null){
                    dialogClick.cancel();
                }
            }
        });
        dialog_2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Shows the single-button row (linear1) and hides the two-button row (linear2) of the
        // shared dialog_kazhi layout.
        LinearLayout linearLayout_1 = view.findViewById(R.id.linear1);
        linearLayout_1.setVisibility(View.VISIBLE);
        LinearLayout linearLayout_2 = view.findViewById(R.id.linear2);
        linearLayout_2.setVisibility(View.GONE);
        TextView my_open_wifi = view.findViewById(R.id.my_open_wifi);//确定按钮
        my_open_wifi.setText(content2);
        my_open_wifi.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                dialog_2.setOnDismissListener(null);
                dialog_2.dismiss();
                if (dialogClick != null){
                    dialogClick.successful();
                }
            }
        });
    }


    /**
     * 温馨提示
     * @param activity 上下文
     * @param tips 提示
     * @param content 显示的内容
     * @param red_button 红色按钮内容
     * @param blue_button  灰色按钮内容
     * @param dialogClick 监听
     */
    public static void showDialogTips(Activity activity, String tips, String content,String red_button,String blue_button, final DialogClick dialogClick){
        // Replaces dialog_2 the same way showTishiKazhi does, so a showTishiKazhi dialog still
        // open reports cancel() when this one takes its place. Uses the dialog_print_error layout
        // and reveals the content view only for non-empty content, so here a null content is
        // accepted.
        if (!checkAlertDialogCanCreate(activity)){
            return;
        }
        try {
            if(dialog_2 != null && dialog_2.isShowing()){
                dialog_2.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            dialog_2 = null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater =    LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_print_error, null);
        builder.setView(view);
        TextView tv_tips = ((TextView)view.findViewById(R.id.textTitle));
        TextView contentTv = view.findViewById(R.id.content);
        if (!TextUtils.isEmpty(content)) {
            if (content.contains("1. ")) {
                contentTv.setGravity(Gravity.START);
                if (TextUtilsCompat.getLayoutDirectionFromLocale(activity.getResources().getConfiguration().locale) == View.LAYOUT_DIRECTION_RTL) {
                    contentTv.setGravity(Gravity.RIGHT);
                }
            } else if (content.contains("1.")) {
                contentTv.setGravity(Gravity.START);
                if (TextUtilsCompat.getLayoutDirectionFromLocale(activity.getResources().getConfiguration().locale) == View.LAYOUT_DIRECTION_RTL) {
                    contentTv.setGravity(Gravity.RIGHT);
                }
            }
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(content);
        }
        tv_tips.setText(tips);

        dialog_2 = builder.show();
        Window window = dialog_2.getWindow();
        if (window != null){
            // Full-width window with no decor padding, instead of the fractional width the other
            // helpers get from setWindowAttribute.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // An empty dismiss listener: dismissing this dialog, whether by a button, a back press or
        // a later replacement, reports nothing by itself. Only the two button handlers below call
        // the listener.
        dialog_2.setOnDismissListener(dialog -> {});
        dialog_2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Each button row is revealed only when its text is non-empty. With both empty, the dialog
        // has no button and closes only by a back press or by a later call that replaces dialog_2.
        if(!TextUtils.isEmpty(red_button)){
            LinearLayout linearLayout_1 = view.findViewById(R.id.red_button);
            linearLayout_1.setVisibility(View.VISIBLE);
            TextView  red_button_text = view.findViewById(R.id.red_button_text);
            red_button_text.setText(red_button);
            linearLayout_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before reporting successful(); because the dismiss listener is
                    // empty, no extra cancel() follows.
                    dialog_2.dismiss();
                    if (dialogClick != null){
                        dialogClick.successful();
                    }
                }
            });
        }

        // The second button takes its label from blue_button but uses the gray_button views,
        // restyled with the main color and a cancel background. It dismisses the dialog and
        // reports cancel().
        if(!TextUtils.isEmpty(blue_button)){
            TextView  gray_button_text = view.findViewById(R.id.gray_button_text);
            gray_button_text.setText(blue_button);
            gray_button_text.setTextColor(activity.getResources().getColor(R.color.app_main_color));
            gray_button_text.setBackgroundResource(R.drawable.cancel_red_bg);
            LinearLayout linearLayout_2 = view.findViewById(R.id.gray_button);
            linearLayout_2.setVisibility(View.VISIBLE);
            linearLayout_2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog_2.dismiss();
                    if (dialogClick != null){
                        dialogClick.cancel();
                    }
                }
            });
        }
    }

    /**
     * 提示
     * @param activity 上下文
     * @param tips 提示
     * @param dialogClick 监听
     */
    public static void printKazhi(Activity activity, String tips, final DialogClick dialogClick){
        // Same single-button layout as showKazhi, but the button text is never set, so it shows
        // whatever the layout defines; only the title comes from the caller.
        if (!checkAlertDialogCanCreate(activity)){
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater =    LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_kazhi, null);
        builder.setView(view);
        ((TextView)view.findViewById(R.id.textTitle)).setText(tips);
        final AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        if (window != null){
            window.setBackgroundDrawableResource(android.R.color.transparent);
            setWindowAttribute(window,0.8f);
        }

        LinearLayout linearLayout_1 = view.findViewById(R.id.linear1);
        linearLayout_1.setVisibility(View.VISIBLE);
        LinearLayout linearLayout_2 = view.findViewById(R.id.linear2);
        linearLayout_2.setVisibility(View.GONE);

        TextView my_open_wifi = view.findViewById(R.id.my_open_wifi);//确定按钮
        my_open_wifi.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                if (dialogClick != null){
                    dialogClick.successful();
                }
            }
        });
    }

    /**  显示权限说明的Dialog并设置布局样式，具体参数说明如下：
     *   @param  permissionInfoArray 显示权限说明数组
     *   @param  dialogMarginWidth dialog 给父布局的 宽度 间距
     * */
    public static void showPermissionInfoDialog(Context context,String title, String message, String[] permissionInfoArray, String negativeBtnText, String positiveBtnText, int dialogMarginWidth, InfoListDialogTextView.ViewConfig infoPermissionConfig, final DialogClick dialogClick){
        // Runs no Activity check, so the caller must pass a context that can host a dialog. The
        // builder is non-cancelable, so only the two buttons close it. dialogClick must be
        // non-null because every handler calls it directly.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_permission_info, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        //标题
        TextView dialogTittle = dialogView.findViewById(R.id.dialog_tittle_textView);
        //展示的信息
        TextView dialogContent = dialogView.findViewById(R.id.dialog_message_textView);
        //需要申请权限的原因信息
        InfoListDialogLayout infoListLayout = dialogView.findViewById(R.id.permission_info_list_layout);
        Button negativeBtn = dialogView.findViewById(R.id.dialog_negative_button);
        Button positiveBtn = dialogView.findViewById(R.id.dialog_positive_button);
        AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        if (window != null){
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // The width is the screen width minus the margin on both sides, converted from dp.
            // With dialogMarginWidth 24 on a 1080 px screen at density 3: 1080 - dp2px(48) = 1080
            // - 144 = 936 px.
            window.setLayout(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(dialogMarginWidth * 2), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // An empty title keeps the layout's default title, while an empty message hides the
        // message view entirely.
        if (!TextUtils.isEmpty(title)) dialogTittle.setText(title);
        if (!TextUtils.isEmpty(message)) dialogContent.setText(message);else dialogContent.setVisibility(View.GONE);
        // A non-empty array configures the info list with infoPermissionConfig and then fills it;
        // a null or empty array hides the whole list.
        if (permissionInfoArray!=null && permissionInfoArray.length>0){
            infoListLayout.setInfoListTextConfig(infoPermissionConfig, false);
            infoListLayout.setInfoTextList(permissionInfoArray);
        }else {
            infoListLayout.setVisibility(View.GONE);
        }
        negativeBtn.setText(negativeBtnText);
        positiveBtn.setText(positiveBtnText);
        // Each button reports before dismissing. dismiss() does not fire the cancel listener, so a
        // press yields exactly one callback.
        negativeBtn.setOnClickListener(view -> {
            dialogClick.cancel();
            dialog.dismiss();
        });
        positiveBtn.setOnClickListener(view -> {
            dialogClick.successful();
            dialog.dismiss();
        });
        // Reports cancel() only when the dialog is cancelled; since the builder is non-cancelable,
        // back presses do not reach it.
        dialog.setOnCancelListener(dialogInterface -> dialogClick.cancel());
    }


    /**  显示带两个按钮的Dialog，具体参数说明如下：
     *   @param  context 上下文信息
     * */
    public static void showDialogWithTwoButton(Context context,String title, String message, String negativeBtnText,String positiveBtnText,final DialogClick dialogClick){
        // Cancelable overload: forwards with condition set to true.
        showDialogWithTwoButton(context,title, message, negativeBtnText,positiveBtnText,true,dialogClick);
    }


    /**  显示带两个按钮的Dialog，具体参数说明如下：
     *   @param  condition dialog 是否可取消
     * */
    public static void showDialogWithTwoButton(Context context,String title, String message, String negativeBtnText,String positiveBtnText,Boolean condition,final DialogClick dialogClick){
        // Only AppCompatActivity contexts go through the Activity check; any other context,
        // including a plain Activity, is used as given.
        if (context instanceof AppCompatActivity){
            if (!checkAlertDialogCanCreate((AppCompatActivity)context)){
                return;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_with_two_button_layout, null);
        builder.setView(dialogView);
        TextView dialogTittle = dialogView.findViewById(R.id.dialog_tittle_textView);
        TextView dialogContent = dialogView.findViewById(R.id.dialog_content_textView);

        Button negativeBtn = dialogView.findViewById(R.id.dialog_negative_button);
        Button positiveBtn = dialogView.findViewById(R.id.dialog_positive_button);
        AlertDialog dialog = builder.show();
        // Cancelability is applied to the shown dialog. condition is a Boolean unboxed here, so it
        // must not be null.
        dialog.setCancelable(condition);
        Window window = dialog.getWindow();
        if (window != null){
            setWindowAttribute(window,0.8f);
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // An empty title or message keeps the layout's default text in that view.
        if (!TextUtils.isEmpty(title)) dialogTittle.setText(title);
        if (!TextUtils.isEmpty(message)) dialogContent.setText(message);

        // An empty negative label hides that button, which gives a one-button dialog. An empty
        // positive label keeps the layout's default label, and that button stays visible.
        if (!TextUtils.isEmpty(negativeBtnText)){
            negativeBtn.setText(negativeBtnText);
            negativeBtn.setVisibility(View.VISIBLE);
        } else {
            negativeBtn.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(positiveBtnText)){
            positiveBtn.setText(positiveBtnText);
        }
        // Both buttons call the listener first and dismiss afterwards. dismiss() does not fire the
        // cancel listener, so a button press gives one callback, while a back press (when
        // cancelable) gives cancel() through the listener below.
        negativeBtn.setOnClickListener(view -> {
            if (dialogClick != null){
                dialogClick.cancel();
            }
            dialog.dismiss();
        });
        positiveBtn.setOnClickListener(view -> {
            if (dialogClick != null){
                dialogClick.successful();
            }
            dialog.dismiss();
        });
        dialog.setOnCancelListener(dialogInterface -> {
            if (dialogClick != null){
                dialogClick.cancel();
            }
        });



    }


    /**  显示带两个按钮的Dialog，具体参数说明如下：
     *   @param  context 上下文信息
     * */
    public static void showDialogWithVerticalTwoButton(Context context,String title, String message, String negativeBtnText,String positiveBtnText,Boolean condition,final DialogClick dialogClick){

        // Same flow as showDialogWithTwoButton, over a layout with vertically stacked buttons, but
        // with no Activity check at all.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_with_two_button_on_vertical_layout, null);
        builder.setView(dialogView);
        TextView dialogTittle = dialogView.findViewById(R.id.dialog_tittle_textView);
        TextView dialogContent = dialogView.findViewById(R.id.dialog_content_textView);

        Button negativeBtn = dialogView.findViewById(R.id.dialog_negative_button);
        Button positiveBtn = dialogView.findViewById(R.id.dialog_positive_button);
        AlertDialog dialog = builder.show();
        dialog.setCancelable(condition);
        Window window = dialog.getWindow();
        if (window != null){
            setWindowAttribute(window,0.8f);
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!TextUtils.isEmpty(title)) dialogTittle.setText(title);
        if (!TextUtils.isEmpty(message)) dialogContent.setText(message);

        // An empty negative label hides that button; an empty positive label keeps the layout's
        // default text.
        if (!TextUtils.isEmpty(negativeBtnText)){
            negativeBtn.setText(negativeBtnText);
            negativeBtn.setVisibility(View.VISIBLE);
        } else {
            negativeBtn.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(positiveBtnText)){
            positiveBtn.setText(positiveBtnText);
        }
        negativeBtn.setOnClickListener(view -> {
            if (dialogClick != null){
                dialogClick.cancel();
            }
            dialog.dismiss();
        });
        positiveBtn.setOnClickListener(view -> {
            if (dialogClick != null){
                dialogClick.successful();
            }
            dialog.dismiss();
        });
        // Back-press cancellation, when condition is true, reports cancel(); button dismissals do
        // not reach this listener.
        dialog.setOnCancelListener(dialogInterface -> {
            if (dialogClick != null){
                dialogClick.cancel();
            }
        });



    }

    /**  显示带两个按钮的Dialog，此方法中防止Dialog显示时没有关闭导致重新显示
     *   具体参数说明如下：
     *   @param  context 上下文信息
     * */
    public static void showDialogWithTwoButton2(Context context,String title, String message, String negativeBtnText,String positiveBtnText,Boolean condition,final DialogClick dialogClick){
        // Same layout and button rules as showDialogWithTwoButton, but the dialog goes into the
        // shared dialog_2 slot.
        if (context instanceof AppCompatActivity){
            if (!checkAlertDialogCanCreate((AppCompatActivity)context)){
                return;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The view is inflated before the dialog_2 check, so it is built and then discarded when a
        // dialog is already showing.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_with_two_button_layout, null);
        builder.setView(dialogView);
        TextView dialogTittle = dialogView.findViewById(R.id.dialog_tittle_textView);
        TextView dialogContent = dialogView.findViewById(R.id.dialog_content_textView);

        Button negativeBtn = dialogView.findViewById(R.id.dialog_negative_button);
        Button positiveBtn = dialogView.findViewById(R.id.dialog_positive_button);
        // Shows only when dialog_2 is empty or no longer showing, so a call made while one is open
        // does nothing and its listener is never called. Unlike showTishiKazhi, it never dismisses
        // the current occupant, which may come from showTishiKazhi or showDialogTips.
        if ((dialog_2 == null || !dialog_2.isShowing())){
            dialog_2 = builder.show();
            dialog_2.setCancelable(condition);
            Window window = dialog_2.getWindow();
            if (window != null){
                setWindowAttribute(window,0.8f);
            }
            dialog_2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            if (!TextUtils.isEmpty(title)) dialogTittle.setText(title);
            if (!TextUtils.isEmpty(message)) dialogContent.setText(message);

            if (!TextUtils.isEmpty(negativeBtnText)){
                negativeBtn.setText(negativeBtnText);
                negativeBtn.setVisibility(View.VISIBLE);
            } else {
                negativeBtn.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(positiveBtnText)){
                positiveBtn.setText(positiveBtnText);
            }
            negativeBtn.setOnClickListener(view -> {
                if (dialogClick != null){
                    dialogClick.cancel();
                }
                // Dismisses through dialog_2, which still refers to this dialog until a replacing
                // call dismisses it and takes the slot.
                dialog_2.dismiss();
            });
            positiveBtn.setOnClickListener(view -> {
                if (dialogClick != null){
                    dialogClick.successful();
                }
                dialog_2.dismiss();
            });
            dialog_2.setOnCancelListener(dialogInterface -> {
                if (dialogClick != null){
                    dialogClick.cancel();
                }
            });
        }
    }

    /**  显示带单个按钮的Dialog，具体参数说明如下：
     *   @param  context 上下文信息
     * */
    public static void showDialogWithSingleButton(Context context,String title, String message, String btnText,Boolean condition, final DialogClick dialogClick){
        // A non-empty btnText sets the label and makes the button visible; with an empty one, the
        // layout's own text and visibility apply. The button reports successful() and then
        // dismisses; a back press, when condition is true, reports cancel().
        if (context instanceof AppCompatActivity){
            if (!checkAlertDialogCanCreate((AppCompatActivity)context)){
                return;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_with_single_button_layout, null);
        builder.setView(dialogView);
        TextView dialogTittle = dialogView.findViewById(R.id.dialog_tittle_textView);
        TextView dialogContent = dialogView.findViewById(R.id.dialog_content_textView);

        Button confirmBtn = dialogView.findViewById(R.id.dialog_confirm_button);
        AlertDialog dialog = builder.show();
        dialog.setCancelable(condition);
        Window window = dialog.getWindow();
        if (window != null){
            setWindowAttribute(window,0.8f);
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (!TextUtils.isEmpty(title)) dialogTittle.setText(title);
        if (!TextUtils.isEmpty(message)) dialogContent.setText(message);

        if (!TextUtils.isEmpty(btnText)){
            confirmBtn.setText(btnText);
            confirmBtn.setVisibility(View.VISIBLE);
           }
        confirmBtn.setOnClickListener(view -> {
            if (dialogClick != null){
                dialogClick.successful();
            }
            dialog.dismiss();
        });
        dialog.setOnCancelListener(dialogInterface -> {
            if (dialogClick != null){
                dialogClick.cancel();
            }
        });
    }



    /**
     * 带标题和两个按钮的提示
     * @param activity 上下文
     * @param tips 提示
     * @param content 显示的内容
     * @param home_right  确定按钮的内容
     * @param home_left  取消按钮的内容
     * @param dialogClick 监听
     */
    public static void showDialogTitleWithTwoButton(Activity activity, String tips, String content,String home_right,String home_left, final DialogClick dialogClick){
        // Two-button variant of dialog_kazhi: it hides linear1, shows linear2, puts home_right on
        // the submit view and home_left on the cancel view. dialogClick must be non-null, since
        // both buttons and the cancel listener call it directly.
        if (!checkAlertDialogCanCreate(activity)){
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater =    LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_kazhi, null);
        builder.setView(view);
         TextView tv_tips = ((TextView)view.findViewById(R.id.textTitle));
         TextView tv_content_home_left = view.findViewById(R.id.cancel);
        tv_tips.setText(tips);

        final AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        if (window != null){
            setWindowAttribute(window,0.8f);
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LinearLayout linearLayout_1 = view.findViewById(R.id.linear1);
        linearLayout_1.setVisibility(View.GONE);
        LinearLayout linearLayout_2 = view.findViewById(R.id.linear2);
        linearLayout_2.setVisibility(View.VISIBLE);
        TextView my_open_wifi = view.findViewById(R.id.submit);//确定按钮
        my_open_wifi.setText(home_right);
        tv_content_home_left.setText(home_left);
        // The content view is revealed only for non-empty content; otherwise it keeps the layout's
        // default visibility.
        if (!TextUtils.isEmpty(content)){
            TextView contentTv = view.findViewById(R.id.content);//提示
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(content);
        }

        my_open_wifi.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialogClick.successful();
                dialog.dismiss();

            }
        });
        tv_content_home_left.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialogClick.cancel();
                dialog.dismiss();
            }
        });
        // The dialog stays cancelable by default, so a back press reports cancel() here; button
        // dismissals do not reach this listener.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialogClick.cancel();
            }
        });
    }

    /**
     * debug 窗口
     */
    public static void showDebugWindow(Activity activity, final DialogClick dialogClick){

        // 几个功能开关
        final String[] items = {"状态监视器测试","获取App支持打印机系列","画像批量裁剪测试","使用旧版打印画像","图片不分割生成pdf"};
        // 默认都没有选中
        boolean[] checkedItems = {false, false, false, false, false};
        // Index 3 is restored from whether the use_old_halftone preference key exists at all,
        // whatever value it holds.
        checkedItems[3] = SPUtils.getInstance().contains("use_old_halftone");
        // Re-checks every entry recorded in the shared ShareCommon.debugChoices map. Each value is
        // an index into items, so it must lie between 0 and 4; for example, an entry mapped to 2
        // pre-checks the third box.
        for (String item:ShareCommon.debugChoices.keySet()){
            if (ShareCommon.debugChoices.containsKey(item)) {
                checkedItems[ShareCommon.debugChoices.get(item)] = true;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("开发者调试窗口");
        // 当点到其中某个多选项时调用
        builder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int index,
                                boolean isChecksked) {
                // Toggles take effect at once, not on confirm. Checking stores the item label with
                // its index and unchecking removes it, so the map outlives the dialog and restores
                // the boxes next time.
                if(isChecksked){
                    ShareCommon.debugChoices.put(items[index],index);
                } else {
                    ShareCommon.debugChoices.remove(items[index]);
                }
                // The fourth item is also saved as a preference key, which is read back at the top
                // of this method.
                if ("使用旧版打印画像".equals(items[index])) {
                    if (isChecksked) {
                        SPUtils.getInstance().put("use_old_halftone", "1");
                    } else {
                        SPUtils.getInstance().remove("use_old_halftone");
                    }
                }
            }
        });
        // "确定"按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            // Built-in AlertDialog buttons dismiss the dialog on their own, so these handlers only
            // report.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialogClick.successful();
            }
        });
        // "退出调试模式"按钮
        builder.setNegativeButton("退出调试模式", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialogClick.cancel();
            }
        });
        // Not cancelable, so the dialog closes only through one of the two buttons, and each close
        // delivers exactly one callback.
        builder.setCancelable(false);
        AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        if (window != null){
            setWindowAttribute(window,0.9f);
        }
    }

    /**
     * @param window dialog窗口
     * @param scale dialog在屏幕中的宽度比例 ，占屏幕宽的几分之几
     */
    public static void setWindowAttribute(Window window, float scale) {
        // A null window is ignored. The width becomes scale times the display width in pixels,
        // truncated: scale 0.8 on a 1080 px display gives (int) 864.0 = 864. Height and other
        // attributes keep their current values, and clearing the decor padding lets the content
        // use that full width.
        if (window != null){
            window.getDecorView().setPadding(0, 0, 0, 0);
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();//得到当前屏幕
            WindowManager.LayoutParams attributes = window.getAttributes();
            Point size = new Point();
            defaultDisplay.getSize(size); //向Point中设置当前分辨率
            attributes.width = (int) (size.x * scale); //设置dialog的宽为屏幕的scale
            window.setAttributes(attributes);
        }

    }



    /**
     * Two-outcome callback shared by the helpers: successful() for the confirming button, and
     * cancel() for the dismissing button and, where a cancel or dismiss listener is set, for back
     * presses.
     */
    public interface DialogClick{
        void successful();
        void cancel();
    }

    /**
     * 显示远程打印升级Dialog
     * @param activity
     */
    public static void showRemotePrintUpgradeDialog(Activity activity) {
        // Delegates to CustomDialog's builder with a fixed title and message. The dialog is not
        // cancelable, takes no listener, and the Activity is not checked first.
        new CustomDialog.Builder(activity, DialogType.UPGRADE_STYLE, R.style.custom_dialog_style)
                .setTitle(activity.getString(R.string.remote_print_upgrade_title))
                .setMessage(activity.getString(R.string.remote_print_upgrade_tips))
                .setCancelable(false)
                .setAnimation(DialogAnimation.DIAGONAL)
                .show();
    }

    /**
     * 自定义dialog，输入水印内容
     * @param activity 上下文
     * @param watermarkClick 监听
     */
    public static void showEditWatermarkContentDialog(Activity activity,String content, boolean check, int tempYear, int tempMonth , int tempDay, WatermarkClick watermarkClick){
        // Built with create() so the window can be styled before show(). content must be non-null
        // because it is trimmed below. tempMonth is treated as 1-based, which is the form in which
        // the date is shown and returned.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_edit_watermark, null);
        builder.setView(view);
        AlertDialog mDialog = builder.create(); //获取dialog
        // Not cancelable, so only the two buttons close the editor.
        mDialog.setCancelable(false);
        Button btnPositive = view.findViewById(R.id.dialog_positive_button);
        Button btnNegative = view.findViewById(R.id.dialog_negative_button);
        ImageView ivWatermarkContentDel = view.findViewById(R.id.iv_watermark_content_del);
        EditText etWatermarkContent = view.findViewById(R.id.et_watermark_content);

        TextView tvDate = view.findViewById(R.id.tv_date);
        CheckBox cbWatermarkDate = view.findViewById(R.id.cb_watermark_date);

        //设置初值
        int[] currentDate = {tempYear, tempMonth, tempDay};
        tvDate.setText(String.format(activity.getString(R.string.watermark_input_date), currentDate[0],currentDate[1],currentDate[2]));
        if (check){
            tvDate.setTextColor(activity.getColor(R.color.main_text_color));
        }else {
            tvDate.setTextColor(activity.getColor(R.color.cyan_99a1ab));
        }
        etWatermarkContent.setText(content);
        etWatermarkContent.requestFocus();
        cbWatermarkDate.setChecked(check);
        // The initial button state mirrors the text watcher below: empty or whitespace-only text
        // disables confirm and hides the delete icon.
        if (content.trim().isEmpty()){
            btnPositive.setTextColor(ContextCompat.getColor(activity,R.color.forbidden_text_color));
            btnPositive.setBackground(ContextCompat.getDrawable(activity,R.drawable.bg_f8f9fb_radius_8dp));
            btnPositive.setEnabled(false);
            ivWatermarkContentDel.setVisibility(View.GONE);
        }else {
            btnPositive.setTextColor(ContextCompat.getColor(activity,R.color.white));
            btnPositive.setBackground(ContextCompat.getDrawable(activity,R.drawable.shape_dialog_positive_button));
            btnPositive.setEnabled(true);
            ivWatermarkContentDel.setVisibility(View.VISIBLE);
        }
        Window window = mDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        // The MATCH_PARENT width set here is replaced after show() by setWindowAttribute, which
        // leaves the dialog at 80% of the display width.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.show();
        setWindowAttribute(window,0.8f);

        //时间选择器
        tvDate.setOnClickListener(v -> new DatePickerDialog(
                activity,3,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months are 0-based, so one is added before storing, and one
                        // is subtracted when the picker is opened. A stored 3 opens on index 2,
                        // and picking index 3 stores 4.
                        currentDate[0] = year;
                        currentDate[1] = month + 1;
                        currentDate[2] = day;
                        tvDate.setText(String.format(activity.getString(R.string.watermark_input_date), currentDate[0],
                                currentDate[1], currentDate[2]));
                        // Picking a date also ticks the date checkbox, which recolors the date
                        // text through the checkbox's change listener.
                        cbWatermarkDate.setChecked(true);
                    }
                }, currentDate[0], currentDate[1] - 1, currentDate[2]).show());

        //点击确定按钮
        btnPositive.setOnClickListener(view1 -> {
            // Reports only when the text, the checkbox or any date field differs from the values
            // passed in; for example, unticking only the checkbox is enough. An unchanged form is
            // logged and closed with no callback.
            if (!String.valueOf(etWatermarkContent.getText()).equals(content) ||
                    cbWatermarkDate.isChecked() != check || tempYear != currentDate[0] || tempMonth != currentDate[1] || tempDay != currentDate[2]) {
                watermarkClick.successful(String.valueOf(etWatermarkContent.getText()),cbWatermarkDate.isChecked(), currentDate[0],currentDate[1],currentDate[2]);
            } else {
                PtLogUtils.i(TAG,"输入水印内容-点击确定-内容未发生变化");
            }
            mDialog.dismiss();
        });

        //点击取消按钮
        btnNegative.setOnClickListener(view1 -> {
            // Cancel always reports cancel(); the comparison only decides whether to log that
            // nothing changed.
            if (String.valueOf(etWatermarkContent.getText()).equals(content) &&
                    cbWatermarkDate.isChecked() == check && tempYear == currentDate[0] && tempMonth == currentDate[1] && tempDay == currentDate[2]) {
                PtLogUtils.i(TAG,"输入水印内容-点击取消-内容未发生变化");
            }
            watermarkClick.cancel();
            mDialog.dismiss();
        });

        //删除水印
        ivWatermarkContentDel.setOnClickListener(view1 -> etWatermarkContent.setText(""));

        //监听内容变化
        etWatermarkContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {  //删除或者增加时触发回调

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {  //删除或者增加完成后触发回调

            }

            @Override
            public void afterTextChanged(Editable editable) { //文本完成后触发回调
                // Checks the trimmed text, so spaces alone count as empty, the same rule used for
                // the initial state.
                if (etWatermarkContent.getText().toString().trim().isEmpty()){
                    btnPositive.setTextColor(ContextCompat.getColor(activity,R.color.forbidden_text_color));
                    btnPositive.setBackground(ContextCompat.getDrawable(activity,R.drawable.bg_f8f9fb_radius_8dp));
                    btnPositive.setEnabled(false);
                    ivWatermarkContentDel.setVisibility(View.GONE);
                }else {
                    btnPositive.setTextColor(ContextCompat.getColor(activity,R.color.white));
                    btnPositive.setBackground(ContextCompat.getDrawable(activity,R.drawable.shape_dialog_positive_button));
                    btnPositive.setEnabled(true);
                    ivWatermarkContentDel.setVisibility(View.VISIBLE);
                }
            }
        });

        //监听选项是否选中
        cbWatermarkDate.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            // The date text is shown in the main color while the date is included and greyed while
            // it is not.
            if (isChecked){
                tvDate.setTextColor(activity.getColor(R.color.main_text_color));
            }else {
                tvDate.setTextColor(activity.getColor(R.color.cyan_99a1ab));
            }
        }));
        //为了使弹出的时候键盘自动弹出
        etWatermarkContent.postDelayed(() -> KeyboardUtils.showSoftInput(etWatermarkContent),500);
    }

    /**
     * successful receives the edited text, the checkbox state and the date with a 1-based month;
     * cancel carries no values.
     */
    public interface WatermarkClick{
        void successful(String content, boolean check, int year, int month, int day);

        void cancel();
    }

    /**
     * Asks the user to log in through the cancelable two-button dialog. Confirm clears
     * GlobalSource's login-success-to-main flag before starting login, and cancel does nothing.
     */
    public static void showToLoginDialog2(Activity mContext) {
        showDialogWithTwoButton(mContext, mContext.getString(R.string.PT_Main_AddDevice_Tips), ResString.getString(R.string.log_in_first_to_use_this_feature),  ResString.getString(R.string.login_cancle),  ResString.getString(R.string.login),  new DialogClick() {

            @Override
            public void successful() {
                GlobalSource.INSTANCE.setLoginSuccessToMain(false);
                GlobalSource.toLogin();
            }

            @Override
            public void cancel() {

            }
        });
    }


}
