/*
 * Fragment for a Mastermind-style game. The local seat's guesses are shown as rows in a bottom-up
 * RecyclerView, with blank rows padded above them, and a color palette fills holes in the current
 * row. Game events arrive through @Subscribe methods. Start and load events rebuild every row with
 * populateRows. A guess event fills the current row and moves currentRow up. A turn switch enables
 * or clears the current row. The finish event shows every row and reveals the secret.
 * createGameView must run first, because all the other methods use the views and adapter it
 * creates.
 */
package evnovik.app;

import android.content.Context;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evnovik.ui.android.game.mastermind.widget.PalletCallback;
import ir.evnovik.ui.android.game.mastermind.widget.PatternView;
import ir.evnovik.ui.android.game.mastermind.widget.VerticalResultView;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;

public class MastermindFragment extends BaseFragment<MastermindGame>
        implements PalletCallback.ColorSelectListener, PatternChangeListener {

    public PatternView patternView;
    public RecyclerView recyclerView;
    public ItemAdapter<PatternRow> adapter;
    public MastermindSounds controller;
    public PalletCallback colorPalette;
    public VerticalResultView resultView;
    public Button submitButton;
    /**
     * Index of the first row the local seat has not yet submitted. It equals the number of
     * submitted own guesses.
     */
    public int currentRow;

    public MastermindFragment(Context context) {
        super(context);
    }

    @Override
    public View createGameView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Created before the views so that every PatternRow built later gets the same sound and
        // feedback controller.
        controller = new DefaultGuessFeedback(getGameState());

        return createContentView(inflater, container);
    }

    private void populateRows() {
        MastermindState state = game.getState();
        int patternSize = state.getPatternSize();
        // A pattern size of 0 means there is no game data yet, so the views and rows are left
        // untouched.
        if (patternSize == 0) return;
        patternView.setSize(patternSize);
        patternView.setPegs(state.getSecret());
        resultView.setSize(patternSize);
        GuessPattern lastOpponentPattern = null;
        List<PatternRow> newPatterns = new ArrayList<>();

        for (GuessPattern pattern : state.getGuesses()) {
            // Own guesses become rows in order. Of the other seats' guesses, only the last one is
            // kept, so its result can be shown.
            if (pattern.getSeat() == seatOffset) {
                newPatterns.add(new PatternRow(newPatterns.size(), pattern, controller, this));
            } else {

                lastOpponentPattern = pattern;
            }
        }
        currentRow = newPatterns.size();

        final int minRowsCount = 20;
        // Pads the list to at least 20 rows and at least 5 rows past currentRow. For example, 3
        // guesses give max(20, 8) = 20 rows, and 18 guesses give max(20, 23) = 23 rows.
        for (int i = newPatterns.size(); i < Math.max(minRowsCount, currentRow + 5); i++)
            newPatterns.add(new PatternRow(i, new GuessPattern(seatOffset, patternSize), controller, this));
        // The padding guarantees that a row exists at currentRow. It becomes editable only on the
        // local player's turn.
        newPatterns.get(currentRow).setActive(game.isMyTurn());

        adapter.clear();
        adapter.addAll(newPatterns);
        adapter.notifyDataSetChanged();

        if (lastOpponentPattern != null)
            resultView.set(lastOpponentPattern.getResult());

        // An inactive local player only watches, so the submit button and palette are hidden and
        // no timer warning is attached.
        if (!session.getLocalPlayer().isActive()) {
            submitButton.setVisibility(View.GONE);
            ((View) colorPalette).setVisibility(View.GONE);
        } else {
            playerViews[seatOffset].getTimer().addListener(new PlayerEvents.Listener() {

                private boolean warned;

                @Override
                public void notifyProgress(int elapsed) {
                    int zero = game.getTimer(seatOffset).getTotalSeconds();
                    // Seconds left on this seat's timer. For example, with a total of 60 and 56
                    // elapsed, 4 remain, which is inside the 1 to 5 second warning window.
                    int remains = zero - game.getTimer(seatOffset).getElapsedSeconds();
                    final int fiveSec = 5;
                    if (remains > 0 && remains <= fiveSec) {
                        // The warned flag makes the warning fire once per entry into the window.
                        // Leaving the window clears it.
                        if (!warned) controller.onTimeRunningOut();
                        warned = true;
                    } else {
                        warned = false;
                    }

                }
            });
        }
    }

    private View createContentView(LayoutInflater inflater, ViewGroup parent) {

        View v = inflater.inflate(LayoutIds.mastermindGame, parent, false);

        patternView = v.findViewById(ViewIds.patternView);
        recyclerView = v.findViewById(ViewIds.recyclerView);
        adapter = new ItemAdapter<>();
        recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Reverse layout puts row 0 at the bottom, so new guesses stack upward.
        layoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(layoutManager);
        // Without an animator, the frequent notifyDataSetChanged calls redraw immediately.
        recyclerView.setItemAnimator(null);

        recyclerView.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                // When a drag starts, setVisible(true) goes to every row except the current one. A
                // drop or drag end sets it false on all rows.
                if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) {
                    for (int i = 0; i < adapter.getItemCount(); i++)
                        adapter.getItem(i).setVisible(i != currentRow);
                    adapter.notifyDataSetChanged();
                } else if (event.getAction() == DragEvent.ACTION_DROP
                        || event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
                    for (int i = 0; i < adapter.getItemCount(); i++)
                        adapter.getItem(i).setVisible(false);
                    adapter.notifyDataSetChanged();
                }

                // Returning true, including for ACTION_DRAG_STARTED, keeps this listener receiving
                // the rest of the drag's events.
                return true;
            }
        });

        colorPalette = (PalletCallback) v.findViewById(ViewIds.colorPalette);
        // The palette offers seven colors.
        colorPalette.setColorCount(7);
        colorPalette.setClickListener(this);

        resultView = v.findViewById(ViewIds.resultView);

        submitButton = v.findViewById(ViewIds.submitButton);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitGuess();
            }
        });

        return v;
    }

    public void submitGuess() {

        // Sends the current row's pegs. The button is enabled only by onPatternChanged, once no
        // peg is -1, and disabled again on a turn switch.
        game.sendGuess(adapter.getItem(currentRow).getPattern().getPegs());
    }


    @Override
    public void onColorSelected(int color) {
        // fillHole reports whether a peg was placed. Only then are the row redrawn and the add
        // sound played. Input outside the local player's turn is ignored.
        if (game.isMyTurn() && adapter.getItem(currentRow).fillHole(color)) {
            adapter.notifyItemChanged(currentRow);
            controller.onColorAdded();
        }
    }

    @Override
    public LayoutMode getLayoutMode() {
        return LayoutMode.Portrait;
    }

    @Subscribe
    public void onGameFinished(GameFinishedEvent event) {

        // Own guesses are written into rows 0, 1, 2 and so on, in list order. The rows already
        // exist from populateRows and the padding.
        List<GuessPattern> patterns = game.getState().getGuesses();
        int count = 0;
        for (GuessPattern pattern : patterns) {
            if (pattern.getSeat() == seatOffset) {
                adapter.getItem(count).setPattern(pattern);
                count++;
            }
        }
        adapter.notifyDataSetChanged();

        GuessPattern lastPattern = patterns.isEmpty() ? null : patterns.get(patterns.size() - 1);
        // The result view shows the final guess only when an opponent made it. The solved or
        // unsolved feedback follows the final guess, whoever made it.
        if (lastPattern != null && lastPattern.getSeat() != seatOffset)
            resultView.set(lastPattern.getResult());

        patternView.setPegs(game.getState().getSecret());
        if (lastPattern != null && lastPattern.isSolved())
            controller.onSolved();
        else
            controller.onUnsolved();
    }

    @Subscribe
    public void onGameStart(GameStartEvent event) {
        populateRows();
    }


    @Subscribe
    public void onGuess(GuessEvent event) {

        if (event.getGuess().getSeat() == seatOffset) {
            PatternRow entry = adapter.getItem(currentRow);
            entry.setPattern(event.getGuess());
            entry.setActive(false);
            adapter.notifyItemChanged(currentRow);
            // The row is filled and locked before currentRow advances, so the index still points
            // at the row just submitted.
            currentRow++;

            // Adds at most one blank row per guess to keep 5 rows past currentRow. For example,
            // with 20 rows and currentRow moved to 16, 20 < 21, so a row with index 20 is added.
            if (adapter.getItemCount() < currentRow + 5)
                adapter.addItem(new PatternRow(adapter.getItemCount(),
                        new GuessPattern(seatOffset, game.getState().getPatternSize()), controller, this));
            recyclerView.scrollToPosition(currentRow);
        } else {
            // Other seats' guesses are not shown as rows. Only their results appear in the result
            // view.
            resultView.set(event.getGuess().getResult());
        }

        if (event.getGuess().isSolved())
            controller.onSolved();
        else
            controller.onUnsolved();
    }


    @Subscribe
    public void onLoad(StateLoadEvent event) {
        populateRows();
    }

    @Override
    public void onPatternChanged(int rowIndex, GuessPattern rowData) {
        // Edits to rows other than currentRow, or made while it is not the local player's turn,
        // leave the button state unchanged.
        if (game.isMyTurn() && rowIndex == currentRow) {
            // Submitting is allowed only when no peg is still -1.
            boolean check = true;
            for (byte b : rowData.getPegs()) {
                if (b == -1) {
                    check = false;
                    break;
                }
            }
            submitButton.setEnabled(check);
        }
    }

    @Subscribe
    public void onTurnSwitch(TurnSwitchEvent event) {

        PatternRow item = adapter.getItem(currentRow);
        // There may be no adapter row at currentRow before the rows are first built. In that case
        // the event is ignored.
        if (item == null) return;
        item.setActive(game.isMyTurn());
        // When the turn moves away from an active local player, the unsubmitted pegs in the
        // current row are discarded and setVisible(false) goes to every row.
        if (!game.isMyTurn() && session.getLocalPlayer().isActive()) {
            item.setPattern(new GuessPattern(seatOffset, game.getState().getPatternSize()));

            for (int i = 0; i < adapter.getItemCount(); i++)
                adapter.getItem(i).setVisible(false);
        }
        adapter.notifyDataSetChanged();
        // Submitting stays disabled after any turn switch until a fully filled pattern enables it
        // again.
        submitButton.setEnabled(false);
    }

    @Override
    public void showStatus() {
        super.showStatus();
        // Rebuilds the rows after the base status display, so the board matches the current state.
        populateRows();
    }

}
