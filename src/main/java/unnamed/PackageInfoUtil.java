/*
 * Looks up the calling app's own package through the Context's PackageManager with flags 0,
 * because only the basic versionCode field is read.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageInfoUtil {

    /** The installed versionCode, or 0 if the package cannot be read. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
