package ir.evnovik.client.android.room.game.drawer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A view that represents the game drawer handle.
 */
public class GameDrawerHandle extends AppCompatImageView {
	/**
	 * Only the two-argument constructor exists, so the view can be created from XML layout
	 * inflation and not from code alone.
	 */
	public GameDrawerHandle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
