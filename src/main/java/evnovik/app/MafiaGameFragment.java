/*
 * Hosts the Mafia game screen as a modal, locked, portrait view. createGameView inflates the
 * layout and builds a service registry holding the game, the view, the audio, scheduled tasks, a
 * context helper and the options. It then wires the sound toggle. Each state load or status
 * refresh replaces the screen controller with a new one built from that registry. releasePlayers
 * deactivates the controller, releases the audio, cancels scheduled tasks and drops the registry.
 * The toggle, icon and status methods read the registry, so they need createGameView to have run
 * since the last release.
 */
package evnovik.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ir.evnovik.games.mafia.client.view.MafiaView;

import org.greenrobot.eventbus.Subscribe;

public class MafiaGameFragment extends BaseFragment<PacketChannel> {
    public ServiceRegistry components;
    public MafiaScreenController playerController;
    public MafiaView mafiaView;
    public ImageView toggleButton;
    /**
     * Room options passed in at construction. They are handed to the audio and also registered as
     * a service of their own.
     */
    public final MafiaOptions state;

    public MafiaGameFragment(Context context, MafiaOptions state) {
        super(context);
        this.state = state;
    }

    @Override
    public boolean isModal() {
        return true;
    }

    @Override
    public boolean usesTimers() {
        return false;
    }

    @Override
    public void releasePlayers() {
        super.releasePlayers();
        // The controller is deactivated before the registry it was built from is released.
        this.playerController.onDeactivate();
        releaseComponents();
    }

    @Override
    public int getViewType() {
        return MafiaIds.gameRoot;
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public LayoutMode getLayoutMode() {
        return LayoutMode.Portrait;
    }

    @Override
    public View createGameView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(MafiaLayouts.gameScreen, container, false);
        this.mafiaView = (MafiaView) inflate.findViewById(MafiaIds.mafiaView);
        // Components must exist before updateToggleIcon below and before any status refresh,
        // because both read the registry.
        setupComponents();
        ImageView imageView = (ImageView) inflate.findViewById(MafiaIds.soundToggle);
        this.toggleButton = imageView;
        imageView.setOnClickListener(view -> toggleAll());
        updateToggleIcon();
        return inflate;
    }

    /**
     * All three channels enabled turns all three off. Any other mix turns all three on. Example:
     * music off with effects and voice on results in everything on.
     */
    public final void toggleAll() {
        GameAudio audio = (GameAudio) this.components.getService(GameAudio.class);
        // Without an audio service the toggle does nothing and the icon is left as it is.
        if (audio == null) {
            return;
        }
        if (audio.getEffects().isEnabled() && audio.getMusic().isEnabled() && audio.getVoice().isEnabled()) {
            audio.getEffects().disable();
            audio.getMusic().disable();
            audio.getVoice().disable();
        } else {
            audio.getEffects().enable();
            audio.getMusic().enable();
            audio.getVoice().enable();
        }
        updateToggleIcon();
    }

    public final void updateToggleIcon() {
        GameAudio audio = (GameAudio) this.components.getService(GameAudio.class);
        if (audio == null) {
            return;
        }
        boolean z = audio.getEffects().isEnabled() && audio.getMusic().isEnabled() && audio.getVoice().isEnabled();
        // The enabled icon shows only when effects, music and voice are all enabled.
        this.toggleButton.setImageResource(z ? MafiaDrawables.iconEnabled : MafiaDrawables.iconDisabled);
    }

    @Override
    public void onPrepare(final ContentHost.ContentHostListener callback) {
        // Player clicks go straight to the host's callback.
        this.mafiaView.setDefaultPlayerClickListener(callback::onResult);
        ((View) this.mafiaView.getReferee()).setOnClickListener(view -> {
            // Referee clicks are forwarded only in phases that allow them.
            if (this.game.getState().getPhase().isRefereeClickable()) {
                // the referee is reported as player index 10
                callback.onResult(10);
            }
        });
    }

    public final void setupComponents() {
        // Each call builds a new registry and replaces the previous one.
        ServiceRegistry registry = new BasicFragmentManager();
        this.components = registry;
        registry.register(this.game);
        registry.register(this.mafiaView);
        registry.register(new DefaultGameAudio(new EffectsPlayer(getContext()), new MusicPlayer(getContext()), new VoicePlayer(getContext(), this.game), this.state));
        registry.register(new ScheduledTasks());
        registry.register(new ContextHelper(getContext()));
        // the voice of the room's session, which a night takes from the user
        registry.register(this.state);
    }

    public final void releaseComponents() {
        GameAudio audio = (GameAudio) this.components.getService(GameAudio.class);
        if (audio != null) {
            audio.release();
        }
        ScheduledTasks tasks = (ScheduledTasks) this.components.getService(ScheduledTasks.class);
        if (tasks != null) {
            tasks.cancelAll();
        }
        // Dropping the registry ends the services' use. A new one is built only by the next
        // createGameView.
        this.components = null;
    }

    /** A snapshot of the game came (the server's start, or the user back in the room): the screen shows it afresh. */
    @Subscribe
    public void onGameLoad(StateLoadEvent event) {
        showStatus();
    }

    @Override
    public void showStatus() {
        super.showStatus();
        MafiaScreenController controller = this.playerController;
        if (controller != null) {
            // The old controller is deactivated first, so only one controller is attached at a
            // time.
            controller.onDeactivate();
        }
        this.playerController = new MafiaScreenController(this.components);
        this.playerController.onAttach();
    }
}
