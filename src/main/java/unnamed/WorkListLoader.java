/*
 * Loads the works list once: while data is null it reads the course passed under "courseinfo" and
 * sends a GET for that course's works with the token added. It then returns whatever data holds,
 * so a later run with data already set skips the request. getResponse casts the same field.
 */
package unnamed;

import android.content.Context;

import net.sydetia.app.service.model.entity.CourseDetailMessage;
import net.sydetia.app.service.model.response.WorkListResponse;

/**
 * 课程作业列表
 *
 * GET /courses/{course id}/works.json
 * 参数
 *  token [string]
 */
public class WorkListLoader extends AsyncLoaderBase {

    public WorkListLoader(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    public Object loadInBackground() {
        if (data == null) {
            // Precondition: the arguments must hold a CourseDetailMessage under "courseinfo", or
            // course.id fails.
            CourseDetailMessage course = (CourseDetailMessage) getArguments().getSerializable("courseinfo");
            // Example: a course with id 7 gives the path "/courses/7/works.json" before
            // tokenParams adds the token.
            sendGet(tokenParams("/courses/" + course.id + "/works.json"), WorkListResponse.class);
        }
        return data;
    }

    public WorkListResponse getResponse() {
        return (WorkListResponse) data;
    }
}
