/*
 * Robolectric test that gives the logged-in member a homeInviteGuiderPopup in the server state,
 * starts MainActivity and checks where building the invite dialog stops. stop() returns the first
 * throwable logged under the HttpCallback tag. The test waits for that throwable and checks its
 * type. It then checks that the first HomeGuiderInviteDialog frame in its trace is initViews, that
 * the call came through MainActivity's first anonymous class onSuccess, and that no such dialog
 * was ever shown.
 */
package app.zalletix.view.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import app.zalletix.testing.TestServer;
import app.zalletix.view.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeGuiderInviteDialogTest {

    @Rule
    public final TestServer server = new TestServer();

    /**
     * The home asks for its popup, gets the member's guider invite popup and builds the dialog with it;
     * the dialog's gradient colours are blanked literals (Color.parseColor("")), so its construction
     * stops there (initViews) and it never shows.
     */
    @Test
    public void theHomesInvitePopupStopsAtItsBlankedGradientColours() {
        server.logInMember();
        JsonObject popup = new JsonObject();
        popup.addProperty("guideRecruitInviteId", "9001");
        // The popup goes on the first entry of the state's members array.
        server.get().state().getAsJsonArray("members").get(0).getAsJsonObject().add("homeInviteGuiderPopup", popup);

        Robolectric.buildActivity(MainActivity.class).setup();
        server.waitUntil(() -> stop() != null);

        List<StackTraceElement> frames = Arrays.asList(stop().getStackTrace());
        assertTrue(stop() instanceof StringIndexOutOfBoundsException);
        // The null check keeps only the first matching frame, which is the innermost call in that
        // class because stack traces list innermost first.
        StackTraceElement dialogFrame = null;
        for (StackTraceElement frame : frames) {
            if (dialogFrame == null && frame.getClassName().equals(HomeGuiderInviteDialog.class.getName())) {
                dialogFrame = frame;
            }
        }
        assertEquals("initViews", dialogFrame.getMethodName());
        assertTrue(frames.toString().contains(MainActivity.class.getName() + "$1.onSuccess"));
        // Every dialog shown during the test is checked, so an invite dialog that opened and then
        // closed would still fail this.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof HomeGuiderInviteDialog);
        }
    }

    /** What the home's popup callback threw, as the HTTP callback logs it. */
    private static Throwable stop() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HttpCallback")) {
            if (item.throwable != null) {
                return item.throwable;
            }
        }
        return null;
    }
}
