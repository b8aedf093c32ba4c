// Stand-in for the media servers (`https://<media host>/...`, `https://mh<n>.media.example/...`): the JDK's HTTPS
// server on this machine (127.0.0.1, a free port), with a certificate made for 127.0.0.1 when it starts (the JDK's
// keytool). The app reaches it through its media-host settings (evnovik.media.host and, for the chat media servers,
// evnovik.media.servers = 127.0.0.1:PORT); the host that runs the app trusts its certificate
// (trust()). Pages: /order/ID, the page of a VIP web order (the stand-in takes no payment); /ID.jpg, a user's
// avatar (avatars). Avatars come through the game server's "52" {photo: JPEG}, answered "52" {result}: 0
// updated (the user variable photo names the new image), 1 kept until approved (moderate), 2 no JPEG image.
// Media of messages: POST /upload/ (multipart: upload-id, media-id, fs, from, token, file) with a token the game
// server gave out (tokens) answers {id, path, verify} (a token once; 403 without one), and the file is then
// GET /voice/PATH/MEDIA-ID; findUpload() finds an upload by its verify string.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import evnovik.app.Params;
import evnovik.app.ResponseMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class MediaServer {
    static final char[] PASSWORD = "media-stand-in".toCharArray();
    public final GameServer server;
    public HttpsServer http;
    /** Avatar images by id; the uploads waiting for approval while moderate is set. */
    public final Map<String, byte[]> avatars = new ConcurrentHashMap<>(), pending = new ConcurrentHashMap<>();
    public volatile boolean moderate;
    /** Upload tokens the game server gave out, each good for one upload. */
    public final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** Uploaded media by "PATH/MEDIA-ID". */
    public final Map<String, Upload> uploads = new ConcurrentHashMap<>();

    public static class Upload {
        public final int id;
        public final String path, mediaId, from, verify;
        public final byte[] data;

        Upload(int id, String path, String mediaId, String from, String verify, byte[] data) {
            this.id = id;
            this.path = path;
            this.mediaId = mediaId;
            this.from = from;
            this.verify = verify;
            this.data = data;
        }
    }
    public KeyStore keys;

    public MediaServer(GameServer server) {
        this.server = server;
    }

    /** Starts on a free port at the address given; returns "HOST:PORT", the app's media host. */
    public String start(InetAddress address) throws IOException {
        try {
            keys = makeKeys(address.getHostAddress());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            http = HttpsServer.create(new InetSocketAddress(address, 0), 50);
            http.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
        http.createContext("/order/", this::order);
        http.createContext("/", this::avatarImage);
        http.createContext("/upload/", this::upload);
        http.createContext("/voice/", this::download);
        http.start();
        return address.getHostAddress() + ":" + http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** A socket factory that trusts this server's certificate, for the host that runs the app. */
    public SSLSocketFactory trust() throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, tmf.getTrustManagers(), null);
        return tls.getSocketFactory();
    }

    static KeyStore makeKeys(String ip) throws Exception {
        File file = File.createTempFile("media-", ".p12");
        file.delete();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "media", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=" + ip, "-ext", "san=ip:" + ip, "-storetype", "PKCS12",
                "-keystore", file.getPath(), "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                .redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keys.load(in, PASSWORD);
        }
        file.delete();
        return keys;
    }

    void order(HttpExchange exchange) throws IOException {
        Vip.Order order = server.vip.orders.get(exchange.getRequestURI().getPath().substring("/order/".length()));
        if (order == null) {
            reply(exchange, 404, "text/plain", "no such order".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Order " + order.id + "</title></head><body>"
                + "<p>Order " + order.id + ": " + order.plan.days + " days of VIP, " + order.plan.price + " tomans.</p>"
                + "<p>" + (order.done ? "Paid." : "Not paid. This stand-in takes no payment.") + "</p></body></html>";
        reply(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    void avatarImage(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] image = path.endsWith(".jpg") ? avatars.get(path.substring(1, path.length() - 4)) : null;
        if (image == null) reply(exchange, 404, "text/plain", new byte[0]);
        else reply(exchange, 200, "image/jpeg", image);
    }

    /** The upload with this verify string, or null. */
    public Upload findUpload(String verify) {
        for (Upload upload : uploads.values()) if (upload.verify.equals(verify)) return upload;
        return null;
    }

    void upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> fields = new HashMap<>();
        if (type != null && type.contains("boundary=")) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + type.substring(type.indexOf("boundary=") + 9))) {
                int head = part.indexOf("\r\n\r\n"), name = part.indexOf("name=\"");
                if (head < 0 || name < 0 || name > head) continue;
                String value = part.substring(head + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                fields.put(part.substring(name + 6, part.indexOf('"', name + 6)), value);
            }
        }
        if (!tokens.remove(String.valueOf(fields.get("token"))) || fields.get("file") == null || fields.get("media-id") == null) {
            reply(exchange, 403, "text/plain", new byte[0]);
            return;
        }
        int id = Integer.parseInt(fields.getOrDefault("upload-id", "0"));
        Upload upload = new Upload(id, "media", fields.get("media-id"), fields.get("from"),
                UUID.randomUUID().toString().replace("-", ""), fields.get("file").getBytes(StandardCharsets.ISO_8859_1));
        uploads.put(upload.path + "/" + upload.mediaId, upload);
        String json = "{\"id\":" + id + ",\"path\":\"" + upload.path + "\",\"verify\":\"" + upload.verify + "\"}";
        reply(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    void download(HttpExchange exchange) throws IOException {
        Upload upload = uploads.get(exchange.getRequestURI().getPath().substring("/voice/".length()));
        if (upload == null) reply(exchange, 404, "text/plain", new byte[0]);
        else reply(exchange, 200, "application/octet-stream", upload.data);
    }

    /** "52" {photo}: a new avatar of the user. */
    public void avatar(Session session, ResponseMap params, int roomId) {
        byte[] photo = params.getBytes("photo");
        int result;
        if (session.account == null || photo == null || photo.length < 3 || (photo[0] & 0xff) != 0xFF || (photo[1] & 0xff) != 0xD8) {
            result = 2;
        } else {
            String id = UUID.randomUUID().toString().replace("-", "");
            if (moderate) {
                pending.put(id, photo);
                result = 1;
            } else {
                avatars.put(id, photo);
                UserVariables.set(server, session.account.name, "photo", id);
                result = 0;
            }
        }
        Params reply = new Params();
        reply.putInt("result", result);
        session.sendExtension("52", reply, -1);
    }

    static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
