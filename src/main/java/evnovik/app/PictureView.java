package evnovik.app;

import android.content.Context;
import android.widget.ImageView;

/**
 * A card of the pictures game: face down, or its picture, framed in the colour of the seat that
 * found its pair.
 */
public class PictureView extends ImageView implements PictureItem {
    /** The picture shown, -1 while face down. */
    public int shown = -1;
    /**
     * The seat that found this card's pair, or -1 while no seat has; it picks the card's frame.
     */
    public int owner = -1;

    public PictureView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        // the frame of a found card shows around the picture
        int frame = (int) (4 * getResources().getDisplayMetrics().density);
        // 4dp on every side, so on a density-2 screen the frame is 8 pixels wide.
        setPadding(frame, frame, frame, frame);
        hide();
    }

    /**
     * Shows the slot as it stands: its picture while occupied, otherwise the back, and always its
     * owner's frame.
     */
    public void setPicture(SlotEntry card) {
        if (card.isOccupied()) setSelection(card.getValue());
        else hide();
        setOwner(card.getOwner());
    }

    public int getShown() {
        return shown;
    }

    public int getOwner() {
        return owner;
    }

    @Override
    public void hide() {
        shown = -1;
        setImageResource(PicturesImages.back);
    }

    @Override
    public void setSelection(int picture) {
        shown = picture;
        setImageResource(PicturesImages.faces[picture]);
    }

    @Override
    public void setOwner(int seat) {
        owner = seat;
        // A negative seat removes the frame; any other seat must index PicturesImages.found, which
        // holds two.
        if (seat < 0) setBackground(null);
        else setBackgroundResource(PicturesImages.found[seat]);
    }
}
