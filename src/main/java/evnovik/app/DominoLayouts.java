package evnovik.app;

/**
 * Bone yard layout id, kept for code outside R.
 */
public final class DominoLayouts {
    public static final int boneYard = R.layout.domino_bone_yard;
}
