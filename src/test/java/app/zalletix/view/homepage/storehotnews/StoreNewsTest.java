package app.zalletix.view.homepage.storehotnews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.zalletix.R;
import app.zalletix.testing.TestServer;
import app.zalletix.view.homepage.storehotnews.reconstruction.StoreHotNewsReconstructionActivity;

@RunWith(RobolectricTestRunner.class)
public class StoreNewsTest {

    @Rule
    public final TestServer server = new TestServer();

    private StoreHotNewsReconstructionActivity open() {
        server.logInMember();
        return Robolectric.buildActivity(StoreHotNewsReconstructionActivity.class).setup().get();
    }

    private RecyclerView list(StoreHotNewsReconstructionActivity screen, String newsTypeId) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (newsTypeId.equals(fragment.getArguments().getString("hotNewsType")) && fragment.getView() != null) {
                return (RecyclerView) fragment.getView().findViewById(R.id.fragment_store_hot_news_main_rv);
            }
        }
        return null;
    }

    @Test
    public void oneTabPerTypeAndItsNews() {
        final StoreHotNewsReconstructionActivity screen = open();
        final TabLayout tabs = (TabLayout) screen.findViewById(R.id.store_hot_news_tl);
        server.waitUntil(() -> tabs.getTabCount() == 3);
        assertEquals("新品上市", tabs.getTabAt(1).getText().toString());
        server.waitUntil(() -> list(screen, "1") != null && list(screen, "1").getAdapter().getItemCount() >= 4);
    }
}
