package com.calvovel.investx;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.NetworkDispatcher;
import com.calvovel.investx.models.SettingsModel;
import com.calvovel.investx.models.UserModel;
import com.calvovel.investx.ui.BaseActivity;
import com.calvovel.investx.utils.App_Controller;
import com.calvovel.investx.utils.SupportChatCalling;
import com.calvovel.investx.utils.UserManager;
import com.calvovel.investx.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import servicestub.ServiceStub;

/**
 * Base of the job tests: a fresh service stand-in on loopback for each test, with the app's URL
 * settings pointed at it, and the helpers that wait for Volley's answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubSession {
    /**
     * Not final, because restartStub replaces it.
     */
    protected ServiceStub stub;
    protected final Context context = RuntimeEnvironment.getApplication();
    private HttpServer pageServer;
    /** Calls the page server got. */
    protected final AtomicInteger pageHits = new AtomicInteger();

    @Before
    public void startStub() throws Exception {
        // Port 0 gives each test a free port of its own.
        stub = ServiceStub.start(0);
        pointAppAt(stub);
    }

    @After
    public void stopStub() {
        stub.stop();
        // Only set once pointApiAtPageServer has run.
        if (pageServer != null) pageServer.stop(0);
        // The timeout is static and outlives the test, so it goes back to 30000 here. The URLs are
        // reset by the next @Before.
        Utils.REQUEST_TIMEOUT_MS = 30000;
    }

    /**
     * Points the app's service calls at a loopback server that answers each one, after the delay,
     * with a web page (as a proxy's error page comes) instead of the service's JSON.
     */
    protected void pointApiAtPageServer(long delayMs) throws IOException {
        // Loopback on any free port. A backlog of 0 means the system default.
        pageServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A cached pool keeps one sleeping handler from holding up other requests.
        pageServer.setExecutor(Executors.newCachedThreadPool());
        pageServer.createContext("/", ex -> {
            // Counted before the delay, so a request the client gave up on still counts.
            pageHits.incrementAndGet();
            try {
                Thread.sleep(delayMs);
            } catch (InterruptedException e) {
                // When interrupted, for example on stop, nothing is sent.
                return;
            }
            byte[] page = "<html><body>502 Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
            // Status 200, so the failure lies in reading the body, not in the HTTP status.
            ex.sendResponseHeaders(200, page.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(page);
            }
        });
        pageServer.start();
        pointApiAt("http://127.0.0.1:" + pageServer.getAddress().getPort());
    }

    /** Points the app's service calls at a loopback port where nothing listens, so each one fails. */
    protected static void pointApiAtClosedPort() throws IOException {
        // The port is bound only to learn a free number and is freed on close. Calls to it are
        // then refused.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            pointApiAt("http://127.0.0.1:" + free.getLocalPort());
        }
    }

    private static void pointApiAt(String url) {
        // Both API roots get the same /api/ base, so either kind of call reaches this server.
        Utils.API_URL = url + "/api/";
        Utils.LARAVEL_BASE_URL = url + "/api/";
        SupportChatCalling.baseUrl = url;
    }

    /** Live Volley network threads in this process; one request queue runs four. */
    protected static long dispatchers() {
        // Counts every NetworkDispatcher thread in the JVM, so queues left over from earlier tests
        // count too.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    /** Whether the screens' shared loading dialog is up. */
    protected static boolean loading() {
        // The dialog is a static field, shared by all screens.
        return App_Controller.dialog != null && App_Controller.dialog.isShowing();
    }

    static void pointAppAt(ServiceStub stub) {
        String url = stub.url();
        pointApiAt(url);
        // Only this sets the base, image and ticker URLs. The page server and the closed port
        // leave them on the stub.
        Utils.BASE_URL = url + "/";
        Utils.IMAGE_PATH_SLIDER = url + "/storage/images/certificates/";
        Utils.TICKER_URL = url + "/api/v3/ticker/24hr?symbol=";
    }

    /** Runs the main looper, where Volley delivers, until the condition holds; fails after 15 s. */
    public static void waitFor(BooleanSupplier condition) {
        // A 15 s deadline.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs pending main-looper tasks, including the answers Volley's network threads
            // posted.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // Checked after the condition, so a condition that holds at the deadline still passes.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                // The short sleep gives the network threads time to post their answers.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Posts a form to the stand-in as the app does, with a bearer token when one is given. */
    protected JSONObject post(String path, String token, String... keysAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (form.length() > 0) form.append('&');
            // Keys go unencoded, and values are URL-encoded as UTF-8.
            form.append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], StandardCharsets.UTF_8.name()));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(stub.url() + "/api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // A 4xx or 5xx status is read from the error stream, since getInputStream throws there.
        // Error bodies are parsed as JSON too.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        in.transferTo(body);
        // A body that is not JSON throws JSONException.
        return new JSONObject(body.toString(StandardCharsets.UTF_8.name()));
    }

    /** Sends add_fund_request.php as the app does (multipart, with a slip); the stand-in credits it. */
    protected JSONObject deposit(String token, String amount, String txid) throws Exception {
        // The boundary must not occur inside any part.
        String b = "b0undary", head = "--" + b + "\r\nContent-Disposition: form-data; name=\"";
        // The slip part is the bytes "slip" labelled image/png.
        String body = head + "amount\"\r\n\r\n" + amount + "\r\n" + head + "transaction_id\"\r\n\r\n" + txid + "\r\n"
                + head + "payment_slip\"; filename=\"s.png\"\r\nContent-Type: image/png\r\n\r\nslip\r\n--" + b + "--\r\n";
        HttpURLConnection c = (HttpURLConnection) new URL(stub.url() + "/api/add_fund_request.php").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Unlike post, an error status throws IOException here instead of returning its body.
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Registers a user with the stand-in; returns the new userid. */
    protected String register(String name, String email, String mobile, String password, String invitedBy) throws Exception {
        return post("register.php", null, "name", name, "email", email, "mobile", mobile,
                "country_code", "+92", "password", password, "invited_by", invitedBy).getString("userid");
    }

    /**
     * Logs the user in with the stand-in and stores the session and settings where LoginActivity
     * and BaseActivity.UpdateSetting store them, as a returning user's app holds them.
     */
    protected UserModel signIn(String identifier, String password) throws Exception {
        JSONObject login = post("login.php", null, "identifier", identifier, "password", password);
        UserModel user = new Gson().fromJson(login.getString("data"), UserModel.class);
        JSONObject settings = post("get_settings.php", null);
        SettingsModel model = new Gson().fromJson(settings.getString("data"), SettingsModel.class);
        // Networks are not taken from the Gson parse but read separately with getNetworks.
        model.setNetworks(BaseActivity.getNetworks(settings));
        // commit writes synchronously, so the session is in place before an activity is built.
        prefs().edit().putBoolean(Utils.InvestX, true).putString(UserManager.user, new Gson().toJson(user)).commit();
        storeSettings(model);
        return user;
    }

    /** Stores the settings where BaseActivity.UpdateSetting stores them. */
    protected void storeSettings(SettingsModel model) {
        // A separate prefs file, with the same key name UserManager.user.
        context.getSharedPreferences("investX_settings", Context.MODE_PRIVATE).edit()
                .putString(UserManager.user, new Gson().toJson(model)).commit();
    }

    /** Registers and signs in a new user. */
    protected UserModel signInNewUser() throws Exception {
        // An empty invitedBy registers the user with no inviter.
        register("Ann Lee", "ann@example.com", "3001234567", "secret1", "");
        return signIn("ann@example.com", "secret1");
    }

    protected SharedPreferences prefs() {
        return context.getSharedPreferences("investX_userDetails", Context.MODE_PRIVATE);
    }
}
