package unnamed;

/**
 * Type of the UserListAdapter constructor parameter that the adapter does not use.
 */
public interface ListenerProvider {
}
