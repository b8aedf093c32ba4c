/*
 * Mutable holder of audio settings. Defaults are a 48000 sample rate, normalization on, an empty
 * name and an empty item list.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.List;

public class AudioConfig {
    public final List<String> items = new ArrayList<>();
    public String name = "";
    public int sampleRate = 48_000;

    public String codec;
    public boolean enabled;
    public int channels;
    public boolean normalize = true;
}
