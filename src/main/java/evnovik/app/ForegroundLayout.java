/*
 * Draws an optional foreground drawable on top of a LinearLayoutCompat and its children. Its
 * bounds are recomputed in draw only after a layout change, a size change or a new drawable sets
 * boundsChanged. The drawable's intrinsic size is then placed by gravity inside either the whole
 * view or its padded area. The other overrides keep the drawable's callback, state, hotspot and
 * animations in step with the view.
 */
package evnovik.app;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.LinearLayoutCompat;

public class ForegroundLayout extends LinearLayoutCompat {

    public Drawable foreground;

    /**
     * These scratch rectangles are reused across draws, one for the container area and one for the
     * drawable's computed bounds.
     */
    public final Rect selfBounds = new Rect();

    public final Rect overlayBounds = new Rect();

    public int gravity = Gravity.FILL;

    /**
     * True places the foreground within the full view; false places it within the area inside the
     * padding.
     */
    public boolean fillBounds = true;

    public boolean boundsChanged = false;

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        
        if (foreground != null) {
            Drawable overlay = foreground;

            // The flag is cleared first, so later draws reuse the bounds until the next layout or
            // size change.
            if (boundsChanged) {
                boundsChanged = false;
                Rect selfRect = selfBounds;
                Rect overlayRect = overlayBounds;
                int w = getRight() - getLeft();
                int h = getBottom() - getTop();

                if (fillBounds) {
                    selfRect.set(0, 0, w, h);
                } else {
                    selfRect.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h -
                    getPaddingBottom());
                }
                
                // With FILL the drawable spans the container rect. Otherwise it keeps its
                // intrinsic size: a 24x24 drawable with CENTER in a 100x100 view gets bounds 38,38
                // to 62,62.
                Gravity.apply(gravity, overlay.getIntrinsicWidth(), overlay.getIntrinsicHeight(),
                        selfRect, overlayRect);
                overlay.setBounds(overlayRect);
            }
            
            overlay.draw(canvas);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        
        if (foreground != null) {
            foreground.setHotspot(x, y);
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        
        if (foreground != null && foreground.isStateful()) {
            foreground.setState(getDrawableState());
        }
    }

    @Override
    public Drawable getForeground() {
        return foreground;
    }
    
    @Override
    public int getForegroundGravity() {
        return gravity;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();

        if (foreground != null) {
            foreground.jumpToCurrentState();
        }
    }

    @Override
    public void onLayout(boolean changed,
            int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Or-ing keeps a pending change set by onSizeChanged or setForeground when this layout
        // reports none.
        boundsChanged |= changed;
    }
    
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        boundsChanged = true;
    }
    
    @Override
    public void setForeground(Drawable drawable) {
        if (foreground != drawable) {
            // The old drawable is detached so it stops invalidating or scheduling work on this
            // view.
            if (foreground != null) {
                foreground.setCallback(null);
                unscheduleDrawable(foreground);
            }

            foreground = drawable;
            boundsChanged = true;
            
            if (drawable != null) {
                // A view with willNotDraw set skips draw, so the flag is cleared while a
                // foreground exists and set again when it is removed.
                setWillNotDraw(false);
                drawable.setCallback(this);
                
                if (drawable.isStateful()) {
                    drawable.setState(getDrawableState());
                }
                
                if (gravity == Gravity.FILL) {
                    Rect padding = new Rect();
                    drawable.getPadding(padding);
                }
            } else {
                setWillNotDraw(true);
            }

            requestLayout();
            invalidate();
        }
    }

    @Override
    public void setForegroundGravity(int gravity) {
        if (this.gravity != gravity) {
            // A missing axis defaults to START or TOP, so CENTER_HORIZONTAL alone becomes
            // CENTER_HORIZONTAL with TOP.
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.START;
            }
            
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }

            this.gravity = gravity;

            if (this.gravity == Gravity.FILL && foreground != null) {
                Rect padding = new Rect();
                foreground.getPadding(padding);
            }

            requestLayout();
        }
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Accepting the foreground here lets its invalidate and scheduling callbacks reach this
        // view.
        return super.verifyDrawable(who) || who == foreground;
    }

    public ForegroundLayout(Context context, AttributeSet attributes) {
        this(context, attributes, 0);
    }

    public ForegroundLayout(Context context, AttributeSet attributes, int style) {
        super(context, attributes, style);

        TypedArray array = StyledAttributes.obtain(context, attributes, ResourceIds.foregroundLayoutStyleable, style, 0);

        // Gravity from attributes is stored as given, without the START and TOP defaults that
        // setForegroundGravity adds.
        gravity = array.getInt(ResourceIds.foregroundGravity, gravity);
        
        Drawable drawable = array.getDrawable(ResourceIds.foreground);

        if (drawable != null) {
            setForeground(drawable);
        }
        
        // fillBounds defaults to true when the attribute is absent, and the array is recycled only
        // after every value is read.
        fillBounds = array.getBoolean(ResourceIds.foregroundFillBounds, true);
        array.recycle();
    }
}
