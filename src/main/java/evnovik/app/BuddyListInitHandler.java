package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * The SmartFox client's buddy list came (buddyListInit, after the login): the chats kept on the device
 * are read for this user, and the buddies he does not block are shown, with the official chat once it
 * holds a message.
 */
public class BuddyListInitHandler extends BaseHandler<BuddyList> {
    public BuddyListInitHandler(BuddyList owner) {
        super(owner);
    }

    @Override
    public void onEvent(EventContext event) {
        // Set before the buddies are built: fromRecord takes each chat from the buddy map, and
        // makes an empty one where it finds none.
        owner.buddyManager.setBuddies(owner.buddyManager.getStore2().getListeners(owner));
        List<Buddy> buddies = new ArrayList<>();
        for (BuddyRecord record : owner.getSession().getBuddyRegistry().getItems()) {
            if (!record.isBlocked()) buddies.add(BuddyFactory.fromRecord(record, owner.getBuddyMap()));
        }
        // The official chat "0" is shown only while the buddy map holds an entry for it.
        if (owner.getBuddyMap().containsKey("0")) buddies.add(BuddyFactory.fromName(owner, "0"));
        // The whole list is replaced, so blocked buddies shown before drop out.
        owner.buddies.clear();
        owner.buddies.addAll(buddies);
    }
}
