/*
 * Sends the account sign-up call: login, password and mail are set on the request, then send()
 * posts them as a JSON object and parses the reply as a plain BaseResponse.
 */
package unnamed;

import com.android.volley.Request;
import java.util.HashMap;
import java.util.Map;

import net.sydetia.app.service.model.response.BaseResponse;

import org.json.JSONObject;

/**
 * 用户注册
 * 
 * POST /users.json
 * 请求参数：
 * login [string]
 * password [string]
 * mail [string]
 *
 */

public class RegisterRequest extends ApiRequest<BaseResponse> {

    /**
     * All three fields default to empty strings and are sent as they are; nothing here checks
     * them.
     */
    private String login = "";
    private String password = "";
    private String mail = "";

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


    public RegisterRequest(Object tag) {
        super(tag);
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    @Override
    public String getUrl() {
        return UrlUtil.buildApiUrl("/users.json");
    }

    @Override
    public String getBody() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("login", login);
        params.put("password", password);   
        // No token is included, so this request does not depend on a cached login user.
        params.put("mail", mail);
        return new JSONObject(params).toString();
    }
    
    @Override
    public void send(ResponseListener<BaseResponse> listener, ErrorListener errorListener) {
        // Body and URL are captured when send() runs, so every setter must be called first.
        setRequest(new GsonRequest<BaseResponse>(Request.Method.POST, getUrl(),
                BaseResponse.class, getHeaders(), getBody(), listener, errorListener));
        submit();
    }
}
