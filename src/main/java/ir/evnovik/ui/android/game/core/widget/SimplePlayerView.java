/*
 * Shows one player in a game as a circular avatar inside a countdown ring, with an optional red or
 * yellow flag badge and tooltips anchored to the view. The constructor reads tooltip_gravity,
 * withTimer and freeSize from XML. onLayout then sizes the ring, avatar and flag from the view's
 * width, and setPlayer fills them from a Player. Messages go through the inner TooltipHolder,
 * which removes any still-attached tooltip before showing a new one and caches one builder for
 * normal messages and one for broadcasts. setPlayer expects the context to be a GameActivity,
 * because it takes the image loader from it.
 */
package ir.evnovik.ui.android.game.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import it.sephiroth.android.library.tooltip.Tooltip;

import evnovik.v2.app.GameActivity;
import evnovik.v2.app.GameCoreR;
import evnovik.v2.app.Player;

public class SimplePlayerView extends RelativeLayout implements PlayerView {
    protected RelativeLayout circleContainer;
    protected ImageView avatar;
    protected PlayerTimeView timer;
    protected ImageView flag;
    private TooltipHolder tooltips;
    protected Player player;

    /**
     * Without XML attributes this stays false, so setPlayer then never sets the timer's time.
     */
    private boolean withTimer;

    public SimplePlayerView(Context context) {
        this(context, null);
    }

    public SimplePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The inflated layout is expected to contain the four ids looked up below.
        inflate(context, GameCoreR.layout.widget_player, this);
        circleContainer = findViewById(GameCoreR.id.circle_container);
        avatar = findViewById(GameCoreR.id.avatar);
        timer = findViewById(GameCoreR.id.timer);
        flag = findViewById(GameCoreR.id.flag);
        tooltips = new TooltipHolder();

