/*
 * A user payload type with no fields of its own.
 */
package net.sydetia.app.service.model.entity;

public class UserMessage {
}
