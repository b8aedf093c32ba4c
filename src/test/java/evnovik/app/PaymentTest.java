package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import ir.evnovik.client.android.App;
import ir.evnovik.client.android.main.MainActivity;
import ir.evnovik.client.android.pardakht.PardakhtActivity;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.GameServer;
import server.UserStore;

/** VIP plans bought in the store or ordered on the web; only a test's own call pays. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentTest {
    /**
     * DAY is a long, so 30 * DAY = 2,592,000,000 ms does not overflow int arithmetic.
     */
    static final long DAY = 24L * 60 * 60 * 1000;
    static GameServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MainActivityTest.serverWithAli();
        // an account named after its Iranian number pays on the web
        server.users.add("+989351112233", "secret", true).nickname = "Reza";
        // Plan 1 shows as "90000 tomans" and "10% off" in the list checked by openPlans.
        server.vip.plans.get(1).price = 90000;
        server.vip.plans.get(1).discount = 10;
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @After
    public void disconnect() throws Exception {
        ServerRule.disconnect();
    }

    static PardakhtActivity openPlans(String user) throws Exception {
        MainActivity main = MainActivityTest.login(user, "secret");
        main.navigateTo(R.id.nav_vip);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PardakhtActivity plans = ServerRule.open(PardakhtActivity.class, next);
        List<String> texts = ServerRule.texts(plans.findViewById(R.id.list));
        assertTrue(texts.toString(), texts.containsAll(List.of("30 days VIP", "90 days VIP", "90000 tomans", "10% off", "180 days VIP")));
        return plans;
    }

    @Test
    public void storePurchaseIsRefusedUnpaidAndOnlyAValidatedOneAddsVipDays() throws Exception {
        PardakhtActivity plans = openPlans("ali");
        MainActivityTest.picture(plans.getWindow().getDecorView(), "vip_plans");
        LobbyTest.click(plans.findViewById(R.id.list), "30 days VIP");
        // The click's work gets time to run before the test checks that nothing was granted.
        ServerRule.until(() -> true);
        Thread.sleep(300);
        ServerRule.until(() -> true);
        UserStore.Account ali = server.users.find("ali");
        // vipTime is compared as a floating value with zero tolerance.
        assertEquals(0, ali.vipTime, 0);
        assertTrue(server.vip.purchaseTokens.isEmpty());

        // the store's answers, each made by this test: the server's validation reaches the gateway
        PaymentGateway gateway = ((App) RuntimeEnvironment.getApplication()).getAccountManager();
        List<ResultCode> results = new CopyOnWriteArrayList<>();
        // Each result is recorded before it is passed to the gateway, so the test can wait on the
        // count.
        gateway.billingStore.setListener((result, product) -> {
            results.add(result);
            gateway.onResult(result, product);
        });
        String purchase = "{\"orderId\":\"GPA.1\",\"productId\":\"vip30\",\"purchaseToken\":\"t1\"}";
        // Only token t1 is marked sold. Token t2 below never is, and it comes back Invalid.
        server.vip.storeSold("t1");
        gateway.billing.completePurchase("vip30", purchase, "signature");
        ServerRule.until(() -> results.size() == 1);
        assertEquals(ResultCode.Success, results.get(0));
        // A validated purchase is consumed, so it cannot be confirmed again.
        assertFalse("consumed", gateway.billing.confirmPurchase("vip30", null));
        long expiry = (long) ali.vipTime;
        // The expiry is now + 30 days within one minute.
        assertTrue(Math.abs(expiry - System.currentTimeMillis() - 30 * DAY) < 60000);
        // The client's account must show the same expiry as the server's.
        ServerRule.until(() -> AppHelper.getServices(plans).getAccount().getVipExpiry() == expiry);

        gateway.billing.completePurchase("vip30", purchase, "signature");
        ServerRule.until(() -> results.size() == 2);
        assertEquals(ResultCode.Duplicate, results.get(1));
        // A duplicate is consumed as well, and the expiry does not change.
        assertFalse("consumed", gateway.billing.confirmPurchase("vip30", null));

        // a purchase that the store did not sell
        gateway.billing.completePurchase("vip90", "{\"productId\":\"vip90\",\"purchaseToken\":\"t2\"}", "signature");
        ServerRule.until(() -> results.size() == 3);
        assertEquals(ResultCode.Invalid, results.get(2));
        // An invalid purchase is kept rather than consumed.
        assertTrue("kept", gateway.billing.confirmPurchase("vip90", null));
        assertEquals(expiry, (long) ali.vipTime);
    }

    @Test
    public void webOrderOpensItsPageAndACompletedOrderAddsVipDays() throws Exception {
        PardakhtActivity plans = openPlans("+989351112233");
        LobbyTest.click(plans.findViewById(R.id.list), "90 days VIP");
        ServerRule.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog placed = (AlertDialog) ShadowDialog.getLatestDialog();
        List<String> texts = ServerRule.texts(placed.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Order placed") && String.join(" ", texts).contains("Price: 90000 tomans"));
        MainActivityTest.picture(placed.getWindow().getDecorView(), "vip_order");
        placed.getActionButton(DialogAction.POSITIVE).performClick();

        Application app = RuntimeEnvironment.getApplication();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        String url = browser.getDataString();
        // This is the first order placed on this server, so its id is 1.
        assertEquals("https://" + server.mediaHost + "/order/1", url);
        String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("90 days of VIP") && page.contains("Not paid"));
        // Placing an order adds no days until the order is completed.
        assertEquals(0, server.users.find("+989351112233").vipTime, 0);

        // Completing the order on the server replaces the order dialog with the confirmation.
        server.vip.completeOrder("1");
        ServerRule.until(() -> ShadowDialog.getLatestDialog() != placed);
        assertTrue(ServerRule.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("90 VIP days were added to your account."));
        long expiry = AppHelper.getServices(app).getAccount().getVipExpiry();
        // 90 * DAY = 7,776,000,000 ms, within one minute of now.
        assertTrue(Math.abs(expiry - System.currentTimeMillis() - 90 * DAY) < 60000);
    }
}
