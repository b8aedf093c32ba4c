/*
 * Renders one pregame seat: an inflated chair layout with a circular avatar, a colored bar holding
 * the username and level badge, and ready and voice icons. The constructor inflates and styles the
 * children once, reading bar color, text color and a mirrored flag from XML. onMeasure then sizes
 * each child from the exact height it is given. Callers push state through setData, which shows
 * the occupant or an empty-chair label, and setVoiceStatus, which swaps the voice icon's image and
 * tint. Mirrored chairs run left-to-right with a white bar and the bar color moved onto the level
 * badge; the others run right-to-left.
 */
package ir.evnovik.client.android.room.pregame.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import evnovik.app.AppHelper;
import evnovik.app.AttrIds;
import evnovik.app.ChairData;
import evnovik.app.ColorUtils;
import evnovik.app.RemoteImageLoader;
import evnovik.app.R;
import evnovik.app.VoiceState;

public class PregameChairView extends RelativeLayout{

	public CircleImageView avatarView;
	public View spacer;
	public LinearLayout barLayout;
	public ImageView readyIcon, voiceIcon;
	public TextView usernameView, levelView;
	public RemoteImageLoader avatarLoader;
	public ChairData data;
	public VoiceState voiceStatus;
	/**
	 * Set only from the chairMirrored attribute and false when no attributes are given;
	 * setVoiceStatus reads it to pick the icon tint.
	 */
	public boolean mirrored;

	public PregameChairView(Context context, AttributeSet attrs){
		this(context,attrs,0);
	}

	public PregameChairView(Context context, AttributeSet attrs, int defStyle){
		super(context,attrs,defStyle);
		applyAttributes(attrs);
	}

	public final void applyAttributes(AttributeSet attrs) {
		LayoutInflater.from(getContext()).inflate(R.layout.widget_chair,this,true);

		avatarView = findViewById(R.id.avatar);
		spacer = findViewById(R.id.spacer);

		barLayout = findViewById(R.id.bar);
		readyIcon = findViewById(R.id.ready);
		usernameView = findViewById(R.id.username);
		levelView = findViewById(R.id.level);
		voiceIcon = findViewById(R.id.voice);

		int defaultBackgroundColor = ColorUtils.getColor(getContext(), R.color.white);
		int defaultTextColor = ColorUtils.getColor(getContext(), R.color.black);

		// Both stay 0 when attrs is null. colorPrimary is only the fallback when attrs exist but
		// omit chairBarColor.
		int barColor = 0, textColor = 0;

		if(attrs != null) {
			TypedArray a = getContext().getTheme().
					obtainStyledAttributes(attrs, AttrIds.PregameChairView, 0, 0);

			// get defaults from style if not available
			try {
				barColor = a.getColor(R.styleable.PregameChairView_chairBarColor, ColorUtils.getColor(getContext(), R.color.colorPrimary));
				// A result of 0 means no override; the check after the color branches skips it.
				textColor = a.getColor(R.styleable.PregameChairView_chairTextColor, 0);
				mirrored = a.getBoolean(R.styleable.PregameChairView_chairMirrored, false);
			} finally {
				// Recycled in finally, so the TypedArray is released even if a read throws.
				a.recycle();
			}
		}

		// apply colors
		int foregroundColor;
		if(mirrored) {
			setLayoutDirection(LAYOUT_DIRECTION_LTR);
			usernameView.setTextDirection(TEXT_DIRECTION_LTR);
			foregroundColor = defaultBackgroundColor;
			((GradientDrawable)barLayout.getBackground().mutate()).setColor(foregroundColor);
			avatarView.setBorderColor(foregroundColor);
			((GradientDrawable)levelView.getBackground().mutate()).setColor(barColor);

			usernameView.setTextColor(defaultTextColor);
			levelView.setTextColor(foregroundColor);
			voiceIcon.setColorFilter(defaultTextColor, PorterDuff.Mode.SRC_ATOP);
		} else {
			setLayoutDirection(LAYOUT_DIRECTION_RTL);
			usernameView.setTextDirection(TEXT_DIRECTION_RTL);
			((GradientDrawable)barLayout.getBackground().mutate()).setColor(barColor);
			avatarView.setBorderColor(barColor);
			((GradientDrawable)levelView.getBackground().mutate()).setColor(defaultBackgroundColor);

			usernameView.setTextColor(defaultBackgroundColor);
			levelView.setTextColor(defaultTextColor);
			voiceIcon.setColorFilter(defaultBackgroundColor, PorterDuff.Mode.SRC_ATOP);
		}

		// An explicit chairTextColor replaces the branch's username color and voice tint, but not
		// the level text color.
		if(textColor != 0) {
			usernameView.setTextColor(textColor);
			voiceIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP);
		}

