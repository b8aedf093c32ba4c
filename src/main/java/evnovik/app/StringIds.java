package evnovik.app;

public final class StringIds {
    /**
     * Must match the generated resource id.
     */
    public static final int STRING_ID = 2131886286;
}
