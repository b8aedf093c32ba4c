package evnovik.app;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserFindHandler implements MessageHandler {

    public UserFindHandler() {
    }

    @Override
    public void handle(ClientContext client, SystemController codec, MessageApi message) {
        ResponseMap packetData = message.getContent();
        Map<String, Object> evtParams = new HashMap<>();
        ValueList friendsData = packetData.getOption("fu");
        List<UserProfile> users = new ArrayList<>();
        UserProfile currentUser = client.getTransport();

        // An empty "fu" list still sends the event, with an empty users list.
        for (int i = 0; i < friendsData.size(); i++) {
            UserProfile parsedUser = UserParser.parse(friendsData.getObject(i));
            // The entry with the current user's id is replaced by the existing current-user
            // object, so listeners get that same instance.
            if (parsedUser.getId() == currentUser.getId()) {
                parsedUser = currentUser;
            }
            users.add(parsedUser);
        }
        evtParams.put("users", users);
        client.send(new Event("userFindResult", evtParams));
    }
}
