/*
 * Two sample rates, paired with codes 0 and 1.
 */
package evnovik.app;

public enum SampleRate {
    SR8K(0),
    SR16K(1);
    
    public final int code;

    public static SampleRate[] allRates() {
        // Builds a new array on every call.
        return new SampleRate[]{SR8K, SR16K};
    }

    SampleRate(int i) {
        this.code = i;
    }

    public static SampleRate fromCode(int i) {
        // Any code other than 0, such as 5, maps to SR16K.
        return i == 0 ? SR8K : SR16K;
    }

    public int getSampleRate() {
        return this.code == 0 ? 8000 : 16000;
    }

    public int getCode() {
        return this.code;
    }
}
