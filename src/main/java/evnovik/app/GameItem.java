/*
 * RecyclerView item for a game that shows its themed icon, its title and its level points, with an
 * optional panel of sub-games behind a tappable overlay. On each bind the theme is looked up from
 * the context and the game, and then the item's ExpandController is attached to the holder. With
 * no extras the panel is cleared and the overlay is inert. With extras the panel is populated but
 * kept invisible, and taps on the overlay toggle the expand and collapse animations, using the
 * overlay's alpha as the open state. Sub-game picks arrive through onValue and go on to the item's
 * listener.
 */
package evnovik.app;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.evnovik.client.android.main.home.widgets.SubGamesView;
import ir.evnovik.client.android.util.widget.LevelView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameItem extends AbstractItem<GameItem, GameItem.GameViewHolder> {
    public final CommandSpec game;
    /**
     * Mutable through setPoints; the new value appears on the next bind.
     */
    public int points;
    public final boolean expanded;
    /**
     * Created lazily; a non-empty map is what turns on the sub-games panel at bind time.
     */
    public Map<String, String> extras;
    public StringListener listener;
    /**
     * One controller per item rather than per holder; each bind re-points it at the views of
     * whichever holder now shows the item.
     */
    public final ExpandController toggleController;

    public GameItem(CommandSpec game, int points, boolean expanded) {
        this.game = game;
        this.points = points;
        this.expanded = expanded;
        toggleController = new ExpandController();
    }

    /**
     * Creates the map on first use and returns this, so calls can be chained while building the
     * item.
     */
    public GameItem putExtra(String key, String value) {
        if (extras == null) {
            extras = new HashMap<>();
        }
        extras.put(value, key);
        return this;
    }

    @Override
    public long getIdentifier() {
        // Derived from the label's hashCode, so two games with equal labels get the same
        // identifier.
        return game.getLabel().hashCode();
    }

    @Override
    public int getType() {
        // Every GameItem reports view type 0.
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.lst_home_game;
    }

    @Override
    public GameViewHolder createViewHolderFromView(View rootView) {
        return new GameViewHolder(rootView);
    }

    @Override
    public void bindViewHolderWithPayloads(GameViewHolder holder, List<Object> payloads) {
        super.bindViewHolderWithPayloads(holder, payloads);
        GameTheme theme = AppHelper.getGameTheme(holder.itemView.getContext(), game);
        holder.icon.setImageDrawable(theme.getIcon());
        holder.title.setText(theme.getTitle());
        holder.level.setPoints(points);

        // Bound last, and on every bind, because recycled holders may still carry another item's
        // panel state.
        toggleController.bind(holder);
    }

    public CommandSpec getGame() {
        return game;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public GameItem setListener(StringListener listener) {
        this.listener = listener;
        return this;
    }

    public static class GameViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public LevelView level;
        public View overlay;
        public SubGamesView subGames;

        public GameViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            level = itemView.findViewById(R.id.level);
            overlay = itemView.findViewById(R.id.overlay);
            subGames = itemView.findViewById(R.id.sub_games);
        }
    }

    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * Inner class, so it reads the enclosing item's game, extras and listener directly.
     */
    public class ExpandController implements StringListener, View.OnClickListener {

        public SubGamesView subGamesView;
        public View overlay;

        public void bind(GameViewHolder holder) {
            subGamesView = holder.subGames;
            overlay = holder.overlay;
            // A size of zero or less means the map is empty, so null and empty maps both hide the
            // panel.
            if (extras == null || extras.size() <= 0) {
                hideSubGames();
            } else {
                showSubGames();
            }
        }

        public final void hideSubGames() {
            subGamesView.clear();
            subGamesView.setVisibility(View.INVISIBLE);
            overlay.setClickable(false);
            overlay.setAlpha(0f);
        }

        /**
         * The panel is filled but stays invisible until expand; the overlay starts at alpha 0,
         * which onClick reads as closed.
         */
        public final void showSubGames() {
            subGamesView.populate(game, extras, this);
            subGamesView.setVisibility(View.INVISIBLE);
            overlay.setAlpha(0f);
            overlay.setClickable(true);
            overlay.setOnClickListener(this);
        }

        /**
         * The overlay fades from 0.3 to 0 over 300 ms while the panel slides up by its own height
         * over 200 ms with a bounce. The end listeners then set the overlay's alpha to 0 and hide
         * the panel, so the next tap expands it again.
         */
        public final void collapse() {
            Animation hideAlpha = new AlphaAnimation(0.3f, 0);
            hideAlpha.setDuration(300);
            hideAlpha.setInterpolator(new LinearInterpolator());
            hideAlpha.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    overlay.setAlpha(0f);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // Moves from its place to minus its height; for a 240 px panel it ends 240 px above
            // where it started.
            Animation translate = new TranslateAnimation(0, 0, 0, -subGamesView.getHeight());
            translate.setDuration(200);
            translate.setInterpolator(new BounceInterpolator());
            translate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    subGamesView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            overlay.startAnimation(hideAlpha);
            subGamesView.startAnimation(translate);
        }

        /**
         * The overlay's view alpha is set to 1 so that the 0 to 0.75 animation, kept by fillAfter,
         * is what shows. A non-zero view alpha also marks the panel as open for onClick.
         */
        public final void expand() {
            final float TARGET_ALPHA = 0.75f;
            Animation showAlpha = new AlphaAnimation(0, TARGET_ALPHA);
            showAlpha.setDuration(300);
            showAlpha.setFillAfter(true);
            showAlpha.setInterpolator(new LinearInterpolator());
            // Starts one panel height above its place and bounces down to 0, the reverse of
            // collapse.
            Animation translate = new TranslateAnimation(0, 0, -subGamesView.getHeight(), 0);
            translate.setDuration(200);
            translate.setInterpolator(new BounceInterpolator());
            subGamesView.setVisibility(View.VISIBLE);
            overlay.setAlpha(1);
            overlay.startAnimation(showAlpha);
            subGamesView.startAnimation(translate);
        }

        @Override
        public void onValue(String value) {
            // Picks are dropped when no listener has been set.
            if (listener != null) listener.onValue(value);
        }

        @Override
        public void onClick(View v) {
            // The view alpha is 0 after showSubGames or a finished collapse, and 1 after expand.
            if (overlay.getAlpha() == 0) {
                expand();
            } else {
                collapse();
            }
        }
    }
}
