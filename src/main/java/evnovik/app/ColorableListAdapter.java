/*
 * Binds list rows that show a title and an optional icon, styled from public fields. The value -2
 * marks a color as unset, so the built-in default is used. getView fills either a new or a
 * recycled row, resets every visual attribute, and hands the row to the base class. With
 * singleSelect on, setSelectedPosition leaves exactly the chosen item flagged and refreshes the
 * list. The setters only store values, which apply the next time rows are bound.
 */
package evnovik.app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class ColorableListAdapter extends ListViewAdapter<ListItem> {

    /**
     * -2 is the unset marker for all color fields. Because any int is an ARGB color, passing -2
     * itself also selects the default.
     */
    public int defaultTextColor = -2;
    public int defaultBackgroundColor = -2;
    public int selectedTextColor = -2;
    public int selectedBackgroundColor = -2;
    public int iconTint = -2;
    /**
     * textSize goes to TextView.setTextSize(float), which reads it as sp. iconSize and
     * iconMarginRight are dp values, converted to pixels when a row is bound.
     */
    public int textSize = 12;
    public int iconSize = 35;
    public int iconMarginRight = 7;
    public int textGravity = Gravity.START;
    public Typeface typeface = null;
    public boolean singleSelect = true;

    public ColorableListAdapter(ListView listView) {
        super(listView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // A row is inflated only when none is recycled. A reused row may still hold another item's
        // icon and colors, which is why every branch below sets both visibility and colors.
        if (convertView == null) {
            ListItemBinding binding = ListItemBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
        }
        ListItem item = (ListItem) getItem(position);
        View layout = convertView.findViewById(ListItemIds.container);
        TextView title = convertView.findViewById(ListItemIds.title);
        ImageView icon = convertView.findViewById(ListItemIds.icon);
        title.setText(item.text);
        title.setTextSize(this.textSize);
        title.setGravity(this.textGravity);
        if (this.typeface != null) {
            title.setTypeface(this.typeface);
        }
        if (item.iconRes != 0) {
            // Width and height are written straight into the existing layout params, after
            // conversion from dp.
            icon.getLayoutParams().width = DimensionUtils.dpToPx(this.iconSize, context);
            icon.getLayoutParams().height = DimensionUtils.dpToPx(this.iconSize, context);
            icon.setImageResource(item.iconRes);
            if (this.iconTint != -2) {
                ImageViewTint.setTintList(icon, ColorStateList.valueOf(this.iconTint));
            }

            if (icon.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) icon.getLayoutParams()).rightMargin = DimensionUtils.dpToPx(this.iconMarginRight, context);
            }
            icon.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden icon takes no space in the row.
            icon.setVisibility(View.GONE);
        }
        // Binding a selected item also calls setSelectedPosition. In single-select mode that
        // clears every other item's flag and requests a refresh.
        if (item.selected) {
            setSelectedPosition(position);
            if (this.selectedBackgroundColor == -2) {
                layout.setBackgroundColor(Color.WHITE);
            } else {
                layout.setBackgroundColor(this.selectedBackgroundColor);
            }

            if (this.selectedTextColor == -2) {
                // With no selected text color set, the theme's accent color is used.
                title.setTextColor(ThemeColors.getAccentColor(context));
            } else {
                title.setTextColor(this.selectedTextColor);
            }
        } else {
            if (this.defaultBackgroundColor == -2) {
                layout.setBackgroundColor(Color.WHITE);
            } else {
                layout.setBackgroundColor(this.defaultBackgroundColor);
            }
            if (this.defaultTextColor == -2) {
                title.setTextColor(Color.BLACK);
            } else {
                title.setTextColor(this.defaultTextColor);
            }
        }
        // The filled row goes on to the base class, and its result is what the list shows.
        return super.getView(position, convertView, parent);
    }

    @Override
    public void setSelectedPosition(int position) {
        super.setSelectedPosition(position);
        if (this.singleSelect) {
            for (int i = 0; i < getItems().size(); i++) {
                ListItem item = (ListItem) getItem(i);
                item.setSelected(false);
                if (i == position) {
                    item.setSelected(true);
                }
            }
            // Redraws the rows so the new selection colors show.
            notifyDataSetChanged();
        }
    }

    /**
     * Like the other setters, this only stores the value, which takes effect when getView next
     * binds a row.
     */
    public void setIconTint(int iconTint) {
        this.iconTint = iconTint;
    }

    public void setIconMarginRight(int iconMarginRight) {
        this.iconMarginRight = iconMarginRight;
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
    }

    public void setDefaultBackgroundColor(int defaultBackgroundColor) {
        this.defaultBackgroundColor = defaultBackgroundColor;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public void setSelectedBackgroundColor(int selectedBackgroundColor) {
        this.selectedBackgroundColor = selectedBackgroundColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setDefaultTextColor(int defaultTextColor) {
        this.defaultTextColor = defaultTextColor;
    }

    public void setTextGravity(int textGravity) {
        this.textGravity = textGravity;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
