package unnamed;

import android.util.SparseArray;
import android.view.View;

/**
 * Convenience class for a generic ViewHolder managing
 */
public class ViewHolderUtil {

    /**
     *  A quick SparseArray representing a type-safe key/value pair cache
     *  mapping view ids to their corresponding View.
     *  Utility method for use with BaseAdapter.getView
     *  @param view The view to search for the cached child View
     *  @param id The id of the child to search for.
     *  @return Either the cached child View, or a new cache entry. Type-safe.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewCached(View view, int id) {
    	// The view's tag is taken over as the cache. A tag of any other type makes this cast throw
    	// ClassCastException.
    	SparseArray<View> cache = (SparseArray<View>) view.getTag();
        if (cache == null) {
            cache = new SparseArray<View>();
            view.setTag(cache);
        }

        View viewChild = cache.get(id);
        // A null result is stored as well, but it reads back as null, so the lookup repeats on
        // every call.
        if (viewChild == null) {
            viewChild = view.findViewById(id);
            cache.put(id, viewChild);
        }

        return (T) viewChild;
    }
    
}
