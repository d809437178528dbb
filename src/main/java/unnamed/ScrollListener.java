package unnamed;

/**
 * Receives scroll deltas and reports whether scrolling reached the end.
 */
public interface ScrollListener {

    void onScrolled(int dx, int dy);

    boolean isAtEnd();
}
