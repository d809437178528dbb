/*
 * Loads the comment list with the signed-in user's token as the only parameter, using the base's
 * sendGet pattern.
 */
package unnamed;

import android.content.Context;

import net.sydetia.app.service.model.response.CommentListResponse;

/**
 * 给当前用户的评论
 *
 * GET /comments.json
 * 参数
 *  token [string]
 */
public class CommentListLoader extends AsyncLoaderBase {

    public CommentListLoader(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    public Object loadInBackground() {
        if (data == null) {
            sendGet(tokenParams("/comments.json"), CommentListResponse.class);
        }
        return data;
    }

    public CommentListResponse getResponse() {
        // Null until a reply has been stored; the cast assumes a CommentListResponse.
        return (CommentListResponse) data;
    }
}
