/*
 * Draws a small fixed-size dot whose colour shows whether a user is online, and can grey out a
 * linked avatar image when the user is offline. The colour is set on the view's background
 * drawable. setAvatarImageView must be called before setPresence for the avatar to be affected.
 */
package ir.evnovik.client.android.util.widget;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import evnovik.app.ColorUtils;
import evnovik.app.ConnectionMode;
import evnovik.app.R;

public class PresenceView extends View {

    public GradientDrawable background;

    public ImageView avatarView;

    public PresenceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PresenceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackground(ColorUtils.getDrawable(context, R.drawable.bg_presence));
        // The cast relies on bg_presence being a shape drawable, and setPresence later recolours
        // this same object.
        background = (GradientDrawable) getBackground();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored, and both sides use the presence_size dimension.
        int dp24 = (int) getResources().getDimension(R.dimen.presence_size);
        setMeasuredDimension(dp24 | MeasureSpec.EXACTLY, dp24 | MeasureSpec.EXACTLY);
    }

    public void setAvatarImageView(ImageView view) {
        avatarView = view;
    }

    public void setPresence(ConnectionMode mode) {
        if (mode == ConnectionMode.Online) {
            background.setColor(getResources().getColor(R.color.presence_online));
        } else {
            background.setColor(getResources().getColor(R.color.presence_offline));
        }
        if (null != avatarView) {
            // Only Offline greys the avatar. Any other non-Online mode gets the offline dot colour
            // but clears the avatar's filter. Saturation 0 turns the image grayscale.
            if (mode == ConnectionMode.Offline) {
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0);
                ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
                avatarView.setColorFilter(colorFilter);
            } else {
                avatarView.clearColorFilter();
            }
        }
    }
}
