/*
 * Picks the ErrorListener. Without a view it returns a ToastErrorHandler, with the toast off by
 * default. With a progress view it returns a ViewErrorHandler, which also hides that view.
 */
package unnamed;

import android.view.View;

public class ErrorHandlerFactory {
    public static ErrorListener createErrorHandler() {
        return createErrorHandler(false);
    }

    public static ErrorListener createErrorHandler(boolean showToast) {
        return new ToastErrorHandler(showToast);
    }

    public static ErrorListener createErrorHandler(View progressView, boolean showToast) {
        return new ViewErrorHandler(showToast, progressView);
    }
}
