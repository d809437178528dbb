/*
 * Callback interface whose single method, onRefresh, extends BaseCallback.
 */
package unnamed;

public interface RefreshCallback extends BaseCallback {
    void onRefresh();
}
