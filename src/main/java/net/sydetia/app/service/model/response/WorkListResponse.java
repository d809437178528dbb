/*
 * A work list reply. getSize counts a missing list as zero, while get(i) indexes the list
 * directly.
 */
package net.sydetia.app.service.model.response;

import java.util.List;

import net.sydetia.app.service.model.entity.WorkMessage;

public class WorkListResponse extends BaseResponse {
    public List<WorkMessage> data;

    public int getSize() {
        return data == null ? 0 : data.size();
    }

    public WorkMessage get(int i) {
        return data.get(i);
    }
}
