/*
 * A reply whose only content is the status and message of BaseResponse.
 */
package net.sydetia.app.service.model.response;

public class TrendsListResponse extends BaseResponse {
}
