package mvp.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.zaltalor.mvp.base.MvpBasePresenter;

import mvp.viewinterface.BaseWebViewInterface;

/**
 * The presenter of a plain web page fragment; the page itself does the work.
 */
public class BaseWebViewPresenter extends MvpBasePresenter<BaseWebViewInterface> {

    public BaseWebViewPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
