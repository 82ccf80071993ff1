package app.zalletix.view.H5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import app.zalletix.R;
import app.zalletix.presenter.H5.H5PageLauncher;
import app.zalletix.testing.TestServer;
import app.zalletix.view.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Rule
    public final TestServer server = new TestServer();

    private static U1CityWebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(U1CityWebViewActivity.class, intent).setup().get();
    }

    private static CommonWebView webView(Activity page) {
        return (CommonWebView) page.findViewById(R.id.webview);
    }

    private static String fetch(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    @Test
    public void protocolAndPointsRulePagesAreServedPages() throws Exception {
        server.logInMember();
        Activity host = Robolectric.buildActivity(MainActivity.class).setup().get();

        new H5PageLauncher(host).openProtocol("会员服务协议");
        U1CityWebViewActivity protocol = open(shadowOf(host).getNextStartedActivity());
        assertEquals("会员服务协议", ((TextView) protocol.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(fetch(shadowOf(webView(protocol)).getLastLoadedUrl()).contains("<title>会员服务协议</title>"));

        new H5PageLauncher(host).openIntegralRulePage();
        U1CityWebViewActivity rule = open(shadowOf(host).getNextStartedActivity());
        assertTrue(fetch(shadowOf(webView(rule)).getLastLoadedUrl()).contains("<title>积分说明</title>"));
    }
}
