/*
 * A login reply holding the token and the signed-in user. The getters read straight through data
 * and data.user, so they need a reply where both are present.
 */
package net.sydetia.app.service.model.response;

import net.sydetia.app.service.model.entity.UserLoginMessage;

public class UserLoginResponse extends BaseResponse {
    public Data data;

    /**
     * The body of a login reply: a token plus the user's profile.
     */
    public static class Data {
        public String token;
        public UserLoginMessage user;
    }

    public String getToken() {
        return data.token;
    }

    public int getUserid() {
        return data.user.id;
    }

    public String getNickName() {
        return data.user.nickname;
    }

    public String getAvatar() {
        return data.user.img_url;
    }

    public int getGender() {
        return data.user.gender;
    }

    public String getWorkUnit() {
        return data.user.work_unit;
    }

    public String getLocation() {
        return data.user.location;
    }

    public String getBrief_introduction() {
        return data.user.brief_introduction;
    }

    public String getEmail() {
        return data.user.mail;
    }
}
