/*
 * Keeps a client-side model of a server's channels and users in two id-keyed maps, and turns
 * incoming km0.a callbacks into updates of that model. Each message handler reads the message's
 * flags, changes only the fields that are present, and then tells the sp0 listener what changed.
 * User joins, moves, l()/h() and t() state changes, and removals also produce localized text
 * through the dm0 sink. u() must run first so that the own session id is known, because the
 * announcement logic compares users against the own user. Channel 0 acts as the root: new users
 * are placed there, and q() never removes it.
 */
package evnovik.app;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelSyncHandler extends km0.a {
    public static final String TAG = "evnovik.v2.app.vc1";

    public final Context context;
    /**
     * May be null; when present, a user whose r() value is listed gets B(true) on each l() message
     * that carries t0().
     */
    public final List<Integer> trustedIds;
    /**
     * May be null; when present, a user whose r() value is listed gets A(true) on each l() message
     * that carries t0().
     */
    public final List<Integer> mutedIds;
    public final Map<Integer, TreeNode> channelsById;
    public final Map<Integer, o53> usersById;
    /**
     * Holds 0 until u() runs.
     */
    public int ownSessionId;
    public final sp0 listener;
    public final dm0 messageSink;
    /**
     * Depth reported for channel 0 by the latest t() call that found that channel.
     */
    public int rootChannelState;
    /**
     * Latest snapshot built by C(); null until the first one arrives.
     */
    public ConfigSnapshot serverConfig;

    public ChannelSyncHandler(Context context, sp0 listener, dm0 sink, List<Integer> trustedIds, List<Integer> mutedIds) {
        this.context = context;
        channelsById = new HashMap<>();
        usersById = new HashMap<>();
        this.trustedIds = trustedIds;
        this.mutedIds = mutedIds;
        this.listener = listener;
        messageSink = sink;
    }

    /**
     * Stores this client's session id, which l() and x() compare against, and passes the
     * accompanying t() text to the sink.
     */
    @Override
    public void u(me1.q state) {
        ownSessionId = state.q();
        messageSink.l(state.t());
    }

    /**
     * Sets the depth of the channel named by g() to n(); when l() is set, every known channel is
     * first reset to depth 0.
     */
    @Override
    public void t(me1.k response) {
        if (response.l()) {
            for (TreeNode channel : channelsById.values())
                channel.setDepth(0);
        }
        TreeNode channel = getChannel(response.g());
        // Unknown channel ids change nothing and notify no one.
        if (channel != null) {
            channel.setDepth(response.n());
            if (response.g() == 0) {
                rootChannelState = channel.getDepth();
            }
            listener.n(channel);
        }
    }

    /**
     * Applies one user-state message. It creates the user on first sight, updates only the flagged
     * fields, and posts announcements; at the end the listener gets b() for a new user or d() for
     * a known one.
     */
    @Override
    public void l(me1.w message) {
        boolean firstTimeSeen;
        o53 user = getUser(message.X());
        // This lookup happens before a new user is inserted, so the first message for the own
        // session leaves ownUser null and posts no state or move announcements.
        o53 ownUser = getUser(ownSessionId);
        if ((firstTimeSeen = (user == null))) {
            // A user seen for the first time must carry a name; without one, the whole message is
            // dropped.
            if (!message.hasName()) {
                return;
            } else {
                user = new o53(message.X(), message.getName());
                usersById.put(message.X(), user);
                // New users start in channel 0, which is created if the model does not hold it
                // yet.
                TreeNode previousRoot = getChannel(0);
                if (previousRoot == null) {
                    previousRoot = createChannel(0);
                }
                user.w(previousRoot);
            }
        }
        o53 mover = null;
        // The user who caused the change, used below to word move announcements; null when the
        // field is absent or the id is unknown.
        if (message.c0()) {
            mover = getUser(message.I());
        }
        if (message.t0()) {
            user.N(message.b0());
            // The trusted and muted lists are applied only on messages carrying t0(), matched
            // against the user's r() value.
            if (trustedIds != null) {
                if (trustedIds.contains(user.r())) {
                    user.B(true);
                }
            }
            if (mutedIds != null) {
                if (mutedIds.contains(user.r())) {
                    user.A(true);
                }
            }
        }
        if (message.h0()) {
            user.z(message.P());
        }
        if (firstTimeSeen) {
            // Join text is posted once per user id, on its first message.
            messageSink.l(context.getString(m52.b, HtmlFormatter.colorText(user.getName())));
        }
        if ((message.n0() || message.o0())) {
            if (message.o0()) {
                user.I(message.W());
            }
            if (message.n0()) {
                user.H(message.V());
            }
            if (ownUser != null) {
                TreeNode ownChannel = user.o();
                // A different user (q() differs) in the own user's channel gets one of three texts
                // chosen by l() and h(); the own user gets one of three self texts; users
                // elsewhere get none.
                if (user.q() != ownUser.q() &&
                        ownChannel != null && ownChannel.equals(ownUser.o())) {
                    if (user.l() && user.h()) {
                        messageSink.l(context.getString(m52.k, HtmlFormatter.colorText(user.getName())));
                    } else if (user.l()) {
                        messageSink.l(context.getString(m52.j, HtmlFormatter.colorText(user.getName())));
                    } else {
                        messageSink.l(context.getString(m52.l, HtmlFormatter.colorText(user.getName())));
                    }
                } else if (user.q() == ownUser.q()) {
                    if (user.l() && user.h()) {
                        messageSink.l(context.getString(m52.i));
                    } else if (user.l()) {
                        messageSink.l(context.getString(m52.h));
                    } else {
                        messageSink.l(context.getString(m52.o));
                    }
                }
            }
        }
        if (message.m0()) {
            user.G(message.U());
            if (ownUser != null) {
                // A change to the own user produces a self text chosen by t(); other users are
                // announced only when the channel check below passes.
                if (user.q() == ownUser.q()) {
                    if (user.t()) {
                        messageSink.l(context.getString(m52.m));
                    } else {
                        messageSink.l(context.getString(m52.n));
                    }
                } else {
                    TreeNode ownChannel = ownUser.o();
                    if (ownChannel != null &&
                            (ownChannel.n().contains(ownChannel) || ownChannel.equals(user.o()))) {
                        if (user.t()) {
                            messageSink.l(context.getString(m52.t, HtmlFormatter.colorText(user.getName())));
                        } else {
                            messageSink.l(context.getString(m52.u, HtmlFormatter.colorText(user.getName())));
                        }
                    }
                }
            }
        }
        // These four fields are set without any announcement.
        if (message.g0() || message.i0() || message.q0() || message.l0()) {
            if (message.g0()) {
                user.y(message.M());
            }
            if (message.i0()) {
                user.D(message.Q());
            }
            if (message.q0()) {
                user.J(message.Y());
            }
            if (message.l0()) {
                user.F(message.T());
            }
        }
        if (message.d0()) {
            TreeNode channel = getChannel(message.J());
            // An unknown target channel logs an error and returns early, skipping the remaining
            // field updates below and the final listener call.
            if (channel == null) {
                Log.e(TAG, "Invalid channel for user!");
                return;
            }
            TreeNode oldChannel = user.o();
            user.w(channel);
            // New users are reported once, through b() at the end, so only known users get the
            // move callback.
            if (!firstTimeSeen) {
                listener.c(user, channel, oldChannel);
            }
            TreeNode ownChannel = null;
            if (ownUser != null) ownChannel = ownUser.o();
            // Move texts need the own user's channel, the user's previous channel, and a moved
            // user other than the own one; a null mover is worded with the m52.F text.
            if (ownUser != null && ownChannel != null && oldChannel != null && !ownUser.equals(user)) {
                String actor;
                if (mover != null) {
                    actor = HtmlFormatter.colorText(mover.getName());
                } else {
                    actor = context.getString(m52.F);
                }
                // A user who left the own user's channel is announced with the destination, and
                // one who entered it with the origin; when mover.q() equals user.q(), the
                // self-move text without an actor is used.
                if (!ownChannel.equals(channel) && ownChannel.equals(oldChannel)) {
                    if (mover != null && mover.q() == user.q()) {
                        messageSink.l(context.getString(m52.r, HtmlFormatter.colorText(user.getName()), HtmlFormatter.colorText(channel.getName())));
                    } else {
                        messageSink.l(context.getString(m52.s, HtmlFormatter.colorText(user.getName()), HtmlFormatter.colorText(channel.getName()), actor));
                    }
                } else if (ownChannel.equals(channel)) {
                    if (mover != null && mover.q() == user.q()) {
                        messageSink.l(context.getString(m52.p, HtmlFormatter.colorText(user.getName())));
                    } else {
                        messageSink.l(context.getString(m52.q, HtmlFormatter.colorText(user.getName()), HtmlFormatter.colorText(oldChannel.getName()), actor));
                    }
                }
            }
        }
        if (message.hasName()) {
            user.E(message.getName());
        }
        // Each pair below is exclusive: setting one value clears the other, so when both flags
        // arrive the later branch wins (L() over M(), setComment() over x()).
        if (message.s0()) {
            user.M(message.a0());
            user.L(null);
        }
        if (message.r0()) {
            user.L(message.Z());
            user.M(null);
        }
        if (message.f0()) {
            user.x(message.L());
            user.setComment(null);
        }
        if (message.e0()) {
            user.setComment(message.K());
            user.x(null);
        }

        if (firstTimeSeen) {
            listener.b(user);
        } else {
            listener.d(user);
        }
    }

    /**
     * Handles a user's removal. It posts text worded by who was removed and by whom, then detaches
     * the user, drops it from the model and notifies the listener.
     */
    @Override
    public void x(me1.v remove) {
        o53 user = getUser(remove.t());
        o53 actor = getUser(remove.k());
        // Fallback names used when the ids are not in the model.
        String name = "unknown";
        String actorName = "unknown";
        String reason = remove.q();
        if (user != null) {
            name = user.getName();
        }
        if (actor != null) {
            actorName = actor.getName();
        }
        // The own session's removal and removals by a known actor go through the sink's i(), with
        // remove.l() picking between two texts; a removal with no known actor posts a plain leave
        // text through l().
        if (remove.t() == ownSessionId) {
            String msg = context.getString(remove.l() ? m52.f : m52.g, HtmlFormatter.colorText(actorName), reason);
            messageSink.i(msg);
        } else if (actor != null) {
            messageSink.i(context.getString(remove.l() ? m52.e : m52.d, HtmlFormatter.colorText(actorName), reason, HtmlFormatter.colorText(name)));
        } else {
            messageSink.l(context.getString(m52.c, HtmlFormatter.colorText(name)));
        }
        // Detaches the user from its channel and removes the entry from usersById.
        if (user != null) {
            user.w(null);
            usersById.remove(remove.t());
        }
        // Called even when the user was unknown, in which case the listener receives null.
        listener.o(user, reason);
    }

    /**
     * Applies one channel-state message. It creates the channel on first sight and updates each
     * flagged field; the listener then gets i() for a new channel or g() for an existing one.
     */
    @Override
    public void D(me1.e message) {
        // Messages without Z() are ignored entirely.
        if (!message.Z()) {
            return;
        }
        TreeNode channel = getChannel(message.K());
        TreeNode parent = getChannel(message.W());
        boolean channelExists = (channel != null);
        if (!channelExists) {
            // A new channel takes its second constructor value from Y(); an existing channel keeps
            // the value it was created with.
            channel = new TreeNode(message.K(), message.Y());
            channelsById.put(message.K(), channel);
        }
        if (message.hasName()) {
            channel.setName(message.getName());
        }
        if (message.e0()) {
            channel.setPriority(message.X());
        }
        if (message.d0()) {
            // Reparenting updates the channel's parent link, the new parent's node list and, when
            // there was one, the old parent's list.
            TreeNode currentParent = channel.getParent();
            channel.setParent(parent);
            parent.addNode(channel);
            if (currentParent != null) {
                currentParent.removeNode(channel);
            }
        }
        // Data and title are exclusive: setting one clears the other, and the a0() branch wins
        // when both flags are set.
        if (message.b0()) {
            channel.setData(message.O().toByteArray());
            channel.setTitle(null);
        }
        if (message.a0()) {
            channel.setTitle(message.N());
            channel.setData(null);
        }
        // A non-empty S() list replaces the child set; the U() removals and then the Q() additions
        // below change both channels, keeping each link symmetric.
        if (message.R() > 0) {
            channel.clearChildren();
            for (int childId : message.S()) {
                channel.addChild(getChannel(childId));
            }
        }
        if (message.T() > 0) {
            for (int linkId : message.U()) {
                TreeNode linkedChannel = getChannel(linkId);
                channel.removeChild(linkedChannel);
                linkedChannel.removeChild(channel);
            }
        }
        if (message.P() > 0) {
            for (int linkId : message.Q()) {
                TreeNode linkedChannel = getChannel(linkId);
                channel.addChild(linkedChannel);
                linkedChannel.addChild(channel);
            }
        }
        if (!channelExists) {
            listener.i(channel);
        } else {
            listener.g(channel);
        }
    }

    /**
     * Removes a channel from the map and from its parent's nodes, then notifies the listener;
     * unknown ids and channel 0 are left untouched.
     */
    @Override
    public void q(me1.d message) {
        TreeNode channel = getChannel(message.e());
        if (channel != null && channel.getId() != 0) {
            channelsById.remove(channel.getId());
            TreeNode parent = channel.getParent();
            if (parent != null) {
                parent.removeNode(channel);
            }
            listener.k(channel);
        }
    }

    @Override
    public void C(me1.p serverConfigMessage) {
        serverConfig = new ConfigSnapshot(serverConfigMessage);
    }

    /**
     * Reports a permission denial. It is dropped when the named user is known and s() is true;
     * otherwise the channel, link-channel and user ids are resolved and passed to the listener as
     * an ob1 with a display name.
     */
    @Override
    public void A(me1.s permissionDeniedMessage) {
        o53 user = getUser(permissionDeniedMessage.D());
        if (user != null) {
            if (user.s()) {
                return;
            }
        }

        // Ids that are not in the model add null entries, since HashMap.get returns null; the E(),
        // L() and J() values only set initial list capacities.
        List<TreeNode> channels = new ArrayList<>(permissionDeniedMessage.E());
        for (int channelId : permissionDeniedMessage.F()) {
            channels.add(getChannel(channelId));
        }

        List<TreeNode> linkChannels = new ArrayList<>(permissionDeniedMessage.L());
        for (int channelId : permissionDeniedMessage.M()) {
            linkChannels.add(getChannel(channelId));
        }

        List<o53> users = new ArrayList<>(permissionDeniedMessage.J());
        for (int userId : permissionDeniedMessage.K()) {
            users.add(getUser(userId));
        }

        String name;

        if (user != null) {
            name = user.getName();
        } else {
            // Fallback name used when the denial names no known user.
            name = context.getString(m52.E);
        }

        ob1 reason = new ob1(permissionDeniedMessage.D(), name, channels, linkChannels, users, permissionDeniedMessage.I());
        listener.l(reason);
    }

    /**
     * Maps the rejection type to a localized reason; unlisted types use the m52.B text formatted
     * with w() when C() is set, otherwise the generic m52.D text.
     */
    @Override
    public void B(me1.j reject) {
        String rejectReason = null;
        switch (reject.z()) {
            case ChannelFull:
                rejectReason = context.getString(m52.v);
                break;
            case ChannelName:
                rejectReason = context.getString(m52.w);
                break;
            case UserName:
                rejectReason = context.getString(m52.y);
                break;
            case NestingLimit:
                rejectReason = context.getString(m52.x);
                break;
            case TemporaryChannel:
                rejectReason = context.getString(m52.A);
                break;
            case TextTooLong:
                rejectReason = context.getString(m52.C);
                break;
            case MissingCertificate:
                rejectReason = context.getString(m52.z);
                break;
            default:
                if (reject.C()) {
                    rejectReason = context.getString(m52.B, reject.w());
                } else {
                    rejectReason = context.getString(m52.D);
                }
        }
        listener.m(rejectReason);
    }

    /**
     * Returns null for ids not in the model.
     */
    public TreeNode getChannel(int channelId) {
        return channelsById.get(channelId);
    }

    /**
     * Returns null for ids not in the model.
     */
    public o53 getUser(int userId) {
        return usersById.get(userId);
    }

    /**
     * Replaces any channel already stored under the same id.
     */
    public final TreeNode createChannel(int channelId) {
        TreeNode channel = new TreeNode(channelId, false);
        channelsById.put(channelId, channel);
        return channel;
    }

}
