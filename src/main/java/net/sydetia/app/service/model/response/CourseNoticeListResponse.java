/*
 * A course notice list reply. getSize counts a missing list as zero, while get(i) indexes the list
 * directly.
 */
package net.sydetia.app.service.model.response;

import java.util.List;

import net.sydetia.app.service.model.entity.CourseNoticeMessage;

public class CourseNoticeListResponse extends BaseResponse {
    public List<CourseNoticeMessage> data;

    public int getSize() {
        return data == null ? 0 : data.size();
    }

    public CourseNoticeMessage get(int i) {
        return data.get(i);
    }
}
