/*
 * Puts a FlipCardView on either face at once by writing the parent class's private fields through
 * reflection. initFields looks the four fields up on each construction; showBackSide and
 * showFrontSide then hide one face layout, show the other, and set the back-visible flag and the
 * flip state so the parent's own flipping logic sees a matching side.
 */
package ir.evnovik.ui.android.game.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Field;

import evnovik.v2.app.FlipCardView;

public class EnhancedEasyFlipView extends FlipCardView {
    private Field backCardField;
    private Field frontCardField;
    private Field backVisibleField;
    private Field flipStateField;

    public EnhancedEasyFlipView(Context context) {
        super(context);
        initFields();
    }

    private void initFields() {
        Class<?> clazz = getClass();
        // getDeclaredField only finds fields of the exact class, so walk up from a possible
        // subclass to FlipCardView itself.
        while (clazz != FlipCardView.class) {
            clazz = clazz.getSuperclass();
        }
        try {
            backCardField = clazz.getDeclaredField("mCardBackLayout");
            backCardField.setAccessible(true);

            frontCardField = clazz.getDeclaredField("mCardFrontLayout");
            frontCardField.setAccessible(true);

            backVisibleField = clazz.getDeclaredField("mIsBackVisible");
            backVisibleField.setAccessible(true);

            flipStateField = clazz.getDeclaredField("mFlipState");
            flipStateField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    private void setBackCardVisibility(int setVisibility) {
        try {
            // The reflected value is the parent's back face layout, cast to View so its visibility
            // can be set.
            View backCard = (View) backCardField.get(this);
            backCard.setVisibility(setVisibility);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void setBackIsEnabled(boolean setEnabled) {
        try {
            backVisibleField.setBoolean(this, setEnabled);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void setFlipState(FlipCardView.FlipState setState) {
        try {
            flipStateField.set(this, setState);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void setFrontCardVisibility(int setVisibility) {
        try {
            View frontCard = (View) frontCardField.get(this);
            frontCard.setVisibility(setVisibility);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * All four writes go together: changing visibility alone would leave the flag and state
     * describing the old face.
     */
    public void showBackSide() {
        setFrontCardVisibility(View.GONE);

        setBackCardVisibility(View.VISIBLE);
        setBackIsEnabled(true);

        setFlipState(FlipCardView.FlipState.BACK_SIDE);
    }

    /**
     * Reverse of showBackSide, leaving the parent marked as front side with the back flag cleared.
     */
    public void showFrontSide() {
        setFrontCardVisibility(View.VISIBLE);

        setBackCardVisibility(View.GONE);
        setBackIsEnabled(false);

        setFlipState(FlipCardView.FlipState.FRONT_SIDE);
    }

    public EnhancedEasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFields();
    }

}
