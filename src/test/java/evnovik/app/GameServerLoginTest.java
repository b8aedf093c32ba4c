package evnovik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import server.GameServer;
import server.UserStore;

/**
 * Connect and log in against the stand-in game server started in-process: the handshake, the login
 * to zone "Evnovik" as the login controller sends it, the login error codes it reads, the logout that
 * ZoneLogoutHandler reports, and the sign-up command that ExtensionResponseHandler reports.
 */
public class GameServerLoginTest {
    GameServer server;
    SmartFox client;
    final BlockingQueue<EventContext> events = new LinkedBlockingQueue<>();

    @Before
    public void start() throws Exception {
        // Port 0 lets the server pick a free port; start() returns the one actually bound, which
        // the client connects to.
        server = new GameServer(0);
        UserStore.Account ali = server.users.add("ali", "secret", true);
        ali.nickname = "Ali";
        ali.mobile = "+989121234567";
        ali.points.put("hokm", 120);
        // Stored as a double; the login test reads it back as 1700000000000.
        ali.vipTime = 1.7e12;
        // sara is added with the flag off; the error test expects her login refused with code 100.
        server.users.add("sara", "secret", false);
        int port = server.start();
        client = new SmartFox();
        // Listeners go on before connect so the connection event is not lost, and every kind feeds
        // one queue so next() also checks the order.
        for (String name : new String[]{"connection", "login", "loginError", "logout", "extensionResponse"})
            client.addEventListener(name, events::add);
        client.connect("127.0.0.1", port);
        EventContext connection = next("connection");
        assertEquals(true, connection.getParams().get("success"));
    }

    @After
    public void stop() throws Exception {
        client.disconnect();
        server.stop();
    }

    EventContext next(String name) throws InterruptedException {
        // Waits at most five seconds; on timeout the name compares against null and the test fails
        // instead of hanging.
        EventContext event = events.poll(5, TimeUnit.SECONDS);
        assertEquals(name, event == null ? null : event.getName());
        return event;
    }

    /** The login as LoginController sends it, with the first 8 characters of the session token. */
    void login(String user, String password) {
        Params params = new Params();
        // The session token comes from the handshake; substring needs at least 8 characters in it.
        params.putString("code", client.getSessionToken().substring(0, 8));
        params.putInt("v", 6);
        client.send(new LoginRequest(user, password, "Evnovik", params));
    }

    @Test
    public void handshakeAndLoginGiveTheUserAndItsVariables() throws Exception {
        login("ali", "secret");
        // next() takes events strictly in arrival order, so the login and the four extension
        // responses below must come in exactly this order.
        EventContext login = next("login");
        UserProfile self = (UserProfile) login.getParams().get("user");
        assertTrue(self.isSelf());
        assertEquals("Evnovik", client.getZoneName());
        assertEquals("Ali", self.getVariable("name").getStringValue());
        assertEquals("+989121234567", self.getVariable("mobile").getStringValue());
        assertEquals(120, (int) self.getVariable("pointhokm").getIntValue());
        assertEquals(1700000000000L, self.getVariable("viptime").getDoubleValue().longValue());
        assertEquals(false, self.getVariable("vipB").getBoolValue());
        // the buddy list's part of the login: open requests and messages kept while away
        assertEquals("30.30", next("extensionResponse").getParams().get("cmd"));
        // the VIP plans, the texts to show and the users he blocked follow the login
        assertEquals("39.44", next("extensionResponse").getParams().get("cmd"));
        assertEquals("cfg", next("extensionResponse").getParams().get("cmd"));
        assertEquals("51.32", next("extensionResponse").getParams().get("cmd"));
        // This request is expected to end in a logout from zone Evnovik that clears the client's
        // user.
        client.send(new RetryRequest());
        assertEquals("Evnovik", next("logout").getParams().get("zoneName"));
        assertNull(client.getUser());
    }

    @Test
    public void loginErrorsCarryTheCodesTheClientReads() throws Exception {
        login("nobody", "secret");
        // errorCode arrives as a Short; any other boxed type would fail this cast.
        assertEquals((short) 2, (short) (Short) next("loginError").getParams().get("errorCode"));
        login("ali", "wrong");
        assertEquals((short) 3, (short) (Short) next("loginError").getParams().get("errorCode"));
        login("sara", "secret");
        assertEquals((short) 100, (short) (Short) next("loginError").getParams().get("errorCode"));
        assertNull(client.getUser());
    }

    @Test
    public void signUpMobileIsAnsweredWithResult() throws Exception {
        // Sign-up logs in to EvnovikRegister with empty name and password, and the login event
        // must come before the extension request is sent.
        client.send(new LoginRequest("", "", "EvnovikRegister", new Params()));
        next("login");
        Params params = new Params();
        params.putString("mobile", "+989121234567");
        params.putInt("vm", 1);
        client.send(new ExtensionRequest("20.21", params));
        EventContext response = next("extensionResponse");
        assertEquals("20.21", response.getParams().get("cmd"));
        // A result of 0 is what the sign-up expects for this mobile.
        assertEquals(0, (int) ((ResponseMap) response.getParams().get("params")).getInt("result"));
    }
}
