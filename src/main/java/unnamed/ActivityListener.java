package unnamed;

/**
 * Marker for what keeps track of the app's screens (ActivityStack).
 */
public interface ActivityListener {
}
