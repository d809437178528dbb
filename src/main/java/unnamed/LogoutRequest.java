/*
 * Sends the sign-out call as an HTTP DELETE with the token carried as a URL parameter and no body,
 * and parses the reply as UserLogoutResponse.
 */
package unnamed;

import com.android.volley.Request;
import net.sydetia.app.service.model.response.UserLogoutResponse;

/**
 * 用户注销
 * 
 * DELETE /auth.json
 * 请求参数：
 * token [string]
 */

public class LogoutRequest extends ApiRequest<UserLogoutResponse> {

        /**
         * Must be set by the caller; unlike ChangePasswordRequest, this class does not read the
         * token from UserSession.
         */
        private String token = "";

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public LogoutRequest(Object tag) {
            super(tag);
        }

        @Override
        public String getUrl() {
            JsonParams params = new JsonParams(UrlUtil.buildApiUrl("/auth.json"));
            // JsonParams appends the token to the base URL, since this DELETE sends no body.
            params.addParam("token", token); 
            return params.toString();
        }

        @Override
        public String getBody() {
            return null;
        }

        @Override
        public void send(ResponseListener<UserLogoutResponse> listener, ErrorListener errorListener) {
            setRequest(new GsonRequest<UserLogoutResponse>(Request.Method.DELETE, getUrl(),
                    UserLogoutResponse.class, getHeaders(), getBody(), listener, errorListener));
            submit();
        }

    }
