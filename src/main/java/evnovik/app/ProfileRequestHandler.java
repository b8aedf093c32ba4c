/*
 * Wraps each command's params in a ProfileRequest and submits it, ignoring the event context.
 */
package evnovik.app;

public class ProfileRequestHandler extends CommandHandler {
    public ProfileRequestHandler(CommandDispatcher parent) {
        super(parent);
    }
    @Override
    public void handle(EventContext ec, CommandParams params) {
        submit(new ProfileRequest(params));
    }
}
