/*
 * Passes events on only while a flag is set. The flag is turned on by a resume topic and off by an
 * end topic or "connectionLost", all of which one listener registers on the given Config.
 */
package evnovik.app;

public class GatedRelay extends EventRelay {

    /**
     * Starts false, so deliver drops every action until the resume topic has fired once.
     */
    public boolean isActive;
    public String endTopic;
    public String resumeTopic;

    public GatedRelay(
            Config db,
            String resumeTopic,
            String endTopic) {
        super();

        this.resumeTopic = resumeTopic;
        this.endTopic = endTopic;

        // One listener is registered for all three topic names and tells them apart by event name
        // inside onEvent.
        TopicListener listener = new TopicListener();
        db.addHandler("connectionLost", listener);
        db.addHandler(resumeTopic, listener);
        db.addHandler(endTopic, listener);
    }

    public static String getEndTopic(GatedRelay relay) {
        return relay.endTopic;
    }

    public static String getResumeTopic(GatedRelay relay) {
        return relay.resumeTopic;
    }

    public class TopicListener implements EventHandler {

        @Override
        public void onEvent(EventContext state) {
            // The checks run in this order, so if resumeTopic and endTopic are the same string,
            // the event always resumes.
            if (state.getName().equals(resumeTopic)) {
                resume(state);
            } else if (state.getName().equals(endTopic)) {
                pause(state);
            } else if (state.getName().equals("connectionLost")) {
                isActive = false;
            }

        }
    }

    @Override
    public void deliver(EventContext action) {
        // While inactive, actions are dropped, not queued.
        if (isActive) {
            super.deliver(action);
        }
    }

    public void pause(EventContext action) {
        isActive = false;
    }

    public void resume(EventContext action) {
        isActive = true;
    }

}
