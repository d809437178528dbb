/*
 * Appends paths to the base URLs from ApiConstants. The image and file builders add a "/" only
 * when the value does not already start with one.
 */
package unnamed;

import android.text.TextUtils;

public class UrlUtil {
    public static String buildImageUrl(String url) {
        // Both "a.png" and "/a.png" give IMAGE_BASE_URL + "/a.png"; null or "" gives the bare base
        // URL.
        if (TextUtils.isEmpty(url) || url.startsWith("/")) {
            return new StringBuilder(ApiConstants.IMAGE_BASE_URL).append(url == null ? "" : url).toString();
        }
        return new StringBuilder(ApiConstants.IMAGE_BASE_URL).append("/").append(url).toString();
    }

    public static String buildApiUrl(String path) {
        return new StringBuilder(ApiConstants.BASE_URL).append(path).toString();
    }

    public static String buildFileUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("/")) {
            return new StringBuilder(ApiConstants.FILE_BASE_URL).append(url == null ? "" : url).toString();
        }

        return new StringBuilder(ApiConstants.FILE_BASE_URL).append("/").append(url).toString();
    }
}
