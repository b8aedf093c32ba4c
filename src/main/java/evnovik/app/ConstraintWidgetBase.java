/*
 * Base for a per-axis layout run of one widget. It holds start and end anchors, a dimension node,
 * a behaviour and a resolution mode. It links anchors into a dependency graph in which each anchor
 * lists its targets and its dependents. Subclasses supply applyConstraints, isFixed,
 * resetResolution and resolveDimension. The shared helpers map a constraint anchor to the matching
 * anchor on its target's run, clamp sizes to the widget's limits and derive a MATCH_CONSTRAINT
 * size. applyCentering then places the run between two resolved anchors using the widget's bias.
 */
package evnovik.app;

public abstract class ConstraintWidgetBase implements Resolvable {
    public LayoutConstraint container;
    /**
     * Selects how applyMatchConstraint sizes the run: 0 fits the given maximum, 1 uses the wrap
     * size, 2 a percentage of the parent, and 3 the aspect ratio. Any other value leaves the
     * dimension untouched.
     */
    public int resolutionMode;
    public boolean resolved;
    public ConstraintWidget.DimensionBehavior dimensionBehavior;
    public ConnectionType connectionType;
    public Anchor startAnchor;
    public Anchor endAnchor;
    public Dimension dimension;
    public int offset;
    public ConstraintWidget widget;

    public abstract void applyConstraints();

    public abstract boolean isFixed();

    public abstract void resetResolution();

    @Override
    public void update(Resolvable resolvable) {

    }

    public abstract void resolveDimension();

    public enum ConnectionType {
        NONE, START, END, CENTER;

        /**
         * Builds a new array in declaration order on every call, so a caller may change it without
         * affecting others.
         */
        public static ConnectionType[] toArray() {
            return new ConnectionType[]{NONE, START, END, CENTER};
        }
    }

    public ConstraintWidgetBase(ConstraintWidget widget) {
        this.offset = 0;
        this.resolved = false;
        this.dimension = new Dimension(this);
        this.startAnchor = new Anchor(this);
        this.endAnchor = new Anchor(this);
        this.connectionType = ConnectionType.NONE;
        this.widget = widget;
    }

    /**
     * Makes a one-way edge: from lists to as a target and takes offset as a fixed margin, while to
     * lists from among its dependents.
     */
    public final void connect(Anchor from, Anchor to, int offset) {
        from.targets.add(to);
        from.margin = offset;
        to.dependents.add(from);
    }

    /**
     * Like connect, but stores offset as a factor of the passed dimension instead of a fixed
     * margin. from also lists this run's dimension as a target, and from is added to the passed
     * dimension's dependents.
     */
    public final void connectWithDimension(Anchor from, Anchor to, int offset, Dimension dimension) {
        from.targets.add(to);
        from.targets.add(this.dimension);

        from.marginFactor = offset;
        from.marginDimension = dimension;

        to.dependents.add(from);
        dimension.dependents.add(from);
    }

    /**
     * which 0 uses the width limits and any other value the height limits. With maxWidth 0,
     * minWidth 50 and dimension 30, max becomes 50 and is returned. With maxWidth 40 and dimension
     * 60, the result is 40, and in that branch minWidth is not consulted.
     */
    public final int clampDimension(int dimension, int which) {
        if (which == 0) {
            ConstraintWidget constraintWidget = this.widget;
            int i = constraintWidget.maxWidth;
            int max = Math.max(constraintWidget.minWidth, dimension);
            if (i > 0) {
                max = Math.min(i, dimension);
            }
            if (max != dimension) {
                return max;
            }
        } else {
            ConstraintWidget constraintWidget2 = this.widget;
            int i2 = constraintWidget2.maxHeight;
            int max2 = Math.max(constraintWidget2.minHeight, dimension);
            if (i2 > 0) {
                max2 = Math.min(i2, dimension);
            }
            if (max2 != dimension) {
                return max2;
            }
        }
        return dimension;
    }

    /**
     * Returns null when the anchor has no target or its type is none of the five listed. BASELINE
     * maps to the vertical run's baseline; the other types map to the start or end of the owner's
     * horizontal or vertical run.
     */
    public final Anchor getTargetAnchor(ConstraintAnchor anchor) {
        ConstraintAnchor constraintAnchor = anchor.target;
        if (constraintAnchor == null) {
            return null;
        }
        ConstraintWidget constraintWidget = constraintAnchor.owner;
        ConstraintAnchor.AnchorType anchorType = constraintAnchor.type;
        switch (anchorType) {
            case LEFT:
                return constraintWidget.horizontalRun.startAnchor;
            case RIGHT:
                return constraintWidget.horizontalRun.endAnchor;
            case TOP:
                return constraintWidget.verticalRun.startAnchor;
            case BASELINE:
                return constraintWidget.verticalRun.baseline;
            case BOTTOM:
                return constraintWidget.verticalRun.endAnchor;
            default:
                return null;
        }
    }

