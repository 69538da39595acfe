// Stand-in for the app's server (stubs/): HTTP endpoints, placeholder photos and the realtime dashboard.
package com.android.weighter.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * The app's backend can't be had; this small replacement answers it:
 * POST &lt;base&gt;&lt;number&gt; over HTTP, GET &lt;base&gt;img/&lt;n&gt;.png for record photos, GET of the
 * upgrade file that 1010 announces (a placeholder package), and the dashboard's raw TCP stream.
 * Its data is loaded fresh from data.json on each start.
 */
public final class StandInServer {
    private static final String JSON = "application/json; charset=utf-8";

    private final String host;
    private final Api api;
    private final ServerSocket dashboard;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private final Set<Socket> clients = Collections.synchronizedSet(new HashSet<>());
    private volatile boolean stopped;

    /** Port 0 picks a free port. */
    public static StandInServer start(String host, int httpPort, int dashboardPort) throws IOException {
        return new StandInServer(host, httpPort, dashboardPort);
    }

    private StandInServer(String host, int httpPort, int dashboardPort) throws IOException {
        this.host = host;
        api = new Api(Data.load());
        dashboard = new ServerSocket();
        dashboard.setReuseAddress(true);
        try {
            dashboard.bind(new InetSocketAddress(InetAddress.getByName(host), dashboardPort));
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), httpPort), 0);
        } catch (IOException e) {
            dashboard.close();
            throw e;
        }
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        pool.execute(this::acceptDashboards);
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int dashboardPort() {
        return dashboard.getLocalPort();
    }

    /** The latest code texted to this phone, as its owner reads it on the phone. */
    public String sentCode(String phone) {
        return api.sentCode(phone);
    }

    public String baseUrl() {
        return "http://" + host + ":" + httpPort() + "/";
    }

    public void stop() {
        stopped = true;
        http.stop(0);
        close(dashboard);
        synchronized (clients) {
            for (Socket client : clients) {
                close(client);
            }
        }
        pool.shutdownNow();
    }

    /** Starts on 127.0.0.1, HTTP port and dashboard port from the arguments (default 8080 and 8889), and blocks. */
    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int dashboardPort = args.length > 1 ? Integer.parseInt(args[1]) : 8889;
        StandInServer server = start("127.0.0.1", httpPort, dashboardPort);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stand-in server: " + server.baseUrl() + " , dashboard on port " + server.dashboardPort());
        new CountDownLatch(1).await();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.matches("/img/\\d{1,6}\\.png")) {
                send(exchange, 200, "image/png", placeholder(Integer.parseInt(path.replaceAll("\\D", ""))));
            } else if (path.equals(api.upgradeFilePath())) {
                send(exchange, 200, "application/vnd.android.package-archive",
                        ("stand-in placeholder for the upgrade package " + path).getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(exchange.getRequestMethod()) && path.matches("/\\d{4}")) {
                String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                String hostHeader = exchange.getRequestHeaders().getFirst("Host");
                String origin = hostHeader == null ? baseUrl() : "http://" + hostHeader + "/";
                Api.Reply reply = api.call(Integer.parseInt(path.substring(1)),
                        exchange.getRequestHeaders().getFirst("sessionId"), body, origin);
                send(exchange, reply.status, JSON, reply.json.getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, JSON, Api.error(404, "无此接口").getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A solid-colour 320×240 PNG, its hue picked by n. */
    private static byte[] placeholder(int n) throws IOException {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((n * 0.13f) % 1f, 0.45f, 0.85f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private void acceptDashboards() {
        while (!stopped) {
            try {
                Socket client = dashboard.accept();
                clients.add(client);
                pool.execute(() -> streamMeters(client));
            } catch (IOException e) {
                if (stopped) {
                    return;
                }
            }
        }
    }

    /**
     * Reads the station code (one read, raw bytes); an unknown code closes the connection.
     * Otherwise writes one meter reading of that station a second, cycling through them.
     */
    private void streamMeters(Socket client) {
        try {
            client.setTcpNoDelay(true);
            byte[] buffer = new byte[256];
            int n = client.getInputStream().read(buffer);
            List<JsonObject> readings = n > 0 ? api.meters(new String(buffer, 0, n, StandardCharsets.UTF_8).trim()) : null;
            OutputStream out = client.getOutputStream();
            for (int i = 0; readings != null && !readings.isEmpty() && !stopped; i++) {
                out.write(readings.get(i % readings.size()).toString().getBytes(StandardCharsets.UTF_8));
                out.flush();
                Thread.sleep(1000);
            }
        } catch (IOException | InterruptedException e) {
            // the client went away or the server stops
        } finally {
            clients.remove(client);
            close(client);
        }
    }

    private static void close(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
            // closing anyway
        }
    }
}
