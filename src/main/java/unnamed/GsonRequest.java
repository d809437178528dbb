/*
 * Volley request that decodes the response body as JSON with Gson into an object of the given
 * class and hands it to a ResponseListener. Volley calls parseNetworkResponse first; only a
 * successful parse reaches deliverResponse. Failures travel back as ApiError through Volley's
 * error path to the ErrorListener.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class GsonRequest<T> extends NetworkRequest<T> {
    private final Gson gson = new Gson();
    private final Class clazz;
    private final Map<String, String> headers;
    private final ResponseListener<T> listener;

    public GsonRequest(int method, String url, Class clazz, Map<String, String> headers, String requestBody,
                       ResponseListener<T> listener, ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listener;
    }

    /**
     * Defaults: method GET, no extra headers and an empty request body.
     */
    public GsonRequest(String url, Class clazz, ResponseListener<T> listener, ErrorListener errorListener) {
        this(Request.Method.GET, url, clazz, null, "", listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Null headers fall back to the parent's headers, so callers passing null still send those
        // defaults.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // Every failure, parse or other, is logged and returned wrapped in ApiError rather than thrown.
        try {
            // The charset comes from the Content-Type header, with HttpHeaderParser's default when
            // none is named.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            LogUtil.log("parseNetworkResponse", json);
            // parseCacheHeaders builds the cache entry, so Volley can cache this response as its
            // headers allow.
            return Response.success((T) gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Only the status code is logged here; the body was already logged if decoding got
            // that far.
            LogUtil.log("parseNetworkResponse", "" +response.statusCode);
            return Response.error(new ApiError(e));
        } catch (JsonSyntaxException e) {
            LogUtil.log("parseNetworkResponse", "" +response.statusCode);
            return Response.error(new ApiError(e));
        } catch (Exception e) {
            LogUtil.log("parseNetworkResponse", "" +response.statusCode);
            return Response.error(new ApiError(e));
        }
    }
}
