/*
 * An image view that draws one Card from a card sheet. A card sheet is a typed-array resource:
 * entry 0 holds the group count, entry 1 the back drawable, and the remaining entries the card
 * faces. setCard goes through getCardResource, which also sets visibility, and then through the
 * static CardResources cache. That cache loads each sheet once per sheet id and maps suit and rank
 * to a drawable entry. Selection and highlight share the single colour filter: selecting tints
 * green, and deselecting restores the highlight colour if one is set.
 */
package ir.evnovik.ui.android.game.core.common.cards;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.appcompat.widget.AppCompatImageView;

import evnovik.app.BitmapUtils;
import evnovik.app.Card;
import evnovik.app.DrawableResIds;
import evnovik.app.Drawables;
import evnovik.app.Styleables;

public class CardView extends AppCompatImageView {

    /**
     * Static and shared by every CardView, so a sheet loaded for one card is reused by all cards
     * with the same backResource.
     */
    public static CardResources cardResources = new CardResources();
    public VisibilityListener visibilityListener;
    public Card card;
    /**
     * Id of a whole sheet array, not of a single drawable; CardResources reads the back and face
     * drawables out of it.
     */
    public int backResource = DrawableResIds.defaultCardSheet;
    public boolean selected = false;
    public boolean rotated = false;
    /**
     * 0 means no highlight; setSelected(false) relies on this to decide whether to clear the
     * filter or reapply the colour.
     */
    public int highlightColor;

    public CardView(Context context, int backResource) {
        super(context);
        this.backResource = backResource;
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public void resetHighlight() {
        highlightColor = 0;
        clearColorFilter();
    }

    /**
     * Side effect: suit value 5 hides the view and any other suit shows it, so every setCard also
     * fires the visibility listener.
     */
    public final int getCardResource(Card card) {
        if (card.getSuit() == 5) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
        }
        return cardResources.getCardResource(getContext(), backResource, card);
    }

    /**
     * Resets backResource to the default sheet first, so a missing attribute never keeps a value
     * from the other constructor.
     */
    public final void readAttributes(AttributeSet attrs) {
        backResource = DrawableResIds.defaultCardSheet;
        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, Styleables.CardView, 0, 0);

            if (a.hasValue(Styleables.CardView_cardBack)) {
                backResource = a.getResourceId(Styleables.CardView_cardBack, backResource);
            }

            if (a.hasValue(Styleables.CardView_background)) {
                // The frame drawable is only the fallback used when the attribute is present but
                // holds no resource id.
                setBackgroundResource(a.getResourceId(Styleables.CardView_background, android.R.drawable.dialog_holo_light_frame));
            }

            a.recycle();
        }
    }

    public Card getCard() {
        return card;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * rotated must already be set, because the rotation is applied only while the image is built
     * here.
     */
    public void setCard(Card card) {
        this.card = card;
        if (rotated) {
            // Rotated cards go through a bitmap turned 90 degrees; unrotated ones use the drawable
            // resource directly.
            setImageBitmap(BitmapUtils.rotate(getContext(), getCardResource(card), 90));
        } else
            setImageResource(getCardResource(card));
    }

    public void setHighlightColor(int color) {
        highlightColor = color;
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Only stores the flag; the image changes on the next setCard.
     */
    public void setRotated(boolean rotated) {
        this.rotated = rotated;
    }

    @Override
    public void setSelected(boolean selected) {
        // A green tint with alpha 50 overrides any highlight while selected; on deselect, a
        // non-zero highlightColor is reapplied.
        if (selected)
            setColorFilter(Color.argb(50, 0, 255, 0), PorterDuff.Mode.SRC_ATOP);
        else if (highlightColor == 0)
            clearColorFilter();
        else
            setColorFilter(highlightColor, PorterDuff.Mode.SRC_ATOP);
        this.selected = selected;
    }

    @Override
    public void setVisibility(int visibility) {
        // The listener is called after the platform call, with the requested value, even when
        // visibility did not actually change.
        super.setVisibility(visibility);
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(visibility);
        }
    }

    public void setVisibilityChangeListener(VisibilityListener changeListener) {
        this.visibilityListener = changeListener;
    }

    public interface VisibilityListener {
        void onVisibilityChanged(int newVisibility);
    }

    @SuppressLint("ResourceType")
    public static class CardResources {
        /**
         * Keyed by sheet resource id. Entries are loaded lazily and this class never removes them,
         * so each sheet's TypedArray stays open.
         */
        public SparseArray<CardSheet> sheets = new SparseArray<>();

        public int getCardResource(Context context, int backResource, Card card) {
            if (sheets.indexOfKey(backResource) < 0) {
                sheets.put(backResource, loadSheet(context, backResource));
            }
            CardSheet sheet = sheets.get(backResource);
            if (card.getSuit() == 5) {
                // Suit 5 returns entry 2, which is the same entry that suit 0, rank 0 maps to
                // below.
                return sheet.resources.getResourceId(2, 0);
            }
            if (card.getSuit() == 4) {
                return sheet.backResource;
            } else {
                // Example: with groupSize 13, suit 2 rank 5 gives index 31, which reads entry 33.
                int index = card.getSuit() * sheet.groupSize + card.getRank();
                // suit 6 is indexed by rank alone
                if (card.getSuit() == 6)
                    index = card.getRank();
                return sheet.resources.getResourceId(index + 2, 0);  // skip the group count and back entries
            }
        }

        public CardSheet loadSheet(Context context, int sheetResource) {
            TypedArray resources = context.getResources().obtainTypedArray(sheetResource);
            // Entry 0 must hold a non-zero integer, since it divides; it defaults to 4 when entry
            // 0 is not an integer.
            int groupCount = resources.getInt(0, 4);
            // Example: 54 entries with 4 groups give (54 - 2) / 4 = 13 cards per group.
            int groupSize = (resources.length() - 2) / groupCount;
            int backResource = resources.getResourceId(1, Drawables.cardBack);
            return new CardSheet(groupCount, groupSize, backResource, resources);
        }

        public class CardSheet {
            public TypedArray resources;
            public int groupSize;
            public int backResource;
            public int groupCount;

            public CardSheet(int groupCount, int groupSize, int backResource, TypedArray resources) {
                this.groupCount = groupCount;
                this.groupSize = groupSize;
                this.backResource = backResource;
                this.resources = resources;
            }
        }

    }
}
