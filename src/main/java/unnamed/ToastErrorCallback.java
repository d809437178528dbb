/*
 * Error listener that hands each ApiError's message to its fragment's showShortToast and does
 * nothing else.
 */
package unnamed;

import net.sydetia.app.android.ui.fragment.BaseFragment;

/**
 * Simple errorCallback, just show short toast
 * 
 */
public class ToastErrorCallback implements ErrorListener {
	final BaseFragment fragment;

	public ToastErrorCallback(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(ApiError error) {
		fragment.showShortToast(error.getMessage());
	}
}
