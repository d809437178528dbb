/*
 * Loads the current user's watch list in two passes: the first pass finds no cached list, sends a
 * TYPE_LIST WatchRequest and returns null, then UserListResponseCallback caches the sorted list
 * and calls forceLoad, so the second pass returns the cached copy. It also assigns the letter
 * group tags used to divide the sorted list into sections.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sydetia.app.service.model.entity.UserLoginMessage;
import net.sydetia.app.service.model.response.BaseResponse;
import net.sydetia.app.service.model.response.UserListResponse;

/**
 * 获取当前登录用户的关注列表
 */
public class UserListLoader extends AsyncLoaderBase {

    public UserListLoader(Context context, Object tag) {
        super(context, tag);
        data = UserSession.getWatchList();
    }

    public UserListResponse loadUsers() {
        UserListResponse output = null;
        data = UserSession.getWatchList();
        // An empty cached list counts as missing, so it is fetched again.
        if(data == null || ((UserListResponse)data).getSize() <= 0) {
            WatchRequest request = new WatchRequest(tag, WatchRequest.TYPE_LIST);
            request.setToken(UserSession.getToken());
            request.send(UserListResponse.class, createResponseCallback(), createErrorCallback());
        } else {
            output = (UserListResponse)data;
        }
        return output;
    }

    @Override
    public Object loadInBackground() {
        return loadUsers();
    }

    protected ResponseListener<BaseResponse> createResponseCallback() {
        return new UserListResponseCallback(this);
    }

    protected ErrorListener createErrorCallback() {
        return new UserListErrorCallback(this);
    }

    /**
     * Expects the list to be sorted already, so equal first letters sit next to each other, and
     * every mName_pingyin to be non-empty, since charAt(0) throws otherwise. For "li", "lu", "9x",
     * "wang" the tags are L, L, #, W, and the first, third and fourth items are flagged.
     */
    public static void assignGroupTags(List<UserLoginMessage> watchList) {

        String lastChar = "";
        boolean sharpUsed = false;
        for(UserLoginMessage item : watchList) {
            item.mGroupFirstFlag = false;
            String currentChar = String.valueOf(item.mName_pingyin.charAt(0));
            currentChar = currentChar.toUpperCase();
            if(isAlphabetic(currentChar)) {
                item.mGroupTag = currentChar;
                if(!currentChar.equals(lastChar)) {
                    item.mGroupFirstFlag = true;
                    lastChar = currentChar;
                }
            } else {
                if(!sharpUsed) {
                    sharpUsed = true;
                    item.mGroupFirstFlag = true;
                }
                item.mGroupTag = "#";
            }
        }
    }

    private static boolean isAlphabetic(String input) {
        // Only ASCII letters count, so any other first character puts the item in the single "#"
        // group.
        String regEx = "[a-zA-Z]+";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

}
