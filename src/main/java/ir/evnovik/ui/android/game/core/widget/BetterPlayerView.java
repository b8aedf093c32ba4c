/*
 * A square player widget that draws a circular progress ring, a round avatar, a status icon and a
 * voice-state icon, and positions them itself in onLayout as fractions of its width. The ring is
 * driven by a PlayerCountdown, and a TooltipController shows messages beside the view. XML
 * attributes set the timer colours, the tooltip side, whether the timer runs, and the angle and
 * size divisor of the voice icon. setPlayer loads the avatar, starts the timer and shows the away
 * or disconnected icon, while setVoiceState swaps the voice icon and its tint.
 */
package ir.evnovik.ui.android.game.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.ImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import evnovik.v2.app.VoiceState;
import evnovik.v2.app.PlayerTimer;
import evnovik.v2.app.PlayerWidget;
import evnovik.v2.app.CoreDrawables;
import evnovik.v2.app.TooltipController;
import evnovik.v2.app.ImageLoaderProvider;
import evnovik.v2.app.CoreColors;
import evnovik.v2.app.CompatResources;
import evnovik.v2.app.CoreStyleables;
import evnovik.v2.app.CircularProgressView;
import evnovik.v2.app.PlayerCountdown;
import evnovik.v2.app.Tooltip;
import evnovik.v2.app.Player;

public class BetterPlayerView extends ViewGroup implements PlayerWidget {

  protected ImageView avatarView;

  protected ImageView statusIcon;

  protected ImageView voiceStateIcon;

  protected CircularProgressView progressView;

  private TooltipController messageController;

  protected Player player;

  /**
   * It starts as null so that the first setVoiceState(None) passes the equality check and hides
   * the icon.
   */
  private VoiceState voiceState = null;

  protected PlayerCountdown timer;

  /**
   * This is read in setPlayer; when it is false the timer is never started.
   */
  private boolean timerEnabled = true;

  /**
   * Divisor of the view size that gives the voice icon's side length; 4 makes the icon a quarter
   * of the width.
   */
  private int iconCount = 4;

  /**
   * Angle in degrees, measured counter-clockwise from the right, because y is subtracted in
   * layoutAroundCircle. The value 270 places the icon at the bottom.
   */
  private int startAngle = 270;

