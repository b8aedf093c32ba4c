package ir.evnovik.ui.android.game.pictures.widget;

import evnovik.app.PictureItem;
import evnovik.app.PictureSet;

public interface PictureGrid {

    void setPictures(PictureSet pictures);

    PictureItem getPicture(int index);

    void setOnPictureClickListener(PictureClickListener listener);

    interface PictureClickListener {
        void onPictureClick(int index);
    }

}
