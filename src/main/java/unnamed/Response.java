/*
 * Immutable holder built only through the two factories. success leaves error null, while error
 * leaves both result and cacheEntry null. isSuccess checks only the error field, so success(null,
 * entry) still counts as a success.
 */
package unnamed;

import com.android.volley.Cache;

/**
 * A parsed reply: its result, or the error that parsing met.
 */
public class Response<T> {

    public final T result;
    public final Cache.Entry cacheEntry;
    public final ApiError error;

    private Response(T result, Cache.Entry cacheEntry, ApiError error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return new Response<T>(result, cacheEntry, null);
    }

    public static <T> Response<T> error(ApiError error) {
        return new Response<T>(null, null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
