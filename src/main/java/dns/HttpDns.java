package dns;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import app.dns.ChatHelper;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONException;

/**
 * The HTTP client's DNS: A records from the DNS-over-HTTPS (JSON) resolver at url, a setting
 * (system property dns.url); the system's DNS when it is unset or gives no address.
 */
public final class HttpDns implements Dns {
    public static String url = System.getProperty("dns.url");
    private static final OkHttpClient client = new OkHttpClient();

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        List<InetAddress> found = new ArrayList<>();
        if (url != null) {
            HttpUrl query = HttpUrl.get(url).newBuilder().addQueryParameter("name", host).addQueryParameter("type", "1").build();
            try (Response reply = client.newCall(new Request.Builder().url(query).build()).execute()) {
                DNSData data = ChatHelper.getAnswers(reply.body().string(), "1");
                for (DNS dns : data == null || data.dns == null ? new DNS[0] : data.dns) {
                    if (!TextUtils.isEmpty(dns.ip)) found.add(InetAddress.getByName(dns.ip));
                }
            } catch (IOException | JSONException e) {
                Log.w("HttpDns", host, e);
            }
        }
        return found.isEmpty() ? Dns.SYSTEM.lookup(host) : found;
    }
}
