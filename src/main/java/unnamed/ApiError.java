/*
 * The one error type of requests. The message form carries texts such as "HTTP 404"; the cause
 * form wraps an IOException from a fetch.
 */
package unnamed;

/**
 * A request that failed: no connection, a non-2xx status or a reply that could not be parsed.
 */
public class ApiError extends Exception {

    public ApiError(String message) {
        super(message);
    }

    public ApiError(Throwable cause) {
        super(cause);
    }
}
