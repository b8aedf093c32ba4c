package evnovik.app;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpExchange;

import ir.evnovik.common.buddylist.model.MediaType;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashSet;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.GameServer;

/**
 * An upload of a chat file whose answer from the media server is not usable fails with its error code (the stand-in
 * server's upload answered otherwise).
 */
@RunWith(RobolectricTestRunner.class)
public class MediaUploadTest {
    static GameServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = ServerRule.start();
        server.users.add("ali", "secret", true);
        server.users.add("sara", "secret", true);
        server.buddies.buddies.computeIfAbsent("ali", k -> new LinkedHashSet<>()).add("sara");
        server.buddies.buddies.computeIfAbsent("sara", k -> new LinkedHashSet<>()).add("ali");
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    @After
    public void closeClients() throws Exception {
        BuddyClient.closeAll();
    }

    static File file(byte[] data) throws Exception {
        File file = new File(AppHelper.getStorage(RuntimeEnvironment.getApplication()).createFilePath());
        Files.write(file.toPath(), data);
        return file;
    }

    /** The media server answers the upload with this body; null: the connection breaks. */
    static void answer(String body) {
        // removeContext throws if no handler is registered at this path, so the media server must
        // already serve "/upload/". createContext would throw for a path still in use, so the old
        // handler goes first.
        server.media.http.removeContext("/upload/");
        server.media.http.createContext("/upload/", (HttpExchange exchange) -> {
            // The whole upload is read before any answer or close, so the client finishes sending
            // before it sees the reply.
            exchange.getRequestBody().readAllBytes();
            if (body == null) {
                // Closing without response headers breaks the connection; the client reports this
                // as a socket error.
                exchange.close();
                return;
            }
            byte[] data = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 sends no body; 0 would mean a chunked body of any length. An empty
            // answer is therefore a 200 with nothing in it.
            exchange.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        });
    }

    @Test
    public void anUploadWithoutAUsableAnswerFails() throws Exception {
        BuddyClient ali = BuddyClient.login("ali");
        // Each pair is the media server's body and the error code the upload must fail with; null
        // breaks the connection.
        String[][] cases = {{"", "ERR_EMPTY"}, {"{\"id\":0,\"path\":\"p\"}", "ERR_INVALID"}, {"<html>busy</html>", "UPL_PARSE"}, {null, "NET_ERR_SocketException"}};
        for (String[] c : cases) {
            answer(c[0]);
            // Cleared so last() returns this case's failure and not the one before.
            ali.events.clear();
            ali.buddies.getMessageSender().sendMedia(ali.buddies.getBuddy("sara"), "", MediaType.Voice, file(new byte[10]).getPath(), 1000, "", 0);
            ServerRule.until(() -> ali.last(UploadFailedEvent.class) != null);
            assertEquals(c[1], ali.last(UploadFailedEvent.class).getErrorCode());
        }
    }
}
