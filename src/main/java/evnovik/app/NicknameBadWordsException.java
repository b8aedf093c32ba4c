package evnovik.app;

/** The nickname holds a word that is not allowed. */
public class NicknameBadWordsException extends Exception {
}
