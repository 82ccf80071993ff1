package app.zalletix.view.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.fail;

import android.support.v4.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.zalletix.model.javabean.homepage.HomeInviteGuiderPopup;
import app.zalletix.testing.TestServer;

@RunWith(RobolectricTestRunner.class)
public class HomeGuiderInviteDialogTest {

    @Rule
    public final TestServer server = new TestServer();

    /**
     * The popup's gradient colours are blanked literals (Color.parseColor("")): building the dialog
     * binds its views and then stops there, so it never shows.
     */
    @Test
    public void popupStopsAtItsBlankedGradientColours() {
        server.logInMember();
        final FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final HomeInviteGuiderPopup popup = new HomeInviteGuiderPopup();

        StringIndexOutOfBoundsException stop = assertThrows(StringIndexOutOfBoundsException.class,
                () -> new HomeGuiderInviteDialog(home, popup));

        for (StackTraceElement frame : stop.getStackTrace()) {
            if (frame.getClassName().equals(HomeGuiderInviteDialog.class.getName())) {
                assertEquals("initViews", frame.getMethodName());
                assertEquals(64, frame.getLineNumber());
                return;
            }
        }
        fail("not thrown by the dialog");
    }
}
