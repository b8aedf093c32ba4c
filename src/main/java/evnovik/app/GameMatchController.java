package evnovik.app;

public class GameMatchController extends FragmentManager2 implements LeaveHandler, ReadyPanel.Listener, VoiceChannel.Listener {
    public GameMatchController(ControllerHost parent) {
        super(parent);
    }

    @Override
    public boolean isInGame() {
        return true;
    }

    @Override
    public void start(boolean isLoad) {
        super.start(isLoad);
        setTitle(GameStrings.matchTitle);
        // Panels are cleared before one is chosen, so a reload never stacks the ready and
        // spectator panels.
        clearPanels();
        // Spectators only listen to voice; seated or waiting players join it.
        if (game.isSpectator()) {
            ((SpectatorPanel) table.getActionPanel().show(PanelIds.spectator, SpectatorPanel::new)).update();
            services().voice().listen();
        } else {
            // The ready panel appears only for a seated player under rules that require it.
            if (game.isSeated() && game.getMatchState().getSettings().getRules().requiresReady()) {
                ((ReadyPanel) table.getActionPanel().show(PanelIds.ready, ReadyPanel::new)).setListener(this);
            } else {
                showStatus(GameStrings.waitingForPlayers);
            }
            services().voice().join();
        }
        services().voice().setListener(this);
        game.getMatchState().getListeners().add(this);
    }

    @Override
    public void stop() {
        super.stop();
        game.getMatchState().getListeners().remove(this);
        // Voice is left on stop to pair with the join or listen in start.
        services().voice().leave();
    }

    @Override
    public void onReady() {
        table.getReferee().setReady(true);
        services().notifier().cancel();
    }

    @Override
    public void onLeaveRequested() {
        // Confirming pauses the game clock.
        dialogs().confirm(getString(GameStrings.leaveTitle), getString(GameStrings.leaveMessage), () -> game.getClock().pause());
    }

    @Override
    public void onVoiceStateChanged(int teamIndex, boolean enable) {
        table.getSeat(teamIndex).getPlayerView().setVoiceState(enable ? VoiceState.Talking : VoiceState.None);
    }
}
