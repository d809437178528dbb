/*
 * Callback interface whose single method, onDone, extends BaseCallback.
 */
package unnamed;

public interface DoneCallback extends BaseCallback {
    public void onDone();
}
