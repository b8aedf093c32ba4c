package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * The buddy requests the user has (sent and received) and his count of unread messages, as the buddy
 * channel keeps them; answering a received request tells the server ("29.31" {buddy, accept}).
 */
public class BuddyRequestList implements BuddyService {
    public final Account2 account;
    public final List<Buddy> requests = new ArrayList<>();
    public int messageCount;

    public BuddyRequestList(Account2 account) {
        this.account = account;
    }

    @Override
    public List<Buddy> getRequests() {
        return requests;
    }

    @Override
    public int getMessageCount() {
        return messageCount;
    }

    @Override
    public void acceptRequest(String id) {
        answer(id, true);
    }

    @Override
    public void rejectRequest(String id) {
        answer(id, false);
    }

    final void answer(String id, boolean accept) {
        requests.removeIf(b -> b.getId().equals(id));
        Params p = new Params();
        p.putString("buddy", id);
        p.putBoolean("accept", accept);
        account.send(new Message2("29.31", p));
    }
}
