package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Delivers responses and errors.
 */
public class ExecutorResponseDelivery implements ResponseDelivery {
    /** Runs the delivery tasks. */
    private final Executor executor;

    /**
     * Creates a new response delivery interface.
     * @param handler {@link Handler} wrapped by the delivery executor
     */
    public ExecutorResponseDelivery(Handler handler) {
        executor = new HandlerExecutor(this, handler);
    }

    /**
     * Creates a new response delivery interface.
     * @param executor For running delivery tasks
     */
    public ExecutorResponseDelivery(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void postResponse(NetworkRequest<?> request, Response<?> response) {
        postResponse(request, response, null);
    }

    @Override
    public void postResponse(NetworkRequest<?> request, Response<?> response, Runnable runnable) {
        // The request is marked delivered before the task is queued, so the flag is set even if
        // the executor runs it later.
        request.markDelivered();
        request.addMarker("post-response");
        executor.execute(new DeliveryRunnable(this, request, response, runnable));
    }

    @Override
    public void postError(NetworkRequest<?> request, ApiError error) {
        request.addMarker("post-error");
        // Errors take the same path as responses: they are wrapped in an error Response and sent
        // with no completion runnable.
        Response<?> response = Response.error(error);
        executor.execute(new DeliveryRunnable(this, request, response, null));
    }
}
