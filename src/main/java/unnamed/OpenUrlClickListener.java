/*
 * Opens the stored URL in whatever app handles a VIEW intent for it when the view is clicked.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import net.sydetia.app.android.ui.CommonUrlJumpActivity;

public class OpenUrlClickListener implements View.OnClickListener {

    final CommonUrlJumpActivity activity;

    final String url;

    public OpenUrlClickListener(CommonUrlJumpActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        // If no installed app handles the intent, startActivity throws ActivityNotFoundException,
        // which nothing here catches.
        activity.startActivity(it);
    }

}
