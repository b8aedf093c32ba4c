package evnovik.app;

import android.content.Context;

/**
 * Plays raw sound resources one after another.
 */
public interface Player {
    void play(Context context, int... resources);

    void release();
}
