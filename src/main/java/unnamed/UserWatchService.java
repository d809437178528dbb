/*
 * Implements watch and unwatch by building a WatchRequest with the session token and the target
 * id, then pairing it with a callback that updates the cached watch list and a shared error
 * handler.
 */
package unnamed;

import net.sydetia.app.service.model.response.BaseResponse;
import net.sydetia.app.service.model.response.UserListResponse;

/**
 * 用户关注服务
 *
 */
public class UserWatchService implements UserWatchApi {

    protected ResponseListener<BaseResponse> createWatchCallback() {
        return new WatchResponseCallback(this);
    }

    protected ResponseListener<BaseResponse> createUnwatchCallback(int uid) {
        return new UnwatchResponseCallback(this, uid);
    }

    @Override
    public void watchUser(int uid) {
        WatchRequest request = new WatchRequest(this, WatchRequest.TYPE_ADD);
        request.setToken(UserSession.getToken());
        request.setObjectId(uid);
        // The add reply is parsed as UserListResponse because WatchResponseCallback casts it to
        // that type to merge in the new entries.
        request.send(UserListResponse.class, 
                createWatchCallback(), 
                ErrorHandlerFactory.createErrorHandler());
    }

    @Override
    public void unwatchUser(int uid) {
        WatchRequest request = new WatchRequest(this, WatchRequest.TYPE_REMOVE);
        request.setToken(UserSession.getToken());
        request.setObjectId(uid);
        request.send(BaseResponse.class, 
                createUnwatchCallback(uid), 
                ErrorHandlerFactory.createErrorHandler());
    }

}
