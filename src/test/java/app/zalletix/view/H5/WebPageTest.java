/*
 * Drives the web-view activity under Robolectric with a WebPageBean in its intent, and checks
 * loading, link handling, back navigation, confirm dialogs, the geolocation prompt, sharing, file
 * choosing and the header buttons. Each test opens the activity and finds the CommonWebView by id.
 * It then calls the view's WebViewClient, WebChromeClient, download listener or its JavaScript
 * interface directly, as the page would, and idles the main looper so posted work runs.
 * PostingWebView stands in for Robolectric's WebView shadow so that a POST and the debugging
 * switch can be asserted.
 */
package app.zalletix.view.H5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;


import app.zalletix.R;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.presenter.H5.WebSourceJsHandler;
import app.zalletix.testing.TestServer;
import app.zalletix.utils.AddressStore;
import app.zalletix.view.catering.CateringScanActivity;
import app.zalletix.view.customView.ConfirmDialog;
import app.zalletix.view.store.StoreHomeActivity;
import moncity.umengcenter.share.ShareInfo;
import moncity.umengcenter.share.view.ShareDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPageTest.PostingWebView.class)
public class WebPageTest {

    /** Robolectric's WebView keeps no POST: this one keeps the last. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Both fields are set only by postUrl and stay null when the page is loaded by GET alone.
         */
        String postedUrl;
        byte[] postedData;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = postData;
        }

        /**
         * Static because setWebContentsDebuggingEnabled is static on WebView. It holds the last
         * value any activity passed, is null if none did, and is not reset between tests.
         */
        static Boolean debugging;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean enabled) {
            debugging = enabled;
        }
    }

    @Rule
    public final TestServer server = new TestServer();

    /**
     * The query carries the store id, name, number and table flag that the scan test expects to
     * find in AddressStore and in the scan screen's extras.
     */
    private static final String STORE_PAGE = "https://shop.example/store?storeId=502&storeName=滨江店&storeNo=S02&isOpenTableManage=1";

    private static U1CityWebViewActivity open(Intent intent) {
        // setup() runs create, start, resume and makes the activity visible, so the layout and the
        // web view exist when a test reads them.
        return Robolectric.buildActivity(U1CityWebViewActivity.class, intent).setup().get();
    }

    private static U1CityWebViewActivity open(WebPageBean bean, boolean scanBuy) {
        // The activity reads the bean and the scan-buy flag from these two extras. Only the scan
        // test passes true.
        return open(new Intent(RuntimeEnvironment.getApplication(), U1CityWebViewActivity.class)
                .putExtra("WEB_PAGE_BEAN", bean).putExtra("isCarteringItemSupportScanBuy", scanBuy));
    }

    private static WebPageBean bean(String url, String title, int type) {
        WebPageBean bean = new WebPageBean(url, title);
        bean.setWebPageType(type);
        return bean;
    }

    private static CommonWebView webView(Activity page) {
        return page.findViewById(R.id.webview);
    }

    private static WebViewClient client(CommonWebView web) {
        return shadowOf(web).getWebViewClient();
    }

    private static WebSourceJsHandler page(CommonWebView web) {
        // The activity registers its handler under the name local_obj. Calls on it stand in for
        // calls the page's scripts would make.
        return (WebSourceJsHandler) shadowOf(web).getJavascriptInterface("local_obj");
    }

    private static void loadPage(CommonWebView web, String url) {
        // Replays a full page load as the web view would report it. The idle afterwards lets work
        // posted from these callbacks run before the test checks.
        client(web).onPageStarted(web, url, null);
        client(web).onPageFinished(web, url);
        idle();
    }

    /** ButterKnife ignores clicks until the one before has run its course on the main looper. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(Activity page) {
        return ((TextView) page.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void pageOpensWithTheAppParametersAndItsTitle() {
        U1CityWebViewActivity page = open(new WebPageBean("https://shop.example/news?id=7", null), false);
        CommonWebView web = webView(page);
        String params = "appType=android&appVersion=" + AppSession.getAppVersion();
        assertEquals("https://shop.example/news?id=7", shadowOf(web).getLastLoadedUrl());
        // The first load uses the bare URL. onPageStarted makes the activity reload it with
        // appType and appVersion added after '&', because the URL already has a query.
        client(web).onPageStarted(web, "https://shop.example/news?id=7", null);
        assertEquals("https://shop.example/news?id=7&" + params, shadowOf(web).getLastLoadedUrl());
        // a link: the app loads it with its parameters, the web view does not load it as it is
        assertTrue(client(web).shouldOverrideUrlLoading(web, "https://shop.example/detail"));
        // The link has no query, so the parameters are joined with '?'. Returning true means the
        // web view itself does not follow the link.
        assertEquals("https://shop.example/detail?" + params, shadowOf(web).getLastLoadedUrl());

        // no title given: the page is asked and its answer shows
        client(web).onPageFinished(web, "https://shop.example/detail?" + params);
        // Stands in for the script's answer. The idle lets it reach the title view.
        page(web).loadTitle("门店资讯");
        idle();
        assertEquals("门店资讯", title(page));

        WebPageBean form = new WebPageBean("https://shop.example/pay", "支付");
        // With setPost true, the key-value string is sent through postUrl as the body bytes. No
        // GET is made.
        form.setPost(true);
        form.setPostKeyValue("orderId=9&amount=10");
        U1CityWebViewActivity posted = open(form, false);
        PostingWebView shadow = Shadow.extract(webView(posted));
        assertEquals("https://shop.example/pay", shadow.postedUrl);
        assertEquals("orderId=9&amount=10", new String(shadow.postedData));
        assertEquals("支付", title(posted));
        // a posted page is not loaded again (as a GET, without its form)
        client(webView(posted)).onPageStarted(webView(posted), "https://shop.example/pay", null);
        // Null here also shows that the first POST never went through loadUrl.
        assertNull(shadow.getLastLoadedUrl());
    }

    @Test
    public void backGoesBackInHistoryOrClosesAndCloseSetsResult5() {
        U1CityWebViewActivity page = open(new WebPageBean("https://shop.example/a", "A"), false);
        CommonWebView web = webView(page);
        // With history available, the head back button calls goBack once and keeps the activity.
        // Once setCanGoBack is false, back finishes it.
        shadowOf(web).setCanGoBack(true);
        click(page.findViewById(R.id.layout_head_back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(web).setCanGoBack(false);
        page.onBackPressed();
        assertTrue(page.isFinishing());

        U1CityWebViewActivity closed = open(new WebPageBean("https://shop.example/b", "B"), false);
        // The close button finishes with result code 5 rather than stepping back through history.
        click(closed.findViewById(R.id.tv_close));
        assertEquals(5, shadowOf(closed).getResultCode());
        assertTrue(closed.isFinishing());
    }

    @Test
    public void leavingAPaymentOrAnOrderAsksFirst() {
        U1CityWebViewActivity paying = open(bean("https://shop.example/pay", "支付", WebPageBean.TYPE_PAY), false);
        // History is available, yet a TYPE_PAY page asks first: back shows a ConfirmDialog, and
        // goBack is not called until the answer.
        shadowOf(webView(paying)).setCanGoBack(true);
        paying.onBackPressed();
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定取消支付？", dialog.getMessageView().getText().toString());
        assertEquals(0, shadowOf(webView(paying)).getGoBackInvocations());
        click(dialog.getConfirmView());
        assertTrue(paying.isFinishing());

        U1CityWebViewActivity order = open(bean("https://shop.example/order", "订单", WebPageBean.TYPE_ORDER_CONFIRM), false);
        order.onBackPressed();
        dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定放弃该订单？", dialog.getMessageView().getText().toString());
        // Cancel keeps the page open. A second back shows a new dialog, and its confirm finishes
        // the page.
        click(dialog.getCancelView());
        assertFalse(order.isFinishing());
        order.onBackPressed();
        click(((ConfirmDialog) ShadowDialog.getLatestDialog()).getConfirmView());
        assertTrue(order.isFinishing());
    }

    @Test
    public void aReleaseBuildKeepsDebuggingHttpScriptsAndLocationFromThePage() {
        CommonWebView web = webView(open(new WebPageBean("https://shop.example/map", "门店"), false));
        // FALSE rather than null proves the activity called setWebContentsDebuggingEnabled(false).
        assertEquals(Boolean.FALSE, PostingWebView.debugging);
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());
        final List<Boolean> granted = new ArrayList<>();
        GeolocationPermissions.Callback callback = new GeolocationPermissions.Callback() {
            @Override
            public void invoke(String origin, boolean allow, boolean retain) {
                granted.add(allow);
            }
        };
        // The prompt does not answer at once. The callback runs only when a ConfirmDialog button
        // is clicked, cancel giving allow false and confirm allow true, so the list reads false
        // then true.
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://shop.example", callback);
        assertTrue(granted.isEmpty());
        click(((ConfirmDialog) ShadowDialog.getLatestDialog()).getCancelView());
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://shop.example", callback);
        click(((ConfirmDialog) ShadowDialog.getLatestDialog()).getConfirmView());
        assertEquals(Arrays.asList(false, true), granted);
    }

    @Test
    public void aGoodsPageOpensTheGoodsScreenInsteadOfItsLinks() {
        U1CityWebViewActivity page = open(bean("https://shop.example/item?id=5", "商品", WebPageBean.TYPE_ITEM_DETAIL), false);
        CommonWebView web = webView(page);
        shadowOf(web).setCanGoBack(true);
        loadPage(web, "https://shop.example/item?id=5");
        // Tells the activity that the page shows goods 88. The activity then starts the goods
        // screen with itemId 88 instead of staying on the page.
        page(web).businessItemId("88");
        idle();
        assertEquals("88", shadowOf(page).getNextStartedActivity().getStringExtra("itemId"));
        // Later links on this page are taken over too, and they open item 88 again rather than the
        // id in the link.
        assertTrue(client(web).shouldOverrideUrlLoading(web, "https://shop.example/item?id=6"));
        assertEquals("88", shadowOf(page).getNextStartedActivity().getStringExtra("itemId"));
    }

    @Test
    public void shareSendsWhatThePageGives() {
        U1CityWebViewActivity page = open(new WebPageBean("https://shop.example/news/7", "资讯"), false);
        CommonWebView web = webView(page);
        loadPage(web, "https://shop.example/news/7");
        // the page starts again at the address the app reloaded it with, its own parameters added
        loadPage(web, shadowOf(web).getLastLoadedUrl());
        page(web).loadShareTitle("夏季新品上市");
        page(web).loadShareContent("轻薄透气系列");
        page(web).loadSharePic("https://shop.example/p.png");
        idle();
        // The share dialog takes the title, content and picture the page gave, and uses as its
        // target the URL the activity was opened with, without the app parameters.
        click(page.findViewById(R.id.iv_head_share));
        ShareInfo info = ((ShareDialog) ShadowDialog.getLatestDialog()).getShareInfo();
        assertEquals("夏季新品上市", info.getTitle());
        assertEquals("轻薄透气系列", info.getContent());
        assertEquals("https://shop.example/p.png", info.getImageUrl());
        assertEquals("https://shop.example/news/7", info.getTargetUrl());
    }

    @Test
    public void telDownloadPictureStoreAndScan() {
        U1CityWebViewActivity page = open(new WebPageBean(STORE_PAGE, "门店"), true);
        ShadowActivity activity = shadowOf(page);
        CommonWebView web = webView(page);
        loadPage(web, STORE_PAGE);

        // A tel: link is not loaded. It becomes an ACTION_VIEW intent carrying the same data.
        assertTrue(client(web).shouldOverrideUrlLoading(web, "tel:057188886666"));
        Intent dial = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:057188886666", dial.getDataString());

        // A download start is answered by starting an activity whose data is the download URL.
        shadowOf(web).getDownloadListener().onDownloadStart("https://shop.example/app.apk", "", "", "application/octet-stream", 1);
        assertEquals("https://shop.example/app.apk", activity.getNextStartedActivity().getDataString());

        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        // Registering an activity for ACTION_IMAGE_CAPTURE lets the package manager resolve the
        // camera intent that the chooser's first option builds.
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // A one-element array, so the anonymous callback can store the Uri array it receives.
        final Uri[][] picked = new Uri[1][];
        chooseFile(web, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                picked[0] = value;
            }
        });
        click(option(0)); // 拍照
        Intent capture = activity.getNextStartedActivityForResult().intent;
        // Starting for a result also queues the intent among plain started activities. Reading it
        // here clears it, so the store-button check below gets its own intent.
        activity.getNextStartedActivity();
        // The result carries a 40x30 bitmap under data. The activity answers the file callback
        // with a Uri whose scheme is file.
        activity.receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        assertEquals("file", picked[0][0].getScheme());

        // The store button saves the page's storeId, 502, in AddressStore and starts
        // StoreHomeActivity.
        click(page.findViewById(R.id.iv_head_store));
        assertEquals(StoreHomeActivity.class.getName(), activity.getNextStartedActivity().getComponent().getClassName());
        assertEquals("502", AddressStore.getStoreId());
        // Scan passes the four query values of the page as extras and finishes this page.
        click(page.findViewById(R.id.iv_scan));
        Intent scan = activity.getNextStartedActivity();
        assertEquals(CateringScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("502", scan.getStringExtra("storeId"));
        assertEquals("滨江店", scan.getStringExtra("storeName"));
        assertEquals("S02", scan.getStringExtra("storeNo"));
        assertEquals("1", scan.getStringExtra("isOpenTableManage"));
        assertTrue(page.isFinishing());
    }

    private static void chooseFile(CommonWebView web, ValueCallback<Uri[]> callback) {
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return null;
            }
        });
    }

    private static TextView option(int index) {
        // The chooser's options are the children of the first view in the dialog's content frame.
        // Index 0 is the take-photo entry.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(index);
    }
}
