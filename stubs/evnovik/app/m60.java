// Stand-in for com.vanniktech.emoji.EmojiManager (shrunk name m60; e = install): holds the installed emoji
// provider that the emoji views and the recent-emoji list look emoji up in.
package evnovik.app;

public final class m60 {
    private static GlobalHandler provider;

    public static void e(GlobalHandler emojiProvider) {
        if (emojiProvider == null) throw new NullPointerException("provider == null");
        provider = emojiProvider;
    }
}
