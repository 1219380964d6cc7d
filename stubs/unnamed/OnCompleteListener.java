package unnamed;

/**
 * Stand-in for the hosted remote-config service's completion callback (see RemoteConfig).
 */
public interface OnCompleteListener<T> {

    void onComplete(Task<T> task);
}
