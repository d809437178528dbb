/*
 * Callback interface whose single method, onRetry, extends BaseCallback.
 */
package unnamed;

public interface RetryCallback extends BaseCallback {
    public void onRetry();
}
