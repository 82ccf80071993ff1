/*
 * Gives each Robolectric test its own in-process StubServer, built from the default seed, and
 * points AppSession's base URL at it for the length of that test. before and after wrap every test
 * method, so state that one test changes never reaches the next. logInMember copies the first
 * seeded member's user into the session. waitUntil runs the main looper, where HTTP callbacks
 * arrive, while a test waits on a condition.
 */
package app.zalletix.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.UserBean;
import zalletix.server.StubServer;

/**
 * JUnit rule for Robolectric tests: starts the server replacement in-process with a fresh state from
 * the seed, on a free port, points the app at it, and stops it after the test.
 * {@code @Rule public final TestServer server = new TestServer();}
 */
public class TestServer extends ExternalResource {

    /** The seed member's phone (points, coupons, shopkeeper dashboard: stubs/server/seed.json). */
    public static final String MEMBER_PHONE = "13800138000";

    private StubServer server;

    @Override
    protected void before() throws Throwable {
        server = new StubServer(StubServer.DEFAULT_SEED);
        // Port 0 leaves the choice of port to start, and the port it returns builds the base URL,
        // so no fixed port is needed.
        AppSession.setBaseUrl("http://127.0.0.1:" + server.start(0) + "/");
    }

    @Override
    protected void after() {
        server.stop();
        AppSession.setBaseUrl(null);
    }

    /** The running server: its state, and the SMS codes it sent ({@code smsCode(countryCode + phone)}). */
    public StubServer get() {
        return server;
    }

    /** Leaves the seed member logged in, as a login by SMS code does. */
    public void logInMember() {
        // Reads the user object of the first entry in the members array of the live state, so a
        // test that edits that object and then calls this logs in with the edited user.
        AppSession.saveUser(new Gson().fromJson(
                server.state().getAsJsonArray("members").get(0).getAsJsonObject().get("user"), UserBean.class));
    }

    /** Runs the main looper (where the HTTP callbacks are delivered) until the condition holds; fails after 10 s. */
    public void waitUntil(BooleanSupplier condition) {
        // The deadline is 10000 ms of wall-clock time. The condition is checked before each idle,
        // so a condition that already holds returns without running the looper.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The 5 ms pause between rounds gives other threads time to work. An interrupt
                // becomes a test failure instead of being swallowed.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
