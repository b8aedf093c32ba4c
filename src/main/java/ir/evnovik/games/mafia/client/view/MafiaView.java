/*
 * Hosts the Mafia game table, inflating its layout and exposing the operations a game controller
 * calls to change it. Seats live in the MafiaPlayers container and are looked up by index. A
 * separate standing player view trades visibility with a seat through moveStandingTo and
 * moveStandingFrom, optionally animated by PlayerAnimator. Each phase method switches the
 * background, board, action panel and role description together, vote handling is passed to a
 * VoteController, and player taps go through a swappable listener with a stored default.
 */
package ir.evnovik.games.mafia.client.view;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.evnovik.games.mafia.client.view.widget.ActionPanelView;
import ir.evnovik.games.mafia.client.view.widget.MafiaPlayerView;
import ir.evnovik.games.mafia.client.view.widget.MafiaPlayers;
import ir.evnovik.games.mafia.client.view.widget.RoleDescriptionView;
import ir.evnovik.games.mafia.client.view.widget.RoleImageView;
import ir.evnovik.games.mafia.client.view.widget.TimedTitleHost;

import java.util.List;

import evnovik.app.DefaultOptions;
import evnovik.app.DefaultRole;
import evnovik.app.DrawableIds;
import evnovik.app.IntListener;
import evnovik.app.MafiaLayoutIds;
import evnovik.app.PlayerSeat;
import evnovik.app.ProgressListener;
import evnovik.app.RefereeController;
import evnovik.app.RoleResolver;
import evnovik.app.PlayerAnimator;
import evnovik.app.Swapper;
import evnovik.app.ViewIds;
import evnovik.app.VoteController;

public class MafiaView extends ConstraintLayout {

    public ProgressListener board;
    public ActionPanelView actionPanel;

    public MafiaPlayers players;
    public PlayerAnimator transitions;
    public MafiaPlayerView standingPlayerView;
    /**
     * defaultClickListener is what resetPlayerClickListener restores; playerClickListener receives
     * taps and may be null.
     */
    public IntListener defaultClickListener;
    public IntListener playerClickListener;
    public RoleDescriptionView roleDescription;
    public VoteController voteController;
    /**
     * Must be set through setRoleResolver before setPlayerRole or showRole, which call it without
     * a null check.
     */
    public RoleResolver roleResolver;

    public MafiaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayerSeat getPlayer(int index) {
        return players.getPlayer(index);
    }

    public void hideRoleDescription() {
        roleDescription.hide();
    }

    public void clearVotes() {
        voteController.clear();
    }

    /**
     * Runs from the constructor; every view id looked up here must exist in the layout, since the
     * results are used without null checks.
     */
    public final void init(Context context) {
        inflate(context, MafiaLayoutIds.mafiaView, this);
        setBackgroundResource(DrawableIds.defaultBackground);

        board = findViewById(ViewIds.board);

        players = findViewById(ViewIds.players);
        standingPlayerView = findViewById(ViewIds.standingPlayer);
        actionPanel = findViewById(ViewIds.actionPanel);
        roleDescription = findViewById(ViewIds.roleDescription);
        ((RoleImageView) actionPanel.getRoleImageView()).setRoleGuideView(roleDescription);
        transitions = new PlayerAnimator(this);

        // Taps go through the field rather than a listener registered directly, so replacing
        // playerClickListener later takes effect at once; while it is null, taps are dropped.
        players.setPlayerClickListener(n -> {
            if (playerClickListener != null) {
                playerClickListener.onChanged(n);
            }
        });

        voteController = new VoteController(this);
    }

    /**
     * The board is told the player number before that seat is eliminated; playerNum is the same
     * index getPlayer takes.
     */
    public void killPlayer(int playerNum) {
        board.onProgress(playerNum);

        players.getPlayer(playerNum).eliminate();
    }

    /**
     * The cast requires the drawable behind id to be a TransitionDrawable; the cross-fade runs
     * over 1000 ms.
     */
    public final void setBackgroundAnimated(int id) {
        setBackgroundResource(id);
        ((TransitionDrawable) getBackground()).startTransition(1000);
    }

    public void moveStandingTo(int index, boolean animated) {

        // The cast requires each seat returned by players to be a MafiaPlayerView.
        MafiaPlayerView seat = (MafiaPlayerView) players.getPlayer(index);

        // When animated, the standing view is hidden as the animation starts and the seat shown
        // when it stops; without animation both changes happen at once.
        if (animated) {
            transitions.animateMove(
                    index,
                    standingPlayerView,
                    seat,
                    new PlayerAnimator.AnimationCallback() {
                        @Override
                        public void onStart() {
                            standingPlayerView.setVisibility(INVISIBLE);
                        }

                        @Override
                        public void onStop() {
                            seat.setVisibility(VISIBLE);
                        }
                    }
            );
        } else {
            standingPlayerView.setVisibility(INVISIBLE);
            seat.setVisibility(VISIBLE);
        }
    }

