package evnovik.app;

import java.util.List;

public class SelectionPresenter extends BasePresenter {
    public SelectionPresenter(FragmentManager2 loader) {
        super(loader);
    }

    @Override
    public void update(boolean goToMessage) {
        super.update(goToMessage);
        setText(StringIds.selectionTitle, getTitle());
        List<Integer> sel = game.getGameState().getSelection().getIndices();
        if (sel.isEmpty()) {
            showText(StringIds.noSelection);
        } else if (sel.size() == 1) {
            // Indices are zero-based and are shown to the user one-based.
            showFormattedText(StringIds.singleSelection, sel.get(0) + 1);
        } else {
            StringBuilder label = new StringBuilder();
            for (int i : sel) {
                if (label.length() > 0) {
                    label.append(" و ");
                }
                label.append(i + 1);
            }
            showFormattedText(StringIds.multipleSelection, label);
        }
        // When going to the message, the indices are highlighted first and the clearing waits 3700
        // ms. Otherwise it happens at once.
        if (goToMessage) {
            getViews().getOverlay().highlight(sel);
            getScheduler().schedule(() -> applySelection(sel), 3700);
        } else {
            applySelection(sel);
        }
    }

    public final void applySelection(List<Integer> sel) {
        for (int i : sel) {
            table.clear(i);
            // The player's own index also clears the own-hand slot.
            if (i == game.getOwnIndex()) {
                table.clearOwn();
            }
        }
    }
}
