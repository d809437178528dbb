package unnamed;

/**
 * Marker for the one-method callbacks the application looks up by type.
 */
public interface BaseCallback {
}
