/*
 * A user list reply that can grow by merging further pages. getSize counts a missing list as zero,
 * isWatched scans the list for a user, and addAll appends another reply's users after this one's.
 */
package net.sydetia.app.service.model.response;

import java.util.ArrayList;
import java.util.List;

import net.sydetia.app.service.model.entity.UserLoginMessage;

public class UserListResponse extends BaseResponse {
    public List<UserLoginMessage> data;

    public int getSize() {
        return data == null ? 0 : data.size();
    }

    public UserLoginMessage get(int i) {
        return data.get(i);
    }

    /**
     * True when any entry with this id is watched. With duplicate ids, one watched entry is
     * enough; an empty or missing list gives false.
     */
    public boolean isWatched(int uid) {
        for (int i = 0; i < getSize(); i++) {
            if (data.get(i).id == uid && data.get(i).iswatched) {
                return true;
            }
        }
        return false;
    }

    public void addAll(UserListResponse other) {
        if (data == null) {
            data = new ArrayList<UserLoginMessage>();
        }
        // Appended as is, so duplicates across pages are kept.
        data.addAll(other.data);
    }
}
