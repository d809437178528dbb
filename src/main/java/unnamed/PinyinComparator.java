/*
 * Sorts users in two blocks, then by text inside each block. The comparator keeps no state, so one
 * shared instance serves every caller. It never reads the Resources passed to getInstance.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Comparator;

import net.sydetia.app.service.model.entity.UserLoginMessage;

/**
 * Orders users by mName_pingyin, ignoring case; names that start with no Latin letter (the '#'
 * group of UserListLoader.assignGroupTags) come last.
 */
public class PinyinComparator implements Comparator<UserLoginMessage> {

    /**
     * A single shared instance is enough because compare reads nothing but its two arguments.
     */
    private static final PinyinComparator instance = new PinyinComparator();

    /** The order does not depend on the resources' locale: pinyin is plain Latin. */
    public static PinyinComparator getInstance(Resources res) {
        return instance;
    }

    @Override
    public int compare(UserLoginMessage a, UserLoginMessage b) {
        // Example: "li" against "#x" gives la true and lb false, so the method returns -1 and "li"
        // sorts first. Only names in the same block reach the text comparison.
        boolean la = startsWithLetter(a.mName_pingyin);
        boolean lb = startsWithLetter(b.mName_pingyin);
        if (la != lb) {
            return la ? -1 : 1;
        }
        return a.mName_pingyin.compareToIgnoreCase(b.mName_pingyin);
    }

    private static boolean startsWithLetter(String s) {
        // An empty name counts as '#', so it joins the non-letter block. mName_pingyin must be
        // non-null.
        char c = s.isEmpty() ? '#' : Character.toUpperCase(s.charAt(0));
        return c >= 'A' && c <= 'Z';
    }
}
