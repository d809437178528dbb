/*
 * User roles with explicit numeric codes, which stay the same if the constants are reordered.
 */
package unnamed;

/**
 * 用户角色
 *
 */
public enum UserRole {

    ADMIN(0),
    STUDENT(1),
    GUEST(2);

    public int code;

    private UserRole(int code) {
        this.code = code;
    }

}
