/*
 * Web view fragment that inflates its own layout binding and copies the web view, container,
 * progress bar, error layout and refresh button from it into the BaseWebViewFragment fields. It
 * then passes the current user's access token to the container. The presenter is created with this
 * fragment as its view, and no JavaScript interfaces are registered here.
 */
package mvp;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.model_common.GlobalSource;
import com.example.model_common.R;
import com.example.model_common.databinding.FragmentCommonBaseWebviewBinding;
import com.zaltalor.mvp.fragment.BaseWebViewFragment;

import mvp.presenter.BaseWebViewPresenter;
import mvp.viewinterface.BaseWebViewInterface;

public class CommonBaseWebViewFragment extends BaseWebViewFragment<BaseWebViewInterface, BaseWebViewPresenter, FragmentCommonBaseWebviewBinding> implements BaseWebViewInterface {

    @Override
    protected FragmentCommonBaseWebviewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCommonBaseWebviewBinding.inflate(inflater);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_common_base_webview;
    }

    /**
     * The base-class view fields are assigned first, and the token is configured only after them.
     */
    @Override
    protected void initViewsFindViewByIdAndOnClick() {
        webView = getBinding().baseWebView;
        mFrameLayout = getBinding().flWebViewContainer;
        progressBar = getBinding().webProgress;
        errorLayout = getBinding().webErrorLayout;
        refreshBtn = getBinding().webRefreshButton;

        // 配置webViewContainer容器
        initWebContainerToken();
    }

    /**
     * 配置容器的Token
     */
    private void initWebContainerToken() {
        // With no logged-in user no token is set, and the container keeps whatever token it
        // already had.
        if (GlobalSource.getUserToken() != null) {
            setToken(GlobalSource.getUserToken().getAccess_token());
        }
    }

    @Override
    protected BaseWebViewPresenter createPresenter() {
        return new BaseWebViewPresenter(this);
    }

    /**
     * Registers no JavaScript interfaces; subclasses can override this to add them.
     */
    @Override
    protected void initJSInterfaces() {

    }
}
