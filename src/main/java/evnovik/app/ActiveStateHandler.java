package evnovik.app;

/**
 * Voted out (621): the player the final vote put out, or nobody.
 */
public class ActiveStateHandler extends BasePresenter
{
    public ActiveStateHandler(ServiceRegistry fragmentManager)
    {
        super(fragmentManager);
    }

    @Override
    public void start(boolean value)
    {
        // The line is set on every start. The sound plays only when the phase comes live.
        super.start(value);

        setStatus(game.getState().getOut().isEmpty() ? getString(R.string.mafia_nobody_out)
                : getString(R.string.mafia_out, getSeatsText(game.getState().getOut())));

        if (value && !game.getState().getOut().isEmpty() && getAudio() != null)
        {
            getAudio().getEffects().play(R.raw.mafia_out);
        }
    }
}
