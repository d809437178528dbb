/*
 * Resizes a ListView so its height covers all its items. It gets item views from the adapter and
 * measures each one with no size limit. It then writes the sum of those heights, plus the dividers
 * and the top and bottom padding, into the list's layout params. If the list has no adapter,
 * nothing changes.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtils {
    /**
     * When sparse is false, every item is measured. When sparse is true, only the first item of
     * each view type is measured, and that height is reused for every other item of that type.
     */
    public static void setListViewHeight(ListView lv, boolean sparse) {
        ListAdapter adapter = lv.getAdapter();
        if (adapter == null) {
            return;
        }

        int count = adapter.getCount();

        if (!sparse) {
            // measure every item
            int totalHeight = 0;
            for (int i = 0; i < count; i++) {
                View itemView = adapter.getView(i, null, lv);
                // A spec of 0 is MeasureSpec.UNSPECIFIED, so each item takes its natural height
                // whatever the list's width.
                itemView.measure(0, 0);
                totalHeight += itemView.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = lv.getLayoutParams();
            // Dividers sit only between items, hence count - 1 of them. For example, 5 items with
            // 2 px dividers add 8 px.
            params.height = totalHeight + lv.getDividerHeight() * (count - 1) + lv.getPaddingBottom() + lv.getPaddingTop();
            lv.setLayoutParams(params);
        } else {
            // measure one item per view type and count items of each type
            SparseArray<IntHolder> typeHeights = new SparseArray<>();
            for (int i = 0; i < count; i++) {
                int type = adapter.getItemViewType(i);
                IntHolder entry = typeHeights.get(type);
                if (entry == null) {
                    entry = new IntHolder(type);
                    View itemView = adapter.getView(i, null, lv);
                    itemView.measure(0, 0);
                    entry.height = itemView.getMeasuredHeight();
                    entry.count = 1;
                    typeHeights.put(type, entry);
                } else {
                    entry.count++;
                }
            }

            int size = typeHeights.size();
            int totalHeight = 0;
            for (int i = 0; i < size; i++) {
                IntHolder entry = typeHeights.valueAt(i);
                totalHeight += entry.height * entry.count;
            }

            ViewGroup.LayoutParams params = lv.getLayoutParams();
            params.height = totalHeight + lv.getDividerHeight() * (count - 1) + lv.getPaddingBottom() + lv.getPaddingTop();
            lv.setLayoutParams(params);
        }
    }
}
