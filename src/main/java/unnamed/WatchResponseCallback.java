/*
 * Handles the reply to a watch call: on status 0 it gives each returned user a pinyin name, merges
 * those users into the cached watch list, sorts again, reassigns group tags, saves the list and
 * shows a success toast; any other status toasts the server's message.
 */
package unnamed;

import java.util.Collections;

import net.sydetia.app.android.SydetiaApplication;
import net.sydetia.app.service.model.entity.UserLoginMessage;
import net.sydetia.app.service.model.response.BaseResponse;
import net.sydetia.app.service.model.response.UserListResponse;

class WatchResponseCallback implements ResponseListener<BaseResponse>{

        final UserWatchService service;

        WatchResponseCallback(UserWatchService service) {
            this.service=service;
        }

        @Override
        public void onResponse(BaseResponse response) {
            if(response.status == 0) {
                // The cast relies on UserWatchService asking for UserListResponse when it sends
                // the add request.
                UserListResponse addedList = (UserListResponse)response;

                for(UserLoginMessage item : addedList.data) {
                    item.mName_pingyin = PinyinUtil.toPinyin(item.nickname);
                }

                UserListResponse newList = null;
                UserListResponse oldList = UserSession.getWatchList();
                if(oldList != null) {
                    // A user unwatched before is still listed, marked unwatched; the new entry replaces it.
                    for(UserLoginMessage item : addedList.data) {
                        oldList.data.removeIf(old -> old.id == item.id);
                    }
                    // With cached ids 3 and 5 and returned id 5, the old 5 is dropped and the new
                    // 5 is appended before sorting.
                    oldList.addAll(addedList);
                    newList = oldList;
                } else {
                    newList = addedList;
                }

                Collections.sort(newList.data, PinyinComparator.getInstance(SydetiaApplication.getInstance().getResources()));
                UserListLoader.assignGroupTags(newList.data);
                UserSession.saveWatchList(newList);
                ToastUtil.updateShort("关注成功");
            } else {
                ToastUtil.updateShort(response.message);
            }                   
        }
    }
