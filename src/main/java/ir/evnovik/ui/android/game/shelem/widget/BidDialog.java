/*
 * Bid entry panel with a NumberPicker whose steps are shown as multiples of five, plus up to two
 * buttons that sit beside it in the parent layout. The constructor inflates the layout and sets up
 * the picker, then reads which button ids to use. On attach the buttons are found in the parent
 * and given this view as click listener and its visibility. setVisibility keeps them in step after
 * that.
 */
package ir.evnovik.ui.android.game.shelem.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import evnovik.app.BidAttrs;
import ir.evnovik.ui.android.game.simorq.widget.BidDialogApi.BidListener;
import evnovik.app.DialogViewIds;
import evnovik.app.TimingTable;
import evnovik.app.ShelemLayoutIds;

public class BidDialog extends LinearLayout implements View.OnClickListener {
    public NumberPicker picker;
    public Button firstButton;
    public Button secondButton;
    public int firstButtonId;
    public int secondButtonId;
    public boolean extended;

    public BidDialog(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize(context, attributeSet);
    }

    /**
     * Highest picker step: 40 when extended, else 33, shown as 200 and 165.
     */
    private byte getMaxValue() {
        return (byte) (extended ? 40 : 33);
    }

    // Picker values are bid steps; they are displayed multiplied by five.
    private void setPickerMinValue(int minValue) {
        // Displayed values are cleared before the minimum changes, so the picker never pairs the
        // old array with the new range. Example: a minimum of 20 and a maximum of 33 give 14
        // entries, 100 through 165.
        picker.setDisplayedValues(null);
        picker.setMinValue(minValue);
        int len = getMaxValue() - minValue + 1;
        String[] values = new String[len];
        for (int i = 0; i < len; i++) {
            values[i] = String.valueOf((minValue + i) * 5);
        }
        picker.setDisplayedValues(values);
    }

    public final void initialize(Context context, AttributeSet attributeSet) {
        inflate(getContext(), ShelemLayoutIds.ID_ONE, this);
        // Picker setup runs before attributes are read and while extended is still false, so the
        // range is built with the maximum of 33.
        setupPicker();
        readAttributes(context, attributeSet);
    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet == null) {
            return;
        }
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, BidAttrs.BID_ATTRS, 0, 0);
        if (attributes.hasValue(BidAttrs.FIRST_BUTTON_ATTR)) {
            firstButtonId = attributes.getResourceId(BidAttrs.FIRST_BUTTON_ATTR, -1);
        } else {
            // -1 is View.NO_ID, for which findViewById returns null, so a missing attribute leaves
            // that button unwired.
            firstButtonId = -1;
        }
        if (attributes.hasValue(BidAttrs.SECOND_BUTTON_ATTR)) {
            secondButtonId = attributes.getResourceId(BidAttrs.SECOND_BUTTON_ATTR, -1);
        } else {
            secondButtonId = -1;
        }
        attributes.recycle();
    }

    public final void setupPicker() {
        picker = findViewById(DialogViewIds.PICKER_ID);
        picker.setMaxValue(getMaxValue());
        setPickerMinValue(TimingTable.getBase(extended));
        picker.setWrapSelectorWheel(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The buttons are looked up in the parent, not inside this view, so they must be siblings
        // or descendants of the parent.
        firstButton = ((View) getParent()).findViewById(firstButtonId);
        secondButton = ((View) getParent()).findViewById(secondButtonId);
        if (firstButton != null) {
            firstButton.setOnClickListener(this);
            firstButton.setVisibility(getVisibility());
        }
        if (secondButton != null) {
            secondButton.setOnClickListener(this);
            secondButton.setVisibility(getVisibility());
        }
    }

    @Override
    public void onClick(View view) {
    }

    public void setOnBidListener(BidListener bidListener) {
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (firstButton != null) {
            firstButton.setVisibility(visibility);
        }
        if (secondButton != null) {
            secondButton.setVisibility(visibility);
        }
    }
}
