/*
 * A single callback for a request's failure, given its ApiError.
 */
package unnamed;

/**
 * Receives a failed request's error on the main thread.
 */
public interface ErrorListener {
    void onError(ApiError error);
}
