/*
 * Holds the root view and five child views of a record row, looked up once by id. bind searches
 * for them in a fixed order and stops at the first one missing, throwing an exception that names
 * that id's resource. inflate adds the layout to a parent and then binds against the parent
 * itself.
 */
package evnovik.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RecordViewHolder {
    public final View rootView;

    public final FrameLayout frameLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    public final LinearLayout contentLayout;

    public final TextView timeView;

    public RecordViewHolder(View view, FrameLayout frameLayout, TextView textView, TextView textView2, LinearLayout linearLayout, TextView textView3) {
        this.rootView = view;
        this.frameLayout = frameLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.contentLayout = linearLayout;
        this.timeView = textView3;
    }

    public static RecordViewHolder bind(View view) {
        // i always holds the id currently being looked up, so when a lookup fails the exception
        // names it. For example, if the title is absent, i equals RecordViewIds.title at the
        // throw.
        int i = RecordViewIds.frame;
        FrameLayout frameLayout = (FrameLayout) ViewLookup.findChildById(view, i);
        if (frameLayout != null) {
            i = RecordViewIds.title;
            TextView textView = (TextView) ViewLookup.findChildById(view, i);
            if (textView != null) {
                i = RecordViewIds.subtitle;
                TextView textView2 = (TextView) ViewLookup.findChildById(view, i);
                if (textView2 != null) {
                    i = RecordViewIds.content;
                    LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildById(view, i);
                    if (linearLayout != null) {
                        i = RecordViewIds.time;
                        TextView textView3 = (TextView) ViewLookup.findChildById(view, i);
                        if (textView3 != null) {
                            return new RecordViewHolder(view, frameLayout, textView, textView2, linearLayout, textView3);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static RecordViewHolder inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A parent is required because the layout is attached to it.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        else {
            // With a non-null root and no attach flag, the inflated layout becomes a child of
            // viewGroup. The ids are then searched within the parent, which also becomes rootView.
            layoutInflater.inflate(RecordLayouts.recordView, viewGroup);
            return bind(viewGroup);
        }
    }

}
