package evnovik.app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads game theme strings and resources from Android resources.
 */
public class ItemTheme implements GameTheme
{
	public String title;
	public String shortTitle;
	public int textColor;
	public Context ctx;
	public CommandSpec item;
	public String[][] paramArrays;
	public String paramsCompactFormat;
	public String[] paramsTitleFormat;
	public String key;
	public int pregameColor;
	public int color;
	public Drawable icon;

    /**
     * Creates a game theme with the item key as resource suffix.
     *
     * @param ctx Android context.
     * @param item target item.
     */
	public ItemTheme(Context ctx, CommandSpec item) {
		this(ctx, item, item.getLabel());
	}

    /**
     * Creates a game theme with an explicit resource suffix.
     *
     * @param ctx Android context.
     * @param item game item.
     * @param key resource suffix for the item.
     */
	public ItemTheme(Context ctx, CommandSpec item, String key) {
		this.ctx = ctx;
		this.item = item;
		this.key = key;
		// One lazily loaded slot per item parameter, so parameter indexes must stay below the
		// item's parameter count.
		this.paramArrays = new String[item.getParams().size()][];
		this.paramsTitleFormat = new String[item.getParams().size()];
	}

    /**
     * Returns the theme key used in resource names.
     *
     * @return theme key.
     */
	@Override
	public String getKey() {
		return this.key;
	}

    /**
     * Formats the single value.
     *
     * @param index parameter index.
     * @param value parameter value.
     * @return result.
     */
	@Override
	public String formatValue(int index, int value) {
		return this.formatTitle(index, this.getParamValue(index, value));
	}

    /**
     * Formats a value from a value list.
     *
     * @param index value index.
     * @param values values.
     * @return result.
     */
	@Override
	public String formatValues(int index, List<Integer> values) {
		return this.formatTitle(index, this.getParamValueAt(index, values));
	}

    /**
     * Returns the text color.
     *
     * @return text color.
     */
	@Override
	public int getTextColor() {
		// Zero doubles as "not loaded yet", so a theme whose color really resolves to zero is
		// looked up again on every call.
		if (this.textColor != 0) {
			return this.textColor;
		}
		this.textColor = this.getColorRes("text_color");
		// With no themed text color, opaque white (0xFFFFFFFF) is used instead.
		if (this.textColor == 0) {
			this.textColor = Color.argb(255, 255, 255, 255);
		}
		return this.textColor;
	}

    /**
     * Formats parameter values.
     *
     * @param values parameter values.
     * @return formatted string.
     */
	@Override
	public String formatParams(List<Integer> values) {
		if (this.item.getParams().size() == 0) {
			return "";
		}
		if (this.paramsCompactFormat == null) {
			this.paramsCompactFormat = this.getStringRes("params_compact");
		}
		ArrayList<Object> values2 = new ArrayList<Object>();
		for (int i = 0; i < values.size(); ++i) {
			values2.add(this.getParamValue(i, values.get(i)));
		}
		// A format mismatch yields an empty string instead of an exception reaching the caller.
		String msg = "";
		try {
			msg = String.format(this.paramsCompactFormat, values2.toArray());
		} catch (Exception ex) {}
		return msg;
	}

    /**
     * Returns the short title.
     *
     * @return short title.
     */
	@Override
	public String getShortTitle() {
		if (this.shortTitle == null) {
			this.shortTitle = this.getStringRes("short_title");
		}
		return this.shortTitle;
	}

    /**
     * Returns the pregame color.
     *
     * @return pregame color.
     */
	@Override
	public int getPregameColor() {
		// As with text color, zero means unresolved, so a missing resource is retried on each
		// call.
		if (this.pregameColor == 0) {
			this.pregameColor = this.getColorRes("pregame_color");
		}
		return this.pregameColor;
	}

    /**
     * Returns the theme icon.
     *
     * @return icon drawable.
     */
	@Override
	public Drawable getIcon() {
		if (this.icon == null) {
			this.icon = this.getDrawableRes("ic");
		}
		return this.icon;
	}

    /**
     * Returns the theme title.
     *
     * @return title string.
     */
	@Override
	public String getTitle() {
		if (this.title == null) {
			this.title = this.getStringRes("title");
		}
		return this.title;
	}

