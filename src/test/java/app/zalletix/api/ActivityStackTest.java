package app.zalletix.api;

import static org.junit.Assert.assertEquals;

import com.u1city.module.http.HttpCallback;
import com.u1city.module.http.HttpResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.zalletix.core.AppSession;
import app.zalletix.testing.TestServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void loginConfigComesFromTheServer() throws Exception {
        final HttpResponse[] answer = new HttpResponse[1];
        ActivityStack.getInstance().getLoginConfig(AppSession.getUserId(), AppSession.getBusinessId(),
                new HttpCallback(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void onSuccess(HttpResponse response) {
                        answer[0] = response;
                    }
                });

        server.waitUntil(() -> answer[0] != null);

        assertEquals(1, answer[0].getInt("isOpenStoreScanCode"));
        assertEquals("会员服务协议", answer[0].getString("protocolTitle"));
    }
}
