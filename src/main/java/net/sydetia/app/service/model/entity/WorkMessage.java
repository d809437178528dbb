/*
 * One work entry: its name, two counts and two time strings.
 */
package net.sydetia.app.service.model.entity;

public class WorkMessage {
    public String workname;
    public int workscount;
    public int workquestioncount;
    public String ctime;
    public String endtime;
}
