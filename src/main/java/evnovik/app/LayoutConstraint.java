package evnovik.app;

import java.util.ArrayList;

/**
 * Group of connected runs that starts at one widget run and computes the space it needs.
 */
public class LayoutConstraint
{
    public static int instanceCount;
    public int id;

    public ConstraintWidgetBase source;
    public ConstraintWidgetBase target;
    public int size;
    public ArrayList<ConstraintWidgetBase> connections;
    public int order;
    public boolean resolved;

    public LayoutConstraint(ConstraintWidgetBase source, int size)
    {
        // Ids come from one static counter shared by all instances, in creation order.
        this.id = instanceCount;
        instanceCount++;

        this.order = 0;
        this.resolved = false;

        this.source = null;
        this.target = null;
        this.connections = new ArrayList<>();

        this.source = source;
        // Until a connection is added, target is the source itself.
        this.target = source;
        this.size = size;
    }

    /**
     * Adds a connection to this constraint
     *
     * @param connection the target of the connection
     */
    public void addConnection(ConstraintWidgetBase connection)
    {
        this.connections.add(connection);
        // target always points at the most recently added connection.
        this.target = connection;
    }

    /**
     * Returns the space the source run needs in the given orientation. It returns 0 for a
     * guideline of the other orientation, and for a run that is not a HorizontalRun for
     * orientation 0 or not a VerticalRun otherwise.
     */
    public long computeOffset(WidgetContainer system, int orientation)
    {
        if (source instanceof GuidelineRun)
        {
            GuidelineRun guideline = (GuidelineRun)source;
            if (guideline.orientation != orientation)
                return 0;
        }
        else if (orientation == 0)
            if (source instanceof HorizontalRun)
            {
            }
            else return 0;
        else
        if (source instanceof VerticalRun)
        {
        }
        else return 0;

        Anchor anchorH = orientation == 0 ? system.horizontalRun.startAnchor : system.verticalRun.startAnchor;
        Anchor anchorV = orientation == 0 ? system.horizontalRun.endAnchor : system.verticalRun.endAnchor;

        // h and v tell whether the run's start or end is tied to the container's own start or end
        // anchor in this orientation.
        boolean h = source.startAnchor.targets.contains(anchorH);
        boolean v = this.source.endAnchor.targets.contains(anchorV);

        long computedStart = 0;

        long sourceValue = source.getResolvedValue();

        // Tied at both ends: the space is split by the bias, with f1 on the start side and 1 - f1
        // on the end side. A bias of 0 leaves space at 0.
        if (h && v)
        {
            long anchorMax = computeMax(source.startAnchor, 0);
            long anchorMin = computeMin(source.endAnchor, 0);

            long mSpace = anchorMax - sourceValue;

            if (mSpace >= -source.endAnchor.margin) mSpace += source.endAnchor.margin;

            long dSpace = -anchorMin - sourceValue;

            dSpace -= source.startAnchor.margin;

            if (dSpace >= source.startAnchor.margin) dSpace -= source.startAnchor.margin;

            float f1 = source.widget.getBias(orientation);
            float f2 = 1 - f1;
            float space = 0;

            if (f1 > 0)
                space = (long)(dSpace / f1  +  mSpace / f2);
            else
                space = 0;

            // Each part is rounded half up; e.g. space 101 with bias 0.5 gives 51 and 51.
            long space1 = (long)(space * f1 + 0.5f);
            long space2 = (long)(space * f2 + 0.5f);
            long canStart = space1 + sourceValue + space2;

            computedStart = canStart + source.startAnchor.margin - source.endAnchor.margin;
        }
        else if (h)
        {
            // Start tied only: the larger of the farthest reach from the start anchor and start
            // margin plus own size.
            long anchorMax = computeMax(source.startAnchor, source.startAnchor.margin);
            long canStart = anchorMax;
            long canStart2 = source.startAnchor.margin + sourceValue;
            computedStart = Math.max(canStart, canStart2);
        }
        else if (v)
        {
            // End tied only: computeMin gives a value at or below zero, so it is negated into a
            // size.
            long anchorMin = computeMin(source.endAnchor, source.endAnchor.margin);
            long canStart = -anchorMin;
            long canStart1 = -source.endAnchor.margin + sourceValue;
            computedStart = Math.max(canStart, canStart1);
        }
        else
        {
            // Tied at neither end: start margin plus own size minus end margin.
            computedStart = source.startAnchor.margin + source.getResolvedValue() - source.endAnchor.margin;
        }

        return computedStart;
    }

    /**
     * Recursively go into the graph to compute the min value the anchor can have across the root system
     *
     * @param anchor the anchor we compute from
     * @return the min value the anchor can have, relative to the root system
     */
    public final long computeMin(Anchor anchor, long value)
    {
        // A chain group stops the recursion and returns the value passed in.
        ConstraintWidgetBase widget = anchor.run;
        if (widget instanceof ChainGroupRun)
            return value;

        long min = value;
        int count = anchor.dependencies.size();
        for (int i = 0; i < count; i++)
        {
            Resolvable v = anchor.dependencies.get(i);

            if (v instanceof Anchor)
            {
                Anchor opposite = (Anchor)v;
                // Dependencies on the same run are skipped. That run's size is crossed explicitly
                // below.
                if (opposite.run == widget)
                    continue;

                long canValue = computeMin(opposite, value + opposite.margin);
                min = Math.min(min, canValue);
            }
        }
        // take into account the width of the widget
        if (anchor == widget.endAnchor)
        {
            // At the widget's end anchor, the walk crosses the widget to its start anchor,
            // subtracting its size.
            long size = widget.getResolvedValue();
            long canValue = value - size;
            min = Math.min(min, computeMin(widget.startAnchor, canValue));
            min = Math.min(min, canValue - widget.startAnchor.margin);
        }
        return min;
    }

    /**
     * Recursively go into the graph to compute the max value the anchor can have across the root system
     *
     * @param anchor the anchor we compute from
     * @return the max value the anchor can have, relative to the root system
     */
    public final long computeMax(Anchor anchor, long value)
    {
        ConstraintWidgetBase widget = anchor.run;
        if (widget instanceof ChainGroupRun)
            return value;

        long max = value;
        int count = anchor.dependencies.size();
        for (int i = 0; i < count; i++)
        {
            Resolvable v = anchor.dependencies.get(i);
            if (v instanceof Anchor)
            {
                Anchor opposite = (Anchor)v;
                if (opposite.run == widget)
                    continue;

                long canValue = computeMax(opposite, value + opposite.margin);
                max = Math.max(max, canValue);
            }
        }
        // take into account the width of the widget
        if (anchor == widget.startAnchor)
        {
            long size = widget.getResolvedValue();
            // At the start anchor, the walk crosses to the end anchor, adding the widget's size.
            long canValue = value + size;
            max = Math.max(max, computeMax(widget.endAnchor, canValue));
            max = Math.max(max, canValue - widget.endAnchor.margin);
        }
        return max;
    }
}
