package unnamed;

class UserListErrorCallback implements ErrorListener{

        final UserListLoader loader;

        UserListErrorCallback(UserListLoader loader) {
            this.loader=loader;
        }

        @Override
        public void onError(ApiError error) {

        }
    }
