package unnamed;

/**
 * Runs on the delivery thread: hands the response or error to the request, unless the request
 * was cancelled, then runs the optional runnable.
 */
class DeliveryRunnable implements Runnable {

    final ResponseDelivery delivery;
    final NetworkRequest request;
    final Response response;
    final Runnable runnable;

    DeliveryRunnable(ResponseDelivery delivery, NetworkRequest request, Response response, Runnable runnable) {
        this.delivery = delivery;
        this.request = request;
        this.response = response;
        this.runnable = runnable;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        // Checked when this runs, not when it was posted, so a cancel in between still stops
        // delivery and also skips the runnable.
        if (request.isCanceled()) {
            return;
        }
        if (response.isSuccess()) {
            // The success path passes the parsed result; otherwise the response's error goes to
            // the request.
            request.deliverResponse(response.result);
        } else {
            request.deliverError(response.error);
        }
        if (runnable != null) {
            runnable.run();
        }
    }
}
