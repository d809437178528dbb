/*
 * Pairs a work with its list of mark entries. get(i) indexes that list directly and throws if it
 * is null.
 */
package net.sydetia.app.service.model.entity;

import java.util.List;

public class WorksMarkMessage {
    public WorkMessage workmessage;
    public List<WorksMarkInfo> message;

    public WorksMarkInfo get(int i) {
        return message.get(i);
    }
}
