package evnovik.app;

/**
 * Icons of the sound toggle, for sound on and sound off.
 */
public final class MafiaDrawables {
    public static final int iconEnabled = R.drawable.mafia_sound_on;
    public static final int iconDisabled = R.drawable.mafia_sound_off;
}
