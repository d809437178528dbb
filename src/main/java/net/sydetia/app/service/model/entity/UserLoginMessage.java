/*
 * A user as the server sends it, plus fields the app fills in. It is Serializable so it can be
 * kept inside a serialized CourseDetailMessage as its teacher.
 */
package net.sydetia.app.service.model.entity;

import java.io.Serializable;

public class UserLoginMessage implements Serializable {
    public int id;
    public String nickname;
    public int gender;
    public String work_unit;
    public String mail;
    public String location;
    public String brief_introduction;
    public String img_url;
    /**
     * Read by UserListResponse.isWatched when it scans a list for a user.
     */
    public boolean iswatched;
    /** Filled by the app, not sent by the server. */
    public String mName_pingyin;
    public String mGroupTag;
    public boolean mGroupFirstFlag;
}