    /**
     * Formats values using the compact parameter format.
     *
     * @param values parameter values.
     * @return formatted string.
     */
	@Override
	public String formatCompact(List<Integer> values) {
		try {
			if (this.item.getParams().size() == 0) {
				return "";
			}
			// A single parameter skips the compact format and uses its title format directly.
			if (this.item.getParams().size() == 1) {
				return this.formatValue(0, values.get(0));
			}
			if (this.paramsCompactFormat == null) {
				this.paramsCompactFormat = this.getStringRes("params_compact");
			}
			ArrayList<Object> values2 = new ArrayList<Object>();
			for (int i = 0; i < values.size(); ++i) {
				values2.add(this.formatValue(i, values.get(i)));
			}
			return String.format(this.paramsCompactFormat, values2.toArray());
		} catch (Exception ex) {
			return "";
		}
	}

    /**
     * Returns the accent color.
     *
     * @return accent color.
     */
	@Override
	public int getColor() {
		if (this.color == 0) {
			this.color = this.getColorRes("color");
		}
		return this.color;
	}

    /**
     * Resolves a themed resource identifier.
     *
     * @param id base id.
     * @param type resource type.
     * @return resource identifier or zero.
     */
	public final int getResourceId(String id, String type) {
		// Resource names are the base id plus "_" and the key, e.g. "title" with key "rummy" looks
		// up "title_rummy".
		String name = id + "_" + this.key;
		return this.ctx.getResources().getIdentifier(name, type, this.ctx.getPackageName());
	}

    /**
     * Returns localized parameter value display text.
     *
     * @param index parameter index.
     * @param val value number.
     * @return resolved value.
     */
	public Object getParamValue(int index, int val) {
		// An absent array resource caches an empty array, so every value then falls back to its
		// number.
		if (this.paramArrays[index] == null) {
			this.paramArrays[index] = this.getStringArrayRes("params_" + this.item.getParams().get(index).name);
		}
		// Values past the end of the localized array are returned as the raw integer, not an
		// error.
		return (val < this.paramArrays[index].length) ? this.paramArrays[index][val] : val;
	}

    /**
     * Returns localized value display text for the given column.
     *
     * @param index value index.
     * @param values values.
     * @return resolved value.
     */
	public Object getParamValueAt(int index, List<Integer> values) {
		return this.getParamValue(index, values.get(index));
	}

    /**
     * Formats a parameter value with the parameter title format.
     *
     * @param index parameter index.
     * @param value value to format.
     * @return formatted title.
     */
	public final String formatTitle(int index, Object value) {
		if (this.paramsTitleFormat[index] == null) {
			this.paramsTitleFormat[index] = this.getStringRes("params_title_" + this.item.getParams().get(index).name);
		}
		// An empty format, which is also what a missing string resource gives, prints the value as
		// is.
		if (this.paramsTitleFormat[index].equals("")) {
			return String.valueOf(value);
		}
		return String.format(this.paramsTitleFormat[index], value);
	}

    /**
     * Resolves a themed color.
     *
     * @param name name.
     * @return color value or zero.
     */
	public final int getColorRes(String name) {
		int resId = this.getResourceId(name, "color");
		// getIdentifier returns zero when nothing matches, so zero means the themed resource is
		// missing.
		if (resId <= 0) {
			return 0;
		}
		return ColorUtils.getColor(this.ctx, resId);
	}

    /**
     * Drawable.
     *
     * @param name name.
     * @return drawable.
     */
	public final Drawable getDrawableRes(String name) {
		int resId = this.getResourceId(name, "drawable");
		if (resId <= 0) {
			return null;
		}
		return ColorUtils.getDrawable(this.ctx, resId);
	}

    /**
     * String resource.
     *
     * @param name name.
     * @return string resource.
     */
	public final String getStringRes(String name) {
		int resId = this.getResourceId(name, "string");
		if (resId <= 0) {
			return "";
		}
		return this.ctx.getResources().getString(resId);
	}

    /**
     * Resolves a themed string array.
     *
     * @param name name.
     * @return strings.
     */
	public final String[] getStringArrayRes(String name) {
		int resId = this.getResourceId(name, "array");
		if (resId <= 0) {
			return new String[0];
		}
		return this.ctx.getResources().getStringArray(resId);
	}
}
