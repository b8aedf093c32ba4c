package evnovik.app;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.evnovik.ui.android.game.mastermind.widget.HorizontalResultView;
import ir.evnovik.ui.android.game.mastermind.widget.PatternView;

import java.util.List;

/**
 * Displays one Mastermind pattern row.
 */
public class PatternRow extends AbstractItem<PatternRow, PatternRow.RowHolder>
implements SizeChangeListener {
    public GuessPattern pattern;
    public boolean visible;
    public final int index;
    public boolean active;
    public final MastermindSounds sounds;
    public final PatternChangeListener changeListener;
    
    /**
     * Creates a pattern row item.
     *
     * @param index row index.
     * @param pattern pattern.
     * @param sounds sound pack.
     * @param changeListener change listener.
     */
    public PatternRow(final int index, final GuessPattern pattern, final MastermindSounds sounds,
    			final PatternChangeListener changeListener) {
        this.index = index;
        this.pattern = pattern;
        this.sounds = sounds;
        this.changeListener = changeListener;
    }
    
    /**
     * Places a peg in the first empty hole.
     *
     * @param peg peg.
     * @return true if an empty hole was found.
     */
    public boolean fillHole(final int peg) {
        // Edits the pattern's own peg array in place, so every holder of that pattern sees the
        // change.
        final byte[] pegs = this.pattern.getPegs();
        for (int i = 0; i < pegs.length; ++i) {
            // -1 marks an empty hole; pegs fill the leftmost empty hole first.
            if (pegs[i] == -1) {
                // The peg is cast to a byte, so values outside the byte range wrap.
                pegs[i] = (byte)peg;
                return true;
            }
        }
        // A full row leaves the pattern unchanged and reports false.
        return false;
    }
    
    /**
     * Binds.
     *
     * @param mastermindRowHolder mastermind row child view holder.
     * @param mutableList mutable list.
     */
    @Override
    public void bindViewHolderWithPayloads(final RowHolder mastermindRowHolder, final List<Object> mutableList) {
        super.bindViewHolderWithPayloads(mastermindRowHolder, mutableList);
        // Both views are sized from the peg count before pegs or results are applied.
        mastermindRowHolder.patternView.setSize(this.pattern.getPegs().length);
        mastermindRowHolder.resultView.setSize(this.pattern.getPegs().length);
        // Points the recycled holder at this row so hole edits reach the row currently bound.
        mastermindRowHolder.row = this;
        // Row numbers are shown one-based.
        mastermindRowHolder.indexText.setText(String.valueOf(this.index + 1));
        mastermindRowHolder.patternView.setActive(this.active);
        mastermindRowHolder.patternView.setPegs(this.pattern.getPegs());
        mastermindRowHolder.resultView.set(this.pattern.getResult());
        // GONE rather than INVISIBLE, so a hidden result frees its space.
        mastermindRowHolder.resultContainer.setVisibility(this.visible ? View.VISIBLE : View.GONE);
    }
    
    /**
     * Returns the pattern.
     *
     * @return pattern.
     */
    public GuessPattern getPattern() {
        return this.pattern;
    }
    
    /**
     * Creates holder.
     *
     * @param view view.
     * @return rowholder.
     */
    @Override
    public RowHolder createViewHolderFromView(final View view) {
        return this.new RowHolder(view);
    }
    
    /**
     * Sets whether the row accepts input.
     *
     * @param active active state.
     */
    public void setActive(final boolean active) {
        this.active = active;
    }
    
    /**
     * Sets whether result is visible.
     *
     * @param visible visible state.
     */
    public void setVisible(final boolean visible) {
        this.visible = visible;
    }
    
    /**
     * Sets the pattern.
     *
     * @param pattern pattern.
     */
    public void setPattern(final GuessPattern pattern) {
        this.pattern = pattern;
    }
    
    /**
     * Returns the item type.
     *
     * @return type.
     */
    @Override
    public int getType() {
        return 0;
    }
    
    /**
     * Returns the row layout resource.
     *
     * @return layout resource.
     */
    @Override
    public int getLayoutRes() {
        return Layouts.PATTERN_ROW;
    }
    
    /**
     * Updates one changed hole and notifies listeners.
     *
     * @param index hole index.
     * @param value peg value.
     */
    @Override
    public void onSizeChanged(final int index, final int value) {
        // Writes into the shared peg array before notifying, so the listener receives the updated
        // pattern.
        this.pattern.getPegs()[index] = (byte)value;
        if (this.changeListener != null) {
            this.changeListener.onPatternChanged(this.index, this.pattern);
        }
    }

    public static MastermindSounds getSounds(PatternRow pr) {
        return pr.sounds;
    }
    
    /**
     * Row-holder.
     */
    public class RowHolder extends RecyclerView.ViewHolder
    {
        public PatternView patternView;
        public HorizontalResultView resultView;
        public TextView indexText;
        public View resultContainer;
        public SizeChangeListener row;
        
        /**
         * Row-holder.
         *
         * @param view view.
         */
        public RowHolder(final View view) {
            super(view);
            this.indexText = (TextView)view.findViewById(MastermindIds.rowIndex);
            this.patternView = (PatternView)view.findViewById(MastermindIds.pattern);
            this.resultView = (HorizontalResultView)view.findViewById(MastermindIds.result);
            this.resultContainer = view.findViewById(MastermindIds.resultFrame);
            // Sounds come from the row that created the holder, not from rows bound later.
            this.patternView.setSounds(getSounds(PatternRow.this));
            this.patternView.setHoleUpdateListener(new SizeChangeListener() {
                @Override
                public void onSizeChanged(final int index, final int value) {
                    // Edits before the first bind have no row and are dropped.
                    if (RowHolder.this.row != null) {
                        RowHolder.this.row.onSizeChanged(index, value);
                    }
                }
            });
        }
    }
}
