/*
 * Robolectric tests for the shopkeeper home dashboard against the TestServer rule. openHome logs
 * in the seed member, builds the activity and waits for the keeper name to get text, the sign that
 * the dashboard request answered. click taps a view, idles the main looper and returns the next
 * activity the home started, and PrivilegeIntroActivityTest reuses both helpers. The first test
 * checks the loaded fields, the clipboard copy and which screen and floating_layer_type each link
 * opens. The second uploads a PNG, opens the invite QR dialog and saves the picture.
 */
package app.zalletix.view.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.u1city.module.http.JsonObjectCallback;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.testing.TestServer;
import app.zalletix.view.distribution.downloaddgapp.DownloadDgActivity;
import app.zalletix.view.distribution.myprivilege.PrivilegeIntroActivity;
import app.zalletix.view.distribution.shopkeeperhome.ShopKeeperHomeActivity;
import app.zalletix.view.distribution.upgradeintro.UpgradeIntroActivity;

@RunWith(RobolectricTestRunner.class)
public class ShopKeeperHomeActivityTest {

    @Rule
    public final TestServer server = new TestServer();

    /** Opens the shopkeeper home of the seed member and waits for its dashboard. */
    static ShopKeeperHomeActivity openHome(TestServer server) {
        server.logInMember();
        ShopKeeperHomeActivity activity = Robolectric.buildActivity(ShopKeeperHomeActivity.class).setup().get();
        final TextView name = activity.findViewById(R.id.shopkeeper_home_keeper_name_tv);
        // Every later read of the dashboard depends on this wait, since the name is filled from
        // the same response.
        server.waitUntil(() -> name.getText().length() > 0);
        return activity;
    }

    /** Clicks the view and returns the screen it started (ButterKnife's click debounce is let go after each). */
    static Intent click(ShopKeeperHomeActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent, so each call returns only what this click
        // started, or null if it started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void dashboardFromTheServerAndItsLinks() throws Exception {
        ShopKeeperHomeActivity activity = openHome(server);

        assertEquals("店主主页", text(activity, R.id.toolbar_title));
        assertEquals("金牌店主", text(activity, R.id.shopkeeper_home_keeper_name_tv));
        assertEquals("邀请码：ZX8801", text(activity, R.id.shopkeeper_home_invite_code_tv));
        CharSequence withdrawable = ((TextView) activity.findViewById(R.id.shopkeeper_home_withdrawable_amount_tv)).getText();
        assertEquals("128.60", withdrawable.toString());
        // Only the first and last size spans are checked, 22 and 15, so spans between them are
        // unconstrained.
        AbsoluteSizeSpan[] sizes = ((Spanned) withdrawable).getSpans(0, withdrawable.length(), AbsoluteSizeSpan.class);
        assertEquals(22, sizes[0].getSize());
        assertEquals(15, sizes[sizes.length - 1].getSize());
        assertEquals("560.00", text(activity, R.id.shopkeeper_home_accumulative_commission_tv));
        assertEquals("3", text(activity, R.id.shopkeeper_home_accumulative_invite_num_tv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shopkeeper_home_invite_reward_rl).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shopkeeper_home_promote_rl).getVisibility());
        assertEquals("下载导购APP，随时查看佣金", text(activity, R.id.shopkeeper_home_bottom_tip_tv));

        click(activity, R.id.shopkeeper_home_invite_code_copy_tv);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ZX8801", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功!", ShadowToast.getTextOfLatestToast());

        // Each pair is a view id and the floating_layer_type its DownloadDgActivity intent must
        // carry. For example, the withdraw view carries 1, both commission views carry 2, and the
        // bottom download carries 0.
        int[][] pages = {{R.id.shopkeeper_home_withdraw_tv, 1}, {R.id.shopkeeper_home_accumulative_commission_ll, 2},
                {R.id.shopkeeper_home_waiting_settled_commission_ll, 2}, {R.id.shopkeeper_home_sale_amount_ll, 3},
                {R.id.shopkeeper_home_invite_reward_right_rl, 4}, {R.id.shopkeeper_home_bottom_download_tv, 0}};
        for (int[] page : pages) {
            Intent started = click(activity, page[0]);
            assertEquals(DownloadDgActivity.class.getName(), started.getComponent().getClassName());
            // The default -1 appears nowhere in the table, so an intent missing the extra fails.
            assertEquals(page[1], started.getIntExtra("floating_layer_type", -1));
        }
        assertEquals(PrivilegeIntroActivity.class.getName(),
                click(activity, R.id.shopkeeper_home_see_my_right_tv).getComponent().getClassName());
        Intent upgrade = click(activity, R.id.shopkeeper_home_see_promotion_intro_tv);
        assertEquals(UpgradeIntroActivity.class.getName(), upgrade.getComponent().getClassName());
        // The upgrade intro is built from the very intent the home started, so its tips come from
        // what the home passed it.
        UpgradeIntroActivity intro = Robolectric.buildActivity(UpgradeIntroActivity.class, upgrade).setup().get();
        assertEquals("完成以下条件升级为钻石店主", ((TextView) intro.findViewById(R.id.upgrade_intro_tips_tv)).getText().toString());
        assertEquals("满5000元", ((TextView) intro.findViewById(R.id.shopkeeper_promotion_condition_tv)).getText().toString());

        click(activity, R.id.shopkeeper_home_close_down_dg_apk_iv);
        // Closing the bottom download bar sets it to GONE, so it no longer takes up layout space.
        assertEquals(View.GONE, activity.findViewById(R.id.shopkeeper_home_bottom_download_dg_apk_rl).getVisibility());
    }

    @Test
    public void contactSuperiorSavesTheQrCodePicture() throws Exception {
        // the superior's QR picture, put on the server where the dashboard points (files/guide-qr.png)
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // A one-slot array lets the anonymous callback set a flag the waiting lambda reads.
        final boolean[] uploaded = new boolean[1];
        // Only onSuccess is overridden, so a failed upload never sets the flag.
        RequestApi.getInstance().uploadImage(png.toByteArray(), "guide-qr.png",
                new JsonObjectCallback(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        uploaded[0] = true;
                    }
                });
        server.waitUntil(() -> uploaded[0]);
        // The home opens only after the upload, so the dashboard it loads can already reach the
        // picture.
        ShopKeeperHomeActivity activity = openHome(server);

        click(activity, R.id.shopkeeper_home_invite_tv);
        // The cast requires the invite view to have opened a QrCodeShareDialog as the most recent
        // dialog.
        final QrCodeShareDialog dialog = (QrCodeShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("陈导购", ((TextView) dialog.findViewById(R.id.qr_code_share_name_tv)).getText().toString());
        // The QR image arrives after the dialog shows, so the save is tapped only once a drawable
        // is set.
        server.waitUntil(() -> ((ImageView) dialog.findViewById(R.id.qr_code_share_code_iv)).getDrawable() != null);

        dialog.findViewById(R.id.qr_code_share_save_tv).performClick();
        // Idling runs the work the save posted, which shows the toast and dismisses the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("保存图片成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        File[] saved = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one non-empty file in the app's external pictures dir shows a single save wrote
        // the image.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    private static String text(ShopKeeperHomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
