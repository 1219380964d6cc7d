package unnamed;

/**
 * Receives the answer of an ApiRequest on the main thread: a status keyword and its message.
 */
public interface ApiListener {

    void onResult(String result, String message);
}
