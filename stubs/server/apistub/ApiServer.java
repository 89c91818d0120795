/*
 * Stand-in: a local stand-in for the loan app's API server, which can't be had here. It answers the app's
 * POST endpoints (LoanApi) and the bookkeeping app's account endpoints (ZbillAccounts) on 127.0.0.1 from
 * apistub/data.json, and serves placeholder PNGs for image paths and plain HTML pages for product, card and
 * article links. Start: ApiServer.start(port) in-process, or `java apistub.ApiServer [port]` (default 8787).
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class ApiServer {
    private static final Map<Integer, ApiServer> RUNNING = new HashMap<>();
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final int port;
    private final Object shared;
    private HttpServer http;
    private LoanApi loan;
    private ZbillAccounts zbill;
    private final byte[][] pngs = new byte[8][];

    private ApiServer(int port, Object shared) {
        this.port = port;
        this.shared = shared;
    }

    public static synchronized ApiServer start(int port) throws IOException {
        ClassLoader sys = ClassLoader.getSystemClassLoader();
        if (ApiServer.class.getClassLoader() != sys) {
            // e.g. a Robolectric sandbox: keep one server per JVM, in the system class loader's copy
            try {
                return new ApiServer(port, Class.forName(ApiServer.class.getName(), true, sys)
                        .getMethod("start", int.class).invoke(null, port));
            } catch (ReflectiveOperationException e) {
                // not on the system class path: run it here
            }
        }
        ApiServer s = RUNNING.get(port);
        if (s == null) {
            s = new ApiServer(port, null);
            s.open();
            RUNNING.put(port, s);
        }
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        start(port);
        System.out.println("[apistub] listening on http://127.0.0.1:" + port);
    }

    /** The code last sent to this phone and not used yet, or null. */
    public String codeFor(String phone) {
        return shared != null ? (String) call("codeFor", phone) : loan.codes.get(phone);
    }

    private Object call(String name, Object... args) {
        try {
            for (Method m : shared.getClass().getMethods()) {
                if (m.getName().equals(name)) return m.invoke(shared, args);
            }
            throw new NoSuchMethodException(name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void open() throws IOException {
        System.setProperty("java.awt.headless", "true");
        String base = "http://127.0.0.1:" + port;
        InputStream in = ApiServer.class.getClassLoader().getResourceAsStream("apistub/data.json");
        if (in == null) in = new FileInputStream("stubs/server/apistub/data.json");
        try {
            loan = new LoanApi(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject(), base);
        } finally {
            in.close();
        }
        zbill = new ZbillAccounts(System.getProperty("apistub.users", "target/zbill-users.json"));
        for (int i = 0; i < pngs.length; i++) {
            BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB(i / (float) pngs.length, 0.55f, 0.9f);
            for (int y = 0; y < 120; y++) for (int x = 0; x < 120; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            pngs[i] = png.toByteArray();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "apistub");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI u = ex.getRequestURI();
            // url + "/" + "/img/x.png" arrives as "//img/x.png", which URI reads as authority "img"
            String path = ((u.getRawAuthority() != null ? "/" + u.getRawAuthority() : "") + u.getRawPath()).replaceAll("/+", "/");
            if (path.endsWith(".png")) {
                send(ex, 200, "image/png", pngs[Math.abs(path.hashCode() % pngs.length)]);
                return;
            }
            if (path.startsWith("/page/")) {
                String html = loan.page(path.substring(6));
                send(ex, html == null ? 404 : 200, "text/html;charset=UTF-8",
                        (html == null ? "<html><body>Not found</body></html>" : html).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String endpoint = path.substring(1);
            String body = read(ex.getRequestBody()).trim();
            JsonObject req;
            try {
                req = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                req = null;
            }
            JsonObject answer = req == null ? LoanApi.fail("请求格式错误") : endpoint.startsWith("zbill_") ? zbill.handle(endpoint, req)
                    : loan.handle(endpoint, req, ex.getRequestHeaders().getFirst("Authorization"));
            send(ex, answer == null ? 404 : 200, "application/json;charset=UTF-8",
                    GSON.toJson(answer == null ? LoanApi.fail("unknown endpoint " + endpoint) : answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
