/*
 * A course list reply. getSize counts a missing list as zero, while get(i) indexes the list
 * directly.
 */
package net.sydetia.app.service.model.response;

import java.util.List;

import net.sydetia.app.service.model.entity.CourseDetailMessage;

public class CoursesListResponse extends BaseResponse {
    public List<CourseDetailMessage> data;

    public int getSize() {
        return data == null ? 0 : data.size();
    }

    public CourseDetailMessage get(int i) {
        return data.get(i);
    }
}
