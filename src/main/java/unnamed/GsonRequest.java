package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class GsonRequest<T> extends bj<T> {
    private final Gson gson = new Gson();
    private final Class clazz;
    private final Map<String, String> headers;
    private final y<T> listener;

    public GsonRequest(int method, String url, Class clazz, Map<String, String> headers, String requestBody,
                       y<T> listener, x errorListener) {
        super(method, url, requestBody, listener, errorListener);
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listener;
    }

    /**
     * Defaults: method 0, no extra headers and an empty request body.
     */
    public GsonRequest(String url, Class clazz, y<T> listener, x errorListener) {
        this(0, url, clazz, null, "", listener, errorListener);
    }

    @Override
    public Map<String, String> l() {
        // Custom headers replace the parent's headers rather than merging with them; null keeps
        // the parent's.
        return headers != null ? headers : super.l();
    }

    @Override
    protected void b(T response) {
        listener.a(response);
    }

    @Override
    protected w<T> a(m response) {
        // Every failure, parse or other, is logged and returned wrapped in o rather than thrown.
        try {
            String json = new String(response.b, at.a(response.c));
            LogUtil.log("parseNetworkResponse", json);
            // The cast is unchecked, so clazz must match T.
            return w.a((T) gson.fromJson(json, clazz), at.a(response));
        } catch (UnsupportedEncodingException e) {
            LogUtil.log("parseNetworkResponse", "" +response.a);
            return w.a(new o(e));
        } catch (JsonSyntaxException e) {
            LogUtil.log("parseNetworkResponse", "" +response.a);
            return w.a(new o(e));
        } catch (Exception e) {
            LogUtil.log("parseNetworkResponse", "" +response.a);
            return w.a(new o(e));
        }
    }
}
