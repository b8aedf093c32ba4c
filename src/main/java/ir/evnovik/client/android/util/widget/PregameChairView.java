/*
 * Draws one seat of a pregame lobby: it inflates widget_chair, colors it from the chairBarColor,
 * chairMirrored and chairTextColor attributes, and shows either the seated user's avatar, name,
 * level and ready mark or an empty-chair label. initView runs once from the constructor and stores
 * the child views and image loader that setData depends on, so setData only works after
 * construction. On every layout pass, onLayout sizes the avatar, spacer, bar and level badge from
 * the view's own height, so the children scale with whatever height the parent gives.
 */
package ir.evnovik.client.android.util.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import evnovik.app.AppHelper;
import evnovik.app.AttrIds;
import evnovik.app.R;
import evnovik.app.ChairData;
import evnovik.app.RemoteImageLoader;

public class PregameChairView extends RelativeLayout {

    private CircleImageView avatar;
    private View spacer;
    private LinearLayout bar;
    private ImageView readyIcon;
    private TextView username, level;

    /**
     * Last chair passed to setData; it is kept only so getData can return it.
     */
    private ChairData data;
    private RemoteImageLoader imageLoader;

    public PregameChairView(Context context) {
        this(context, null);
    }

    public PregameChairView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PregameChairView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_chair, this, true);
        avatar = findViewById(R.id.avatar);
        spacer = findViewById(R.id.spacer);
        bar = findViewById(R.id.bar);
        readyIcon = findViewById(R.id.ready);
        username = findViewById(R.id.username);
        level = findViewById(R.id.level);
        // Both stay 0 when attrs is null. A textCol of 0 later means the username keeps the color
        // chosen by the branch below.
        int textCol = 0, accentCol = 0;
        int whiteCol = ContextCompat.getColor(getContext(), R.color.white);
        int blackCol = ContextCompat.getColor(getContext(), R.color.black);
        boolean rtl = false;
        if (attrs != null) {
            TypedArray arr = getContext().getTheme()
                    .obtainStyledAttributes(attrs, AttrIds.PregameChairView, 0, 0);
            try {
                // When chairBarColor is unset, the accent falls back to the app's colorPrimary.
                accentCol = arr.getColor(
                        R.styleable.PregameChairView_chairBarColor, ContextCompat.getColor(getContext(), R.color.colorPrimary));
                rtl = arr.getBoolean(R.styleable.PregameChairView_chairMirrored, false);
                textCol = arr.getColor(R.styleable.PregameChairView_chairTextColor, 0);
            } finally {
                // Recycling in finally returns the TypedArray even if one of the reads above
                // throws.
                arr.recycle();
            }
        }

        // A chairMirrored of true gives LTR with a white bar and the accent on the level badge;
        // false gives RTL with an accent bar and border and a white badge. The text colors swap
        // with them so the name contrasts with the bar. Each background is mutated before it is
        // recolored, so the color stays on this view instead of on drawable state shared by other
        // chairs loaded from the same resource.
        if (rtl) {
            setLayoutDirection(LAYOUT_DIRECTION_LTR);
            username.setTextDirection(TEXT_DIRECTION_LTR);
            ((GradientDrawable)bar.getBackground().mutate()).setColor(whiteCol);
            avatar.setBorderColor(whiteCol);
            ((GradientDrawable)level.getBackground().mutate()).setColor(accentCol);
            username.setTextColor(blackCol);
            level.setTextColor(whiteCol);
        } else {
            setLayoutDirection(LAYOUT_DIRECTION_RTL);
            username.setTextDirection(TEXT_DIRECTION_RTL);
            ((GradientDrawable)bar.getBackground().mutate()).setColor(accentCol);
            avatar.setBorderColor(accentCol);
            ((GradientDrawable)level.getBackground().mutate()).setColor(whiteCol);
            username.setTextColor(whiteCol);
            level.setTextColor(blackCol);
        }

        // Only a nonzero chairTextColor overrides the username color set above.
        if (textCol != 0)
            username.setTextColor(textCol);

        imageLoader = AppHelper.getImageLoader(getContext());
        // The sizes assigned in onLayout take effect on a later pass, so one more layout is forced
        // shortly after creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        }, 50);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every size follows from the height. For h = 100: avatar 100x100, spacer width 50, bar
        // height 60.
        int h = b - t;

        RelativeLayout.LayoutParams params = (LayoutParams) avatar.getLayoutParams();
        params.height = h;
        params.width = h;
        avatar.setLayoutParams(params);

        params = (LayoutParams) spacer.getLayoutParams();
        // The spacer width is reused as the username's start margin, so the name begins past the
        // half of the avatar that overlaps the bar.
        int margin = params.width = h/2;
        spacer.setLayoutParams(params);

        params = (LayoutParams) bar.getLayoutParams();
        params.height = h * 3 / 5;
        bar.setLayoutParams(params);

        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) username.getLayoutParams();
        p.setMarginStart(margin);
        username.setLayoutParams(p);

        LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) level.getLayoutParams();
        // Here params holds the bar's params, so the badge scales with the bar. With a bar height
        // of 60: margins 12 on each side and a minimum width of 36.
        int space = params.height / 5;
        lparams.setMargins(space, space, space, space);
        level.setMinWidth(params.height * 3 / 5);
        level.setLayoutParams(lparams);

        // super positions children using sizes from the previous measure; the setLayoutParams
        // calls above request the pass that applies the new sizes.
        super.onLayout(changed, l, t, r, b);
    }

    public ChairData getData() {
        return data;
    }

    /**
     * data must not be null, because isOccupied is called on it straight away.
     */
    public void setData(ChairData data) {
        this.data = data;
        if (data.isOccupied()) {
            spacer.setVisibility(VISIBLE);
            avatar.setVisibility(VISIBLE);
            level.setVisibility(VISIBLE);
            imageLoader.load(data.getUser().getAvatar(), avatar);
            username.setText(data.getUser().getName());
            level.setText(String.valueOf(data.getUser().getLevel()));
            // INVISIBLE rather than GONE keeps the icon's space, so the row does not shift when
            // the ready state changes.
            if (data.isReady())
                readyIcon.setVisibility(VISIBLE);
            else
                readyIcon.setVisibility(INVISIBLE);
        } else {
            // An empty chair hides the avatar, spacer, badge and ready icon completely and shows
            // only the empty-chair text.
            spacer.setVisibility(GONE);
            avatar.setVisibility(GONE);
            level.setVisibility(GONE);
            readyIcon.setVisibility(GONE);
            username.setText(R.string.chair_is_empty);
        }
    }
}
