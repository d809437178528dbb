package unnamed;

/**
 * Hands replies and errors to a request's listeners.
 */
public interface ResponseDelivery {
    void postResponse(ApiRequest2<?> request, Response<?> response);

    void postResponse(ApiRequest2<?> request, Response<?> response, Runnable runnable);

    void postError(ApiRequest2<?> request, ApiError error);
}
