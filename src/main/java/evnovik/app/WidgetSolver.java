/*
 * Holds a bit-mask test and a routine that, for each axis, handles a MATCH_PARENT widget inside a
 * parent that is not WRAP_CONTENT.
 */
package evnovik.app;

public class WidgetSolver {
    public static boolean[] flagStates = new boolean[3];

    public static final boolean isFlagSet(int value, int flag) {
        // True only when every bit of flag is set: value 6 with flag 4 gives true, but value 6
        // with flag 3 gives 2, so false.
        return (value & flag) == flag;
    }

    // Pins a match-parent child straight to its parent's bounds when the parent is not wrap-content.
    public static void resolveMatchParent(pu parent, f31 system, ou widget) {
        // Both markers are reset to -1 first, so an axis the checks skip stays at -1 and a handled
        // axis ends at 2.
        widget.t = -1;
        widget.u = -1;
        if (parent.Z[0] != ou.b.WRAP_CONTENT && widget.Z[0] == ou.b.MATCH_PARENT) {
            int left = widget.O.g;
            // The right edge is the parent's W() minus the widget's Q.g; with W() 400 and Q.g 16
            // it is 384.
            int right = parent.W() - widget.Q.g;
            mu horizontalAnchor = widget.O;
            horizontalAnchor.i = system.q(horizontalAnchor);
            horizontalAnchor = widget.Q;
            horizontalAnchor.i = system.q(horizontalAnchor);
            system.f(widget.O.i, left);
            system.f(widget.Q.i, right);
            widget.t = 2;
            widget.P0(left, right);
        }

        if (parent.Z[1] != ou.b.WRAP_CONTENT && widget.Z[1] == ou.b.MATCH_PARENT) {
            int top = widget.P.g;
            // Same for the vertical axis: with x() 800 and R.g 20, bottom is 780.
            int bottom = parent.x() - widget.R.g;
            mu verticalAnchor = widget.P;
            verticalAnchor.i = system.q(verticalAnchor);
            verticalAnchor = widget.R;
            verticalAnchor.i = system.q(verticalAnchor);
            system.f(widget.P.i, top);
            system.f(widget.R.i, bottom);
            // 8 is the gone visibility
            if (widget.l0 > 0 || widget.V() == 8) {
                verticalAnchor = widget.S;
                verticalAnchor.i = system.q(verticalAnchor);
                system.f(widget.S.i, widget.l0 + top);
            }

            widget.u = 2;
            widget.g1(top, bottom);
        }

    }
}
