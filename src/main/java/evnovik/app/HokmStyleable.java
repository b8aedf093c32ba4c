package evnovik.app;

/**
 * HokmSelectView's attribute array, and the two indexes into it that the view reads.
 */
public final class HokmStyleable {
    public static final int[] HokmSelectView = R.styleable.HokmSelectView;
    public static final int HokmSelectView_buttonAllowed = R.styleable.HokmSelectView_buttonAllowed;
    public static final int HokmSelectView_suitAllowed = R.styleable.HokmSelectView_suitAllowed;
}
