package evnovik.app;

public enum GameResult {
    /**
     * Codes are not in declaration order, so convert with getCode and fromCode, not ordinal.
     */
    Winner(1),
    Looser(0),
    Leaver(2),
    Draw(3);

    public int code;

    GameResult(final int code) {
        this.code = code;
    }


    /**
     * @return all values
     */
    public static GameResult[] allValues() {
        return new GameResult[]{
                Winner,
                Looser,
                Leaver,
                Draw};
    }

    /**
     * @param code a code to find by
     * @return the game result
     */
    public static GameResult fromCode(final int code) {
        // Code 2 and every unknown code map to Leaver.
        switch (code) {
            case 1:
                return Winner;
            case 0:
                return Looser;
            case 3:
                return Draw;
            default:
                return Leaver;
        }
    }


    /**
     * @return the code of the result
     */
    public int getCode() {
        return code;
    }
}
