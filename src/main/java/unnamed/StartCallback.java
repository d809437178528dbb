/*
 * Callback interface whose single method, onStart, extends BaseCallback.
 */
package unnamed;

public interface StartCallback extends BaseCallback {
    void onStart();
}
