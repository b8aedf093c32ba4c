// Stand-in for com.vanniktech.emoji.EmojiManager: holds the installed emoji provider that the emoji views and the
// recent-emoji list look emoji up in.
package com.vanniktech.emoji;

import evnovik.app.GlobalHandler;

public final class EmojiManager {
    private static GlobalHandler provider;

    public static void install(GlobalHandler emojiProvider) {
        if (emojiProvider == null) throw new NullPointerException("provider == null");
        provider = emojiProvider;
    }
}
