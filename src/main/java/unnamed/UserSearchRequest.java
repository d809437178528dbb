/*
 * Looks up users by name with an HTTP GET whose only parameter, name, is appended to the URL, and
 * parses the matches as a UserListResponse.
 */
package unnamed;

import com.android.volley.Request;
import net.sydetia.app.service.model.response.UserListResponse;

/**
 * 查找用户
 * 
 * GET /users/search.json
 * 请求参数
 * name [string]
 *
 */

public class UserSearchRequest extends ApiRequest<UserListResponse> {

    /**
     * Empty by default, so an unset search goes out with an empty name value.
     */
    private String name = "";

    public UserSearchRequest(Object tag) {
        super(tag);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getUrl() {
        JsonParams params = new JsonParams(UrlUtil.buildApiUrl("/users/search.json"));
        params.addParam("name", name); 
        return params.toString();
    }

    @Override
    public String getBody() {
        // The GET carries its parameter in the URL, so the body is left empty.
        return "";
    }

    @Override
    public void send(ResponseListener<UserListResponse> listener, ErrorListener errorListener) {
        setRequest(new GsonRequest<UserListResponse>(Request.Method.GET, getUrl(),
                UserListResponse.class, getHeaders(), getBody(), listener, errorListener));
        submit();
    }

}
