/*
 * Builds and sends the authenticated password change call: the caller sets the old and new
 * passwords, then send() assembles a POST whose JSON body carries the session token and both
 * passwords, and the reply is parsed as a BaseResponse for the given listeners.
 */
package unnamed;

import com.android.volley.Request;
import java.util.HashMap;
import java.util.Map;

import net.sydetia.app.service.model.response.BaseResponse;

import org.json.JSONObject;

/**
 * 修改密码
 * 
 * POST /users/password.json
 * 请求参数：
 * token [string]
 * password [string]
 * new_password [string]
 *
 */
public class ChangePasswordRequest extends ApiRequest<BaseResponse> {

    /**
     * Both passwords default to empty strings, so an unset field is sent as "" rather than left
     * out.
     */
    private String oldPassword = "";
    private String newPassword = "";

    public ChangePasswordRequest(Object tag) {
        super(tag);
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    @Override
    public String getUrl() {
        return UrlUtil.buildApiUrl("/users/password.json");
    }

    @Override
    public String getBody() {
        Map<String, String> params = new HashMap<String, String>();
        // Read from the cached login user when the body is built, so a user must be logged in
        // before send().
        params.put("token", UserSession.getToken());
        params.put("password", oldPassword);
        params.put("new_password", newPassword);
        return new JSONObject(params).toString();
    }
    
    @Override
    public void send(ResponseListener<BaseResponse> listener, ErrorListener errorListener) {
        // URL and body are computed here, once; calling a setter after send() does not change the
        // submitted request.
        setRequest(new GsonRequest<BaseResponse>(Request.Method.POST, getUrl(),
                BaseResponse.class, getHeaders(), getBody(), listener, errorListener));
        submit();
    }
}
