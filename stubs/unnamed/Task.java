package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the hosted remote-config service's pending result (see RemoteConfig). Listeners
 * run on the main thread once the work ends, successful or not; the activity is not tracked.
 */
public class Task<T> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnCompleteListener<T>> listeners = new ArrayList<OnCompleteListener<T>>();
    private boolean complete;
    private boolean successful;

    public boolean isSuccessful() {
        return successful;
    }

    public Task<T> addOnCompleteListener(Activity activity, final OnCompleteListener<T> listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (complete) {
                    listener.onComplete(Task.this);
                } else {
                    listeners.add(listener);
                }
            }
        });
        return this;
    }

    /**
     * Called from any thread when the work ends.
     */
    void complete(final boolean success) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                complete = true;
                successful = success;
                for (OnCompleteListener<T> listener : listeners) listener.onComplete(Task.this);
                listeners.clear();
            }
        });
    }
}
