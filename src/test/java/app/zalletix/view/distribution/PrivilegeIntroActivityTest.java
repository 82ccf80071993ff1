/*
 * Robolectric test that opens the shopkeeper home with ShopKeeperHomeActivityTest's helpers and
 * takes the intent its see-my-rights view starts. The same privilege data is then shown twice: in
 * PrivilegeIntroActivity built from that intent, and in PrivilegeIntroFragment given the intent's
 * serializable extra as its argument map. assertPrivileges requires both pages to show the same
 * level name, title, privilege name and description.
 */
package app.zalletix.view.distribution;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.zalletix.R;
import app.zalletix.testing.TestServer;
import app.zalletix.view.distribution.myprivilege.PrivilegeIntroActivity;
import app.zalletix.view.distribution.myprivilege.PrivilegeIntroFragment;
import app.zalletix.view.distribution.shopkeeperhome.ShopKeeperHomeActivity;

@RunWith(RobolectricTestRunner.class)
public class PrivilegeIntroActivityTest {

    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void showsTheLevelAndPrivilegesOfTheShopkeeperHome() {
        ShopKeeperHomeActivity home = ShopKeeperHomeActivityTest.openHome(server);
        Intent intent = ShopKeeperHomeActivityTest.click(home, R.id.shopkeeper_home_see_my_right_tv);

        PrivilegeIntroActivity activity = Robolectric.buildActivity(PrivilegeIntroActivity.class, intent).setup().get();
        assertEquals("我的权益", text(activity.findViewById(R.id.toolbar_title)));
        // android.R.id.content is the activity's content root, so assertPrivileges searches the
        // whole page just as it searches the fragment's view.
        assertPrivileges(activity.findViewById(android.R.id.content));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment receives the very object the home put in its intent, under the same key the
        // activity reads.
        PrivilegeIntroFragment fragment = PrivilegeIntroFragment.newInstance(Collections.singletonMap(
                PrivilegeIntroActivity.PRIVILEGE_DATA_KEY, intent.getSerializableExtra(PrivilegeIntroActivity.PRIVILEGE_DATA_KEY)));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling the main looper runs work the fragment posted before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertPrivileges(fragment.getView());
    }

    private static void assertPrivileges(View page) {
        assertEquals("金牌店主", text(page.findViewById(R.id.my_privilege_intro_level_name_tv)));
        assertEquals("金牌店主权益", text(page.findViewById(R.id.my_privilege_intro_title_tv)));
        assertEquals("专属佣金", text(page.findViewById(R.id.my_privilege_name_tv)));
        assertEquals("享受10%销售佣金", text(page.findViewById(R.id.my_privilege_desc_tv)));
    }

    /**
     * An id that resolves to a non-TextView fails here with ClassCastException, and one that
     * resolves to nothing fails with NullPointerException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
