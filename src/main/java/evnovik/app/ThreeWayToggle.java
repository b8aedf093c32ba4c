/*
 * Combines three radio buttons and one switch into a ValueSelector with two targets: target 0 is
 * the index of the checked radio button, and any other target is the switch as 1 or 0. Each radio
 * label is the text formatValues gives for that button's index paired with the switch state, and
 * flipping the switch rebuilds the labels.
 */
package evnovik.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.SwitchCompat;

import java.util.Arrays;

@SuppressLint("ViewConstructor")
public class ThreeWayToggle extends LinearLayout implements ValueSelector, CompoundButton.OnCheckedChangeListener {

    public SwitchCompat toggle;
    public final GameTheme controller;
    public RadioButton[] radioButtons;

    public ThreeWayToggle(Context context, GameTheme controller) {
        super(context);
        this.controller = controller;
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), ShelemLayoutIds.THREE_WAY_TOGGLE, this);
        setOrientation(LinearLayout.VERTICAL);
        // The array order sets the value numbering: RADIO_FIRST is 0, RADIO_SECOND 1, RADIO_THIRD
        // 2.
        radioButtons = new RadioButton[3];
        radioButtons[0] = findViewById(ToggleIds.RADIO_FIRST);
        radioButtons[1] = findViewById(ToggleIds.RADIO_SECOND);
        radioButtons[2] = findViewById(ToggleIds.RADIO_THIRD);
        toggle = findViewById(ToggleIds.SWITCH);
        toggle.setOnCheckedChangeListener(this);

        // Labels are set here once because the listener fires only on later switch changes.
        refreshLabels();
    }

    @Override
    public void setValue(int index, int value) {
        if (index == 0) {
            // value indexes the array directly, so it must be 0, 1 or 2.
            radioButtons[value].setChecked(true);
        } else {
            // Any positive value turns the switch on, e.g. 2 turns it on, while 0 or -1 turns it
            // off.
            toggle.setChecked(value > 0);
        }
    }

    public final void refreshLabels() {
        for (int i = 0; i < radioButtons.length; i++) {
            // For example, with the switch on, button 2 gets formatValues(0, [2, 1]).
            radioButtons[i].setText(controller.formatValues(0, Arrays.asList(i, toggle.isChecked() ? 1 : 0)));
        }
    }

    @Override
    public int getValue(int index) {
        if (index == 0) {
            for (int i = 0; i < radioButtons.length; i++) {
                if (radioButtons[i].isChecked()) {
                    return i;
                }
            }
            // With no radio button checked this returns 0, the same as when the first is checked.
            return 0;
        }
        return toggle.isChecked() ? 1 : 0;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean onState) {
        refreshLabels();;
    }
}
