/*
 * Shows a horizontal row of chair icons, one per seat, tinted to mark which seats are taken. The
 * chair count comes from XML attribute index 0 or defaults to 4. Rebuilding the row through
 * setChairCount resets every tint to empty, so setPlayerCount must be called again afterwards.
 */
package ir.evnovik.client.android.util.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import evnovik.app.AttrIds;
import evnovik.app.ColorUtils;
import evnovik.app.R;

public class LobbyPlayersIndicatorView extends LinearLayout {

    public LobbyPlayersIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(readChairCount(context, attrs));
    }

    private void setupLayout(int chairCount) {
        removeAllViews();
        // A count of zero or less leaves the row with no chairs.
        for (int i = 0; i < chairCount; i += 1) {
            ImageView chairImageView = new AppCompatImageView(getContext());
            int chairSize = (int) getResources().getDimension(R.dimen.lobby_room_player_size);
            chairImageView.setLayoutParams(new LayoutParams(chairSize, chairSize));
            chairImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            chairImageView.setImageResource(R.drawable.user_off);
            chairImageView.setColorFilter(ColorUtils.getColor(LobbyPlayersIndicatorView.this.getContext(), R.color.player_indicator_empty_chair));
            LobbyPlayersIndicatorView.this.addView(chairImageView);
        }
    }

    public final int readChairCount(Context context, AttributeSet attrs) {
        if (null != attrs) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttrIds.lobbyPlayersIndicatorViewAttrs, 0, 0);
            try {
                return a.getInt(0, 4);
            } finally {
                a.recycle();
            }
        }
        return 4;
    }

    public final void initLayout(int chairCount) {
        setOrientation(HORIZONTAL);
        setupLayout(chairCount);
    }

    public void setChairCount(int chairCount) {
        setupLayout(chairCount);
    }

    public void setPlayerCount(int playerCount) {
        for (int i = 0; i < getChildCount(); i += 1) {
            // Children are walked from the last one back. With 4 chairs and 1 player, i=0 maps to
            // child 3, which turns full, while children 2, 1 and 0 stay empty. A player count
            // above the chair count fills every chair. The cast holds because setupLayout adds
            // only AppCompatImageView children.
            AppCompatImageView chairImageView = (AppCompatImageView) getChildAt(getChildCount() - i - 1);
            if (i < playerCount) {
                chairImageView.setColorFilter(ColorUtils.getColor(getContext(), R.color.player_indicator_full_chair));
            } else {
                chairImageView.setColorFilter(ColorUtils.getColor(getContext(), R.color.player_indicator_empty_chair));
            }
        }
    }
}
