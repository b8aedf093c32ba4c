/*
 * Keeps the user's buddy and buddy-request lists and turns buddy actions into extension requests
 * sent through the account. Each outgoing action puts the target under a "buddy" key (or a status
 * flag) in a Params and sends an ExtensionRequest with a fixed code, mostly under 29.x. Server
 * events and extension replies reach handlers that registerHandlers attaches to config, and each
 * handler gets this list. Reads use either the buddies and requests fields or the account's buddy
 * registry joined with the buddyManager's map; getAllBuddies and getOnlineBuddies rebuild the
 * registry-based lists on every call.
 */
package evnovik.app;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BuddyList extends ChannelBase implements BuddyApi, BuddyService {
    /** The buddies shown: those on the SmartFox client's list that the user does not block, and the official chat once it holds a message. */
    public final List<Buddy> buddies = new CopyOnWriteArrayList<>();
    /** The buddy requests the user sent and got, still open. */
    public final List<Buddy> requests = new CopyOnWriteArrayList<>();
    /**
     * Built from the account inherited from ChannelBase; it owns the name-to-ListenerHolder map
     * and the media sender that this class only exposes.
     */
    public final BuddyManager buddyManager;

    /**
     * The order matters: super must run first so that account and config are set before
     * buddyManager uses account, and handlers are registered last so they see a fully built list.
     */
    public BuddyList(SmartFox session, Config config, ResultDispatcher dispatcher, Handler relay, Sink syncer, Store storage, UploadService uploader) {
        super(session, config, dispatcher);
        this.buddyManager = new BuddyManager(this.account, config, dispatcher, this, relay, syncer, storage, uploader);
        this.registerHandlers();
    }

    @Override
    public BuddyStore getMessageManager() {
        return this.buddyManager;
    }

    @Override
    public List<Buddy> getBuddies() {
        return this.buddies;
    }

    /** Sends the messages that carry an image or a voice note. */
    public MediaSender getMessageSender() {
        return this.buddyManager.getHandler();
    }

    /**
     * Scans buddies in order and returns the first exact name match, or null if there is none; the
     * registry is not consulted.
     */
    public Buddy findBuddy(String name) {
        for (Buddy buddy : this.buddies) {
            if (buddy.getName().equals(name)) return buddy;
        }
        return null;
    }

    @Override
    public int getPendingRequestCount() {
        // Only incoming requests count, so requests the user sent never raise the pending number.
        int count = 0;
        for (Buddy request : this.requests) {
            if (request.isIncoming()) ++count;
        }
        return count;
    }

    @Override
    public List<Buddy> getRequests() {
        return this.requests;
    }

    @Override
    public int getMessageCount() {
        return this.buddyManager.getTotalCount();
    }

    @Override
    public void sendRequest(String nickname) {
        Params p = new Params();
        p.putString("buddy", nickname);
        // The server's reply for 29/31 is routed to the ErrorResponseHandler that registerHandlers
        // sets up.
        this.account.send(new ExtensionRequest("29.31", p));
    }

    @Override
    public void acceptRequest(String id) {
        answerRequest(id, true);
    }

    /** Refuses a request the user got, or takes back one he sent. */
    @Override
    public void rejectRequest(String id) {
        answerRequest(id, false);
    }

    /**
     * Shared by accept and reject: both send code 29.32 with the id under "buddy", and only the
     * "accept" flag differs.
     */
    public final void answerRequest(String id, boolean accept) {
        Params p = new Params();
        p.putString("buddy", id);
        p.putBoolean("accept", accept);
        this.account.send(new ExtensionRequest("29.32", p));
    }

    public final void registerHandlers() {
        // Each on/register call returns the config, so the chain adds every handler in one
        // statement; the variables-update and online-state events each get their own
        // BuddyUpdateHandler instance, and replies with codes 29.31, 29.32, 29.33, 29.35 and 29.36
        // go to the dedicated handlers.
        this.config.on("buddyListInit", new BuddyListInitHandler(this)).on("buddyAdd", new BuddyAddHandler(this)).on("buddyRemove", new BuddyRemoveHandler(this)).on("buddyVariablesUpdate", new BuddyUpdateHandler(this)).on("buddyOnlineStateChange", new BuddyUpdateHandler(this)).on("invitation", new InvitationHandler(this)).register("29", "31", new ErrorResponseHandler(this)).register("29", "32", new StateChangeHandler(this)).register("29", "33", new BuddyRemoveResponseHandler(this)).register("29", "35", new BuddyBlockHandler(this)).register("29", "36", new BuddyUnblockHandler(this));
    }

    public Map<String, ListenerHolder> getBuddyMap() {
        return this.buddyManager.getBuddies();
    }

    @Override
    public List<Buddy> getAllBuddies() {
        // Built fresh from the registry, not from the buddies field, so each call returns a new
        // list that the caller may change.
        List<Buddy> buddies1 = new ArrayList();

        for (BuddyRecord bi : this.account.getBuddyRegistry().getItems()) {
            buddies1.add(BuddyFactory.fromRecord(bi, this.buddyManager.getBuddies()));
        }

        // The name "0" has no registry record, so it is added only when the manager's map holds
        // the key "0".
        if (this.buddyManager.getBuddies().containsKey("0")) {
            buddies1.add(BuddyFactory.fromName(this, "0"));
        }

        return buddies1;
    }

    @Override
    public String getBuddyStatusText(String buddy) {
        BuddyRecord record = this.account.getBuddyRegistry().getItem(buddy);
        // Returns null when the registry has no record for that name.
        return record != null ? record.getState() : null;
    }

    @Override
    public Buddy getBuddy(String name) {
        return BuddyFactory.fromName(this, name);
    }

    @Override
    public boolean hasBuddy(String name) {
        // "0" counts as a buddy even without a registry record; a null name throws only if the
        // registry lookup misses.
        return this.account.getBuddyRegistry().getItem(name) != null || name.equals("0");
    }

    @Override
    public int countOffline() {
        // Counts over the buddies field, so the result can disagree with getOnlineBuddies, which
        // reads the registry.
        int count = 0;

        for (Buddy bi : this.buddies) {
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
        this.account.send(new ExtensionRequest("37", p));
    }

    @Override
    public void blockBuddy(String user) {
        Params p = new Params();
        p.putString("buddy", user);
        this.account.send(new ExtensionRequest("29.34", p));
    }

    @Override
    public void setInvisible(boolean status) {
        // Nothing is sent when the state already matches. Because isInvisibleEnabled reports true
        // when the account, the user or the "invE" variable is missing, setInvisible(true) sends
        // nothing in those cases.
        if (this.isInvisibleEnabled() == status) {
            return;
        }

        Params p = new Params();
        p.putBoolean("status", status);
        this.account.send(new ExtensionRequest("38.1", p));
    }

    @Override
    public boolean isInvisibleEnabled() {
        // Returns false only when the user carries an "invE" variable whose boolean value is
        // false.
        return this.account == null || this.account.getUser() == null || !this.account.getUser().hasVariable("invE") || this.account.getUser().getVariable("invE").getBoolValue();
    }

    @Override
    public void unblockBuddy(String user) {
        Params p = new Params();
        p.putString("buddy", user);
        this.account.send(new ExtensionRequest("29.35", p));
    }

    @Override
    public void removeBuddy(Buddy buddy) {
        Params p = new Params();
        p.putString("buddy", buddy.getName());
        this.account.send(new ExtensionRequest("29.33", p));
    }

    @Override
    public List<Buddy> getOnlineBuddies() {
        List<Buddy> filtered = new ArrayList();

        for (BuddyRecord record : this.account.getBuddyRegistry().getItems()) {
            if (record.isOnline()) {
                filtered.add(BuddyFactory.fromRecord(record, this.buddyManager.getBuddies()));
            }
        }

        return filtered;
    }

    @Override
    public void acceptInvite(Object v) {
        // Reply code 0 accepts the invite; a v that is not an Invite throws ClassCastException.
        this.account.send(new InvitationReplyRequest((Invite) v, 0, null));
    }

    @Override
    public void declineInvite(Object v) {
        // Reply code 1 declines the invite, with the same cast rule as acceptInvite.
        this.account.send(new InvitationReplyRequest((Invite) v, 1, null));
    }
}