		avatarLoader = AppHelper.getImageLoader(getContext());

		// new Handler() binds to the calling thread's Looper, so the constructor must run on a
		// thread that has one, such as the UI thread.
		new Handler().postDelayed(this::requestLayout, 50);
	}

	// setters/getters
	public ChairData getData() {
		return data;
	}

	public VoiceState getVoiceStatus() {
		return voiceStatus;
	}

	// lifecycle
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int requestedHeight = MeasureSpec.getSize(heightMeasureSpec);
		// Only an EXACTLY spec with a positive height drives the sizing; otherwise children keep
		// their XML sizes. Example: a height of 100 gives a 100x100 avatar, spacer width 50, bar
		// height 60, username start margin 50, level margins 12 and level min width 36.
		if(requestedHeight > 0 && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			// adjust sizes of children now that we know their height
			RelativeLayout.LayoutParams thisParams;
			LinearLayout.LayoutParams layoutParams;

			thisParams = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
			thisParams.height = requestedHeight;
			thisParams.width = requestedHeight;
			avatarView.setLayoutParams(thisParams);

			thisParams = (RelativeLayout.LayoutParams) spacer.getLayoutParams();
			thisParams.width = requestedHeight/2;
			spacer.setLayoutParams(thisParams);

			thisParams = (RelativeLayout.LayoutParams) barLayout.getLayoutParams();
			thisParams.height = (requestedHeight*3)/5;
			barLayout.setLayoutParams(thisParams);

			layoutParams = (LinearLayout.LayoutParams) usernameView.getLayoutParams();
			layoutParams.setMarginStart(requestedHeight/2);
			usernameView.setLayoutParams(layoutParams);

			layoutParams = (LinearLayout.LayoutParams) levelView.getLayoutParams();
			// thisParams still holds the bar's params here, so the level margins and min width
			// scale from the bar height, not the view height.
			int levelMargin = thisParams.height/5;
			layoutParams.setMargins(levelMargin, levelMargin, levelMargin, levelMargin);
			levelView.setMinWidth((thisParams.height*3)/5);
			levelView.setLayoutParams(layoutParams);
		}

		// Runs after the params change, so this same pass measures with the new child sizes.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	// public methods
	public void setData(ChairData data) {
		this.data = data;

		// hide everything if empty
		if(!data.isOccupied()) {
			// Only visibility and the label change, while the bar stays shown; the previous
			// occupant's avatar and level text remain in the hidden views.
			spacer.setVisibility(GONE);
			avatarView.setVisibility(GONE);
			levelView.setVisibility(GONE);
			readyIcon.setVisibility(GONE);
			voiceIcon.setVisibility(GONE);
			usernameView.setText(R.string.chair_is_empty);
			return;
		}

		// The voice icon is not shown again here; only setVoiceStatus makes it visible.
		spacer.setVisibility(VISIBLE);
		avatarView.setVisibility(VISIBLE);
		levelView.setVisibility(VISIBLE);

		avatarLoader.load(data.getUser().getAvatar(), avatarView);
		usernameView.setText(data.getUser().getName());
		levelView.setText(String.valueOf(data.getUser().getLevel()));

		// ready?
		if(data.isReady())
			readyIcon.setVisibility(VISIBLE);
		else
			readyIcon.setVisibility(GONE);
	}

	/**
	 * None uses INVISIBLE, keeping the icon's space in the bar, whereas an empty chair in setData
	 * uses GONE.
	 */
	public void setVoiceStatus(VoiceState status) {
		this.voiceStatus = status;

		// set image
		if(status == VoiceState.None)
			voiceIcon.setVisibility(INVISIBLE);
		else {
			// A state matched by none of these branches keeps whatever image the icon already had,
			// but is still tinted and shown.
			if (status == VoiceState.Talking)
				voiceIcon.setImageResource(R.drawable.microphone_24dp);
			else if (status == VoiceState.Mute || status == VoiceState.LocalMute)
				voiceIcon.setImageResource(R.drawable.microphone_off_24dp);
			else if (status == VoiceState.Deaf)
				voiceIcon.setImageResource(R.drawable.hear_off_24dp);

			// Only Mute is red. LocalMute shares the crossed-out microphone but takes the normal
			// tint, and this tint replaces any chairTextColor set at construction.
			if (status == VoiceState.Mute)
				voiceIcon.setColorFilter(ColorUtils.getColor(getContext(), R.color.red), PorterDuff.Mode.SRC_ATOP);
			else
				voiceIcon.setColorFilter(ColorUtils.getColor(getContext(), mirrored ? R.color.black : R.color.white), PorterDuff.Mode.SRC_ATOP);

			voiceIcon.setVisibility(VISIBLE);
		}
	}
}
