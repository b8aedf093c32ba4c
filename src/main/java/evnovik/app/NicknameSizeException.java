package evnovik.app;

/** The nickname is too short or too long. */
public class NicknameSizeException extends Exception {
}
