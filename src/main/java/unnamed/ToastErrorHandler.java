/*
 * ErrorListener that, when enabled, shows the error's message in the shared short toast.
 * updateShort does nothing until a short toast exists.
 */
package unnamed;

final class ToastErrorHandler implements ErrorListener {

    final boolean showToast;

    ToastErrorHandler(boolean showToast) {
        this.showToast = showToast;
    }

    @Override
    public void onError(ApiError error) {
        if (showToast) {
            ToastUtil.updateShort(error.getMessage());
        }
    }

};
