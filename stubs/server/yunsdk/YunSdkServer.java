package yunsdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.zeus.sdk.tools.EncryptUtils;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.sdk.tools.MapSignature;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the SDK's backend ("yunsdk"), a sign-in, billing and ad service that is not rebuilt here.
 * A com.sun.net.httpserver HTTPS server on localhost, on the port of ZEUS_HOST in the settings asset, with the key in
 * src/test/resources/yunsdk.p12 (the tests' JVM trusts it: surefire's javax.net.ssl.trustStore). It answers the
 * paths the SDK calls, each answer computed from the request, and records every request it receives.
 * Redemption codes and paid orders are purchases: it knows none unless a test's own call adds one.
 */
public final class YunSdkServer implements HttpHandler {

    /** One request as the server received it. */
    public static final class Received {
        public final String path;
        public final String query;
        public final String token;
        public final String body;

        Received(String path, String query, String token, String body) {
            this.path = path;
            this.query = query;
            this.token = token;
            this.body = body;
        }
    }

    private static final char[] KEY_PASSWORD = "yunsdk".toCharArray();

    private static YunSdkServer instance;

    private final List<Received> received = new ArrayList<Received>();
    private final Map<String, String> redemptionCodes = new ConcurrentHashMap<String, String>();
    private final Map<String, String> paidOrders = new ConcurrentHashMap<String, String>();
    private final Map<String, JSONObject> users = new ConcurrentHashMap<String, JSONObject>();
    private volatile boolean available = true;

    private YunSdkServer() {
    }

    /** Starts the server once, on the port the settings asset names. */
    public static synchronized YunSdkServer start() throws IOException {
        if (instance == null) {
            YunSdkServer handler = new YunSdkServer();
            HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", settingsPort()), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls()));
            server.createContext("/", handler);
            server.start();
            instance = handler;
        }
        return instance;
    }

