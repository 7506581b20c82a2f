/*
 * Base fragment that forwards its progress and loading dialog calls to the host activity held in
 * mActivity, and does nothing when mActivity is null.
 */
package mvp;

import androidx.viewbinding.ViewBinding;

import com.zaltalor.mvp.base.MvpBaseInterface;
import com.zaltalor.mvp.base.MvpBasePresenter;
import com.zaltalor.mvp.fragment.BaseFragment;

public abstract class CommonAppBaseFragment<V extends MvpBaseInterface, P extends MvpBasePresenter<V>, VB extends ViewBinding> extends BaseFragment<V, P, VB> {
    @Override
    public void showProgressDialog(String title, String message) {
        if(mActivity != null) {
            mActivity.showProgressDialog(title, message);
        }
    }

    @Override
    public void hideProgressDialog() {
        if(mActivity != null) {
            mActivity.hideProgressDialog();
        }
    }

    @Override
    public void showLoadingDialog(boolean cancelable, boolean isRunOnUIThread, String message) {
        // A finishing activity is skipped only when showing the loading dialog, so no new dialog
        // is opened on a closing screen, while hiding still goes through.
        if(mActivity != null && !mActivity.isFinishing()) {
            mActivity.showLoadingDialog(cancelable,isRunOnUIThread, message);
        }
    }

    @Override
    public void hideLoadingDialog(boolean isRunOnUIThread) {
        if(mActivity != null) {
            mActivity.hideLoadingDialog(isRunOnUIThread);
        }
    }
}
