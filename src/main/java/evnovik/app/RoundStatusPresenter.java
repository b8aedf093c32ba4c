package evnovik.app;

public class RoundStatusPresenter extends BasePresenter  {

    public RoundStatusPresenter(PagerHost pagerHost) {
        super(pagerHost);
    }


    /**
     * Owners get a different round title string.
     */
    public int getIconResId(){
        return this.host.getLocalUser().isOwner()? GameStrings.round_title_owner : GameStrings.round_title;
    }

    public void setPlayerState(int round, boolean knocked, boolean survived){
        getViews().getScoreBoard().setRoundResult(round, knocked, survived);
    }

    @Override
    public void start(boolean survived) {
        super.start(survived);
        RoundState state = this.host.getGameState().getRoundState();
        int round = state.getRound();
        boolean known = state.isKnown();

        if(survived)
            setPlayerState(round, known, host.getLocalUser().isOwner());
        if(shouldAnimate()) {
            playerManager.getPlayer(state.getRound()).setResult(known);
            getViews().getProgress().refresh();
            // Titles show one-based round numbers. For example, round 0 is shown as 1.
            setTitle(getIconResId(), round + 1, getString(known? GameStrings.result_known : GameStrings.result_unknown));
        } else {
            setTitle(getIconResId(), round + 1);
        }
        setSummary(buildSummaryText());
    }

    public String buildSummaryText(){
        return String.format(getString(GameStrings.round_summary), getPlayerName());
    }

    public boolean shouldAnimate(){
        return true;
    }

    @Override
    public void stop() {
        super.stop();
        // Clears the result that start set on the same round's player.
        playerManager.getPlayer(this.host.getGameState().getRoundState().getRound()).clearResult();
    }
}
