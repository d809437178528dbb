/*
 * One callback whose argument type is the request's own type parameter T.
 */
package unnamed;

/**
 * Receives a parsed reply on the main thread.
 */
public interface ResponseListener<T> {
    void onResponse(T response);
}
