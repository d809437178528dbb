/*
 * Callers read the timeout and count for each attempt, then call retry after a failure and stop
 * once it throws.
 */
package unnamed;

/**
 * A request's retry policy.
 */
public interface Retryable {
    int getTimeout();

    int getRetryCount();

    /** Prepares the next attempt, or throws the error when no attempt is left. */
    void retry(ApiError error) throws ApiError;
}
