/*
 * Starts MainActivity with nobody saved in AppSession and checks that it starts LoginActivity and
 * finishes itself. The TestServer rule only supplies the base URL, because no member is logged in.
 */
package app.zalletix.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.zalletix.testing.TestServer;
import app.zalletix.view.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void nobodyLoggedInIsSentToTheLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
