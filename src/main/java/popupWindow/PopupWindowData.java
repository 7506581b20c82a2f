/*
 * Builds a full-width popup from the inflated popwindow layout, shows it anchored to the bottom of
 * the given parent, and dims the host Activity window. getPopupWindow inflates the layout and has
 * getGeneralPopupWindow create and show the popup immediately. It then wires the cancel view to
 * dismiss the popup, shows the title when one is given, and adds the caller's content view to the
 * line container.
 */
package popupWindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.model_common.R;

public class PopupWindowData {
    //弹窗对象，弹出窗口的View对像，弹窗的标题
    public static PopupWindow getPopupWindow(Activity activity, View view, View popupWindowView, String title) {
        //获得弹窗对象
        View rootView = activity.getLayoutInflater().inflate(R.layout.popwindow, null);
        PopupWindow popupWindow=getGeneralPopupWindow(activity,view,rootView);
        //给返回按钮设置监听事件
        View buttonBack =rootView.findViewById(R.id.cancel);
        buttonBack.setOnClickListener( v -> {
            popupWindow.dismiss();
        });
        // An empty title leaves the title view as the layout defines it. A null title throws here
        // because isEmpty is called on it.
        if(!title.isEmpty()){  //判断标题是否存在,如果存在显示标题
            TextView titleTextView=rootView.findViewById(R.id.title);
            titleTextView.setText(title);
            titleTextView.setVisibility(View.VISIBLE);
        }
        LinearLayout lineLayout =rootView.findViewById(R.id.line);
        lineLayout.addView(popupWindowView);
        return popupWindow;
    }

    public static PopupWindow getGeneralPopupWindow(Activity activity,View parent, View rootView){
        PopupWindow popupWindow = new PopupWindow(rootView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //这里设置显示PopuWindow之后在外面触摸可以使popupWindow消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.alpha(128)));
        // Focusable together with outside-touchable and a background drawable lets a touch outside
        // the popup dismiss it.
        popupWindow.setFocusable(true);
        //这里设置PopuWindow在外面触摸是否取消。
        popupWindow.setOutsideTouchable(true);
        // 刷新状态
        popupWindow.update();
        //设置PopuWindow的显示位置
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        //将Activity窗口设为半透明
        WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
        // Halves the opacity of the whole Activity window so the content behind the popup looks
        // dimmed. It is changed here, when the popup is shown.
        wl.alpha= (float) 0.5;
        activity.getWindow().setAttributes(wl);
        return popupWindow;
    }
}
