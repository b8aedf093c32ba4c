/*
 * An image view that only forwards its context and XML attributes to AppCompatImageView and adds
 * no behaviour.
 */
package ir.evnovik.client.android.room.game;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GameDrawerHandle extends AppCompatImageView {
    public GameDrawerHandle(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
