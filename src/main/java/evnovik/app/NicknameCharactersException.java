package evnovik.app;

/** The nickname holds characters other than letters, digits, space and underscore. */
public class NicknameCharactersException extends Exception {
}
