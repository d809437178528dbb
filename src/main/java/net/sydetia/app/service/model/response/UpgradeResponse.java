/*
 * An upgrade reply: on top of status and message, it carries a version, a url and a description.
 */
package net.sydetia.app.service.model.response;

public class UpgradeResponse extends BaseResponse {
    public String version;
    public String url;
    public String desc;
}
