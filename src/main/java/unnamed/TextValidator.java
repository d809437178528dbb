/*
 * Scans the text one char at a time and stops at the first char that is neither Java whitespace
 * nor a Unicode space separator. Empty text yields false, and null text throws.
 */
package unnamed;

public class TextValidator {

    /** True when the text has a visible character; trim() keeps full-width and no-break spaces. */
    public static boolean isValid(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
                return true;
            }
        }
        return false;
    }
}
