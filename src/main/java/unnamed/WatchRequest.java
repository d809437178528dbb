/*
 * Covers the three watch operations, picked by the operation passed to the constructor: TYPE_LIST
 * sends a GET with the token in the URL, TYPE_ADD a POST with token and object_id in a JSON body,
 * and TYPE_REMOVE a DELETE with both as URL parameters. The caller passes the response class to
 * send().
 */
package unnamed;

import com.android.volley.Request;
import java.util.HashMap;
import java.util.Map;

import net.sydetia.app.service.model.response.BaseResponse;

import org.json.JSONObject;

/**
 * 关注列表
 * GET /watches.json
 * 参数
 *   token [string]
 * 
 * 增加关注
 * POST /watches.json
 * 参数
 *  token [string]
 *  object_id [int]
 * 
 * 取消关注
 * DELETE /watches.json
 * 参数
 *  token [string]
 *  object_id [int]
 */
public class WatchRequest extends ApiRequest<BaseResponse> {

    public static final int TYPE_LIST = 1;
    public static final int TYPE_ADD = 2;
    public static final int TYPE_REMOVE = 3;

    private String token = "";
    private int objectId = 0;
    /**
     * Fixed at construction; getUrl, getBody and send all switch on it and have to agree.
     */
    private final int operation;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public WatchRequest(Object tag, int operation) {
        super(tag);
        this.operation = operation;
    }

    @Override
    public String getUrl() {
        JsonParams params = new JsonParams(UrlUtil.buildApiUrl("/watches.json"));
        // TYPE_ADD adds nothing here, so its URL is the bare endpoint.
        switch(operation) {
        case TYPE_LIST:
            params.addParam("token", token);            
            break;
        case TYPE_REMOVE:
            params.addParam("token", token);
            params.addParam("object_id", objectId);
            break;
        }
        return params.toString();
    }

    @Override
    public String getBody() {
        // Stays null for list and remove, whose parameters travel in the URL.
        String output = null;
        switch(operation) {
        case TYPE_ADD:
            Map<String, String> params = new HashMap<String, String>();
            params.put("token", token);
            // objectId becomes text because the map holds strings, so 17 is sent as "17".
            params.put("object_id", ""+objectId);
            output = new JSONObject(params).toString();
            break;
        }
        return output;
    }

    @Override
    public void send(Class clazz, ResponseListener<BaseResponse> listener, ErrorListener errorListener) {
        // Any value other than TYPE_ADD or TYPE_REMOVE, not only TYPE_LIST, is sent as GET.
        int method = Request.Method.GET;
        switch(operation) {
        case TYPE_ADD: method = Request.Method.POST; break;
        case TYPE_REMOVE: method = Request.Method.DELETE; break;
        }

        setRequest(new GsonRequest<BaseResponse>(method, getUrl(),
                clazz, getHeaders(), getBody(), listener, errorListener));
        submit();
    }

}
