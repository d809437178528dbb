/*
 * Sends the sign-in call: login and password are set on the request, then send() posts them as a
 * two-field JSON object and hands the parsed UserLoginResponse or an error to the listeners.
 */
package unnamed;

import com.android.volley.Request;
import java.util.HashMap;
import java.util.Map;

import net.sydetia.app.service.model.response.UserLoginResponse;

import org.json.JSONObject;

/**
 * 用户登录
 * 
 * POST /auth.json
 *  参数：
 *  login [string]
 *  password [string]
 */
public class LoginRequest extends ApiRequest<UserLoginResponse> {

    /**
     * Empty defaults mean a missing credential is posted as an empty string.
     */
    private String login = "";
    private String password = "";

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public LoginRequest(Object tag) {
        super(tag);
    }

    @Override
    public String getUrl() {
        return UrlUtil.buildApiUrl("/auth.json");
    }

    @Override
    public String getBody() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("login", login);
        params.put("password", password);        
        // HashMap keeps no key order, so the JSON field order is not fixed; setLogin("user1") and
        // setPassword("secret1") yield an object with login "user1" and password "secret1".
        return new JSONObject(params).toString();
    }

    @Override
    public void send(ResponseListener<UserLoginResponse> listener, ErrorListener errorListener) {
        // Unlike the other requests here it never reads UserSession, so it can be sent with no
        // cached login user.
        setRequest(new GsonRequest<UserLoginResponse>(Request.Method.POST, getUrl(),
                UserLoginResponse.class, getHeaders(), getBody(), listener, errorListener));
        submit();
    }

}
