/*
 * Completes a watch-list fetch started by UserListLoader: on status 0 it fills each entry's pinyin
 * name from its nickname, sorts with PinyinComparator, assigns group tags, stores the list on the
 * loader and in UserSession, then calls forceLoad so the loader runs again and returns the cached
 * copy. A non-zero status does nothing here.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import net.sydetia.app.android.SydetiaApplication;
import net.sydetia.app.service.model.entity.UserLoginMessage;
import net.sydetia.app.service.model.response.BaseResponse;
import net.sydetia.app.service.model.response.UserListResponse;

class UserListResponseCallback implements ResponseListener<BaseResponse>{

        final UserListLoader loader;

        UserListResponseCallback(UserListLoader loader) {
            this.loader=loader;
        }

        @Override
        public void onResponse(BaseResponse response) {
            if(response.status == 0) {
                UserListResponse userList = (UserListResponse)response;
                List<UserLoginMessage> watchList = userList.data;

                for(UserLoginMessage item : watchList) {
                    item.mName_pingyin = PinyinUtil.toPinyin(item.nickname);
                }

                // Sorting has to come first, because assignGroupTags flags a group's first item
                // only when equal letters are adjacent.
                Collections.sort(watchList, PinyinComparator.getInstance(SydetiaApplication.getInstance().getResources()));
                UserListLoader.assignGroupTags(watchList);
                loader.data = userList;
                UserSession.saveWatchList(userList);
                loader.forceLoad();
            }
        }
    }
