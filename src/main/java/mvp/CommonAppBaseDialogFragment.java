/*
 * Base dialog fragment that forwards its progress and loading dialog calls to the host activity
 * held in mActivity. When mActivity is null each call does nothing, so nothing is shown or hidden.
 */
package mvp;

import androidx.viewbinding.ViewBinding;

import com.zaltalor.mvp.base.MvpBaseInterface;
import com.zaltalor.mvp.base.MvpBasePresenter;
import com.zaltalor.mvp.dialogFragment.BaseDialogFragment;

public abstract class CommonAppBaseDialogFragment<V extends MvpBaseInterface, P extends MvpBasePresenter<V>, VB extends ViewBinding> extends BaseDialogFragment<V, P, VB> {

    @Override
    public void showProgressDialog(String title, String message) {
        if (mActivity != null) {
            mActivity.showProgressDialog(title, message);
        }
    }

    @Override
    public void hideProgressDialog() {
        if (mActivity != null) {
            mActivity.hideProgressDialog();
        }
    }

    @Override
    public void showLoadingDialog(boolean cancelable, boolean isRunOnUIThread, String message) {
        // isRunOnUIThread and cancelable are passed through unchanged, so the activity's
        // implementation chooses the thread and builds the dialog.
        if (mActivity != null) {
            mActivity.showLoadingDialog(cancelable, isRunOnUIThread, message);
        }
    }

    @Override
    public void hideLoadingDialog(boolean isRunOnUIThread) {
        if (mActivity != null) {
            mActivity.hideLoadingDialog(isRunOnUIThread);
        }

    }
}
