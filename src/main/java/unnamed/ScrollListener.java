package unnamed;

/**
 * Asked for the next page, and tells whether more pages remain.
 */
public interface ScrollListener {

    void onScrolled(int pageSize, int pageIndex);

    boolean hasMore();
}
