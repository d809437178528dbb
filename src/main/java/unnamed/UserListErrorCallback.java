/*
 * Reports a failed watch-list load by passing the error to a ToastErrorCallback built from the
 * loader's tag, which the cast requires to be a BaseFragment.
 */
package unnamed;

import net.sydetia.app.android.ui.fragment.BaseFragment;

class UserListErrorCallback implements ErrorListener{

        final UserListLoader loader;

        UserListErrorCallback(UserListLoader loader) {
            this.loader=loader;
        }

        @Override
        public void onError(ApiError error) {
            new ToastErrorCallback((BaseFragment) loader.tag).onError(error);
        }
    }