        if (attrs != null) {
            TypedArray arr = context.getTheme().obtainStyledAttributes(
                    attrs, GameCoreR.styleable.SimplePlayerView, 0, 0 );

            // Attribute values map as 0 bottom, 1 right, 3 left; 2, any other value and an absent
            // attribute all give top.
            if (arr.hasValue(GameCoreR.styleable.SimplePlayerView_tooltip_gravity)) {
                int gravity = arr.getInt(GameCoreR.styleable.SimplePlayerView_tooltip_gravity, 2);
                switch (gravity) {
                    case 0:
                        tooltips.setGravity(Tooltip.Gravity.BOTTOM);
                        break;
                    case 1:
                        tooltips.setGravity(Tooltip.Gravity.RIGHT);
                        break;
                    case 3:
                        tooltips.setGravity(Tooltip.Gravity.LEFT);
                        break;
                    case 2:
                    default:
                        tooltips.setGravity(Tooltip.Gravity.TOP);
                        break;
                }
            } else {
                tooltips.setGravity(Tooltip.Gravity.TOP);
            }

            if (arr.hasValue(GameCoreR.styleable.SimplePlayerView_withTimer)) {
                // withTimer defaults to true when the attribute is absent, and it also decides
                // whether the ring is shown at all.
                withTimer = arr.getBoolean(GameCoreR.styleable.SimplePlayerView_withTimer, true);
            } else {
                withTimer = true;
            }

            timer.setVisibility(withTimer ? VISIBLE : GONE);

            if (arr.hasValue(GameCoreR.styleable.SimplePlayerView_freeSize)) {
                boolean useFreeSize = arr.getBoolean(GameCoreR.styleable.SimplePlayerView_freeSize, false);
                if (useFreeSize) {
                    ViewGroup.LayoutParams lp = circleContainer.getLayoutParams();
                    lp.width = LayoutParams.MATCH_PARENT;
                    lp.height = LayoutParams.MATCH_PARENT;
                    circleContainer.setLayoutParams(lp);
                }
            }

            arr.recycle();
        }
        // The sizes set in onLayout apply on a later pass, so a relayout is requested 200 ms after
        // creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        }, 200);
    }

    public SimplePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The ring and its container are squares as wide as the view.
        int side = r - l;

        LayoutParams params = (LayoutParams) circleContainer.getLayoutParams();
        params.height = side;
        params.width = side;
        circleContainer.setLayoutParams(params);

        params = (LayoutParams) timer.getLayoutParams();
        params.height = side;
        params.width = side;
        timer.setLayoutParams(params);

        params = (LayoutParams) avatar.getLayoutParams();
        // For side = 130 the avatar is 100 px across.
        params.width = params.height = side * 10 / 13;
        avatar.setLayoutParams(params);

        params = (LayoutParams) flag.getLayoutParams();
        // For side = 130 the flag is 30 px.
        params.width = params.height = side * 3 / 13;
        // The flag's top and right margins come from the avatar width scaled by 146/1000 (integer
        // division), plus the ring's stroke, minus half the flag. Example: avatar 100 and stroke 8
        // give 14 + 8 - 15 = 7.
        params.topMargin = params.rightMargin =
                avatar.getLayoutParams().width * 146 / 1000
                        + (int) timer.getFinishedStrokeWidth() - params.width / 2;
        flag.setLayoutParams(params);

        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public final Player getPlayer() {
        return player;
    }

    @Override
    public PlayerTimer getTimer() {
        return null;
    }

    @Override
    public void setMessageGravity(int gravity) {}

    @Override
    public void showMessage(String message) {
        // Normal messages use the short-lived builder.
        tooltips.show(message);
    }

    @Override
    public void showBroadcastMessage(String message) {
        // Broadcasts use the longer-lived builder.
        tooltips.showTooltip(message, true);
    }

    @Override
    public void setPlayer(Player player) {
        // The avatar is loaded through the hosting GameActivity's loader, so the context must be
        // that activity.
        this.player = player;
        ((GameActivity)getContext()).getImageLoader().load(player.getUser().getAvatarUrl(), avatar);

        if (withTimer)
            timer.setTime(player.getRemainingTime(), player.getTotalTime());

        // When both flags are set, red wins; with neither, the badge is removed from the layout.
        if (player.hasRedFlag() || player.hasYellowFlag()) {
            if (player.hasRedFlag()) flag.setImageDrawable(ContextCompat.getDrawable(getContext(), GameCoreR.drawable.player_red_flag));
            else if (player.hasYellowFlag()) flag.setImageDrawable(ContextCompat.getDrawable(getContext(), GameCoreR.drawable.player_yellow_flag));
            flag.setVisibility(VISIBLE);
        } else {
            flag.setVisibility(GONE);
        }
    }

    /**
     * Keeps at most one tooltip attached to this view and lazily builds the two tooltip
     * configurations.
     */
    private class TooltipHolder {

        private Tooltip.Gravity gravity;
        private Tooltip.TooltipView tooltip;
        private Tooltip.Builder longTooltip, shortTooltip;

        private Tooltip.Builder buildLongTooltip() {
            // The builder is created once and reused, so the gravity in effect at the first build
            // stays fixed for later tooltips.
            if (longTooltip == null)
                longTooltip = new Tooltip.Builder()
                        .anchor(SimplePlayerView.this, gravity)
                        .c(true)
                        .d(false)
                        .withStyleId(GameCoreR.style.PlayerTooltip)
                        .withCustomView(GameCoreR.layout.tooltip_textview, false)
                        .maxWidth((int)getResources().getDimension(GameCoreR.dimen.tooltip_max_width))
                        .closePolicy(new Tooltip.ClosePolicy(), 5000)
                        .build();
            return longTooltip;
        }

        private Tooltip.Builder buildShortTooltip() {
            // It matches the long builder except for the close policy timeout: 4000 here versus
            // 5000.
            if (shortTooltip == null)
                shortTooltip = new Tooltip.Builder()
                        .anchor(SimplePlayerView.this, gravity)
                        .c(true)
                        .d(false)
                        .withStyleId(GameCoreR.style.PlayerTooltip)
                        .withCustomView(GameCoreR.layout.tooltip_textview, false)
                        .maxWidth((int)getResources().getDimension(GameCoreR.dimen.tooltip_max_width))
                        .closePolicy(new Tooltip.ClosePolicy(), 4000)
                        .build();
            return shortTooltip;
        }

        private void show(String message) {
            showTooltip(message, false);
        }

        private void showTooltip(String message, boolean isBroadCasted) {
            // Removing the previous tooltip first keeps a new message from stacking on an old one.
            if (tooltip != null && tooltip.isAttached()) {
                tooltip.remove();
            }
            tooltip = Tooltip.make(getContext(),
                    isBroadCasted ? buildLongTooltip() : buildShortTooltip());
            tooltip.setText(message);
            tooltip.b();
        }
        /**
         * This affects only builders not yet created, because built ones are cached.
         */
        public void setGravity(Tooltip.Gravity gravity) {
            this.gravity = gravity;
        }
    }
}