    public void moveStandingFrom(int index, boolean animated) {
        MafiaPlayerView seat = (MafiaPlayerView) players.getPlayer(index);

        if (animated) {
            transitions.animateMove(
                    index,
                    seat,
                    standingPlayerView,
                    new PlayerAnimator.AnimationCallback() {
                        @Override
                        public void onStart() {
                            seat.setVisibility(INVISIBLE);
                        }

                        @Override
                        public void onStop() {
                            standingPlayerView.setVisibility(VISIBLE);
                            // Seat indices are zero-based but the label is one-based, so index 2
                            // shows as 3.
                            standingPlayerView.setPlayerNumber(index + 1);
                            // Copies the seat's current image drawable so the standing view shows
                            // the same picture.
                            standingPlayerView.getPlayerView().getImageView()
                                    .setImageDrawable(seat.getPlayerView().getImageView().getDrawable());
                        }
                    }
            );

        } else {
            seat.setVisibility(INVISIBLE);
            standingPlayerView.setVisibility(VISIBLE);
            standingPlayerView.setPlayerNumber(index + 1);
            standingPlayerView.getPlayerView().getImageView()
                    .setImageDrawable(seat.getPlayerView().getImageView().getDrawable());
        }
    }

    public void resetPlayers() {
        players.resetPlayers();
    }

    public TimedTitleHost getActionPanel() {
        return actionPanel;
    }

    /**
     * The referee comes from the seat container, not from this layout directly.
     */
    public RefereeController getReferee() {
        return players.getRefereeView();
    }

    public MafiaPlayerView getStandingMafiaPlayerView() {
        return standingPlayerView;
    }

    public void resetPlayerClickListener() {
        // Restores the listener last passed to setDefaultPlayerClickListener, undoing any
        // setPlayerClickListener override.
        playerClickListener = defaultClickListener;
    }

    public void setPlayerRole(int playerNum, int code) {
        players.getPlayer(playerNum).setRoleInfo(roleResolver.resolve(code));
    }

    /**
     * Night pairs the night background with board.onFinish, a deactivated action panel and the
     * night description style.
     */
    public void startNightPhase() {
        setBackgroundAnimated(DrawableIds.nightBackground);
        board.onFinish();
        actionPanel.deactivate();
        roleDescription.showNightStyle();
    }


    public void showRole(int playerNum, int code) {
        actionPanel.getRoleImageView().setRole(roleResolver.resolve(code));
        actionPanel.getRoleImageView().setPlayerNumber(playerNum);
    }

    public void setDefaultRole() {
        actionPanel.getRoleImageView().setRole(new DefaultRole());
        actionPanel.getRoleImageView().clearPlayerNumber();
    }

    public void setSpecialRole() {
        actionPanel.getRoleImageView().setRole(new DefaultOptions());
        actionPanel.getRoleImageView().clearPlayerNumber();
    }

    public void resetRoleImage() {
        actionPanel.getRoleImageView().onRoleClick();
    }

    /**
     * Day pairs the day background with board.onStart, an activated action panel and the day
     * description style.
     */
    public void startDayPhase() {

        setBackgroundAnimated(DrawableIds.dayBackground);
        board.onStart();
        actionPanel.activate();
        roleDescription.showDayStyle();
    }

    /**
     * Clearing returns to the default background with board.onCancel, the panel's secondary
     * activation and the vote description style.
     */
    public void clearPhase() {
        setBackgroundAnimated(DrawableIds.defaultBackground);
        board.onCancel();
        actionPanel.activateSecondary();
        roleDescription.showVoteStyle();
    }

    /**
     * The players parameter shadows the field, so the controller receives the list of player
     * numbers, not the seat container.
     */
    public void startVote(int timeout, List<Integer> players, Swapper swapper) {
        voteController.start(timeout, players, swapper);
    }

    /**
     * Sets both fields so that a later resetPlayerClickListener returns to this listener.
     */
    public void setDefaultPlayerClickListener(IntListener listener) {
        this.defaultClickListener = listener;
        this.playerClickListener = listener;
    }

    public void setPlayerClickListener(IntListener playerClickListener) {
        this.playerClickListener = playerClickListener;
    }

    public void setRoleResolver(RoleResolver roleResolver) {
        this.roleResolver = roleResolver;
    }
}
