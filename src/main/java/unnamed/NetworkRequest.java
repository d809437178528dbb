/*
 * Base type for one request: its method, url, body and error listener are fixed at construction,
 * while the tag and the cancel flag can change later. Subclasses turn the raw reply into a
 * Response and hand success results to their own listener. Errors always go straight to the error
 * listener given here.
 */
package unnamed;

import com.android.volley.NetworkResponse;

import java.util.Collections;
import java.util.Map;

/**
 * One HTTP request of the pipeline: method (0 GET, 1 POST, 2 PUT, 3 DELETE), url, JSON body,
 * headers, tag and retry policy. ImageLoaderHolder sends it; ResponseDelivery delivers its reply.
 */
public abstract class NetworkRequest<T> {

    private final int method;
    private final String url;
    private final String body;
    private final ErrorListener errorListener;
    private Object tag;
    /**
     * Volatile, so a cancel() made on one thread is seen by a later isCanceled() on another thread
     * without locking.
     */
    private volatile boolean canceled;
    private boolean delivered;
    /**
     * Built once for each request, so every getRetryPolicy call returns this same object.
     */
    private final Retryable retryPolicy = new RetryPolicy();

    public NetworkRequest(int method, String url, String requestBody, ResponseListener<T> listener,
                       ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.body = requestBody;
        this.errorListener = errorListener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public String getBody() {
        return body;
    }

    /**
     * Empty by default; subclasses override this to send headers.
     */
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void markDelivered() {
        delivered = true;
    }

    public void addMarker(String marker) {
    }

    public Retryable getRetryPolicy() {
        return retryPolicy;
    }

    /**
     * Subclasses turn the raw NetworkResponse into a Response that holds either a result or an
     * ApiError.
     */
    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    protected abstract void deliverResponse(T response);

    /**
     * Calls the constructor's error listener directly, so that listener must be non-null when an
     * error is delivered.
     */
    public void deliverError(ApiError error) {
        errorListener.onError(error);
    }
}
