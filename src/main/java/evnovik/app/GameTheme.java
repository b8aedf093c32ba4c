package evnovik.app;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * How a game shows: its title, icon and colours, and how its room parameters read.
 */
public interface GameTheme {
    String getKey();

    String getTitle();

    String getShortTitle();

    Drawable getIcon();

    int getColor();

    int getTextColor();

    int getPregameColor();

    String formatValue(int index, int value);

    /**
     * The index picks a room parameter. These methods turn raw parameter values into display text.
     */
    String formatValues(int index, List<Integer> values);

    String formatParams(List<Integer> values);

    String formatCompact(List<Integer> values);
}
