/*
 * Handles the server reply to an unwatch call: on status 0 it marks the matching user in the
 * cached watch list as not watched and stores the list back, then shows a success toast; any other
 * status toasts the server's message.
 */
package unnamed;

import net.sydetia.app.service.model.entity.UserLoginMessage;
import net.sydetia.app.service.model.response.BaseResponse;
import net.sydetia.app.service.model.response.UserListResponse;

class UnwatchResponseCallback implements ResponseListener<BaseResponse>{

        final UserWatchService service;
        /**
         * The id sent in the unwatch request is kept here because the reply is only read for its
         * status and message.
         */
        final int userId;

        UnwatchResponseCallback(UserWatchService service, int uid) {
            this.service=service;
            this.userId = uid;
        }

        @Override
        public void onResponse(BaseResponse response) {
            if(response.status == 0) {
                UserListResponse oldList = UserSession.getWatchList();
                if(oldList != null && oldList.data != null) {
                    for(UserLoginMessage item : oldList.data) {
                        // Only the first match is changed, and the entry stays in the list, so
                        // WatchResponseCallback can later replace it.
                        if(item.id == userId) {
                            item.iswatched = false;
                            break;
                        }
                    }
                    UserSession.saveWatchList(oldList);
                }
                ToastUtil.updateShort("取消关注成功");
            } else {
                ToastUtil.updateShort(response.message);
            }                       
        }
    }
