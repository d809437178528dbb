/*
 * loadInBackground sends no request and always returns null, so each run of this loader ends with
 * no data.
 */
package unnamed;

import android.content.Context;

/**
 * Ends the trends tab's loading; TrendsListAdapter draws its own rows.
 */
public class TrendsListLoader extends AsyncLoaderBase {

    public TrendsListLoader(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    public Object loadInBackground() {
        return null;
    }
}
