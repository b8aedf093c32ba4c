package evnovik.app;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Buddy channel: registers server message handlers and sends buddy commands over the session.
 */
public class BuddyList extends ChannelBase implements BuddyApi {
    public final List<BuddyInfo> buddies = new ArrayList();
    public final BuddyManager buddyManager;

    public BuddyList(ServerSession session, Config config, ResultDispatcher dispatcher, EventSink relay, Sink syncer, Store storage, UploadService uploader) {
        super(session, config, dispatcher);
        // The manager receives this list, so handlers and the manager share one buddy view.
        this.buddyManager = new BuddyManager(this.session, config, dispatcher, this, relay, syncer, storage, uploader);
        this.registerHandlers();
    }

    @Override
    public BuddyStore getBuddyStore() {
        return this.buddyManager;
    }

    @Override
    public List<BuddyInfo> getBuddies() {
        return this.buddies;
    }

    public final void registerHandlers() {
        // Two event names share BuddyUpdateHandler. Group 29 commands map to state change, remove,
        // block and unblock responses.
        this.handlers.on("buddyListInit", new BuddyListInitHandler(this)).on("buddyAdd", new BuddyAddHandler(this)).on("buddyRemove", new BuddyRemoveHandler(this)).on("buddyVariablesUpdate", new BuddyUpdateHandler(this)).on("buddyOnlineStateChange", new BuddyUpdateHandler(this)).on("invitation", new InvitationHandler(this)).onCommand("29", "32", new StateChangeHandler(this)).onCommand("29", "33", new BuddyRemoveResponseHandler(this)).onCommand("29", "35", new BuddyBlockHandler(this)).onCommand("29", "36", new BuddyUnblockHandler(this));
    }

    public Map<String, ListenerHolder> getBuddyMap() {
        return this.buddyManager.getBuddies();
    }

    @Override
    public List<Buddy> getAllBuddies() {
        List<Buddy> buddies1 = new ArrayList();

        for (BuddyRecord bi : this.session.getBuddyRegistry().getAll()) {
            buddies1.add(BuddyFactory.fromRecord(bi, this.buddyManager.getBuddies()));
        }

        // The special name "0" is added when the manager tracks it, even though it is not in the
        // registry.
        if (this.buddyManager.getBuddies().containsKey("0")) {
            buddies1.add(BuddyFactory.fromName(this, "0"));
        }

        return buddies1;
    }

    @Override
    public String getBuddyStatusText(String buddy) {
        BuddyRecord record = this.session.getBuddyRegistry().find(buddy);
        if (record != null) {
            return record.getStatusText();
        } else {
            return this.session.getBuddyRegistry().getDefaultStatusText();
        }
    }

    @Override
    public Buddy getBuddy(String name) {
        return BuddyFactory.fromName(this, name);
    }

    @Override
    public boolean hasBuddy(String name) {
        // "0" always counts as a buddy. A null name throws here.
        return this.session.getBuddyRegistry().find(name) != null || name.equals("0");
    }

    @Override
    public int countOffline() {
        int count = 0;

        for (BuddyInfo bi : this.buddies) {
            if (!bi.isOnline()) {
                ++count;
            }
        }

        return count;
    }

    @Override
    public void requestBuddyInfo(Buddy buddy) {
        Params p = new Params();
        p.putString("buddy", buddy.getName());
        this.session.send(new CommandRequest("37", p));
    }

    @Override
    public void blockBuddy(String user) {
        Params p = new Params();
        p.putString("buddy", user);
        this.session.send(new CommandRequest("29.34", p));
    }

    @Override
    public void setInvisible(boolean status) {
        // No request is sent when the state already matches, which avoids redundant server calls.
        if (this.isInvisibleEnabled() == status) {
            return;
        }

        Params p = new Params();
        p.putBoolean("status", status);
        this.session.send(new CommandRequest("38.1", p));
    }

    @Override
    public boolean isInvisibleEnabled() {
        // Reads as enabled when there is no session, no variables, or no "invE" entry, so
        // setInvisible(true) sends nothing in those cases.
        return this.session == null || this.session.getVariables() == null || !this.session.getVariables().contains("invE") || this.session.getVariables().get("invE").getBoolValue();
    }

    @Override
    public void unblockBuddy(String user) {
        Params p = new Params();
        p.putString("buddy", user);
        this.session.send(new CommandRequest("29.35", p));
    }

    @Override
    public void requestBuddyRemove(String buddy) {
        Params p = new Params();
        p.putString("buddy", buddy);
        this.session.send(new CommandRequest("29.33", p));
    }

    @Override
    public List<Buddy> getOnlineBuddies() {
        List<Buddy> filtered = new ArrayList();

        for (BuddyRecord record : this.session.getBuddyRegistry().getAll()) {
            if (record.isOnline()) {
                filtered.add(BuddyFactory.fromRecord(record, this.buddyManager.getBuddies()));
            }
        }

        return filtered;
    }

    @Override
    public void acceptInvite(Object v) {
        // A reply code of 0 accepts and 1 declines; the argument must be an Invite or the cast
        // throws.
        this.session.send(new InvitationReplyRequest((Invite) v, 0, null));
    }

    @Override
    public void startChat(Buddy buddy) {
        this.session.send(new OpenChat(buddy.getName()));
    }

    @Override
    public void declineInvite(Object v) {
        this.session.send(new InvitationReplyRequest((Invite) v, 1, null));
    }
}
