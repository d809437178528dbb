package unnamed;

/**
 * Marker for the listeners the application looks up by type.
 */
public interface BaseListener {
}
