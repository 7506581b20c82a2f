package mvp.viewinterface;

import com.zaltalor.mvp.base.MvpBaseInterface;

/**
 * The view contract of a plain web page fragment: the base messages and dialogs only.
 */
public interface BaseWebViewInterface extends MvpBaseInterface {
}
