/*
 * Callback interface whose single method, onFinish, extends BaseCallback.
 */
package unnamed;

public interface FinishCallback extends BaseCallback {
    void onFinish();
}
