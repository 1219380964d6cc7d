/*
 * Keeps a singleton whose fetch reads a JSON object of strings, on a new thread, from the URL in
 * the remoteconfig.url property. activateFetched makes the last fetch the active values, and
 * getString reads active values, then defaults, then the empty string. A fetch within
 * cacheExpirationSeconds of the last one completes without any request.
 */
package unnamed;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for a hosted remote-config service, which no registry serves. fetch reads the values,
 * a JSON object of strings, from the URL in the system property "remoteconfig.url" (by default
 * the stand-in server on this machine, http://localhost:8080/config).
 */
public class RemoteConfig {

    public static final String URL_PROPERTY = "remoteconfig.url";
    private static RemoteConfig instance;
    private final Info info = new Info();
    private final Map<String, Object> defaults = new HashMap<String, Object>();
    private Map<String, String> active = new HashMap<String, String>();
    private Map<String, String> fetched;
    private long fetchedAt;

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) instance = new RemoteConfig();
        return instance;
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
        info.settings = settings;
    }

    public void setDefaults(Map<String, Object> values) {
        defaults.clear();
        defaults.putAll(values);
    }

    public Info getInfo() {
        return info;
    }

    /**
     * Fetches unless values fetched within the last cacheExpirationSeconds are at hand.
     */
    public synchronized Task<Void> fetch(long cacheExpirationSeconds) {
        final Task<Void> task = new Task<Void>();
        if (fetched != null && System.currentTimeMillis() - fetchedAt < cacheExpirationSeconds * 1000) {
            task.complete(true);
            return task;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(System.getProperty(URL_PROPERTY, "http://localhost:8080/config")).openStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                    in.close();
                    JSONObject values = new JSONObject(body.toString("UTF-8"));
                    Map<String, String> read = new HashMap<String, String>();
                    for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        read.put(key, values.getString(key));
                    }
                    synchronized (RemoteConfig.this) {
                        fetched = read;
                        fetchedAt = System.currentTimeMillis();
                    }
                    task.complete(true);
                } catch (Exception e) {
                    Logger.setTag("RemoteConfig");
                    Logger.log(e);
                    task.complete(false);
                }
            }
        }).start();
        return task;
    }

    public synchronized boolean activateFetched() {
        if (fetched == null) return false;
        active = fetched;
        return true;
    }

    /**
     * The activated value, else the default, else "".
     */
    public String getString(String key) {
        if (active.containsKey(key)) return active.get(key);
        Object value = defaults.get(key);
        return value != null ? value.toString() : "";
    }

    public static class Info {
        private RemoteConfigSettings settings = new RemoteConfigSettings.Builder().build();

        public RemoteConfigSettings getSettings() {
            return settings;
        }
    }
}
