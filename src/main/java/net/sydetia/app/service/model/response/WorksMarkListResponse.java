/*
 * A mark list reply: a status and the entries, sent under message. get(i) indexes that list
 * directly.
 */
package net.sydetia.app.service.model.response;

import java.util.List;

import net.sydetia.app.service.model.entity.WorksMarkMessage;

/** Here the server sends the list as `message`, so this does not extend BaseResponse. */
public class WorksMarkListResponse {
    public int status;
    public List<WorksMarkMessage> message;

    public WorksMarkMessage get(int i) {
        return message.get(i);
    }
}
