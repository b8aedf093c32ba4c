package evnovik.app;

/**
 * Shows the game server's messages of type 2: a message to the user alone, as the detective's answer (the seat he asked about, whether it is mafia).
 */
public class UserMessageHandler extends PagerBase {
    public UserMessageHandler(ServiceRegistry services) {
        super(services, 2);
    }

    @Override
    public String getText(ir.evnovik.games.mafia.client.view.MafiaView view, Device message) {
        // With fewer than two values the answer reads as citizen rather than failing.
        boolean mafia = message.getValues().size() > 1 && valueOf(message.getValues().get(1)) == 1;
        // The seat is shown one-based: a provider value of 0 shows as 1.
        return view.getContext().getString(mafia ? R.string.mafia_answer_mafia : R.string.mafia_answer_citizen, provider.get() + 1);
    }

    @Override
    public int getIconRes(int position) {
        return valueOf(message.getValues().get(1)) == 1 ? R.drawable.mafia_timer_mafia : R.drawable.mafia_timer_citizen;
    }
}
