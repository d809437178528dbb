/*
 * Reads versionName from this app's own PackageInfo with flags 0 and returns it as the
 * PackageManager gives it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtils {

    /** The installed versionName, or "" if the package cannot be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
