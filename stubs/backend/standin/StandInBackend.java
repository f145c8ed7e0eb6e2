// Stand-in for the game operator's backend: a plain HTTP server on 127.0.0.1 that answers the SDK's
// actions (POST /sdk), the app's Retrofit calls (POST / for app-version and aid-sitemap, POST /fcm)
// and serves the few pages and files the answers point at. State lives in memory; seed data comes from seed.json.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInBackend implements AutoCloseable {
    public static final int DEFAULT_PORT = 18080;
    static final String MAIN_WALLET = "10000";
    private static final byte[] PIXEL_PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final int port;
    private HttpServer server;
    private ExecutorService executor;
    final String baseUrl;
    final JSONObject seed;
    final SdkActions actions;

    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> sentCodes = new LinkedHashMap<>();
    final Map<String, String> sentTexts = new LinkedHashMap<>();
    final Map<String, String> resetTokens = new HashMap<>();
    final List<JSONObject> whatsappSubmissions = new ArrayList<>();
    final List<String> actionLog = new ArrayList<>();
    private final List<JSONObject> fcmPosts = new ArrayList<>();
    private String fcmToken;
    boolean ipBlocked;
    String ipCountry;
    String ipAddress;
    private String latestVersion;
    private boolean mustUpdate;
    private String downloadUrl;
    String captcha;
    private int nextId = 1000;

    public StandInBackend() {
        this(DEFAULT_PORT);
    }

    public StandInBackend(int port) {
        this.port = port;
        this.baseUrl = "http://127.0.0.1:" + port;
        this.seed = loadSeed(baseUrl);
        JSONArray seedMembers = seed.optJSONArray("members");
        for (int i = 0; seedMembers != null && i < seedMembers.length(); i++) {
            Member member = Member.fromSeed(seedMembers.optJSONObject(i));
            members.put(member.username.toLowerCase(), member);
        }
        JSONObject ip = seed.optJSONObject("ipBlock");
        ipBlocked = ip != null && ip.optBoolean("block");
        ipCountry = ip == null ? "India" : ip.optString("country", "India");
        ipAddress = ip == null ? "127.0.0.1" : ip.optString("ip", "127.0.0.1");
        JSONObject version = seed.optJSONObject("appVersion");
        latestVersion = version == null ? "1.0.0" : version.optString("latestVersion", "1.0.0");
        downloadUrl = baseUrl + "/download/ObraRo.apk";
        actions = new SdkActions(this);
    }

    public static StandInBackend start(int port) {
        return new StandInBackend(port).start();
    }

    public synchronized StandInBackend start() {
        if (server != null) {
            return this;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Stand-in backend cannot listen on 127.0.0.1:" + port, e);
        }
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        return this;
    }

    @Override
    public void close() {
        stop();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public String getBaseUrl() {
        return baseUrl + "/";
    }

    // ---- test hooks ----

    /** The last verification code "sent" to a phone number or e-mail address (null when none). */
    public synchronized String getSentCode(String phoneOrEmail) {
        return sentCodes.get(phoneOrEmail);
    }

    /** The text of the captcha image the last registration parameters carried. */
    public synchronized String getCaptcha() {
        return captcha;
    }

    /** The last text "sent" (e-mail or SMS) to a phone number or e-mail address, e.g. a recovered username. */
    public synchronized String getSentText(String phoneOrEmail) {
        return sentTexts.get(phoneOrEmail);
    }

    /** Credits a pending deposit to its member's main wallet (moving its postpaid bonuses on); false when no pending deposit has that number. */
    public synchronized boolean markDepositPaid(String dno) {
        for (Member member : members.values()) {
            for (JSONObject deposit : member.deposits) {
                String status = deposit.optString("statusCode");
                if (dno.equals(deposit.optString("dno"))
                        && (SdkActions.PENDING.equals(status) || SdkActions.PROCESSING.equals(status))) {
                    double amount = deposit.optDouble("requestAmount", 0);
                    member.balance = round(member.balance + amount);
                    actions.progressPostpaid(member, amount);
                    put(deposit, "statusCode", SdkActions.SUCCESS);
                    put(deposit, "status", "Success");
                    put(deposit, "actualDepositAmount", money(amount));
                    deposit.remove("awaitingFinish");
                    return true;
                }
            }
        }
        return false;
    }

    /** Deposit numbers of a member, oldest first. */
    public synchronized List<String> getDepositIds(String username) {
        List<String> ids = new ArrayList<>();
        for (JSONObject deposit : member(username).deposits) {
            ids.add(deposit.optString("dno"));
        }
        return ids;
    }

    /** A pay page answers only for a deposit still waiting for its payment. */
    private synchronized boolean pendingDeposit(String dno) {
        return SdkActions.PENDING.equals(getDepositStatus(dno));
    }

    public synchronized String getDepositStatus(String dno) {
        JSONObject deposit = getDeposit(dno);
        return deposit == null ? null : deposit.optString("statusCode");
    }

    /** A copy of the deposit record with that number (null when none). */
    public synchronized JSONObject getDeposit(String dno) {
        for (Member member : members.values()) {
            for (JSONObject deposit : member.deposits) {
                if (dno.equals(deposit.optString("dno"))) {
                    return copy(deposit);
                }
            }
        }
        return null;
    }

    public synchronized List<String> getWithdrawalIds(String username) {
        List<String> ids = new ArrayList<>();
        for (JSONObject withdrawal : member(username).withdrawals) {
            ids.add(withdrawal.optString("dno"));
        }
        return ids;
    }

    public synchronized double getBalance(String username) {
        return member(username).balance;
    }

    public synchronized void setBalance(String username, double balance) {
        member(username).balance = round(balance);
    }

    public synchronized double getGameBalance(String username, String gpAccountId) {
        return member(username).gameBalance(gpAccountId);
    }

    public synchronized void setGameBalance(String username, String gpAccountId, double balance) {
        member(username).gameBalances.put(gpAccountId, round(balance));
    }

    public synchronized boolean hasMember(String username) {
        return members.containsKey(username.toLowerCase());
    }

    public synchronized boolean checkPassword(String username, String password) {
        Member member = members.get(username.toLowerCase());
        return member != null && member.password.equals(password);
    }

    public synchronized boolean checkWithdrawPassword(String username, String password) {
        Member member = members.get(username.toLowerCase());
        return member != null && member.withdrawPassword.equals(password);
    }

    /** The member's profile as getMemberInfo answers it. */
    public synchronized JSONObject getMemberJson(String username) {
        return actions.memberJson(member(username));
    }

    /** "" before any KYC upload, "pending" after submitKyc. */
    public synchronized String getKycStatus(String username) {
        return member(username).kycStatus;
    }

    public synchronized void setForceChangePassword(String username, boolean force) {
        member(username).forceChangePw = force;
    }

    public synchronized void addMessage(String username, String title, String content) {
        JSONObject message = new JSONObject();
        put(message, "id", nextId());
        put(message, "title", title);
        put(message, "content", content);
        put(message, "created", SdkActions.now());
        put(message, "read", false);
        member(username).messages.add(0, message);
    }

    public synchronized int getUnreadMessageCount(String username) {
        int count = 0;
        for (JSONObject message : member(username).messages) {
            if (!message.optBoolean("read")) {
                count++;
            }
        }
        return count;
    }

    public synchronized int getMessageCount(String username) {
        return member(username).messages.size();
    }

    /** Records a settled bet (what a game provider would report), for bet history and postpaid bonus progress. */
    public synchronized void recordBet(String username, String gpid, double betAmount, double win) {
        actions.recordBet(member(username), gpid, betAmount, win);
    }

    public synchronized void setIpBlock(boolean blocked, String country, String ip) {
        ipBlocked = blocked;
        ipCountry = country;
        ipAddress = ip;
    }

    /** Opens a game platform, or closes it for maintenance (statusCode 0), in the game list the stand-in serves. */
    public synchronized void setGameOpen(String gpid, boolean open) {
        put(actions.findGame(gpid), "statusCode", open ? 1 : 0);
    }

    /** Makes {@code version} the latest; when {@code must} the version check answers a forced update. */
    public synchronized void setLatestVersion(String version, boolean must) {
        latestVersion = version;
        mustUpdate = must;
    }

    public synchronized void setMustUpdate(String version) {
        setLatestVersion(version, true);
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public synchronized String getFcmToken() {
        return fcmToken;
    }

    public synchronized List<JSONObject> getFcmPosts() {
        return new ArrayList<>(fcmPosts);
    }

    public synchronized List<JSONObject> getWhatsappSubmissions() {
        return new ArrayList<>(whatsappSubmissions);
    }

    /** Every SDK action received, in order. */
    public synchronized List<String> getActionLog() {
        return Collections.unmodifiableList(new ArrayList<>(actionLog));
    }

    public synchronized boolean isLoggedIn(String username) {
        return sessions.containsValue(username.toLowerCase());
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if ("POST".equals(method) && (path.equals("/sdk") || path.equals("/sdk/"))) {
                JSONObject request = readJson(exchange);
                JSONObject answer;
                synchronized (this) {
                    answer = actions.dispatch(request);
                }
                send(exchange, 200, "application/json; charset=utf-8", answer.toString());
            } else if ("POST".equals(method) && path.equals("/")) {
                handleRoot(exchange, readJson(exchange));
            } else if ("POST".equals(method) && (path.equals("/fcm") || path.equals("/fcm/"))) {
                JSONObject body = readJson(exchange);
                if (body.optString("fcm_token").isEmpty()) {
                    send(exchange, 400, "application/json; charset=utf-8", "{\"code\":400,\"message\":\"fcm_token is missing\"}");
                    return;
                }
                synchronized (this) {
                    fcmToken = body.optString("fcm_token", null);
                    fcmPosts.add(body);
                }
                send(exchange, 200, "application/json; charset=utf-8", "{\"code\":0,\"message\":\"\"}");
            } else if (path.startsWith("/download/")) {
                // Every /download/ path gets the same short UTF-8 text naming the latest version
                // rather than an installable package, although the Content-Type header announces
                // an Android package archive, so code that installs or checks the downloaded file
                // gets bytes that are not a valid archive.
                byte[] apk = ("stand-in apk " + latestVersion).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                exchange.sendResponseHeaders(200, apk.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(apk);
                }
            } else if (path.startsWith("/img/")) {
                // Every /img/ path gets the same fixed PNG bytes, whatever file the path names and
                // whatever the request method, so no image request fails here and none returns the
                // picture it asked for.
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, PIXEL_PNG.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(PIXEL_PNG);
                }
            } else if ("GET".equals(method) && path.startsWith("/game/") && actions.findGame(path.substring("/game/".length())) == null) {
                send(exchange, 404, "text/html; charset=utf-8", "<html><body>Game not found</body></html>");
            } else if (path.startsWith("/pay/") && !pendingDeposit(path.substring("/pay/".length()))) {
                send(exchange, 404, "application/json; charset=utf-8", "{\"code\":404,\"message\":\"No pending deposit\"}");
            } else if ("GET".equals(method) && path.length() > 1) {
                send(exchange, 200, "text/html; charset=utf-8", page(path, exchange.getRequestURI().getQuery()));
            } else {
                send(exchange, 404, "application/json; charset=utf-8", "{\"code\":404,\"message\":\"Not found\"}");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json; charset=utf-8",
                    "{\"code\":500,\"message\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}");
        } finally {
            exchange.close();
        }
    }

    private void handleRoot(HttpExchange exchange, JSONObject body) throws IOException {
        String url = body.optString("url");
        JSONObject answer = new JSONObject();
        int status = 200;
        synchronized (this) {
            if ("app-version".equals(url)) {
                put(answer, "code", 0);
                put(answer, "data", versionInfo(body.optString("version")));
            } else if ("aid-sitemap".equals(url)) {
                JSONObject site = siteByCode(body.optString("mcode"));
                if (site == null) {
                    status = 404;
                    put(answer, "code", 404);
                    put(answer, "message", "Unknown client code");
                } else {
                    put(answer, "code", 0);
                    put(answer, "data", site);
                }
            } else {
                status = 404;
                put(answer, "code", 404);
                put(answer, "message", "Unknown url " + url);
            }
        }
        send(exchange, status, "application/json; charset=utf-8", answer.toString());
    }

    private JSONObject versionInfo(String sentVersion) {
        JSONObject template = seed.optJSONObject("appVersion");
        boolean newer = compareVersions(latestVersion, sentVersion) > 0;
        JSONObject data = new JSONObject();
        put(data, "version", latestVersion);
        put(data, "title", template == null ? "New version" : template.optString("title", "New version"));
        put(data, "content", template == null ? "" : template.optString("content"));
        put(data, "downloadUrl", newer ? downloadUrl : "");
        put(data, "mustUpdate", newer && mustUpdate);
        put(data, "canUpdate", newer && !mustUpdate);
        return data;
    }

    static int compareVersions(String a, String b) {
        String[] pa = a == null ? new String[0] : a.split("[^0-9]+");
        String[] pb = b == null ? new String[0] : b.split("[^0-9]+");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int va = i < pa.length && !pa[i].isEmpty() ? Integer.parseInt(pa[i]) : 0;
            int vb = i < pb.length && !pb[i].isEmpty() ? Integer.parseInt(pb[i]) : 0;
            if (va != vb) {
                return Integer.compare(va, vb);
            }
        }
        return 0;
    }

    JSONObject siteByCode(String mcode) {
        JSONObject codes = seed.optJSONObject("clientCodes");
        if (mcode == null || codes == null || !codes.has(mcode)) {
            return null;
        }
        JSONObject site = copy(seed.optJSONObject("site"));
        JSONObject override = codes.optJSONObject(mcode);
        for (java.util.Iterator<String> it = override.keys(); it.hasNext(); ) {
            String key = it.next();
            put(site, key, override.opt(key));
        }
        return site;
    }

    private String page(String path, String query) {
        String title;
        if (path.startsWith("/game/")) {
            title = "Game " + path.substring("/game/".length());
        } else if (path.startsWith("/pay/")) {
            title = "Payment " + path.substring("/pay/".length());
        } else {
            title = path.substring(1);
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head>"
                + "<body><h1>" + escape(title) + "</h1><p>Stand-in page" + (query == null ? "" : " (" + escape(query) + ")")
                + "</p></body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static JSONObject readJson(HttpExchange exchange) throws IOException {
        String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- helpers shared with SdkActions ----

    private Member member(String username) {
        Member member = members.get(username.toLowerCase());
        if (member == null) {
            throw new IllegalArgumentException("No member " + username);
        }
        return member;
    }

    void codeSent(String destination, String code) {
        sentCodes.put(destination, code);
    }

    /** A new captcha: its text is kept, its image (a PNG data URI) goes to the app. */
    String newCaptcha() {
        captcha = String.format(java.util.Locale.US, "%04d", new java.util.Random().nextInt(10000));
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(80, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(java.awt.Color.BLACK);
        g.drawString(captcha, 20, 20);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png.toByteArray());
    }

    String nextId() {
        return String.valueOf(++nextId);
    }

    static double round(double value) {
        return Math.round(value * 100.0) / 100.0;
    }

    static String money(double value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }

    static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject copy(JSONObject json) {
        try {
            return json == null ? new JSONObject() : new JSONObject(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONArray copy(JSONArray json) {
        try {
            return json == null ? new JSONArray() : new JSONArray(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject loadSeed(String baseUrl) {
        String text = null;
        try {
            String property = System.getProperty("standin.seed");
            File file = property != null ? new File(property) : new File("stubs/backend/seed.json");
            if (file.isFile()) {
                text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } else {
                InputStream in = StandInBackend.class.getResourceAsStream("/seed.json");
                if (in == null) {
                    in = StandInBackend.class.getResourceAsStream("/standin/seed.json");
                }
                if (in != null) {
                    try (InputStream stream = in) {
                        text = new String(readAll(stream), StandardCharsets.UTF_8);
                    }
                }
            }
            if (text == null) {
                throw new IllegalStateException("Stand-in backend: seed.json not found (stubs/backend/seed.json)");
            }
            return new JSONObject(text.replace("{base}", baseUrl));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Stand-in backend: cannot read seed.json", e);
        }
    }
}
