/*
 * Declares a grid of pictures that is filled from a model, gives access to a picture by position,
 * and reports taps by index.
 */
package ir.evnovik.ui.android.game.pictures.widget;

import evnovik.app.PictureItem;
import evnovik.app.SettingsModel;

public interface PictureGrid {

    void setPictures(SettingsModel pictures);

    PictureItem getPicture(int index);

    void setOnPictureClickListener(PictureClickListener listener);

    interface PictureClickListener {
        void onPictureClick(int index);
    }

}
