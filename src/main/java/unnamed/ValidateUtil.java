/*
 * Both patterns must match the whole string, because matches() is used and find() is not. ACCOUNT
 * is compiled once when the class loads, taking its length cap from UserSession.
 */
package unnamed;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Login and register checks: an account name is letters (any script), digits and '_', at most
 * UserSession.NICKNAME_MAX_LENGTH long; a mail address is what Android's pattern accepts.
 */
public class ValidateUtil {

    /**
     * Example: "a_1" matches; "a b" fails because of the space; "" fails because at least one char
     * is required.
     */
    private static final Pattern ACCOUNT = Pattern.compile("[\\p{L}\\p{N}_]{1," + UserSession.NICKNAME_MAX_LENGTH + "}");

    public static boolean isAccount(String s) {
        return ACCOUNT.matcher(s).matches();
    }

    public static boolean isEmail(String s) {
        return Patterns.EMAIL_ADDRESS.matcher(s).matches();
    }

    /** An account name or a mail address, as login accepts. */
    public static boolean isValidAccount(String s) {
        // Tries the account pattern first; the mail pattern is checked only when that fails.
        return isAccount(s) || isEmail(s);
    }
}
