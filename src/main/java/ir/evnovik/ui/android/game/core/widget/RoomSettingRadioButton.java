/*
 * Radio button drawn as a text tile. The default check mark is replaced by a transparent drawable,
 * so the checked state shows only through the background drawable and a text color switched by a
 * listener. Both constructors apply the same style.
 */
package ir.evnovik.ui.android.game.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRadioButton;

import evnovik.app.ColorUtils;
import evnovik.app.CoreColors;
import evnovik.app.CoreDimens;
import evnovik.app.CoreDrawables;
import evnovik.app.CoreFonts;
import evnovik.app.ResourceFonts;

public class RoomSettingRadioButton extends AppCompatRadioButton {
    public RoomSettingRadioButton(Context context) {
        super(context);
        applyStyle();
    }

    private void applyStyle() {
        setTypeface(ResourceFonts.getFont(getContext(), CoreFonts.roomSettingFont));
        setTextColor(ColorUtils.getColor(getContext(), CoreColors.roomSettingText));
        setBackgroundResource(CoreDrawables.roomSettingRadioBackground);
        // A transparent drawable hides the radio circle while the button keeps its checked
        // behavior.
        setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        setGravity(Gravity.CENTER);
        final RoomSettingRadioButton button = this;
        int padding = getResources().getDimensionPixelSize(CoreDimens.roomSettingPadding);
        setPadding(padding, padding, padding, padding);
        // This listener keeps the text color in step with the checked state; setting another
        // OnCheckedChangeListener on this button replaces it, and the color then stops changing.
        setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                button.setTextColor(ColorUtils.getColor(button.getContext(), CoreColors.roomSettingTextChecked));
            } else {
                button.setTextColor(ColorUtils.getColor(button.getContext(), CoreColors.roomSettingText));
            }
        });
    }

    public RoomSettingRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }
}
