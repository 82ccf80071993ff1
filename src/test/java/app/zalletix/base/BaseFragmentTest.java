package app.zalletix.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.zalletix.R;

/**
 * The hook rules of BaseFragment that no single screen shows: set-up and first load once the view
 * exists, onFragmentVisible on changes back to visible within the host, onReload when the user comes
 * back to the host, and broadcasts heard only while the view lives.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    public static class HookFragment extends BaseFragment {
        final List<String> calls = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            return R.layout.activity_simple_page;
        }

        @Override
        protected void initView() {
            calls.add("initView");
            registerBroadcast(new IntentFilter("ACTION_TEST"));
        }

        @Override
        protected void loadData() {
            calls.add("loadData first=" + isFirstLoad);
        }

        @Override
        protected void onFragmentVisible() {
            calls.add("visible");
        }

        @Override
        protected void onReload() {
            calls.add("reload");
        }

        @Override
        protected void onBroadcastReceived(Context context, Intent intent) {
            calls.add(intent.getAction());
        }
    }

    @Test
    public void hooksFollowTheFragmentsVisibilityAndTheHost() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().setContentView(R.layout.activity_main);
        FragmentManager fm = host.get().getSupportFragmentManager();
        HookFragment fragment = new HookFragment();
        fm.beginTransaction().add(R.id.main_container, fragment).commitNow();

        host.pause().stop().restart().start().resume();
        fm.beginTransaction().hide(fragment).commitNow();
        fm.beginTransaction().show(fragment).commitNow();
        fragment.setUserVisibleHint(false);
        fragment.setUserVisibleHint(true);
        host.get().sendBroadcast(new Intent("ACTION_TEST"));
        shadowOf(Looper.getMainLooper()).idle();
        fm.beginTransaction().remove(fragment).commitNow();
        host.get().sendBroadcast(new Intent("ACTION_TEST"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("initView", "loadData first=true", "reload", "visible", "visible", "ACTION_TEST"),
                fragment.calls);
    }
}
