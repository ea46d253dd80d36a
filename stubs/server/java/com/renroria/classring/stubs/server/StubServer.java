// Stand-in for the app's server (the real one signs users in and commands screens, so it is not rebuilt): start and test access.
package com.renroria.classring.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTTP on 127.0.0.1:80 (every AdverApi endpoint under /apm-web/, uploads and other files under /apm-web/files/),
 * UDP on 127.0.0.1:9999 (presence pings in, {"typeCode","teid"} pushes out to port 9999 of the phone, on this machine).
 * <p>
 * One server runs per JVM. It is kept as a {@link Function} in the system properties, so a class loader other than
 * the one that started it (Robolectric's sandbox next to the launcher) reaches the same server and state: every
 * static method here works from any loader, and {@link #start()} may be called from every test.
 */
public final class StubServer {

    private static final String KEY = "com.renroria.classring.stubs.server.StubServer";

    /** The loopback address it serves on (-Dstub.host, default 127.0.0.1): the app's ServiceAddress setting. */
    public static final String HOST = System.getProperty("stub.host", "127.0.0.1");

    /** Phones on this machine listen on every address; pushes reach them through another loopback address. */
    private static final String PHONE = "127.0.0.2".equals(HOST) ? "127.0.0.3" : "127.0.0.2";

    private StubServer() {
    }

    /** Starts the server unless one runs already in this JVM. */
    public static void start() {
        running();
    }

    /** Forgets every user, screen, program, notice, post, publish record, upload and ping. */
    public static void reset() {
        call("reset");
    }

    /** Gives the server a user (as if registered); returns its userId. */
    public static String addUser(String name, String password) {
        return (String) call("addUser", name, password);
    }

    /** Binds a screen (terminal) to a user, as addScreen does after a QR scan. */
    public static void addScreen(String userId, String teid, String name) {
        call("addScreen", userId, teid, name);
    }

    /** The last verification code sent to a phone number or e-mail address (registration or reset), or null. */
    public static String lastCode(String account) {
        return (String) call("lastCode", account);
    }

    /** Where the user's phone last said it is ("ip:port", the push target), or null before any ping. */
    public static String pingFrom(String userId) {
        return (String) call("pingFrom", userId);
    }

    /** Publishes an app release: getVersion then answers this version and the APK's URL. */
    public static void publishApk(String version, byte[] apk) {
        call("publishApk", version, apk);
    }

    /** Publishes terminal software: screens report it as topVersion; updateTerminalVersion installs it. */
    public static void publishTerminalVersion(String version) {
        call("publishTerminalVersion", version);
    }

    /** Someone switches a shut-down screen on by hand. */
    public static void powerOn(String teid) {
        call("powerOn", teid);
    }

    /** Adds a video (and its cover picture, may be null) to the video list. */
    public static void addVideo(String name, byte[] video, byte[] cover) {
        call("addVideo", name, video, cover);
    }

    /**
     * Adds a template to the store (getModels): name, orientation (ret 1 = portrait), pay (1 = paid), price, and its
     * page: a text element showing the name, an image element of this many pictures (under a cover mask or not),
     * a video element or not. Returns its modelId.
     */
    public static String addTemplate(String name, int ret, int pay, double price, int pictures, boolean cover,
                                     boolean video) {
        return (String) call("addTemplate", name, ret, pay, price, pictures, cover, video);
    }

    /** The whole state as JSON (users, codes, phones, screens, programs, groups, posts, publishes, feedback, videos, templates). */
    public static String state() {
        return (String) call("state");
    }

    @SuppressWarnings("unchecked")
    private static Object call(Object... op) {
        return ((Function<Object[], Object>) running()).apply(op);
    }

    private static Object running() {
        synchronized (KEY) { // a string literal: the same object in every class loader
            Object server = System.getProperties().get(KEY);
            if (server == null) {
                try {
                    server = new Instance();
                } catch (IOException e) {
                    throw new IllegalStateException("stand-in server could not start", e);
                }
                System.getProperties().put(KEY, server);
            }
            return server;
        }
    }

    private static final class Instance implements Function<Object[], Object> {

        private static final Pattern VIDEOS = Pattern.compile("^/apm-web/data/[^/]+/(\\d+)/(\\d+)$");

        private final Gson gson = new Gson();
        private final Map<String, Http.Handler> routes = new HashMap<>();
        private final DatagramSocket udp;
        private World world;

        Instance() throws IOException {
            Account.routes(routes);
            Screens.routes(routes);
            Programs.routes(routes);
            Circle.routes(routes);
            world = fresh();
            InetAddress loopback = InetAddress.getByName(HOST);
            // SO_REUSEADDR: the app's own socket on port 9999 of this machine can then bind too (if it sets it).
            udp = new DatagramSocket(null);
            udp.setReuseAddress(true);
            udp.bind(new InetSocketAddress(loopback, 9999));
            HttpServer http;
            try {
                http = HttpServer.create(new InetSocketAddress(loopback, 80), 50);
            } catch (IOException e) {
                udp.close();
                throw e;
            }
            http.createContext("/", this::serve);
            http.setExecutor(Executors.newCachedThreadPool(daemon("stub-server-http")));
            http.start();
            daemon("stub-server-udp").newThread(this::receive).start();
            Executors.newSingleThreadScheduledExecutor(daemon("stub-server-clock")).scheduleAtFixedRate(() -> {
                synchronized (this) {
                    world.tick();
                }
            }, 1, 1, TimeUnit.SECONDS);
        }

        private World fresh() {
            World w = new World();
            w.pusher = this::push;
            return w;
        }

        @Override
        public synchronized Object apply(Object[] op) {
            try {
                switch ((String) op[0]) {
                    case "reset":
                        world = fresh();
                        return null;
                    case "addUser":
                        return Account.add(world, (String) op[1], (String) op[2]).id;
                    case "addScreen":
                        int code = Screens.add(world, (String) op[1], (String) op[2], (String) op[3], "", "");
                        if (code != 0) {
                            throw new IllegalArgumentException("addScreen refused, code " + code);
                        }
                        return null;
                    case "lastCode":
                        return world.codes.get((String) op[1]);
                    case "pingFrom":
                        return world.phones.get((String) op[1]);
                    case "publishApk":
                        world.apkVersion = (String) op[1];
                        world.apkPath = world.keep("apk", "app.apk", "application/vnd.android.package-archive", (byte[]) op[2]);
                        return null;
                    case "publishTerminalVersion":
                        world.terminalVersion = (String) op[1];
                        return null;
                    case "powerOn":
                        World.Screen s = world.screens.get((String) op[1]);
                        if (s != null && !s.online) {
                            s.online = true;
                            world.push(s, 5);
                        }
                        return null;
                    case "addVideo":
                        Programs.addVideo(world, (String) op[1], (byte[]) op[2], (byte[]) op[3]);
                        return null;
                    case "addTemplate":
                        return Programs.addTemplate(world, (String) op[1], (Integer) op[2], (Integer) op[3],
                                (Double) op[4], (Integer) op[5], (Boolean) op[6], (Boolean) op[7]);
                    case "state":
                        return gson.toJson(world);
                    default:
                        throw new IllegalArgumentException("unknown operation " + op[0]);
                }
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        private void serve(HttpExchange ex) throws IOException {
            int status = 200;
            String type = "application/json;charset=utf-8";
            byte[] body;
            try {
                Http.Req r = new Http.Req(ex);
                Object reply;
                synchronized (this) {
                    reply = route(r);
                }
                if (reply == null) {
                    status = 404;
                    type = "text/plain";
                    body = "not found".getBytes(StandardCharsets.UTF_8);
                } else if (reply instanceof Http.Raw) {
                    type = ((Http.Raw) reply).type;
                    body = ((Http.Raw) reply).bytes;
                } else {
                    body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                type = "text/plain";
                body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }

        private Object route(Http.Req r) throws Exception {
            if (r.path.startsWith("/apm-web/files/")) {
                return world.files.get(r.path);
            }
            Matcher videos = VIDEOS.matcher(r.path);
            if (videos.find()) {
                return Programs.videos(world, r, Integer.parseInt(videos.group(1)), Integer.parseInt(videos.group(2)));
            }
            Http.Handler h = r.path.startsWith("/apm-web/") ? routes.get(r.path.substring(9)) : null;
            return h == null ? null : h.handle(world, r);
        }

        /** Pings are {"msg":{"userId","ip"},"cmd":2,"device":2}; the phone listens on port 9999. */
        private void receive() {
            byte[] buffer = new byte[2048];
            while (!udp.isClosed()) {
                try {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    udp.receive(packet);
                    JsonElement json = new JsonParser().parse(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
                    JsonObject msg = json.isJsonObject() ? json.getAsJsonObject().getAsJsonObject("msg") : null;
                    if (msg == null) {
                        continue;
                    }
                    String userId = text(msg, "userId");
                    String ip = text(msg, "ip");
                    // The phone is on this machine: it listens on every address and this socket holds HOST alone,
                    // so it is reached through another loopback address, never through the ip it names.
                    String where = PHONE + ":" + (ip.isEmpty() ? packet.getPort() : 9999);
                    synchronized (this) {
                        world.phones.put(userId, where);
                    }
                } catch (IOException | RuntimeException e) {
                    if (!udp.isClosed()) {
                        System.err.println("stand-in server: bad ping: " + e);
                    }
                }
            }
        }

        private static String text(JsonObject o, String key) {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
        }

        /** Called from the world with this instance's lock held. */
        private void push(String userId, Map<String, Object> msg) {
            String where = world.phones.get(userId);
            if (where == null) {
                return;
            }
            byte[] bytes = gson.toJson(msg).getBytes(StandardCharsets.UTF_8);
            int colon = where.lastIndexOf(':');
            try {
                udp.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName(where.substring(0, colon)),
                        Integer.parseInt(where.substring(colon + 1))));
            } catch (IOException e) {
                System.err.println("stand-in server: push to " + where + " failed: " + e);
            }
        }

        private static ThreadFactory daemon(String name) {
            return runnable -> {
                Thread t = new Thread(runnable, name);
                t.setDaemon(true);
                return t;
            };
        }
    }
}
