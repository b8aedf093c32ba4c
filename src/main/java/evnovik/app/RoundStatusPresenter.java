package evnovik.app;

/**
 * The roles dealt (100): each player sees his role on his card, his seat and its guide; the referee
 * sees how many were dealt.
 */
public class RoundStatusPresenter extends BasePresenter  {

    public RoundStatusPresenter(ServiceRegistry fragmentManager) {
        super(fragmentManager);
    }


    /**
     * The referee gets a different title string.
     */
    public int getIconResId(){
        return game.isRunning() ? R.string.mafia_roles_dealt : R.string.mafia_your_role;
    }

    public void setPlayerState(int seat, int role){
        view.setPlayerRole(seat, role);
    }

    @Override
    public void start(boolean animate) {
        super.start(animate);
        GameContext state = game.getState();
        int seat = getSeat();
        boolean known = isPlayer() && state.getRole(seat) >= 0;

        if(known)
            setPlayerState(seat, state.getRole(seat));
        if(known && shouldAnimate()) {
            view.getPlayer(seat).showRole(state.getRole(seat));
            view.showRole(seat + 1, state.getRole(seat));
            view.roleDescription.showRole(view.roleResolver.resolve(state.getRole(seat)));
            // Titles show one-based seat numbers. For example, seat 0 is shown as player 1.
            setTitle(getIconResId(), getString(RoleResolver.TITLES[state.getRole(seat)]), seat + 1);
        } else if (game.isRunning()) {
            setTitle(getIconResId(), state.getSeatsInGame().size());
        }
        setStatus(buildSummaryText());
    }

    public String buildSummaryText(){
        return isPlayer() && game.getState().getRole(getSeat()) >= 0 ? getString(RoleResolver.DESCRIPTIONS[game.getState().getRole(getSeat())]) : "";
    }

    public boolean shouldAnimate(){
        return true;
    }

    @Override
    public void stop() {
        super.stop();
        // Clears the role icon that start set on the user's seat.
        if (isPlayer()) view.getPlayer(getSeat()).resetTimerIcon();
    }
}
