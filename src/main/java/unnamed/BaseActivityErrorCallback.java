/*
 * Reports an ApiError by showing its message as a long toast, using the wrapped activity's
 * mActivity field as the context.
 */
package unnamed;

import net.sydetia.app.android.ui.BaseActivity;

public class BaseActivityErrorCallback implements ErrorListener {

    final BaseActivity activity;

    /**
     * Create callback
     *
     * @param activity
     */
    public BaseActivityErrorCallback(final BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        ToastUtil.showLong(activity.mActivity, error.getMessage());
    }
}
