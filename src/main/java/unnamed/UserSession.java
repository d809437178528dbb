/*
 * Static access point for the signed-in user's state: the login response and the watch list live
 * in the application cache under USER_PREFS and WATCH_PREFS, while the remembered nickname and
 * password go to a PreferenceStore named USER_PREFS. The profile getters all read the cached login
 * response, so saveLoginUser must run before them. clearCredentials drops both cache entries and
 * blanks the stored credentials. The class also maps gender codes to labels and default avatars.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import net.sydetia.app.R;
import net.sydetia.app.android.SydetiaApplication;
import net.sydetia.app.service.model.response.UserListResponse;
import net.sydetia.app.service.model.response.UserLoginResponse;

/**
 * 本地的用户认证信息保存
 *
 */
public class UserSession {

    /**
     * Serves both as the cache key for the login response and as the name of the preference store.
     */
    public static final String USER_PREFS = "usersp";
    public static final String WATCH_PREFS = "userwatches";

    public static final int NICKNAME_MAX_LENGTH = 25;
    public static final int BRIEF_MAX_LENGTH = 60;
    public static final int PASSWORD_MIN_LENGTH = 6;

    public static final String KEY_NICKNAME = "nickname";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_USER_ID = "userid";
    public static final String KEY_AVATAR = "avatar";

    public static final int GENDER_MALE = 0;
    public static final int GENDER_FEMALE = 1;
    public static final int GENDER_UNSET = -1;

    public static final String MALE_LABEL = "男";
    public static final String FEMALE_LABEL = "女";
    public static final String NOT_SET_LABEL = "未设置";

    private static final String NEW_FEEDBACK_URL_FORMAT = "http://user.service.example/users/%1$d/user_newfeedback";

    /**
     * Inserts uid into the format as a decimal number, so 42 appears as "42" in the path.
     */
    public static String getFeedbackUrl(int uid) {
        return String.format(NEW_FEEDBACK_URL_FORMAT, uid);
    }

    public static void saveLoginUser(UserLoginResponse loginUser) {
        SydetiaApplication.getCache().put(USER_PREFS, loginUser);
    }

    public static UserLoginResponse getLoginUser() {
        return (UserLoginResponse)SydetiaApplication.getCache().get(USER_PREFS);
    }

    public static void saveWatchList(UserListResponse watchList) {
        SydetiaApplication.getCache().put(WATCH_PREFS, watchList);
    }

    public static UserListResponse getWatchList() {
        return (UserListResponse)SydetiaApplication.getCache().get(WATCH_PREFS);
    }

    /**
     * With no cached list the answer is false; otherwise the list itself decides.
     */
    public static boolean isWatched(int uid) {
        if(getWatchList() != null) {
            return getWatchList().isWatched(uid);
        } else {
            return false;
        }
    }

    /**
     * Only 1 maps to female and -1 to not set; 0 and any other value, such as 5, get the male
     * label.
     */
    public static String getGenderLabel(int gender) {
        if(GENDER_FEMALE == gender) {
            return FEMALE_LABEL;
        } else if(GENDER_UNSET == gender) {
            return NOT_SET_LABEL;
        } else {
            return MALE_LABEL;
        }
    }

    /**
     * Unlike getGenderLabel, GENDER_UNSET falls back to the male avatar here.
     */
    public static int getDefaultAvatarRes(int gender) {
        if(GENDER_FEMALE == gender) {
            return R.drawable.user_photo_female;
        } else {
            return R.drawable.user_photo_male;
        }
    }

    /**
     * These getters call methods on getLoginUser() directly, so a login response must be cached
     * before any of them is used.
     */
    public static String getToken() {
        return getLoginUser().getToken();
    }

    public static int getUserId() {
        return getLoginUser().getUserid();
    }

    public static String getNickname() {
        return getLoginUser().getNickName();
    }

    public static String getAvatarUrl() {
        return UrlUtil.buildImageUrl(getLoginUser().getAvatar());
    }


    public static int getGender() {
        return getLoginUser().getGender();
    }

    public static String getWorkUnit() {
        // An empty work unit shows NOT_SET_LABEL instead of a blank.
        return TextUtils.isEmpty(getLoginUser().getWorkUnit()) ? NOT_SET_LABEL : getLoginUser().data.user.work_unit;
    }

    public static String getLocation() {
        return getLoginUser().getLocation();
    }
    public static String getBriefIntroduction() {
        return TextUtils.isEmpty(getLoginUser().getBrief_introduction()) ? NOT_SET_LABEL : getLoginUser().getBrief_introduction();
    }

    public static String getEmail() {
        return getLoginUser().getEmail();
    }

    /**
     * Writing null under both cache keys ends the session; the preference entries are overwritten
     * with empty strings.
     */
    public static void clearCredentials(Context context) {

        PreferenceStore ps = PreferenceStore.getInstance(context, USER_PREFS);
        ps.putString(KEY_NICKNAME, "");
        ps.putString(KEY_PASSWORD, "");

        UserSession.saveLoginUser(null);
        UserSession.saveWatchList(null);
    }

    /**
     * Only the preference store changes here; the cached login response stays as it is.
     */
    public static void saveCredentials(Context context, String nickname, String password) {

        PreferenceStore ps = PreferenceStore.getInstance(context, USER_PREFS);
        ps.putString(KEY_NICKNAME, nickname);
        ps.putString(KEY_PASSWORD, password);
    }

    public static void savePassword(Context context, String password) {
        PreferenceStore.getInstance(context, USER_PREFS).putString(KEY_PASSWORD, password);
    }

}
