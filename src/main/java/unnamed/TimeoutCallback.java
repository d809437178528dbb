/*
 * Callback interface with onTimeout and a shared TIMEOUT_MS value.
 */
package unnamed;

public interface TimeoutCallback extends BaseCallback {
    public static final int TIMEOUT_MS = 1000;

    public void onTimeout();
}
