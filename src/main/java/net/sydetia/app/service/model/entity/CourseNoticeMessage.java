/*
 * A course notice that carries just its title.
 */
package net.sydetia.app.service.model.entity;

public class CourseNoticeMessage {
    public String noticetitle;
}
