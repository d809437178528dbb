/*
 * Interface for watching and unwatching a user by numeric id.
 */
package unnamed;

public interface UserWatchApi {

    public void watchUser(int uid);
    public void unwatchUser(int uid);

}
