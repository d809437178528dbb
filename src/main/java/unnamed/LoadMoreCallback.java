/*
 * Callback interface whose single method, onLoadMore, extends BaseCallback.
 */
package unnamed;

public interface LoadMoreCallback extends BaseCallback {
    void onLoadMore();
}