  public BetterPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initFromAttributes(context, attrs);
  }

  private void initFromAttributes(Context context, AttributeSet attrs) {
    // The child views and controllers must exist before attributes are applied, because the steps
    // below call timer and messageController.
    setupViews(context);
    // With no attributes, the tooltip gravity and voice state are left untouched, so voiceState
    // stays null.
    if (attrs != null) {
      TypedArray attributes = context.getTheme()
          .obtainStyledAttributes(attrs, CoreStyleables.BetterPlayerView, 0, 0);
      int timerColor;
      if (attributes.hasValue(CoreStyleables.BetterPlayerView_timerColor)) {
        timerColor = attributes.getColor(CoreStyleables.BetterPlayerView_timerColor, 0);
        timer.setColor(timerColor);
      }
      int timerBgColor;
      if (attributes.hasValue(CoreStyleables.BetterPlayerView_timerBackgroundColor)) {
        timerBgColor = attributes.getColor(CoreStyleables.BetterPlayerView_timerBackgroundColor, 0);
        timer.setBackgroundColor(timerBgColor);
      }
      int tooltipPosition;
      if (attributes.hasValue(CoreStyleables.BetterPlayerView_tooltipGravity)) {
        // The fallback 2 maps to TOP in setTooltipGravity.
        tooltipPosition = attributes.getInt(CoreStyleables.BetterPlayerView_tooltipGravity, 2);
        setTooltipGravity(tooltipPosition);
      } else {
        messageController.setGravity(Tooltip.Direction.TOP);
      }
      if (attributes.hasValue(CoreStyleables.BetterPlayerView_timerEnabled)) {
        timerEnabled = attributes.getBoolean(CoreStyleables.BetterPlayerView_timerEnabled, true);
      } else {
        timerEnabled = true;
      }
      if (!timerEnabled) {
        timer.disable();
      }
      int analogClock;
      if (attributes.hasValue(CoreStyleables.BetterPlayerView_voiceIconAngle)) {
        analogClock = attributes.getInt(CoreStyleables.BetterPlayerView_voiceIconAngle, 270);
        startAngle = analogClock;
      }
      int calculated;
      if (attributes.hasValue(CoreStyleables.BetterPlayerView_voiceIconDivider)) {
        calculated = attributes.getInt(CoreStyleables.BetterPlayerView_voiceIconDivider, 4);
        iconCount = calculated;
      }
      attributes.recycle();
      // Because voiceState is still null here, this call is not skipped and it hides the voice
      // icon.
      setVoiceState(VoiceState.None);
    }
  }

  private void layoutAroundCircle(int size) {
    // Example with size 200, iconCount 4 and startAngle 0: dim is 50 and radius is 90. The raw
    // left is 165, so right would be 215; clamping gives 150..200. The top is 75..125.
    int dim = size / iconCount;
    // size / 2 is integer division, so the centre is truncated for odd sizes.
    double centerX = size / 2;
    double centerY = centerX;
    double radius = (int) (size * 0.45F);
    double startX = Math.cos(Math.toRadians(startAngle)) * radius;
    double startY = Math.sin(Math.toRadians(startAngle)) * radius;
    // Place the icon on the circle at startAngle, kept inside the view bounds
    int left = (int) (centerX + startX) - (dim / 2);
    int top = (int) (centerY - startY) - (dim / 2);
    int right = left + dim;
    int bottom = top + dim;
    // An icon that overflows an edge is slid back inside, while its size stays dim.
    if (left < 0) {
      right = dim;
      left = 0;
    } else if (right > size) {
      left = size - dim;
      right = size;
    }
    if (top < 0) {
      bottom = dim;
      top = 0;
    } else if (bottom > size) {
      top = size - dim;
      bottom = size;
    }
    voiceStateIcon.layout(left, top, right, bottom);
  }

  private void setTooltipGravity(int position) {
    // The codes map 0 to bottom, 1 to right, 2 to top and 3 to left; any other value falls back to
    // top.
    switch (position) {
      case 0:
        messageController.setGravity(Tooltip.Direction.BOTTOM);
        break;
      case 1:
        messageController.setGravity(Tooltip.Direction.RIGHT);
        break;
      case 3:
        messageController.setGravity(Tooltip.Direction.LEFT);
        break;
      case 2:
      default:
        messageController.setGravity(Tooltip.Direction.TOP);
    }
  }

  private void setupViews(Context context) {
    // Children are added from back to front, so the ring is drawn under the avatar, and the two
    // icons are drawn over both.
    progressView = new CircularProgressView(context, null);
    addView(progressView);
    // The countdown draws its progress into this ring, so the ring must exist first.
    timer = new PlayerCountdown(progressView);
    avatarView = new CircleImageView(context);
    avatarView.setImageResource(CoreDrawables.avatar_placeholder);
    addView(avatarView);
    statusIcon = new ImageView(context);
    addView(statusIcon);
    voiceStateIcon = new ImageView(context);
    voiceStateIcon.setBackgroundResource(CoreDrawables.voice_state_background);
    addView(voiceStateIcon);
    messageController = new TooltipController(this);
  }

  @Override public void showMessage(String message) {
    messageController.showMessage(message);
  }

  @Override public void hideMessage() {
    messageController.hideMessage();
  }

  @Override public void showAlert(String message) {
    messageController.showAlert(message, true);
  }

  @Override public Player getPlayer() {
    return player;
  }

  @Override public PlayerTimer getTimer() {
    return timer;
  }

  @Override public VoiceState getVoiceState() {
    return voiceState;
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // Children are repositioned only when this view's bounds change; a relayout at the same bounds
    // keeps the earlier placement.
    if (!changed) {
      return;
    }
    // Height is not read; every child is placed inside a square whose side is the width.
    final int size = r - l;
    progressView.layout(0, 0, size, size);
    // The stroke is a tenth of the size divided by the density factor. For example, size 300 at
    // 480 dpi gives 30 / 3 = 10.
    float stroke = size / 10.0F / (getResources().getDisplayMetrics().densityDpi / 160.0f);
    progressView.setProgressBarWidth(stroke);
    progressView.setBackgroundProgressBarWidth(stroke);
    // The avatar takes a centred 80% square: at size 200 it spans 20..180 on both axes.
    int padding = (size * 8 / 10);
    avatarView.layout((size - padding) / 2, (size - padding) / 2, (size + padding) / 2,
        (size + padding) / 2);
    // The status icon is a quarter of the size, centred near the upper-right point of the ring.
    final int iconSize = size / 4;
    final int left = (int) (size * 0.8182F);
    final int top = (int) (size * 0.1818F);
    statusIcon.layout(left - (iconSize / 2), top - (iconSize / 2), left + (iconSize / 2),
        top + (iconSize / 2));
    layoutAroundCircle(size);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Only the ring is measured explicitly; the other children are laid out without a measure
    // pass.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    progressView.measure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override public void setMessageGravity(int position) {
    setTooltipGravity(position);
  }

  @Override public void setPlayer(Player player) {
    this.player = player;
    // The view's context, or the base context of its theme wrapper, must implement
    // ImageLoaderProvider; any other context fails the casts.
    Context context = getContext() instanceof ImageLoaderProvider ?
        getContext() :
        ((ContextThemeWrapper) getContext()).getBaseContext();
    ((ImageLoaderProvider) context).getImageLoader()
        .load(player.getUser()
            .getAvatarUrl(), avatarView);
    if (timerEnabled) {
      timer.start(player.getTimerStart(), player.getTimerDuration());
    }
    // Away takes precedence over disconnected when both are true.
    if (player.isAway() || player.isDisconnected()) {
      if (player.isAway()) statusIcon.setImageDrawable(CompatResources.getDrawable(getContext(), CoreDrawables.ic_away));
      else if (player.isDisconnected()) statusIcon.setImageDrawable(
          CompatResources.getDrawable(getContext(), CoreDrawables.ic_disconnected));
      statusIcon.setVisibility(VISIBLE);
    } else {
      statusIcon.setVisibility(GONE);
    }
  }

  @Override public void setVoiceState(VoiceState state) {
    // Setting the same state again changes nothing.
    if (state == this.voiceState) return;
    this.voiceState = state;
    if (state == VoiceState.None) {
      voiceStateIcon.setVisibility(GONE);
    } else {
      voiceStateIcon.setVisibility(VISIBLE);
      if (state == VoiceState.Talking) {
        voiceStateIcon.setImageResource(CoreDrawables.ic_talking);
        voiceStateIcon.setColorFilter(CompatResources.getColor(getContext(), CoreColors.yellow),
            PorterDuff.Mode.SRC_ATOP);
      } else if (state == VoiceState.Mute || state == VoiceState.LocalMute) {
        voiceStateIcon.setImageResource(CoreDrawables.ic_mute);
        if (state == VoiceState.Mute)
          voiceStateIcon.setColorFilter(CompatResources.getColor(getContext(), CoreColors.red),
              PorterDuff.Mode.SRC_ATOP);
        else voiceStateIcon.setColorFilter(CompatResources.getColor(getContext(), CoreColors.yellow),
            PorterDuff.Mode.SRC_ATOP);
      } else if (state == VoiceState.Deaf) {
        voiceStateIcon.setImageResource(CoreDrawables.ic_deaf);
        voiceStateIcon.setColorFilter(CompatResources.getColor(getContext(), CoreColors.yellow),
            PorterDuff.Mode.SRC_ATOP);
      }
    }
  }
}
