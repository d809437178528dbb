/*
 * Three entry points: a parsed reply, a parsed reply together with an extra Runnable, and an
 * ApiError. Each one takes the request whose listeners should receive it.
 */
package unnamed;

/**
 * Hands replies and errors to a request's listeners.
 */
public interface ResponseDelivery {
    void postResponse(NetworkRequest<?> request, Response<?> response);

    void postResponse(NetworkRequest<?> request, Response<?> response, Runnable runnable);

    void postError(NetworkRequest<?> request, ApiError error);
}
