/*
 * Sends the signed-in user's profile edit as an HTTP PUT: the URL path carries the user id, and
 * the JSON body carries the session token plus occupation, introduction, province, city and
 * gender, all as strings. The reply is parsed as a BaseResponse. Both the URL and the body read
 * the cached login user, so one must be stored before send().
 */
package unnamed;

import com.android.volley.Request;
import java.util.HashMap;
import java.util.Map;

import net.sydetia.app.service.model.response.BaseResponse;

import org.json.JSONObject;

/**
 * 修改用户资料
 * 登录状态
 * 
 * PUT /users/<user id>.json
 * 请求参数：
 * token [string]
 * occupation [string]
 * brief_introduction [string]
 * province [string]
 * city [string]
 * gender [int]
 *
 */
public class UserProfileRequest extends ApiRequest<BaseResponse> {

    private String occupation = "";
    private String briefIntroduction = "";
    /**
     * A free-form string, not the Province enum; whatever the caller sets is sent unchanged.
     */
    private String province = "";
    private String city = "";
    /**
     * The default 0 equals UserSession.GENDER_MALE, so a request whose gender is never set sends
     * male.
     */
    private int gender = 0;

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public UserProfileRequest(Object tag) {
        super(tag);
    }

    @Override
    public String getUrl() {
        // For user id 42 the path becomes "/users/42.json" before UrlUtil adds the API base.
        return UrlUtil.buildApiUrl("/users/"+UserSession.getUserId()+".json");
    }

    @Override
    public String getBody() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", UserSession.getToken());
        params.put("occupation", occupation);
        params.put("brief_introduction", briefIntroduction);        
        params.put("province", province);
        params.put("city", city);
        // Turned into text because the map holds only strings; GENDER_UNSET is sent as "-1".
        params.put("gender", ""+gender);
        return new JSONObject(params).toString();
    }

    @Override
    public void send(ResponseListener<BaseResponse> listener, ErrorListener errorListener) {
        setRequest(new GsonRequest<BaseResponse>(Request.Method.PUT, getUrl(),
                BaseResponse.class, getHeaders(), getBody(), listener, errorListener));
        submit();
    }
}
