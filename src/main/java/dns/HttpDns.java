/*
 * Resolves host names for OkHttp. When url is set, it sends a GET with type=1 and the host, reads
 * type "1" answers through ChatHelper.getAnswers and turns each non-empty ip into an InetAddress.
 * An IOException or JSONException, or an answer with no usable ip, falls back to Dns.SYSTEM.
 */
package dns;

import android.text.TextUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import app.dns.ChatHelper;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONException;

/** The HTTP client's DNS: the DoH (JSON) resolver at url (setting dns.url), else the system's. */
public final class HttpDns implements Dns {
    /**
     * Read once, when the class loads; a missing property leaves it null, and then every lookup
     * uses the system resolver.
     */
    public static String url = System.getProperty("dns.url");
    private static final OkHttpClient client = new OkHttpClient();

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        List<InetAddress> found = new ArrayList<>();
        if (url != null) {
            try (Response reply = client.newCall(new Request.Builder().url(url + "?type=1&name=" + host).build()).execute()) {
                DNSData data = ChatHelper.getAnswers(reply.body().string(), "1");
                // A null answer, or one with a null dns array, is treated as having no records.
                for (DNS dns : data == null || data.dns == null ? new DNS[0] : data.dns) {
                    if (!TextUtils.isEmpty(dns.ip)) found.add(InetAddress.getByName(dns.ip));
                }
            } catch (IOException | JSONException e) { // resolver unreachable or no answer: the system's DNS
            }
        }
        return found.isEmpty() ? Dns.SYSTEM.lookup(host) : found;
    }
}
