package evnovik.app;

import android.content.Context;

import java.util.List;

/**
 * Takes its title and icon from the resources of its own key but sends every formatting and colour
 * lookup to the two-player hokm spec's own theme.
 */
public class LocalizedStringProvider extends ItemTheme {

    public final ItemTheme delegate;

    public LocalizedStringProvider(Context context) {
        // The key string is passed to the base provider as it stands.
        super(context, new TaskCodec(), "7khan2");
        this.delegate = new ItemTheme(context, new TaskCodec());
    }

    @Override
    public String formatValue(int messageKey, int value) {
        return delegate.formatValue(messageKey, value);
    }

    @Override
    public int getTextColor() {
        return delegate.getTextColor();
    }

    @Override
    public int getPregameColor() {
        return delegate.getPregameColor();
    }

    @Override
    public String formatParams(List<Integer> values) {
        return delegate.formatParams(values);
    }

    @Override
    public String formatCompact(List<Integer> intArray) {
        return delegate.formatCompact(intArray);

    }

    @Override
    public int getColor() {
        return delegate.getColor();
    }

    @Override
    public Object getParamValue(int field, int value) {
        return this.delegate.getParamValue(field, value);
    }
}
