package evnovik.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import ir.evnovik.ui.android.game.core.widget.RoomSettingRadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The room-settings editor of a game's parameters (mastermind's board size): for each parameter a row
 * of room-setting radio buttons, one per value, named as the game's theme reads them.
 */
@SuppressLint("ViewConstructor")
public class GamePositionTracker extends LinearLayout implements PositionTracker {
    public final CommandSpec config;
    public final List<RadioGroup> groups = new ArrayList<>();

    public GamePositionTracker(Context context, CommandSpec config, GameTheme theme) {
        super(context);
        this.config = config;
        setOrientation(VERTICAL);
        // Groups are added in the order of the params, so a group's index is the target that
        // setValue and getValue take.
        for (int index = 0; index < config.getParams().size(); index++) {
            Param param = config.getParams().get(index);
            RadioGroup group = new RadioGroup(context);
            group.setOrientation(HORIZONTAL);
            // The range includes both ends: min 4 and max 6 give three buttons.
            for (int value = param.min; value <= param.max; value++) {
                RoomSettingRadioButton button = new RoomSettingRadioButton(context);
                // RadioGroup.check needs each button to have its own id.
                button.setId(View.generateViewId());
                // The tag is a boxed Integer. findViewWithTag compares with equals, so setValue's
                // int finds it.
                button.setTag(value);
                button.setText(theme.formatValue(index, value));
                // Zero width with weight 1 shares the row equally among the buttons.
                group.addView(button, new RadioGroup.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            groups.add(group);
            addView(group);
        }
    }

    @Override
    public void setValue(int target, int value) {
        RadioGroup group = groups.get(target);
        View button = group.findViewWithTag(value);
        // A value outside the range leaves the check as it was.
        if (button != null) group.check(button.getId());
    }

    /** The value checked; the parameter's default while none is. */
    @Override
    public int getValue(int target) {
        RadioGroup group = groups.get(target);
        // The checked id is -1 while nothing is checked, and that finds no button.
        RadioButton button = group.findViewById(group.getCheckedRadioButtonId());
        return button != null ? (Integer) button.getTag() : config.getParams().get(target).defaultValue;
    }
}
