/*
 * Base of one server call. It keeps the owner tag, supplies JSON headers and passes the prepared
 * request to ImageLoaderHolder under that tag.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One call of the server's API. A subclass gives its url and body and overrides the send form
 * it serves, which builds the request, hands it to setRequest and calls submit.
 */
public abstract class ApiRequest<T> {

    private final Object tag;
    private NetworkRequest<?> request;

    /**
     * @param tag the screen or owner the request is cancelled with
     */
    public ApiRequest(Object tag) {
        this.tag = tag;
    }

    public abstract String getUrl();

    public abstract String getBody();

    /**
     * Returns a new map on each call, so a subclass may add to it. fetch applies these after its
     * own Content-Type.
     */
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        return headers;
    }

    /**
     * Does nothing here; a subclass must override the send form its callers use for a request to
     * go out.
     */
    public void send(ResponseListener<T> listener, ErrorListener errorListener) {
    }

    public void send(Class clazz, ResponseListener<T> listener, ErrorListener errorListener) {
    }

    protected void setRequest(NetworkRequest<?> request) {
        this.request = request;
    }

    /**
     * Sends the request stored by setRequest, so setRequest must come first. The tag lets
     * ImageLoaderHolder.cancelRequests drop the request.
     */
    protected void submit() {
        ImageLoaderHolder.executeRequest(request, tag);
    }
}
