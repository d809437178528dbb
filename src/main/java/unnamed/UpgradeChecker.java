/*
 * check only forwards to send. send wraps a Volley GET GsonRequest for the /upgrade.json API URL,
 * with this request's headers and an empty body, whose reply is parsed into UpgradeResponse. The
 * request is stored with setRequest and then sent through submit.
 */
package unnamed;

import com.android.volley.Request;
import android.content.Context;

import net.sydetia.app.service.model.response.UpgradeResponse;

/**
 * 检查新版本
 * 
 * GET /upgrade.json
 */
public class UpgradeChecker extends ApiRequest<UpgradeResponse> {

    public UpgradeChecker(Context context) {
        super(context);
    }

    public void check(ResponseListener<UpgradeResponse> listener, ErrorListener errorListener) {
        send(listener, errorListener);
    }

    @Override
    public String getUrl() {
        return UrlUtil.buildApiUrl("/upgrade.json");
    }

    @Override
    public String getBody() {
        // An empty string rather than null, since a GET sends no body.
        return "";
    }

    @Override
    public void send(ResponseListener<UpgradeResponse> listener, ErrorListener errorListener) {
        // The listeners passed to check go straight into the GsonRequest, so they get the parsed
        // UpgradeResponse or the error.
        setRequest(new GsonRequest<UpgradeResponse>(Request.Method.GET, getUrl(),
                UpgradeResponse.class, getHeaders(), getBody(), listener, errorListener));
        submit();
    }

}
