/*
 * The status and message fields shared by most of the server's replies.
 */
package net.sydetia.app.service.model.response;

public class BaseResponse {
    /** 0 means success; any other status comes with a message. */
    public int status;
    public String message;
}
