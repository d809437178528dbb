/*
 * Loads the user's works and marks once: while data is null it builds the token parameters and
 * sends a GET. A course_id is added only when a course was passed under "courseinfo". getResponse
 * casts the stored data to WorksMarkListResponse.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import net.sydetia.app.service.model.entity.CourseDetailMessage;
import net.sydetia.app.service.model.response.WorksMarkListResponse;

/**
 * 当前用户的作业及批改, of one course when the screen passes one
 *
 * GET /works/marks.json
 * 参数
 *  token [string]
 *  course_id [int] 可选
 */
public class WorksMarkListLoader extends AsyncLoaderBase {

    public WorksMarkListLoader(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    public Object loadInBackground() {
        if (data == null) {
            JsonParams params = tokenParams("/works/marks.json");
            Bundle args = getArguments();
            // Missing arguments or no course under the key send no course_id, so the request
            // covers every course.
            if (args != null && args.getSerializable("courseinfo") != null) {
                // The int overload of addParam appends "&course_id=3" for course id 3, after
                // whatever tokenParams added.
                params.addParam("course_id", ((CourseDetailMessage) args.getSerializable("courseinfo")).id);
            }
            sendGet(params, WorksMarkListResponse.class);
        }
        return data;
    }

    public WorksMarkListResponse getResponse() {
        return (WorksMarkListResponse) data;
    }
}
