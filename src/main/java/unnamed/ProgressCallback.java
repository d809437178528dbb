/*
 * Callback interface reporting an integer progress value, extending BaseCallback.
 */
package unnamed;

public interface ProgressCallback extends BaseCallback {
    void onProgress(int progress);
}
