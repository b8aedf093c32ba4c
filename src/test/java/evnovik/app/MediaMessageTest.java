package evnovik.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import ir.evnovik.client.android.buddy.message.MessageActivity;
import ir.evnovik.client.android.buddy.message.managers.image.ImageMessagePreview;
import ir.evnovik.client.android.widget.voiceplayer.VoicePlayerView;
import ir.evnovik.common.buddylist.model.MediaInfo;
import ir.evnovik.common.buddylist.model.MediaType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.LinkedHashSet;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.GameServer;

/**
 * Image messages and voice notes between the app's user ("ali", on his chat screen with "sara") and his buddy
 * "sara" (a client of her own), through the stand-in server's upload tokens (mmu.*) and its media server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaMessageTest {
    static GameServer server;
    final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void start() throws Exception {
        server = ServerRule.start();
        server.users.add("ali", "secret", true).nickname = "Ali";
        server.users.add("sara", "secret", true).nickname = "Sara";
        // Each user must be in the other's list, since both send to each other.
        server.buddies.buddies.computeIfAbsent("ali", k -> new LinkedHashSet<>()).add("sara");
        server.buddies.buddies.computeIfAbsent("sara", k -> new LinkedHashSet<>()).add("ali");
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    @After
    public void closeClients() throws Exception {
        // Stops playback and closes the buddy clients, so no client or sound outlives its test.
        VoicePlayback.stop();
        BuddyClient.closeAll();
    }

    MessageActivity openChat(boolean vip) throws Exception {
        // vipTime is an epoch time in milliseconds: 86400000 is one day ahead. The non-VIP test
        // uses 0.
        server.users.find("ali").vipTime = vip ? System.currentTimeMillis() + 86400000.0 : 0;
        MainActivityTest.login();
        // Granting the permission beforehand keeps recording from asking for it.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MessageActivity chat = ServerRule.open(MessageActivity.class, new Intent(app, MessageActivity.class).putExtra("buddyName", "sara"));
        while (shadowOf(chat).getNextStartedActivityForResult() != null) ;
        return chat;
    }

    /** Holds the record button for about a second and a quarter. */
    static void record(MessageActivity chat) throws Exception {
        long start = SystemClock.uptimeMillis();
        chat.recordView.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Real time must pass while the button is held, so the wait uses the wall clock. The touch
        // events carry the SystemClock times the views see.
        long end = System.currentTimeMillis() + 1250;
        ServerRule.until(() -> System.currentTimeMillis() >= end);
        chat.recordView.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** The n-th message of that kind the buddy got or sent (waiting for it). */
    static BuddyMessage received(BuddyClient client, MediaType type, int n) throws Exception {
        // n counts from 1, and only new-message events whose media has this type count.
        ServerRule.until(() -> client.events.stream().filter(e -> e instanceof NewMessageEvent && ((NewMessageEvent) e).getMessage().getMedia().getType() == type).count() >= n);
        // The messages are taken in arrival order, so skip(n - 1) gives the n-th one, whether the
        // buddy sent it or got it.
        return client.events.stream().filter(e -> e instanceof NewMessageEvent).map(e -> ((NewMessageEvent) e).getMessage())
                .filter(m -> m.getMedia().getType() == type).skip(n - 1).findFirst().get();
    }

    static File fetch(MediaInfo media) throws Exception {
        MediaCache store = new MediaHttpClient(RuntimeEnvironment.getApplication(), AppHelper.getStorage(RuntimeEnvironment.getApplication()));
        // An array, so the callback lambda can set the flag.
        boolean[] done = {false};
        store.download(media.getMediaFullPath(), () -> done[0] = true);
        ServerRule.until(() -> done[0]);
        return new File(store.getLocalPath(media.getMediaFullPath()));
    }

    /** The view of that type in the chat's row of the message. */
    static <T extends View> T rowView(MessageActivity chat, BuddyMessage message, int id) {
        for (int i = 0; i < chat.messageList.getItemCount(); i++)
            if (chat.messageList.messageAdapter.getItem(i).getMessage().getId().equals(message.getId()))
                return chat.messageList.recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
        // null means the message has no row yet; callers wait until it does.
        return null;
    }

    @Test
    public void buddiesSendImagesAndVoiceNotesThatTheOtherSeesAndPlays() throws Exception {
        MessageActivity chat = openChat(true);
        BuddyClient sara = BuddyClient.login("sara");

        // Ali picks a picture, writes a caption and sends it: a WEBP with a thumbnail goes up
        Bitmap picture = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chat.findViewById(R.id.attach).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picker's result points to the saved PNG, as if the user had picked it.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) confirm.getCustomView().findViewById(R.id.text)).setText("Our garden");
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        BuddyMessage image = received(sara, MediaType.Image, 1);
        assertEquals("Our garden", image.getContent());
        // An image message keeps its width and height in the duration field, here 120 by 80.
        assertArrayEquals(new int[]{120, 80}, BitmapUtils.getDimensions(image.getMedia().getDuration()));
        assertTrue(image.getMedia().getExtra().length() > 0);
        File imageFile = fetch(image.getMedia());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads only the file header, so the type is known without decoding the pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getPath(), bounds);
        // The picture was picked as a PNG, yet it goes up as WEBP.
        assertEquals("image/webp", bounds.outMimeType);

        // and records a voice note
        record(chat);
        BuddyMessage note = received(sara, MediaType.Voice, 1);
        int length = note.getMedia().getDuration();
        // The button was held about 1250 ms; the upper bound of 5000 leaves room for slow runs.
        assertTrue(String.valueOf(length), length >= 1250 && length < 5000);
        File noteFile = fetch(note.getMedia());
        AudioFileDecoder decoder = new AudioFileDecoder();
        decoder.open(noteFile.getPath());
        // The file's decoded length must be within 100 ms of the length the message reports.
        assertTrue(Math.abs(decoder.getDuration() - length) < 100);

        // Sara sends them back: Ali sees the image, fetched on a tap, and opens it in the viewer
        Buddy ali = sara.buddies.getBuddy("ali");
        // The same file, size and extra go back, so the size checks below hold for the returned
        // image.
        sara.buddies.getMessageSender().sendMedia(ali, "Nice", MediaType.Image, imageFile.getPath(), image.getMedia().getDuration(), image.getMedia().getExtra(), 0);
        // Her own sent image counts as her second image event.
        BuddyMessage back = received(sara, MediaType.Image, 2);
        ServerRule.until(() -> rowView(chat, back, R.id.image_preview) != null);
        ImageMessagePreview preview = rowView(chat, back, R.id.image_preview);
        // A received image isn't fetched on its own; the download button shows until it is tapped.
        assertEquals(View.VISIBLE, preview.downloadButton.getVisibility());
        preview.downloadButton.performClick();
        // The progress bar hides once the download ends.
        ServerRule.until(() -> preview.progressBar.getVisibility() != View.VISIBLE);
        Drawable shown = preview.imageView.getDrawable();
        assertEquals(120, shown.getIntrinsicWidth());
        assertEquals(80, shown.getIntrinsicHeight());
        preview.imageView.performClick();
        ServerRule.until(() -> chat.messageList.imageAdapter.viewer != null);
        ImageView full = chat.messageList.imageAdapter.viewer.viewer.imageView;
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(120, full.getDrawable().getIntrinsicWidth());
        MainActivityTest.picture(chat.getWindow().getDecorView(), "chat_media");
        ShadowDialog.getLatestDialog().dismiss();

        // and plays the note: its length shows, a tap fetches it and plays it to the end
        sara.buddies.getMessageSender().sendMedia(ali, "", MediaType.Voice, noteFile.getPath(), length, "", 0);
        BuddyMessage voice = received(sara, MediaType.Voice, 2);
        ServerRule.until(() -> rowView(chat, voice, R.id.voice_player) != null);
        VoicePlayerView player = rowView(chat, voice, R.id.voice_player);
        // A note of about 1.25 s shows as 0:01.
        assertEquals("0:01", player.timeText.getText().toString());
        ByteArrayOutputStream played = new ByteArrayOutputStream();
        // The listener runs on the audio thread while the test reads the buffer, hence the lock on
        // both sides.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            synchronized (played) {
                played.write(data, 0, data.length);
            }
        });
        player.playButton.performClick();
        ServerRule.until(() -> player.hasAudio && !player.playing && played.size() > 0);
        synchronized (played) {
            // Every decoded PCM byte must be played once, so playback ran to the end.
            assertEquals(decoder.pcm.length, played.size());
        }
        // After playing to the end, the time shows the note's full length again.
        assertEquals("0:01", player.timeText.getText().toString());
    }

    @Test
    public void imagesAndVoiceNotesAreForVipUsers() throws Exception {
        MessageActivity chat = openChat(false);
        chat.findViewById(R.id.attach).performClick();
        // Without VIP, attach starts no picker.
        assertNull(shadowOf(chat).getNextStartedActivityForResult());
        assertTrue(ServerRule.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app.getString(R.string.buddy_image_vip_message)));

        record(chat);
        assertEquals(app.getString(R.string.voice_vip_message), ShadowToast.getTextOfLatestToast());
        // Nothing was uploaded: the server received no upload request.
        assertTrue(server.uploads.requests.isEmpty());
    }
}
