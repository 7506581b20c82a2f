package cn.norvavio.moffice.sdk.api.callback;

import cn.norvavio.moffice.sdk.api.bean.Result;

/**
 * 通用回调
 *
 */
public interface ResultCallback<T> {
	/**
	 * 通用回调
	 */
	void onCallback(Result<T> result);
}
