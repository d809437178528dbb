/*
 * onDataLodding fires before each further page is requested; onDataChanged receives the merged
 * list after each later page's reply.
 */
package unnamed;

import net.sydetia.app.service.model.response.BaseResponse;

/**
 * Told by CoursesListLoader when a further page starts loading and when the list grew.
 */
public interface CoursesListListener {
    void onDataLodding();

    void onDataChanged(BaseResponse responseList);
}
