// Stand-in for a page-indicator badge adapter: which TabPageIndicator tabs carry a BadgeView.
package unnamed;

/**
 * A pager adapter that says which tabs of its TabPageIndicator carry a badge, and the count on it
 * (0 shows a badge with no number).
 */
public interface TabBadgeProvider {
	/**
	 * Asked for each tab index; false means that tab shows no badge.
	 */
	boolean isBadgeVisible(int position);

	/**
	 * Uses the same tab index as isBadgeVisible.
	 */
	int getBadgeCount(int position);
}
