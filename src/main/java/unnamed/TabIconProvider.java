// Stand-in for the page-indicator library's icon adapter: the icon a TabPageIndicator tab shows.
package unnamed;

/**
 * A pager adapter that gives each tab of its TabPageIndicator an icon.
 */
public interface TabIconProvider {
	/**
	 * Returns an Android drawable resource id for the tab at that index.
	 */
	int getIconResId(int position);
}
