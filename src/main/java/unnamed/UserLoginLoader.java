/*
 * Loads the cached login user: onStartLoading delivers a value already held at once and otherwise
 * forces a background load, which reads UserSession into data and returns it.
 */
package unnamed;

import android.content.Context;

import net.sydetia.app.service.model.response.UserLoginResponse;

public class UserLoginLoader extends AsyncLoaderBase {

    public UserLoginLoader(Context context, Object tag) {
        super(context, tag);
    }

    public UserLoginResponse fetchLoginUser() {
        data = UserSession.getLoginUser();        
        return (UserLoginResponse)data;
    }

    @Override
    public Object loadInBackground() {
        return fetchLoginUser();
    }

    @Override
    protected void onStartLoading() {
        if(data != null) {
            deliverData((UserLoginResponse)data);
        } else {
            forceLoad();
        }
    }

}
