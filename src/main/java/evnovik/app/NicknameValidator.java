package evnovik.app;

/**
 * Checks a nickname before it is sent: 3 to 16 characters once trimmed, only letters, digits, spaces and
 * underscores, and no word the profanity filter knows.
 */
public final class NicknameValidator {
    public static final int MIN_LENGTH = 3;
    public static final int MAX_LENGTH = 16;

    /** Returns the nickname to send (trimmed). */
    public static String validate(String nickname)
            throws NicknameSizeException, NicknameCharactersException, NicknameBadWordsException {
        // Trimmed first, so surrounding spaces count toward neither the length nor the character
        // check.
        String trimmed = nickname.trim();
        if (trimmed.length() < MIN_LENGTH || trimmed.length() > MAX_LENGTH) throw new NicknameSizeException();
        for (int i = 0; i < trimmed.length(); i++) {
            char c = trimmed.charAt(i);
            // isLetterOrDigit accepts letters and digits of any script, not only ASCII.
            if (!Character.isLetterOrDigit(c) && c != ' ' && c != '_') throw new NicknameCharactersException();
        }
        // Lowercased so the filter sees a single case.
        if (ProfanityFilter.containsBadWord(trimmed.toLowerCase())) throw new NicknameBadWordsException();
        return trimmed;
    }
}
