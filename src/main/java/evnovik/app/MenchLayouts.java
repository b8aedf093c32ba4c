package evnovik.app;

public final class MenchLayouts {
    /**
     * Layout of the whole Mench screen.
     */
    public static final int fragmentMench = R.layout.fragment_mench;
}
