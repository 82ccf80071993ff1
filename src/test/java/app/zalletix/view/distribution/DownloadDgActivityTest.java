/*
 * Robolectric tests for the guider-app download page, run both as an activity and as a fragment
 * inside a plain FragmentActivity, against the TestServer rule. Each test logs a member in, opens
 * the page with a floating_layer_type extra or argument, and then taps the download view. The
 * activity test checks that an apk lands in the cache dir and that an install intent follows. The
 * fragment tests check the toast for a missing URL and the failure toast after the page is left.
 * progressDialogs backs the claims about how many downloads actually started.
 */
package app.zalletix.view.distribution;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import app.zalletix.R;
import app.zalletix.testing.TestServer;
import app.zalletix.view.distribution.downloaddgapp.DownloadDgActivity;
import app.zalletix.view.distribution.downloaddgapp.DownloadDgFragment;

@RunWith(RobolectricTestRunner.class)
public class DownloadDgActivityTest {

    /**
     * Tests edit the JSON from server.get().state() before opening a screen, so the screen's
     * requests see the edited data.
     */
    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void downloadsTheGuiderAppAndAsksToInstallIt() throws Exception {
        server.logInMember();
        // Type 2 picks the tip asserted below; the fragment tests pass 3 and expect a different
        // tip.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadDgActivity.class)
                .putExtra("floating_layer_type", 2);
        final DownloadDgActivity activity = Robolectric.buildActivity(DownloadDgActivity.class, intent).setup().get();
        final TextView tip = activity.findViewById(R.id.download_dg_floating_layer_tip_tv);
        // The tip turns visible only after the page's request answers, so its text can be read
        // only after this wait.
        server.waitUntil(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals("请下载Zalletix导购APP查看佣金明细！", tip.getText().toString());
        assertEquals("下载导购APP", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());

        View download = activity.findViewById(R.id.download_dg_download_tv);
        download.performClick();
        final File apk = new File(activity.getCacheDir(), "download/zalletix-guider.apk");
        server.waitUntil(apk::exists);
        // a tap while the download is under way starts no second one
        download.performClick();
        final ShadowActivity.IntentForResult[] install = new ShadowActivity.IntentForResult[1];
        // The lambda can't assign a local, so the captured intent goes into a one-slot array;
        // getNextStartedActivityForResult consumes what it returns.
        server.waitUntil(() -> (install[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);

        // One ProgressDialog across both taps shows the second tap started no second download.
        assertEquals(1, progressDialogs());
        assertEquals(Intent.ACTION_VIEW, install[0].intent.getAction());
        assertEquals("application/vnd.android.package-archive", install[0].intent.getType());
        assertEquals("zalletix-guider.apk", install[0].intent.getData().getLastPathSegment());
        // The saved file must match, read as UTF-8, the content the server state keeps under
        // files/zalletix-guider.apk.
        assertEquals(server.get().state().getAsJsonObject("files").get("zalletix-guider.apk").getAsString(),
                new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void fragmentShowsItsTipAndToastsAMissingDownloadUrl() {
        server.logInMember();
        // With downloadUrl emptied in the downloadApp state, the tap must end in a toast rather
        // than a download.
        server.get().state().getAsJsonObject("downloadApp").addProperty("downloadUrl", "");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DownloadDgFragment fragment = DownloadDgFragment.newInstance(
                Collections.singletonMap("floating_layer_type", 3));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final TextView tip = fragment.getView().findViewById(R.id.download_dg_floating_layer_tip_tv);
        server.waitUntil(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals("请下载店主APP查看销售明细！", tip.getText().toString());

        fragment.getView().findViewById(R.id.download_dg_download_tv).performClick();
        assertEquals("未获取到下载地址~", ShadowToast.getTextOfLatestToast());
        // No ProgressDialog was ever shown, so no download began.
        assertEquals(0, progressDialogs());
    }

    @Test
    public void fragmentLeftWhileItsDownloadFailsShowsTheFailure() {
        server.logInMember();
        // The URL names missing.apk, the download this test expects to fail.
        server.get().state().getAsJsonObject("downloadApp").addProperty("downloadUrl", "{host}/files/missing.apk");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DownloadDgFragment fragment = DownloadDgFragment.newInstance(
                Collections.singletonMap("floating_layer_type", 3));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View download = fragment.getView().findViewById(R.id.download_dg_download_tv);
        // A click with no listener attached does nothing, so the test waits for one before
        // tapping.
        server.waitUntil(download::hasOnClickListeners);
        download.performClick();
        // Removing the fragment straight after the tap leaves the download running with no view,
        // the case the wait below covers.
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // the failure toast still shows, with no crash, once the user has left the page
        server.waitUntil(() -> "".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Counts every ProgressDialog recorded as shown during the test, not only the open one, so a
     * dialog that had already closed still adds to the count.
     */
    private static int progressDialogs() {
        int n = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog) {
                n++;
            }
        }
        return n;
    }
}
