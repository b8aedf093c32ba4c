/*
 * A right-to-left view pager that copies page changes and touch events onto a paired twin pager,
 * so that two pagers scroll together. setTwinPager links in one direction only, so each pager must
 * be given the other for two-way syncing. It must run before any forwarded call, because twinPager
 * is used without a null check.
 */
package ir.evnovik.client.android.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.duolingo.open.rtlviewpager.RtlViewPager;

public class WelcomePager extends RtlViewPager {

    public WelcomePager twinPager;
    // Cleared on the twin while it replays a call, so the call is not echoed back.
    public boolean forwarding = true;

    public WelcomePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int page, boolean smooth) {
        if (forwarding) {
            twinPager.forwarding = false;
            twinPager.setCurrentItem(page, smooth);
            twinPager.forwarding = true;
        }
        // The twin moves first, and then this pager moves.
        super.setCurrentItem(page, smooth);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The twin's result is ignored, and only this pager's own interception decides what it
        // returns.
        if (forwarding) {
            twinPager.forwarding = false;
            twinPager.onInterceptTouchEvent(ev);
            twinPager.forwarding = true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (forwarding) {
            twinPager.forwarding = false;
            twinPager.onTouchEvent(ev);
            twinPager.forwarding = true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int page) {
        if (forwarding) {
            twinPager.forwarding = false;
            twinPager.setCurrentItem(page);
            twinPager.forwarding = true;
        }
        super.setCurrentItem(page);
    }

    public void setTwinPager(WelcomePager twinPager) {
        this.twinPager = twinPager;
    }
}