    private static SSLContext tls() throws IOException {
        try (InputStream input = Files.newInputStream(Paths.get("src/test/resources/yunsdk.p12"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(input, KEY_PASSWORD);
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, KEY_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static int settingsPort() throws IOException {
        String content = new String(Files.readAllBytes(Paths.get("src/main/assets/ares_developer_config.properties")),
                StandardCharsets.UTF_8);
        String text = new String(Base64.getDecoder().decode(InnerTools.encryptionData(content, 1, true)),
                StandardCharsets.UTF_8);
        Properties properties = new Properties();
        properties.load(new StringReader(text));
        String host = properties.getProperty("ZEUS_HOST");
        return Integer.parseInt(host.substring(host.indexOf(':') + 1));
    }

    public void addRedemptionCode(String code, String result) {
        redemptionCodes.put(code, result);
    }

    public void markOrderPaid(String orderId, String productId) {
        paidOrders.put(orderId, productId);
    }

    /** With false, every path answers 503, as a backend that is down. */
    public void setAvailable(boolean available) {
        this.available = available;
    }

    /** The requests received on the path, oldest first. */
    public synchronized List<Received> received(String path) {
        List<Received> result = new ArrayList<Received>();
        for (Received item : received) {
            if (item.path.equals(path)) {
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        InputStream input = exchange.getRequestBody();
        if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            input = new GZIPInputStream(new ByteArrayInputStream(input.readAllBytes()));
        }
        String body = new String(input.readAllBytes(), StandardCharsets.UTF_8);
        synchronized (this) {
            received.add(new Received(path, query, exchange.getRequestHeaders().getFirst("token"), body));
        }
        if (!available) {
            reply(exchange, 503, "");
            return;
        }
        String answer = answer(path, query, body);
        reply(exchange, answer == null ? 404 : 200, answer == null ? "" : answer);
    }

    private String answer(String path, String query, String body) {
        if ("/yunsdk/ucenter/entrypoint/getEntryPoint".equals(path)) {
            return "";  // no entry points: the SDK keeps its default paths
        }
        JSONObject answer = answerJson(path, query, body);
        return answer == null ? null : answer.toJSONString();
    }

    private JSONObject answerJson(String path, String query, String body) {
        switch (path) {
            case "/yunsdk/client/user/login":
                return login(param(query, "checksum"));
            case "/yunsdk/client/user/auth":
                return auth(JSON.parseObject(body));
            case "/yunsdk/client/user/portrait":
                JSONObject portrait = new JSONObject();
                portrait.put("payLevel", 0);
                portrait.put("adLevel", 1);
                return ok(portrait);
            case "/yunsdk/client/order/unifyOrder":
                return unifyOrder(JSON.parseObject(body));
            case "/yunsdk/client/paycallback/checkPayCallback":
                String productId = paidOrders.get(String.valueOf(param(query, "orderId")));
                return productId == null ? refuse("order not paid") : message(productId);
            case "/yunsdk/client/redemption/checkRedemption":
                String result = redemptionCodes.get(String.valueOf(param(query, "code")));
                return result == null ? refuse("兑换码无效") : message(result);
            case "/yunsdk/client/channel/autoSwitch":
                String subChannel = param(query, "subChannel");
                if (subChannel != null && !subChannel.isEmpty()) {
                    return refuse("no switches of sub channel " + subChannel);  // it knows no sub channel
                }
                return ok(JSON.parseObject("{\"open\":true,\"switches\":["
                        + "{\"switchKey\":\"incentive_ad\",\"switchValue\":\"1\"},"
                        + "{\"switchKey\":\"share\",\"switchValue\":\"0\"}]}"));
            case "/yunsdk/client/ads/adsRule":
                return ok(JSON.parseObject("{\"hasAd\":true,\"sdkJudge\":false,\"timeThreshold\":0,"
                        + "\"payThreshold\":0,\"userPay\":0,\"recommendRatio\":0}"));
            case "/yunsdk/client/ads/adsParam":
                return adParams(param(query, "adChannel"));
            case "/yunsdk/client/device/uploadDevice":
            case "/yunsdk/client/position/addPosition":
            case "/yunsdk/client/phoneapp/uploadPhoneappZip":
            case "/yunsdk/client/paylog/uploadLog":
            case "/yunsdk/client/paylog/uploadResult":
            case "/yunsdk/client/event/payevent":
            case "/yunsdk/client/aid/crackinfo":
                return ok(null);
            default:
                return null;
        }
    }

    private JSONObject login(String checksum) {
        String text = checksum == null ? null : InnerTools.encryptionData(checksum, 0, true);
        JSONObject data = text == null ? null : JSON.parseObject(text);
        String deviceId = data == null ? null : data.getString("deviceId");
        if (deviceId == null || deviceId.isEmpty()) {
            return refuse("checksum error");
        }
        long userId = Long.parseLong(EncryptUtils.md5(deviceId).substring(0, 8), 16);
        String thirdId = data.getString("thirdId");
        JSONObject extendInfo = new JSONObject();
        extendInfo.put("appUserId", userId);
        extendInfo.put("sdkUserId", thirdId != null ? thirdId : deviceId);
        extendInfo.put("extension", data.getString("extension"));
        JSONObject user = new JSONObject();
        user.put("userId", userId);
        user.put("name", "user" + userId);
        user.put("nickName", thirdId != null ? data.getString("nickName") : "user" + userId);
        user.put("token", EncryptUtils.md5("token:" + deviceId + ":" + thirdId));
        user.put("extendInfo", extendInfo);
        users.put(user.getString("token"), user);
        return ok(user);
    }

    /** The ad network's app and one ad unit per ad type, named after the channel. */
    private JSONObject adParams(String channel) {
        if (!"mintegral".equals(channel)) {
            return refuse("no ad params of channel " + channel);
        }
        JSONObject params = new JSONObject();
        params.put("appId", channel + "_app");
        params.put("appKey", EncryptUtils.md5(channel));
        for (String type : new String[] {"banner", "native", "splash", "interstitial", "native_icon", "video"}) {
            params.put(type, channel + "_" + type);
        }
        return ok(params);
    }

    private JSONObject auth(JSONObject request) {
        JSONObject user = request == null ? null : users.get(String.valueOf(request.getString("extension")));
        if (user == null) {
            return refuse("token invalid");
        }
        JSONObject data = new JSONObject();
        data.put("userID", user.getLongValue("userId"));
        data.put("sdkUserID", user.getJSONObject("extendInfo").getString("sdkUserId"));
        data.put("sdkUserName", user.getString("nickName"));
        data.put("token", user.getString("token"));
        data.put("extension", user.getJSONObject("extendInfo").getString("extension"));
        return ok(data);
    }

    private JSONObject unifyOrder(JSONObject order) {
        Map<String, String> fields = new HashMap<String, String>();
        for (Map.Entry<String, Object> entry : order.entrySet()) {
            if (!"sign".equals(entry.getKey())) {
                fields.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        String source = MapSignature.buildSortedStr(fields);
        String expected;
        try {
            expected = EncryptUtils.md5(URLEncoder.encode(source, "UTF-8")).toLowerCase();
        } catch (IOException e) {
            return refuse(e.getMessage());
        }
        if (!expected.equals(order.getString("sign"))) {
            return refuse("sign error");
        }
        JSONObject answer = new JSONObject();
        answer.put("success", true);
        answer.put("data", EncryptUtils.md5("order:" + source));
        return answer;
    }

    private static String param(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                try {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                } catch (IOException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private static JSONObject ok(Object data) {
        JSONObject answer = new JSONObject();
        answer.put("success", true);
        answer.put("data", data);
        return answer;
    }

    private static JSONObject message(String message) {
        JSONObject answer = new JSONObject();
        answer.put("success", true);
        answer.put("message", message);
        return answer;
    }

    private static JSONObject refuse(String message) {
        JSONObject answer = new JSONObject();
        answer.put("success", false);
        answer.put("message", message);
        return answer;
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream output = exchange.getResponseBody();
        output.write(bytes);
        output.close();
    }
}
