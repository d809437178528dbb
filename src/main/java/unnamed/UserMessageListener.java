/*
 * Callbacks for changes in a user's status and for received user messages.
 */
package unnamed;

import net.sydetia.app.service.model.entity.UserMessage;

public interface UserMessageListener {

    public void onStatusChanged(int status);
    public void onMessageReceived(UserMessage message);

}
