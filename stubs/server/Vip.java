// Stand-in game server: VIP plans and orders (the "39" channel). At login the user gets the plans ("39.44"
// {plans: [{id, product, days, price, discount, tier}]}). A web order "39.41" {planId} is answered with its
// payment page on the media server ("39.42" {planId, url}); the stand-in takes no payment and never marks an
// order paid on its own: only a test's own call to completeOrder does, which adds the plan's days to the
// user's VIP time and tells him ("39.43" {planId}). A store purchase "39.iab" {data, sig} is answered
// "39.iab" {product, result}: 0 invalid (data that is no purchase of a plan, no signature, or a purchase token
// that no test's own call to storeSold gave: the stand-in sells nothing and cannot check the store's signature),
// 2 duplicate (a purchase token taken before), 1 success (the plan's days added). "39.vipBS" {status} sets whether the user shows his VIP badge (user variable vipB).
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import evnovik.app.Params;
import evnovik.app.ResponseMap;
import evnovik.app.ValueList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Vip {
    public static class Plan {
        public final int id, days, tier;
        public final String product;
        public int price, discount;

        public Plan(int id, String product, int days, int tier) {
            this.id = id;
            this.product = product;
            this.days = days;
            this.tier = tier;
        }
    }

    public static class Order {
        public final String id;
        public final String user;
        public final Plan plan;
        public boolean done;

        Order(String id, String user, Plan plan) {
            this.id = id;
            this.user = user;
            this.plan = plan;
        }
    }

    static final long DAY = 24L * 60 * 60 * 1000;
    public final GameServer server;
    /** The store's products of the app (vip30, vip90, vip180); their prices are the real server's, 0 here unless set. */
    public final List<Plan> plans = new ArrayList<>(List.of(new Plan(1, "vip30", 30, 1), new Plan(2, "vip90", 90, 2),
            new Plan(3, "vip180", 180, 3)));
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    public final Set<String> purchaseTokens = ConcurrentHashMap.newKeySet();
    /** The purchase tokens that the store sold, each told by a test's own call to storeSold. */
    final Set<String> soldTokens = ConcurrentHashMap.newKeySet();
    final AtomicInteger nextOrder = new AtomicInteger(1);

    public Vip(GameServer server) {
        this.server = server;
    }

    /** After a login: the plans. */
    public void sendPlans(Session session) {
        ValueList list = new ValueList();
        for (Plan plan : plans) {
            Params p = new Params();
            p.putInt("id", plan.id);
            p.putString("product", plan.product);
            p.putInt("days", plan.days);
            p.putInt("price", plan.price);
            p.putInt("discount", plan.discount);
            p.putInt("tier", plan.tier);
            list.add(p);
        }
        Params reply = new Params();
        reply.putOption("plans", list);
        session.sendExtension("39.44", reply, -1);
    }

    Plan plan(int id) {
        for (Plan plan : plans) if (plan.id == id) return plan;
        return null;
    }

    /** "39.41" {planId}: a web order. */
    public void order(Session session, ResponseMap params, int roomId) {
        Plan plan = plan(params.getInt("planId"));
        if (session.account == null || plan == null) return;
        Order order = new Order(String.valueOf(nextOrder.getAndIncrement()), session.account.name, plan);
        orders.put(order.id, order);
        Params reply = new Params();
        reply.putInt("planId", plan.id);
        reply.putString("url", "https://" + server.mediaHost + "/order/" + order.id);
        session.sendExtension("39.42", reply, -1);
        System.out.println("VIP order " + order.id + ": " + order.user + ", " + plan.product);
    }

    /** A test's own call: the order is paid. */
    public void completeOrder(String id) {
        Order order = orders.get(id);
        if (order == null || order.done) return;
        order.done = true;
        addDays(order.user, order.plan);
        Params done = new Params();
        done.putInt("planId", order.plan.id);
        for (Session session : server.sessions)
            if (order.user.equals(session.userName)) session.sendExtension("39.43", done, -1);
    }

    /** A test's own call: the store sold the purchase with this token. */
    public void storeSold(String token) {
        soldTokens.add(token);
    }

    void addDays(String user, Plan plan) {
        UserStore.Account account = server.users.find(user);
        account.vipTime = Math.max(account.vipTime, System.currentTimeMillis()) + plan.days * DAY;
        UserVariables.set(server, user, "viptime", account.vipTime);
    }

    /** "39.iab" {data, sig}: a store purchase to validate. */
    public void validate(Session session, ResponseMap params, int roomId) {
        Plan plan = null;
        String token = null;
        try {
            JsonObject purchase = JsonParser.parseString(params.getString("data")).getAsJsonObject();
            token = purchase.get("purchaseToken").getAsString();
            for (Plan p : plans) if (p.product.equals(purchase.get("productId").getAsString())) plan = p;
        } catch (RuntimeException e) {
            // no purchase
        }
        String sig = params.getString("sig");
        int result;
        if (session.account == null || plan == null || token == null || !soldTokens.contains(token) || sig == null || sig.isEmpty()) result = 0;
        else if (!purchaseTokens.add(token)) result = 2;
        else {
            result = 1;
            addDays(session.account.name, plan);
        }
        Params reply = new Params();
        reply.putString("product", plan == null ? "" : plan.product);
        reply.putInt("result", result);
        session.sendExtension("39.iab", reply, -1);
    }

    /** "39.vipBS" {status}: show the VIP badge or not. */
    public void badge(Session session, ResponseMap params, int roomId) {
        if (session.account == null) return;
        session.account.vipBadge = params.getBoolean("status");
        UserVariables.set(server, session.account.name, "vipB", session.account.vipBadge);
    }
}
