/*
 * One marked work, carrying just its name.
 */
package net.sydetia.app.service.model.entity;

public class WorksMarkInfo {
    public String worksname;
}
