package evnovik.app;

/**
 * The detective asks (300, 720): he picks the player he asks about; the answer comes with the next
 * phase.
 */
public class GameSelectionPage extends BasePresenter  {

    public GameSelectionPage(ServiceRegistry fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public String getTitle() {
        return hasChoices() ? getString(R.string.mafia_pick) : super.getTitle();
    }

    public int getIconRes() {
        // Shows a different icon while the user has a player to ask about.
        if (hasChoices())
            return DrawableIds.ICON_TIMER_POLICE_DETECTIVE;
        return DrawableIds.ICON_MOON;
    }

    /** A tap on a seat asks about its player. */
    public void onClick(int position) {
        view.voteController.pick(position);
    }

    public boolean hasChoices() {
        // Only the detective has players to ask about.
        return !game.getState().getCandidates(getSeat()).isEmpty();
    }

    @Override
    public void start(boolean active) {
        super.start(active);
        StatusView status = view.getActionPanel().getOrCreate(ViewIds.list_view, StatusView::new);
        status.label.setCompoundDrawablesWithIntrinsicBounds(getIconRes(), 0, 0, 0);
    }
}
