package evnovik.app;

/**
 * A file (column) of the chess board, A to H.
 */
public enum File {
    /**
     * NONE, with an empty value, stands for no file. allFiles includes it, so loops over the eight
     * files must skip it.
     */
    FILE_A("A"), FILE_B("B"), FILE_C("C"), FILE_D("D"), FILE_E("E"), FILE_F("F"), FILE_G("G"), FILE_H("H"), NONE("");

    public static final File[] allFiles = values();

    public final String value;

    File(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
