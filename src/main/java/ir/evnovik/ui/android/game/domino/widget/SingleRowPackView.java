/*
 * Lays out dominoes as one bottom-aligned row, centered, shrinking them to fit 90% of the width
 * when full size is too wide. Packs are added from a list or one at a time. A pending pack is
 * added invisible, reported to its listener after layout, and shown by revealPendingPack. Lookup
 * by domino falls back to the first child when the row shows face-down packs, so removePack also
 * works on a face-down row. Clicks on any pack go to one listener.
 */
package ir.evnovik.ui.android.game.domino.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import evnovik.app.Domino;
import evnovik.app.DominoList;
import evnovik.app.DominoView;

public class SingleRowPackView extends ViewGroup implements PackRow, View.OnClickListener {
    public PackRow.PackClickListener packClickListener;
    public DominoView pendingPack;
    public PackRow.PendingPackListener pendingPackListener;

    public SingleRowPackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void clearHighlights() {
        for (int i = 0; i < getChildCount(); i++) {
            DominoView pack = (DominoView) getChildAt(i);
            pack.clearHighlight();
        }
    }

    @Override
    public void revealPendingPack() {
        if (pendingPack != null) {
            pendingPack.setVisibility(VISIBLE);
            // Clearing the field stops onLayout from reporting this pack again.
            pendingPack = null;
        }
    }

    @Override
    public void addPendingPack(Domino domino, PackRow.PendingPackListener listener) {
        pendingPack = createPack(domino);
        pendingPack.setVisibility(View.INVISIBLE);
        addView(pendingPack);
        pendingPackListener = listener;
    }

    @Override
    public DominoView getPackAt(int position) {
        return (DominoView) getChildAt(position);
    }

    @Override
    public DominoView findPack(Domino domino) {
        return lookupPack(domino);
    }

    @Override
    public void setPacks(DominoList dominoes) {
        removeAllViews();
        int size = dominoes.size();
        for (int i = 0; i < size; i++) {
            addPack((Domino) dominoes.get(i));
        }
    }

    @Override
    public void removePack(Domino domino) {
        DominoView remove = lookupPack(domino);
        if (remove != null) {
            removeView(remove);
        }
    }

    @Override
    public void highlightPlayable(int head, int tail) {
        for (int i = 0; i < getChildCount(); i++) {
            DominoView pack = (DominoView) getChildAt(i);
            // Packs matching either value are left plain; all others get a translucent black
            // overlay with alpha 100 of 255.
            if (pack.getDomino().hasValue(head) || pack.getDomino().hasValue(tail)) {
                pack.clearHighlight();
            } else {
                pack.setHighlightColor(Color.argb(100, 0, 0, 0));
            }
        }
    }

    public void addPack(Domino domino) {
        addView(createPack(domino));
    }

    public final DominoView createPack(Domino domino) {
        DominoView pack = new DominoView(getContext(), domino, null, false);
        pack.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pack.setOnClickListener(this);
        return pack;
    }

    public final DominoView lookupPack(Domino domino) {
        for (int i = 0; i < getChildCount(); i++) {
            DominoView pack = (DominoView) getChildAt(i);
            // An exact match is found before the face-down fallback is tried.
            if (pack.getDomino().equals(domino)) {
                return pack;
            }
        }
        // Face-down packs stand in for any domino
        if (getChildCount() > 0 && ((DominoView) getChildAt(0)).getDomino().equals(Domino.FACE_DOWN)) {
            return (DominoView) getChildAt(0);
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        if (packClickListener != null) {
            packClickListener.onPackClick((DominoView) v);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        int width = r - l;
        int height = b - t;
        // Full-size packs are as tall as the row with a 10:21 width-to-height ratio and a gap of a
        // tenth of their width; for height 210 that is width 100 and gap 10.
        int childWidth = height * 10 / 21;
        int space = childWidth / 10;
        int childHeight = height;
        // If the row would reach 90% of the width, packs shrink: for width 600 and 7 packs, 540 /
        // 7 = 77, gap 7, width 70, height 147.
        if (getChildCount() * (childWidth + space) >= width * 9 / 10) {
            int totalSize = width * 9 / 10;
            childWidth = totalSize / getChildCount();
            space = childWidth / 10;
            childWidth -= space;
            childHeight = childWidth * 21 / 10;
        }
        // Centers the row; in that example the offset is (600 - 7 * 77) / 2 = 31.
        int offSet = ((width - getChildCount() * (childWidth + space)) / 2);
        int left = offSet;
        for (int i = 0; i < getChildCount(); i++) {
            // Packs are bottom-aligned, so shrunk packs leave empty space above them.
            getChildAt(i).layout(left, height - childHeight, left + childWidth, height);
            left += (childWidth + space);
        }

        // Fires after every layout while a pack is pending, so the listener may be called more
        // than once before revealPendingPack.
        if (pendingPackListener != null && pendingPack != null) {
            pendingPackListener.onPendingPackLaidOut(pendingPack);
        }
    }

    @Override
    public void setOnPackClickListener(PackRow.PackClickListener listener) {
        packClickListener = listener;
    }
}
