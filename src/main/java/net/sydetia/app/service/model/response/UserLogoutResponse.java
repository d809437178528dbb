/*
 * A logout reply with only BaseResponse's status and message.
 */
package net.sydetia.app.service.model.response;

public class UserLogoutResponse extends BaseResponse {
}
