/*
 * A comment list reply: a status and the comments themselves. get(i) indexes that list directly.
 */
package net.sydetia.app.service.model.response;

import java.util.List;

import net.sydetia.app.service.model.entity.CommentMessage;

/** Here the server sends the list as `message`, so this does not extend BaseResponse. */
public class CommentListResponse {
    public int status;
    public List<CommentMessage> message;

    public CommentMessage get(int i) {
        return message.get(i);
    }
}
