package evnovik.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import ir.evnovik.common.buddylist.model.MediaInfo;
import ir.evnovik.common.buddylist.model.MediaType;

import java.io.File;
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
 * Image messages and voice notes between buddies: a file goes up through the stand-in server's upload token (mmu.*)
 * and its media server, and the buddy fetches it.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaMessageTest {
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

    @Test
    public void voiceNoteGoesUpAndTheBuddyFetchesIt() throws Exception {
        BuddyClient ali = BuddyClient.login("ali");
        BuddyClient sara = BuddyClient.login("sara");
        byte[] note = "RIFF a short note".getBytes(StandardCharsets.UTF_8);
        ali.buddies.getMessageSender().sendMedia(ali.buddies.getBuddy("sara"), "", MediaType.Voice, MediaUploadTest.file(note).getPath(), 1500, "", 0);

        ServerRule.until(() -> sara.last(NewMessageEvent.class) != null);
        MediaInfo media = sara.last(NewMessageEvent.class).getMessage().getMedia();
        assertEquals(MediaType.Voice, media.getType());
        assertEquals(1500, media.getDuration());
        assertEquals(note.length, media.getSize());
        MediaCache store = new MediaHttpClient(RuntimeEnvironment.getApplication(), AppHelper.getStorage(RuntimeEnvironment.getApplication()));
        boolean[] done = {false};
        store.download(media.getMediaFullPath(), () -> done[0] = true);
        ServerRule.until(() -> done[0]);
        assertArrayEquals(note, Files.readAllBytes(new File(store.getLocalPath(media.getMediaFullPath())).toPath()));
        // the sender has his own message, and the upload is done
        ServerRule.until(() -> ali.last(NewMessageEvent.class) != null);
        assertEquals(media.getUuid(), ali.last(NewMessageEvent.class).getMessage().getMedia().getUuid());
        assertEquals(0, server.uploads.requests.size());
    }

}
