/*
 * Loads a course's notices. The course comes from the owning fragment's "courseinfo" argument, and
 * its id goes into the path.
 */
package unnamed;

import android.content.Context;

import net.sydetia.app.service.model.entity.CourseDetailMessage;
import net.sydetia.app.service.model.response.CourseNoticeListResponse;

/**
 * 课程公告列表
 *
 * GET /courses/{course id}/notices.json
 * 参数
 *  token [string]
 */
public class CourseNoticeListLoader extends AsyncLoaderBase {

    public CourseNoticeListLoader(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    public Object loadInBackground() {
        if (data == null) {
            // Needs a fragment tag with a "courseinfo" argument, since getArguments gives null
            // otherwise.
            CourseDetailMessage course = (CourseDetailMessage) getArguments().getSerializable("courseinfo");
            // For example, course id 12 gives the path "/courses/12/notices.json".
            sendGet(tokenParams("/courses/" + course.id + "/notices.json"), CourseNoticeListResponse.class);
        }
        return data;
    }

    public CourseNoticeListResponse getResponse() {
        return (CourseNoticeListResponse) data;
    }
}
