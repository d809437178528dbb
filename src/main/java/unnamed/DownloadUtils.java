/*
 * Wraps the system DownloadManager to start downloads, read their progress and local file, and
 * open a finished file. download enqueues the request and records ids in preferences. queryStatus
 * and getFilePath look a download up by that id and close their cursor on every path. openFile and
 * installApk send a view intent for the file.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Downloads through the system DownloadManager. download keeps the last URL ("downloadurl") and
 * each URL's download id ("downloadid" + url.hashCode()) in the "downloadsp" preferences, where
 * DownloadCompleteReceiver and UpgradeConfirmListener read them.
 */
public class DownloadUtils {

    /** Saves the file as Download{dir}{fileName} on external storage; returns the download id. */
    public static long download(Context context, String url, String title, String dir, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        // dir and fileName are joined as given, so dir needs its own trailing separator: "app/"
        // and "x.apk" give Download/app/x.apk.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, dir + fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        long id = manager(context).enqueue(request);
        PreferenceStore ps = PreferenceStore.getInstance(context, "downloadsp");
        ps.putString("downloadurl", url);
        // The hash can be negative, giving a key such as "downloadid-123". "downloadurl" is
        // overwritten each time, so only the latest URL stays.
        ps.putLong("downloadid" + url.hashCode(), id);
        return id;
    }

    /** {bytes so far, total bytes, DownloadManager status}, or null for an unknown id. */
    public static int[] queryStatus(Context context, long id) {
        Cursor c = manager(context).query(new DownloadManager.Query().setFilterById(id));
        try {
            // A null cursor and an empty result both mean an unknown id.
            if (c == null || !c.moveToFirst()) {
                return null;
            }
            return new int[]{
                    c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)),
                    c.getInt(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)),
                    c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))};
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    public static void remove(Context context, long id) {
        manager(context).remove(id);
    }

    /** The local path of a download, or null for an unknown id or one not saved yet. */
    public static String getFilePath(Context context, long id) {
        Cursor c = manager(context).query(new DownloadManager.Query().setFilterById(id));
        try {
            if (c == null || !c.moveToFirst()) {
                return null;
            }
            String uri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            return uri == null ? null : Uri.parse(uri).getPath();
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    public static String getDownloadedFilePath(Context context, long id) {
        return getFilePath(context, id);
    }

    /** Opens the file with the app that handles its type (an .apk opens the installer). */
    public static void openFile(Context context, String path) {
        // The type comes from the extension: ".pdf" gives application/pdf, and an unknown
        // extension gives a null type.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path));
        view(context, path, type);
    }

    public static void installApk(Context context, String path) {
        view(context, path, "application/vnd.android.package-archive");
    }

    private static void view(Context context, String path, String type) {
        if (path == null) {
            return; // a failed download has no file
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), type);
        // Needed because the context may be the application rather than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static DownloadManager manager(Context context) {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }
}
