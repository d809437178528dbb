/*
 * Reacts to a download broadcast by reading the stored download URL and the download id saved
 * under a key built from that URL. When the broadcast's id matches, it looks up the downloaded
 * file's path and passes it to the APK installer. Broadcasts for other downloads are ignored.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.sydetia.app.android.ui.HomeActivity;

public class DownloadCompleteReceiver extends BroadcastReceiver {

    final HomeActivity activity;

    public DownloadCompleteReceiver(HomeActivity homeActivity) {
        super();
        activity = homeActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String downloadUrl = PreferenceStore.getInstance(context, "downloadsp").getString("downloadurl");
        // The key is "downloadid" followed by the URL's hashCode in decimal. For example, a hash
        // of -12 gives the key "downloadid-12".
        long downloadId = PreferenceStore.getInstance(context, "downloadsp").getLong("downloadid" + downloadUrl.hashCode());
        // If the intent has no download id extra, completedId falls back to 0.
        long completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        if (downloadId == completedId) {
            String filePath = DownloadUtils.getDownloadedFilePath(activity, downloadId);

            DownloadUtils.installApk(activity, filePath);
        }
    }

}
