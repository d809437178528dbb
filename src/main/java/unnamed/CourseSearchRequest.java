/*
 * Searches courses by name. getUrl puts the current name into the query, and send issues a GET
 * whose reply is parsed as CoursesListResponse.
 */
package unnamed;

import com.android.volley.Request;
import net.sydetia.app.service.model.response.CoursesListResponse;

/**
 * 查找课程
 * 
 * GET /courses/search.json
 * 请求参数
 * name [string]
 *
 */

public class CourseSearchRequest extends ApiRequest<CoursesListResponse> {

    /**
     * Starts empty. getUrl reads it when send runs, so setName must be called before send.
     */
    private String name = "";

    public CourseSearchRequest(Object tag) {
        super(tag);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getUrl() {
        JsonParams params = new JsonParams(UrlUtil.buildApiUrl("/courses/search.json"));
        params.addParam("name", name); 
        return params.toString();
    }

    @Override
    public String getBody() {
        // With an empty body, fetch writes no body and sets no content type of its own.
        return "";
    }

    @Override
    public void send(ResponseListener<CoursesListResponse> listener, ErrorListener errorListener) {
        setRequest(new GsonRequest<CoursesListResponse>(Request.Method.GET, getUrl(),
                CoursesListResponse.class, getHeaders(), getBody(), listener, errorListener));
        submit();
    }

}
