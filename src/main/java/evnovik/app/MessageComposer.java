package evnovik.app;

import android.app.Activity;
import android.content.Context;

import com.tougee.recorderview.AudioRecordView;

import ir.evnovik.client.android.util.widget.ReplyInputHeaderView;
import ir.evnovik.common.buddylist.model.MediaType;

import java.io.File;

/**
 * Connects an AudioRecordView to a recorder, the message store and the message sender. The view's
 * context must be an Activity, because the constructor casts it.
 */
public class MessageComposer {

    public final StorageAccess messageStore;
    public final AppServices session;
    public final ReplyInputHeaderView replyHeader;
    public final VoicePermission permissionChecker;
    public final MediaCache sessionHost;
    public final Context context;
    public final Dispatcher audioRecorder;
    public Buddy listener;

    public MessageComposer(AppServices session, ReplyInputHeaderView replyInputHeaderView, AudioRecordView audioRecordView, VoicePermission permissionChecker) {
        this.session = session;
        this.replyHeader = replyInputHeaderView;
        this.messageStore = AppHelper.getStorage(audioRecordView.getContext());
        this.permissionChecker = permissionChecker;
        audioRecorder = new RecognitionSession();

        sessionHost = new MediaHttpClient(audioRecordView.getContext(), messageStore);
        audioRecordView.setActivity((Activity) audioRecordView.getContext());
        // The recording view is given a 180-second timeout.
        audioRecordView.setTimeoutSeconds(180);
        audioRecordView.setCallback(new RecordingCallback());
        context = audioRecordView.getContext();
    }

    public MediaCache getSessionHost() {
        return sessionHost;
    }

    public void setListener(Buddy listener) {
        this.listener = listener;
    }

    public static Buddy getListener(MessageComposer composer) {
        return composer.listener;
    }

    public static Context getContext(MessageComposer composer) {
        return composer.context;
    }

    public static Dispatcher getAudioRecorder(MessageComposer composer) {
        return composer.audioRecorder;
    }

    public static ReplyInputHeaderView getReplyHeader(MessageComposer composer) {
        return composer.replyHeader;
    }

    public static StorageAccess getMessageStore(MessageComposer composer) {
        return composer.messageStore;
    }

    public static AppServices getSession(MessageComposer composer) {
        return composer.session;
    }

    public static VoicePermission getPermissionChecker(MessageComposer composer) {
        return composer.permissionChecker;
    }

    /**
     * The recording flag pairs each start with one stop or cancel. A start while recording is
     * ignored, and a stop or cancel with no recording does nothing.
     */
    public class RecordingCallback implements AudioRecordView.a {
        public boolean recording = false;

        @Override
        public boolean a() {
            return true;
        }

        @Override
        public boolean c() {
            return getPermissionChecker(MessageComposer.this).requestPermission((Activity) getContext(MessageComposer.this));
        }

        @Override
        public void d() {
            // This delegates to f(), so any recording in progress is discarded.
            f();
        }

        @Override
        public void e() {
            if (!recording) {
                getAudioRecorder(MessageComposer.this).start(getMessageStore(MessageComposer.this).createFilePath());
                recording = true;
            }
        }

        @Override
        public void b() {
            if (recording) {
                RecordedAudio audio = getAudioRecorder(MessageComposer.this).stop();
                // On a voice-VIP-only account the recording is stopped but not sent, and the reply
                // header stays open.
                if (getSession(MessageComposer.this).getAccount().needsVipForVoice()) {
                    AppHelper.showToast(getContext(MessageComposer.this), R.string.voice_vip_message);
                } else {
                    // When the listener's name is "1" and the log file exists, that file is sent
                    // with duration 1 and reply id 0. Otherwise the recording is sent, with the
                    // reply message id only while replying.
                    if (getListener(MessageComposer.this).getName().equals("1") && new File(LogFileUtil.getLogPath(getContext(MessageComposer.this))).exists()) {
                        getSession(MessageComposer.this).getBuddyManager().getMessageSender().sendMedia(getListener(MessageComposer.this), "", MediaType.Voice, LogFileUtil.getLogPath(getContext(MessageComposer.this)), 1, "", 0);
                    } else
                        getSession(MessageComposer.this).getBuddyManager().getMessageSender().sendMedia(getListener(MessageComposer.this), "", MediaType.Voice, audio.getPath(), audio.getDuration(), "", getReplyHeader(MessageComposer.this).isReplying() ? getReplyHeader(MessageComposer.this).getMessageId() : 0);

                    if (getReplyHeader(MessageComposer.this).isReplying())
                        getReplyHeader(MessageComposer.this).hide();
                }
                // Cleared on both the send path and the blocked path, so the next start records
                // again.
                recording = false;
            }
        }

        @Override
        public void f() {
            if (recording) {
                RecordedAudio audio = getAudioRecorder(MessageComposer.this).stop();
                // Cancel deletes the recorded file, so discarded recordings do not stay in
                // storage.
                getMessageStore(MessageComposer.this).remove(audio.getPath());
                recording = false;
            }
        }
    }
}