    /**
     * Orientation 0 looks in the target owner's horizontal run and any other value in its vertical
     * run. Only LEFT/TOP and RIGHT/BOTTOM map, so a BASELINE target returns null here.
     */
    public final Anchor getTargetAnchorForOrientation(ConstraintAnchor anchor, int orientation) {
        ConstraintAnchor constraintAnchor = anchor.target;
        if (constraintAnchor == null) {
            return null;
        }
        ConstraintWidget constraintWidget = constraintAnchor.owner;
        ConstraintWidgetBase constraintWidgetBase = orientation == 0 ? constraintWidget.horizontalRun : constraintWidget.verticalRun;
        ConstraintAnchor.AnchorType anchorType = constraintAnchor.type;
        switch (anchorType) {
            case LEFT:
            case TOP:
                return constraintWidgetBase.startAnchor;
            case RIGHT:
            case BOTTOM:
                return constraintWidgetBase.endAnchor;
            default:
                return null;
        }
    }

    /**
     * Reports 0 until the dimension is resolved, so this value alone does not separate an
     * unresolved run from a zero size.
     */
    public long getResolvedValue() {
        if (this.dimension.resolved) {
            return this.dimension.value;
        }
        return 0;
    }

    public boolean isResolved() {
        return this.resolved;
    }

    public final void applyMatchConstraint(int orientation, int toMax) {
        int dimResolutionValue;
        ConstraintWidgetBase parent;
        switch (resolutionMode) {
            case 0:
                // Mode 0 takes the available space, clamped to the widget's limits.
                dimension.resolve(clampDimension(toMax, orientation));
                break;
            case 1:
                // Mode 1 takes the clamped wrap size but never more than toMax: wrap 120 with
                // toMax 100 gives 100.
                dimResolutionValue = clampDimension(dimension.wrapValue, orientation);
                dimension.resolve(Math.min(dimResolutionValue, toMax));
                break;
            case 2:
                ConstraintWidget parent2 = this.widget.getParent();
                if (parent2 != null) {
                    Anchor parentDimension = (orientation == 0 ? parent2.horizontalRun : parent2.verticalRun).dimension;
                    // Stays unresolved unless the parent exists and its run on the same axis is
                    // resolved. A parent of 300 with percent 0.25 gives (int)(75 + 0.5) = 75.
                    if (parentDimension.resolved) {
                        float percent = (orientation == 0) ? widget.percentWidth : widget.percentHeight;
                        dimResolutionValue = (int) (parentDimension.value * percent + 0.5f);
                        dimension.resolve(clampDimension(dimResolutionValue, orientation));
                    }
                }
                break;
            case 3:
                // Skipped when both axes are MATCH_CONSTRAINT in ratio mode; then neither axis is
                // resolved here. Otherwise the size comes from the other axis once that axis is
                // resolved.
                if (!(widget.horizontalRun.dimensionBehavior == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT && widget.horizontalRun.resolutionMode == 3 && widget.verticalRun.dimensionBehavior == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT && widget.verticalRun.resolutionMode == 3)) {
                    parent = orientation == 0 ? widget.verticalRun : widget.horizontalRun;
                    if (parent.dimension.resolved) {
                        float v = widget.getDimensionRatio();
                        // Orientation 1 divides the other axis by the ratio and orientation 0
                        // multiplies. With ratio 1.5, a height of 100 gives width 150, and a width
                        // of 150 gives height 100. This result is not clamped.
                        dimResolutionValue = orientation == 1 ? (int) ((parent.dimension.value / v) + 0.5f) : (int) ((v * parent.dimension.value) + 0.5f);
                        dimension.resolve(dimResolutionValue);
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * Does nothing until both target anchors are resolved. Both constraint anchors must have a
     * target, because the looked-up anchors are read without a null check.
     */
    public void applyCentering(Resolvable dependent, ConstraintAnchor startAnchor, ConstraintAnchor endAnchor, int orientation) {
        Anchor startDependency = getTargetAnchor(startAnchor);
        Anchor endDependency = getTargetAnchor(endAnchor);
        if (startDependency.resolved && endDependency.resolved) {
            int startMargin = startDependency.value + startAnchor.getMargin();
            int endMargin = endDependency.value - endAnchor.getMargin();
            int distance = endMargin - startMargin;
            // A MATCH_CONSTRAINT size that is still open is first derived, with the gap between
            // the margins as its maximum.
            if (!dimension.resolved && dimensionBehavior == ConstraintWidget.DimensionBehavior.MATCH_CONSTRAINT) {
                applyMatchConstraint(orientation, distance);
            }
            if (dimension.resolved) {
                // An exact fit pins both ends to the margins, and the bias plays no part.
                if (dimension.value == distance) {
                    this.startAnchor.resolve(startMargin);
                    this.endAnchor.resolve(endMargin);
                    return;
                }
                float bias = (orientation == 0) ? widget.getHorizontalBias() : widget.getVerticalBias();
                // When both sides are tied to the same anchor, the margins are dropped and the run
                // is centred on that point.
                if (startDependency == endDependency) {
                    startMargin = startDependency.value;
                    endMargin = endDependency.value;
                    bias = 0.5f;
                }
                // Worked example: targets at 0 and 200 with margins of 10 give start 10 and end
                // 190. A size of 100 with bias 0.5 leaves 80 of slack, so start resolves to
                // (int)(10 + 0.5 + 40) = 50 and end to 150.
                int size = (endMargin - startMargin) - dimension.value;
                this.startAnchor.resolve((int) (startMargin + 0.5f + (size * bias)));
                this.endAnchor.resolve(this.startAnchor.value + dimension.value);
            }
        }

    }

    public void onAttach(Resolvable parent) {
    }

    public void onDetach(Resolvable parent) {

    }

}
