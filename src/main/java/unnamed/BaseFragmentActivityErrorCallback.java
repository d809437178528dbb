/*
 * Reports an ApiError by showing its message as a long toast, using the wrapped fragment
 * activity's mActivity field as the context.
 */
package unnamed;

import net.sydetia.app.android.ui.BaseFragmentActivity;

public class BaseFragmentActivityErrorCallback implements ErrorListener {

    final BaseFragmentActivity activity;

    /**
     * Create callback
     *
     * @param activity
     */
    public BaseFragmentActivityErrorCallback(final BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError error) {
        ToastUtil.showLong(activity.mActivity,error.getMessage());
    }
}
