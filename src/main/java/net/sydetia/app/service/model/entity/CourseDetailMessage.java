/*
 * A course as the server sends it. It is Serializable so it can travel in a Bundle, as the
 * "courseinfo" argument of CourseNoticeListLoader does.
 */
package net.sydetia.app.service.model.entity;

import java.io.Serializable;

public class CourseDetailMessage implements Serializable {
    public int id;
    public String name;
    public String img_url;
    public int time;
    public String term;
    public UserLoginMessage teacher;
    public int class_period;
    public String created_at;
    public String description = "";
}
