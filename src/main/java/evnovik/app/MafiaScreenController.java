/*
 * Switches the Mafia game screen between per-phase handlers. The constructor fetches the game,
 * view and presenter from the service registry, then maps each phase code to one Stoppable
 * handler. onAttach subscribes to game-state changes and starts the handler for the current phase.
 * Each onActivate stops the previous handler and starts the one for the new phase. onDeactivate
 * stops the active handler and unsubscribes.
 */
package evnovik.app;

import ir.evnovik.games.mafia.client.view.MafiaView;

import java.util.HashMap;
import java.util.Map;

public class MafiaScreenController implements GameEventListener, MafiaProgressListener {

    public final MafiaGame gameState;
    public final MafiaView view;
    public final MafiaPresenter presenter;
    /**
     * Phase code to handler. A phase code with no entry runs no handler, and the previous one is
     * still stopped.
     */
    public final Map<Integer, Stoppable> handlers;
    /**
     * -1 means no phase has been activated yet. The map never contains that key.
     */
    public int activeKey = -1;

    public MafiaScreenController(ServiceRegistry fragmentManager) {

        // The game state must be registered before this constructor runs, because its listeners
        // are used in onAttach and onDeactivate.
        gameState = fragmentManager.getService(MafiaGame.class);
        view = fragmentManager.getService(MafiaView.class);
        view.setRoleResolver(new RoleResolver(view.getContext()));

        presenter = fragmentManager.getService(MafiaPresenter.class);

        // Registers the message handler registry with the same service registry the handlers are
        // built from.
        fragmentManager.register(new MessageHandlerRegistry(fragmentManager));

        // Handlers keyed by the game state code.
        handlers = new HashMap<>();
        handlers.put(1,
                new MafiaState1Handler(fragmentManager));
        handlers.put(100,
                new RoundStatusPresenter(fragmentManager));
        handlers.put(110,
                new MafiaState110Handler(fragmentManager));

        handlers.put(200,
                new MafiaState200Handler(fragmentManager));

        handlers.put(210,
                new MafiaState210Handler(fragmentManager));

        handlers.put(220,
                new MafiaState220Handler(fragmentManager));

        handlers.put(300,
                new GameSelectionPage(fragmentManager));

        handlers.put(310,
                new MafiaState310Handler(fragmentManager));

        handlers.put(400,
                new MafiaState400Handler(fragmentManager));

        handlers.put(410,
                new MafiaState410Handler(fragmentManager));

        handlers.put(420,
                new MafiaState420Handler(fragmentManager));

        handlers.put(500,
                new MafiaState500Handler(fragmentManager));

        handlers.put(510,
                new MafiaState510Handler(fragmentManager));

        handlers.put(520,
                new MafiaState520Handler(fragmentManager));

        handlers.put(600,
                new DeferredInitController(fragmentManager));

        handlers.put(610,
                new MafiaState610Handler(fragmentManager));

        handlers.put(621,
                new ActiveStateHandler(fragmentManager));

        handlers.put(630,
                new TurnController(fragmentManager));

        handlers.put(700,
                new StartScreen(fragmentManager));

        handlers.put(710,
                new SelectionPresenter(fragmentManager));

        handlers.put(711,
                new MafiaState711Handler(fragmentManager));

        handlers.put(720,
                new MafiaState720Handler(fragmentManager));

        handlers.put(730,
                new MafiaState730Handler(fragmentManager));

        handlers.put(800,
                new MafiaState800Handler(fragmentManager));
        handlers.put(810,
                new GameMatchController(fragmentManager));

        handlers.put(900,
                new MafiaState900Handler(fragmentManager));

        handlers.put(1000,
                new MafiaState1000Handler(fragmentManager));


    }

    @Override
    public void onComplete() {
        view.getReferee().setStatusDefault();
        // The presenter may be null, so the panel is refreshed only when one was registered.
        if (presenter != null)
            presenter.getPanel().refresh();
    }

    @Override
    public void onProgress(int val) {
        // The progress value is passed to the view as the player to kill, then the panel is
        // refreshed.
        view.killPlayer(val);
        if (presenter != null)
            presenter.getPanel().refresh();
    }

    @Override
    public void onActivate() {
        // The handler of the previous phase is stopped before the new phase code is read, so two
        // handlers never run together.
        if (activeKey >= 0) {
            Stoppable handler = handlers.get(activeKey);
            if (handler != null) handler.stop();
        }

        activeKey = gameState.getState().getPhase().getCode();

        Stoppable handler = handlers.get(activeKey);
        // true is passed here for a live phase change. onAttach passes false when resuming into a
        // phase that is already running.
        if (handler != null) handler.start(true);
    }

    public void onDeactivate() {
        // When activeKey is still -1, the lookup returns null and nothing is stopped.
        Stoppable handler = handlers.get(activeKey);
        if (handler != null) handler.stop();

        gameState.getState().getListeners().remove(this);
    }


    public void onAttach() {
        gameState.getState().getListeners().add(this);
        // Only a phase code above 0 counts as a game in progress. Otherwise activeKey keeps its
        // old value and no handler starts.
        if (gameState.getState().getPhase().getCode() > 0) {
            activeKey = gameState.getState().getPhase().getCode();

            Stoppable handler = handlers.get(activeKey);
            if (handler != null) handler.start(false);
        }
    }

}
