/*
 * Extends DialogFragment so that showing and dismissing go through state-loss-tolerant commits,
 * and logs every lifecycle step under one tag. show() rejects a manager whose state is saved or
 * destroyed, and also rejects a tag already in use. Otherwise it adds the fragment with
 * commitAllowingStateLoss. dismiss() uses dismissAllowingStateLoss once the fragment is added; if
 * show() ran but the add has not landed yet, a main-thread Handler retries a second later.
 */
package dialog.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;

public class AllowStateLossDialogFragment extends DialogFragment {
    protected String TAG = getClass().getSimpleName();

    /**
     * Set once show() commits the add and cleared again in onCreate, so a dismiss() retry is only
     * scheduled between show() and the fragment's creation.
     */
    private boolean isDoShow = false;
    private boolean isDebugLifeCycle = true;
    private static final int MSG_DELAY_RETRY_DISMISS = 1;
    private static final String LIFE_CYCLE_TAG = "LifeCycle";
    /**
     * Bound to the main looper, so the retried dismiss() runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_DELAY_RETRY_DISMISS) {
                Log.i(TAG, "handleMessage: MSG_DELAY_RETRY_DISMISS 再次尝试执行 dismiss() ");
                dismiss();
            }
            return false;
        }
    });

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDoShow = false;
        debugLifeCycleLog(" : 正在执行 onCreate() 生命周期");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        debugLifeCycleLog(" : 正在执行 onCreateView() 生命周期");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        debugLifeCycleLog(" : 正在执行 onStart() 生命周期");
    }

    @Override
    public void onResume() {
        super.onResume();
        debugLifeCycleLog(" : 正在执行 onResume() 生命周期");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        debugLifeCycleLog(" : 正在执行 onHiddenChanged() 方法,此时是否隐藏Fragment：  " + hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        debugLifeCycleLog(" : 正在执行 onPause() 生命周期");
    }

    @Override
    public void onStop() {
        super.onStop();
        debugLifeCycleLog(" : 正在执行 onStop() 生命周期");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        debugLifeCycleLog(" : 正在执行 onDestroyView() 生命周期");
        if (handler != null) {
            // Dropping every queued message keeps a pending retry from dismissing a fragment whose
            // view is already gone.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        debugLifeCycleLog(" : 正在执行 onDestroy() 生命周期");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        debugLifeCycleLog(" : 正在执行 onDetach() 生命周期");
    }

    public boolean checkDialogIsShowing() {
        Dialog dialog = getDialog();
        if(dialog != null){
            return dialog.isShowing();
        }
        return false;
    }

    @Override
    public void dismiss() {
        debugLifeCycleLog(" : 正在执行 dismiss() 方法");
        if (isAdded()) {
            dismissAllowingStateLoss();
        } else {
            // dismiss() 需要确保DialogFragment已经添加入了Activity之后 才可以操作
            Log.i(TAG, "dismiss: 当前DialogFragment 还未加载 isAdded() = false，不执行后续 dismiss() 代码,此时 DialogFragment 是否执行过 show() 方法 = " + isDoShow);
            // Each retry calls dismiss() again. While the fragment stays unadded and isDoShow
            // stays true, it reschedules every 1000 ms.
            if (isDoShow) {
                // show() 方法异步执行的情况下, 保证 show() 方法在dismiss()方法之前执行
                handler.sendEmptyMessageDelayed(MSG_DELAY_RETRY_DISMISS, 1000);
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        debugLifeCycleLog(" : 正在执行 show() 方法 | tag = " + tag);
        if (!manager.isStateSaved() && !manager.isDestroyed()) {
            // True when no fragment in the manager holds this tag; together with !isAdded() it
            // blocks showing a dialog twice under one tag.
            boolean isFindFragment = manager.findFragmentByTag(tag) == null;
            if (!isAdded() && isFindFragment) {
                manager.beginTransaction().remove(this).commit();

                showAllowingStateLoss(manager, tag);
                isDoShow = true;
                Log.i(TAG, "show: 所有条件判断通过，执行 show() 方法中的代码 | isDoShow = " + isDoShow);
            } else {
                debugLifeCycleLog("show: isAdded = " + isAdded() + " | isFindFragment = " + isFindFragment + "，不执行后续 show() 代码");
            }
        } else {
            debugLifeCycleLog("show: 所传入的 FragmentManager 处于 状态保存 和 销毁状态，不执行后续 show() 代码");
        }


    }

    private void showAllowingStateLoss(FragmentManager manager, String tag) {
        // These private DialogFragment fields are set by name through reflection so the base class
        // counts the dialog as shown by this fragment. If a field is not found, the exception is
        // printed and that flag keeps its value.
        setBooleanField("mDismissed", false);
        setBooleanField("mShownByMe", true);

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        setBooleanField("mViewDestroyed", false);
        // The add is queued rather than run at once, so isAdded() can still be false right after
        // show() returns, which is the case dismiss() retries.
        ft.commitAllowingStateLoss();
        Log.i(TAG,"showAllowingStateLoss:执行 showAllowingStateLoss() 方法中的代码");
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // This overload skips every check in show(FragmentManager, String) and never sets
        // isDoShow.
        return super.show(transaction, tag);
    }

    private void setBooleanField(String fieldName, boolean value) {
        Class classType = DialogFragment.class;
        try {
            Field mDismissesField = classType.getDeclaredField(fieldName);
            mDismissesField.setAccessible(true);
            mDismissesField.setBoolean(this, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void debugLifeCycleLog(String content) {
        if (isDebugLifeCycle) {
            // Each line reads the class name, an underscore and the fragment tag, followed by the
            // message.
            Log.i(LIFE_CYCLE_TAG, getClass().getSimpleName() + "_" + getTag() + content);
        }
    }
}
