// Stand-in for WaveformSeekBar's WaveGravity (com.masoudss.lib.utils): where the bars stand in the view.
package evnovik.app;

public enum WaveGravity {
    TOP, CENTER, BOTTOM
}
