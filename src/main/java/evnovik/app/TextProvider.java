package evnovik.app;

/**
 * Returns CharSequence rather than String, so styled text can be returned.
 */
public interface TextProvider {
    CharSequence getText();
}
