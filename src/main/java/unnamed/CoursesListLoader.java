/*
 * Pages through a user's courses. The first reply is stored by the base's onReply. Each later page
 * is requested by onScrolled, which advances page and tells the listener; its courses are appended
 * to the stored list, and then the listener gets the whole list. hasMore follows the last reply,
 * so scrolling stops after a short or failed page.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import net.sydetia.app.service.model.response.BaseResponse;
import net.sydetia.app.service.model.response.CoursesListResponse;

/**
 * 用户的课程列表, page by page
 *
 * GET /courses.json
 * 参数
 *  token [string]
 *  user_id [int]
 *  page [int]
 *  limit [int]
 */
public class CoursesListLoader extends AsyncLoaderBase implements ScrollListener {

    private CoursesListListener listener;
    /**
     * Advanced only by onScrolled, one step per further page.
     */
    private int page = ApiConstants.START_PAGE;
    private boolean hasMore = false;

    public CoursesListLoader(Context context, Object tag) {
        super(context, tag);
    }

    public void setListener(CoursesListListener listener) {
        this.listener = listener;
    }

    @Override
    public Object loadInBackground() {
        if (data == null) {
            requestPage();
        }
        return data;
    }

    private void requestPage() {
        Bundle args = getArguments();
        JsonParams params = tokenParams("/courses.json");
        // A "userid" argument picks another user; without it, the signed-in user's courses load.
        params.addParam("user_id", args != null && args.containsKey("userid")
                ? args.getInt("userid") : UserSession.getUserId());
        params.addParam("page", page);
        params.addParam("limit", ApiConstants.PAGE_SIZE);
        sendGet(params, CoursesListResponse.class);
    }

    @Override
    protected void onReply(Object response) {
        CoursesListResponse reply = (CoursesListResponse) response;
        boolean firstPage = data == null;
        // A page at least PAGE_SIZE long keeps hasMore true. With a size of 10, a reply of 10
        // keeps it true and a reply of 7 clears it; a failed status also clears it.
        hasMore = reply.status == 0 && reply.getSize() >= ApiConstants.PAGE_SIZE;
        if (firstPage || reply.status != 0) {
            super.onReply(reply);
        } else {
            ((CoursesListResponse) data).data.addAll(reply.data);
        }
        // The first page reaches its consumer through the loader's delivery, so only later pages
        // go to the listener.
        if (!firstPage) {
            listener.onDataChanged((BaseResponse) data);
        }
    }

    /**
     * The list asks for the next page; its own page numbers are not used.
     */
    @Override
    public void onScrolled(int pageSize, int pageIndex) {
        // Ignores scrolls until the first page is held, and after a short page.
        if (hasMore && data != null) {
            page++;
            listener.onDataLodding();
            requestPage();
        }
    }

    /**
     * Whether another page is there to load.
     */
    @Override
    public boolean hasMore() {
        return hasMore;
    }
}
