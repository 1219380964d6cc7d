/*
 * Performs each request on a new background thread: post sends the parameters as a URL-encoded
 * form and returns the body, and read parses it into an Answer holding a result keyword, a message
 * and, for a successful commission or users answer, the parsed lists. The Answer is then posted to
 * the main looper, where it writes any lists into PaymentRequestCache before calling the listener,
 * so a listener can read the cache at once. Any exception on the way, from the connection, a
 * non-JSON body or a missing field, turns the whole answer into NO_ANSWER with the exception text.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Posts a form to the company's server on a background thread and hands the JSON answer's status
 * and message to the listener on the main thread. A SUCCESS answer to COMMISSION_URL fills
 * PaymentRequestCache.commissions and gives "COMM"; one to USERS_URL fills
 * PaymentRequestCache.userList and gives "USER". When no answer can be read the listener gets
 * NO_ANSWER with the reason.
 */
public class ApiRequest {

    public static final String NO_ANSWER = "NO_ANSWER";
    /**
     * One lazily created instance shared by all callers; it holds no per-request state.
     */
    private static ApiRequest instance;

    public static synchronized ApiRequest get(Context context) {
        if (instance == null) instance = new ApiRequest();
        return instance;
    }

    public void send(final ApiListener listener, final String url, final Map<String, String> params) {
        // The handler is bound to the main looper, so the listener runs on the main thread
        // whichever thread called send.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // read blocks on the network on this worker thread; only the finished Answer is
                // posted to the main thread.
                handler.post(read(listener, url, params));
            }
        }).start();
    }

    private Answer read(ApiListener listener, String url, Map<String, String> params) {
        Answer answer = new Answer(listener);
        try {
            JSONObject json = new JSONObject(post(url, params));
            // "status" is required, since getString throws when it is missing, while "message"
            // falls back to an empty string through optString.
            answer.result = json.getString("status");
            answer.message = json.optString("message");
            // Only a SUCCESS answer to a URL ending in a known path is rewritten; any other
            // status, such as an error status with its message, reaches the listener as the server
            // sent it.
            if (answer.result.equals("SUCCESS") && url.endsWith(AppConstants.COMMISSION_URL)) {
                // If parsing the data throws, the assignment never happens, so the cache keeps its
                // earlier lists and the listener gets NO_ANSWER.
                answer.commissions = readCommissions(json.getJSONArray("data"));
                answer.result = "COMM";
            } else if (answer.result.equals("SUCCESS") && url.endsWith(AppConstants.USERS_URL)) {
                answer.users = readUsers(json.getJSONArray("data"));
                answer.result = "USER";
            }
        } catch (Exception e) {
            // The logger's tag is static and shared, so it is set right before each log call.
            Logger.setTag("ApiRequest");
            Logger.log(e);
            answer.result = NO_ANSWER;
            // toString starts with the exception class name, for example a ConnectException when
            // nothing listens on the port.
            answer.message = e.toString();
        }
        return answer;
    }

    private String post(String url, Map<String, String> params) throws Exception {
        // Joins the entries as key=value with '&', each part UTF-8 URL-encoded in the map's
        // iteration order, so a value "a b" is sent as "a+b"; a null key or value throws and
        // becomes NO_ANSWER.
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // HttpURLConnection throws here for an error HTTP status, so such a response never
            // gets parsed and ends as NO_ANSWER.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, which ends the loop; bytes are collected before
            // decoding so a multi-byte character split across two reads is decoded intact.
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            in.close();
            return body.toString("UTF-8");
        } finally {
            // Runs on success and on failure, so the connection is released either way.
            connection.disconnect();
        }
    }

    /**
     * Groups, each with its providers, each with its slabs. All providers go into one list and
     * all slabs into another, in answer order, which every group and provider shares.
     */
    private List<Commission> readCommissions(JSONArray groups) throws Exception {
        List<Commission> commissions = new ArrayList<Commission>();
        List<ProviderRule> providers = new ArrayList<ProviderRule>();
        // One providers list and one slabs list span the whole answer. For one group with
        // providers P1 having 2 slabs, P2 having none and P3 having 1, slabs ends as [s1, s2, s3]:
        // P1 owns indexes 0 to 1, P2 none, and P3 index 2.
        List<SlabRule> slabs = new ArrayList<SlabRule>();
        for (int i = 0; i < groups.length(); i++) {
            JSONObject group = groups.getJSONObject(i);
            JSONArray groupProviders = group.getJSONArray("providers");
            for (int j = 0; j < groupProviders.length(); j++) {
                JSONObject provider = groupProviders.getJSONObject(j);
                JSONArray providerSlabs = provider.getJSONArray("slabs");
                for (int k = 0; k < providerSlabs.length(); k++) {
                    JSONObject slab = providerSlabs.getJSONObject(k);
                    slabs.add(new SlabRule(slab.getBoolean("percent"), slab.getString("from"), slab.getString("to"), slab.getString("value")));
                }
                // The provider stores its slab count and a reference to the shared list, which
                // later providers keep appending to.
                providers.add(new ProviderRule(provider.getString("provider"), provider.getBoolean("percent"), provider.getString("value"), providerSlabs.length(), slabs));
            }
            // As with slabs, the group stores only its provider count and the shared providers
            // list.
            commissions.add(new Commission(group.getString("name"), group.getString("icon"), groupProviders.length(), providers));
        }
        return commissions;
    }

    private List<UserItem> readUsers(JSONArray rows) throws Exception {
        List<UserItem> users = new ArrayList<UserItem>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            // All four fields are required; one row missing any of them fails the whole users
            // answer.
            users.add(new UserItem(row.getString("username"), row.getString("name"), row.getString("balance"), row.getString("dmrbalance")));
        }
        return users;
    }

    /**
     * Runs on the main thread: fills the cache, then tells the listener.
     */
    private static class Answer implements Runnable {
        final ApiListener listener;
        String result;
        String message;
        List<Commission> commissions;
        List<UserItem> users;

        Answer(ApiListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            // Only lists that were parsed replace the cache, so an error answer leaves the earlier
            // lists in place.
            if (commissions != null) PaymentRequestCache.commissions = commissions;
            if (users != null) PaymentRequestCache.userList = users;
            // Called after the cache writes, so the listener sees the new lists.
            listener.onResult(result, message);
        }
    }
}
