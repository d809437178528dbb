/*
 * Listener interface taking the selected position, extending BaseListener.
 */
package unnamed;

public interface PageSelectListener extends BaseListener {
    public void onPageSelected(int position);
}
