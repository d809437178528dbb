/*
 * ErrorListener that can toast the error message, using fixed fallback text when the message is
 * empty. It also hides the progress view, if one was given, whatever the toast setting.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

final class ViewErrorHandler implements ErrorListener {

    final boolean showToast;
    final View view;

    ViewErrorHandler(boolean showToast, View progressView) {
        this.showToast = showToast;
        this.view = progressView;
    }

    @Override
    public void onError(ApiError error) {
        if (showToast) {
            String msg = error.getMessage();
            msg = TextUtils.isEmpty(msg) ? "请求失败" : msg;
            ToastUtil.updateShort(msg);
        }
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

};
