package evnovik.app;

/** A room user's voice: silent, talking, muted by the host, muted here, or deafened. */
public enum VoiceState {
    /**
     * PlayerView shows one icon for Mute and LocalMute and another for Deaf.
     */
    None, Talking, Mute, LocalMute, Deaf
}
