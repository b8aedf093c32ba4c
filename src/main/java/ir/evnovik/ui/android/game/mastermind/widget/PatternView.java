/*
 * Shows a guess row of holes, each an empty slot image with a peg image on top, and keeps each
 * hole's colour in pegValues: -1 for empty, -2 for the placeholder, otherwise a palette index.
 * setSize allocates the arrays and children that setPegs and setPeg index into. While the row is
 * active, dropping a palette piece on an empty slot fills it and tapping a peg clears it. Every
 * change goes through setPeg, which also tells the hole listener.
 */
package ir.evnovik.ui.android.game.mastermind.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import evnovik.app.MastermindImages;
import evnovik.app.MastermindSounds;
import evnovik.app.SizeChangeListener;

public class PatternView extends ViewGroup implements View.OnDragListener, View.OnClickListener {
    public MastermindSounds        sounds;
    public boolean                 active;
    public int                     size = 0;
    public SizeChangeListener      holeListener;
    public ImageView[]             pegViews;
    public ImageView[]             slotViews;
    public byte[]                  pegValues;

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void clearPeg(int index) {
        setPeg(index, -1);
    }

    public final void createViews() {
        // Children alternate slot and peg for each index, so each peg draws above its slot; both
        // carry the index as their tag for the listeners.
        removeAllViews();
        slotViews = new ImageView[size];
        pegViews = new ImageView[size];
        int i;
        for (i = 0; i < size; i++) {
            slotViews[i] = new ImageView(getContext());
            slotViews[i].setImageResource(MastermindImages.slot);
            slotViews[i].setTag(i);
            addView(slotViews[i]);


            pegViews[i] = new ImageView(getContext());
            pegViews[i].setTag(i);
            addView(pegViews[i]);
        }
    }

    public final int getPieceResId(int piece) {
        return getResources().getIdentifier("mm_piece" + piece, "drawable", getContext().getPackageName());
    }

    public final boolean isFilled(int index) {
        // A fresh array from setSize holds zeros, so a hole counts as filled until -1 is written
        // to it.
        return pegValues[index] != -1;
    }

    public void setPegs(byte[] pegs) {
        // Keeps the given array rather than a copy, so later setPeg writes land in the caller's
        // array; the array needs at least size entries.
        pegValues = pegs;
        int i;
        for (i = 0; i < size; i++) setPeg(i, pegs[i]);
    }

    // -1 empties the hole, -2 shows the placeholder peg
    public final void setPeg(int index, int color) {
        pegValues[index] = (byte) color;
        if (color == -1) {
            pegViews[index].setImageDrawable(null);
        } else if (color == -2) {
            pegViews[index].setImageResource(MastermindImages.placeholderPeg);
        } else {
            pegViews[index].setImageResource(getPieceResId(color));
        }
        if (holeListener != null) {
            // Passes the hole index and the new colour, including -1 and -2.
            holeListener.onSizeChanged(index, color);
        }
    }

    @Override
    public void onClick(View v) {
        clearPeg((int) v.getTag());
        sounds.remove();
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returning false refuses the rest of this drag for the slot, so no drop arrives while the
        // row is inactive.
        if (!active)
            return false;
        if (event.getAction() == DragEvent.ACTION_DROP) {
            int index = (int) v.getTag();
            if (isFilled(index))
                return false;
            // The local state is the palette piece from PalletView's drag, and its tag is the
            // colour index.
            ImageView item = (ImageView) event.getLocalState();
            setPeg(index, (int) item.getTag());
            sounds.drop();
        }
        return true;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (size == 0)
            return;
        int width = r - l;
        float step = 0.5f;
        float ratio = 1.1f;
        float tone = ratio * size + step;
        // Each hole is 1.1 units wide, with half a unit of margin overall. Width 600 with 4 holes
        // gives unit 122, padding 12 and peg inset 13, so hole i starts at 134*i + 36 and 36 from
        // the top.
        int inner = (int) (width / tone);
        int padding = inner / 10;
        step = 0.113f;
        int pegPadding = (int) (inner * step);
        int position;
        for (int i = 0; i < size; i++) {
            position = inner + padding;
            position *= i;
            position += padding * 3;
            slotViews[i].layout(position, padding * 3, position + inner, padding * 3 + inner);
            pegViews[i].layout(
                    position + pegPadding,
                    padding * 3 + pegPadding,
                    position + inner - pegPadding,
                    padding * 3 + inner - pegPadding
            );
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float ratio = 1.1f;
        float step = 0.5f;
        float tone = ratio * size + step;
        int inner;
        inner = MeasureSpec.getSize(widthMeasureSpec);
        // Height is 1.6 units, which gives 195 for the width-600 example; a row with no holes gets
        // height 0.
        inner = size > 0 ? (int)(inner * 1.6f / tone) : 0;
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(inner, MeasureSpec.EXACTLY)
        );
    }

    public void setActive(boolean activate) {
        active = activate;
        for (int i = 0; i < size; i++) {
            slotViews[i].setOnDragListener(activate ? this : null);
            pegViews[i].setOnClickListener(activate ? this : null);
        }
    }

    public void setHoleUpdateListener(SizeChangeListener listener) {
        holeListener = listener;
    }

    public void setSize(int n) {
        if (size == n)
            return;
        size = n;
        pegValues = new byte[size];
        createViews();
        requestLayout();
    }

    public void setSounds(MastermindSounds p) {
        sounds = p;
    }
}
