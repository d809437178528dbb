/*
 * A comment as the server sends it: sender, recipient, text and time string.
 */
package net.sydetia.app.service.model.entity;

public class CommentMessage {
    public String user;
    public String touser;
    public String content;
    public String time;
}
