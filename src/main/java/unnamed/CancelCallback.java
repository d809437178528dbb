/*
 * Callback interface whose single method, onCancel, extends BaseCallback.
 */
package unnamed;

public interface CancelCallback extends BaseCallback {
    void onCancel();
}
