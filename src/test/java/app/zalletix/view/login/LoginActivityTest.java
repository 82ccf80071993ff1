/*
 * Tests the login screen against TestServer. It covers the protocol and tourist entry from the
 * server's login config, sending and checking SMS codes, the WeChat account picker and its paging,
 * guider binding, country codes and the links to other screens. The open helper builds the
 * activity and waits for the protocol text, which shows the login config has arrived. Taps go
 * through click, and after a send the code is read from the server's smsCode. WeChat is simulated
 * by a profile set on UMShareAPI, which the After step clears so that no profile carries into the
 * next test.
 */
package app.zalletix.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.zalletix.R;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.testing.TestServer;
import app.zalletix.utils.AddressStore;
import app.zalletix.view.H5.U1CityWebViewActivity;
import app.zalletix.view.MainActivity;
import app.zalletix.view.customView.AgreementDialog;
import app.zalletix.view.customView.ConfirmDialog;
import app.zalletix.view.customView.WechatRegisterListDialog;
import app.zalletix.view.phoneArea.ChoiceCountryActivity;
import app.zalletix.view.productList.ScanDefaultActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final TestServer server = new TestServer();

    private LoginActivity activity;

    @After
    public void noWeChat() {
        UMShareAPI.setWeChatProfile(null);
    }

    /**
     * Extras are copied onto an intent aimed at LoginActivity, so a test can pass values the
     * screen reads when it is created.
     */
    private void open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        server.waitUntil(() -> text(R.id.protocol_tv).equals("《会员服务协议》"));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * setText still runs the field's input filters, and the phone length checks below rely on
     * that.
     */
    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A deliberate tap: past the screen's one-second guard against double taps. */
    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(id).performClick();
        // Idling after the tap runs posted work such as toasts before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A button text ending in "s" is the countdown, which shows the server accepted the send; the
     * code the server issued for that phone is then typed in.
     */
    private void sendCode(String phone) {
        type(R.id.phone_cet, phone);
        click(R.id.verification_tv);
        server.waitUntil(() -> text(R.id.verification_tv).endsWith("s"));
        type(R.id.verification_code_cet, server.get().smsCode(phone));
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    @Test
    public void openingShowsTheServersProtocolAndTouristEntry() {
        open(null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tourist_tv).getVisibility());
        assertEquals("会员服务协议", AddressStore.getProtocolTitle());

        // Setting isOpenStoreScanCode to 0 in the login config hides the tourist entry on the next
        // open.
        server.get().state().getAsJsonObject("loginConfig").addProperty("isOpenStoreScanCode", 0);
        open(null);
        assertEquals(View.GONE, activity.findViewById(R.id.tourist_tv).getVisibility());
    }

    @Test
    public void sendCodeChecksThePhoneThenCountsDown() {
        open(null);
        // With an empty phone the send is refused locally, and then a five-digit number is refused
        // as invalid.
        click(R.id.verification_tv);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(R.id.phone_cet, "12345");
        click(R.id.verification_tv);
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());

        // The countdown starts at 60 seconds with the button disabled.
        sendCode(TestServer.MEMBER_PHONE);
        assertEquals("60s", text(R.id.verification_tv));
        assertFalse(activity.findViewById(R.id.verification_tv).isEnabled());
    }

    @Test
    public void codeLoginLogsTheMemberInAndGoesOnToTheMainScreen() {
        open(null);
        sendCode(TestServer.MEMBER_PHONE);
        String code = text(R.id.verification_code_cet);

        // An empty code is refused before any request is made.
        type(R.id.verification_code_cet, "");
        click(R.id.login_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // Picks a code that cannot equal the one the server issued.
        type(R.id.verification_code_cet, code.equals("000000") ? "111111" : "000000");
        click(R.id.login_btn);
        server.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong code no user is stored in the session.
        assertNull(AppSession.currentUser);

        type(R.id.verification_code_cet, code);
        click(R.id.login_btn);
        server.waitUntil(() -> AppSession.isLoggedIn());
        assertEquals("10001", AppSession.getCustomerId());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A successful login starts the main screen and finishes the login screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wechatLinkedLoginPicksAnAccountThenBindsAGuider() {
        open(null);
        // For this phone, the login button leads to the agreement dialog and then to WeChat.
        sendCode("13900000002");
        click(R.id.login_btn);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof AgreementDialog);
        // With no WeChat profile set, agreeing ends with the not-installed toast.
        agreement.findViewById(R.id.agreement_dialog_agree_tv).performClick();
        assertEquals("请先安装微信!", ShadowToast.getTextOfLatestToast());

        // A profile with this openid lets the WeChat step go on; the customer name checked at the
        // end comes from the chosen server account, not from this profile.
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "wx-open-1001");
        profile.put("name", "晓");
        profile.put("gender", "女");
        profile.put("iconurl", "");
        UMShareAPI.setWeChatProfile(profile);
        click(R.id.login_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.agreement_dialog_agree_tv).performClick();
        server.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof WechatRegisterListDialog);
        Dialog accounts = ShadowDialog.getLatestDialog();

        // close asks first; its confirm closes both dialogs
        accounts.findViewById(R.id.wechat_close).performClick();
        // The close button opens a confirm dialog whose title is checked before confirming.
        ConfirmDialog exit = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否确认退出选择", exit.getTitleView().getText().toString());
        exit.getConfirmView().performClick();
        assertFalse(accounts.isShowing());
        assertFalse(exit.isShowing());

        click(R.id.login_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.agreement_dialog_agree_tv).performClick();
        // The second list dialog must be a new instance, not the one that was closed.
        server.waitUntil(() -> ShadowDialog.getLatestDialog() != accounts
                && ShadowDialog.getLatestDialog() instanceof WechatRegisterListDialog);
        Dialog list = ShadowDialog.getLatestDialog();
        // Laying out the dialog's window creates the three account rows; the second is chosen and
        // then confirmed.
        layOut(list.getWindow().getDecorView());
        RecyclerView rows = list.findViewById(R.id.wechat_recycler_list);
        assertEquals(3, rows.getChildCount());
        rows.getChildAt(1).findViewById(R.id.wechat_auth_item_layout).performClick();
        list.findViewById(R.id.wechat_confirmBtn).performClick();

        server.waitUntil(() -> AppSession.isLoggedIn());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000002", AppSession.currentUser.getMobile());
        assertEquals("小林", AppSession.currentUser.getCustomerName());
        // Without flag 100 the login goes on to guider binding and passes along the code typed on
        // the screen.
        Intent bind = nextStarted();
        assertEquals(BindGuiderActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(text(R.id.verification_code_cet), bind.getStringExtra("code"));
    }

    @Test
    public void accountListPagesTenAtATime() {
        // Nine accounts with this openid are added to the three seed accounts, giving twelve: one
        // page of ten plus two.
        for (int i = 0; i < 9; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("type", "0");
            row.addProperty("oldMemberRecordId", 3200 + i);
            row.addProperty("wechatNickName", "微客" + i);
            row.addProperty("openId", "wx-open-1001");
            server.get().state().getAsJsonArray("wechatAccounts").add(row);
        }
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "wx-open-1001");
        UMShareAPI.setWeChatProfile(profile);
        open(null);
        sendCode("13900000002");
        click(R.id.login_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.agreement_dialog_agree_tv).performClick();
        server.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof WechatRegisterListDialog);
        View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView rows = window.findViewById(R.id.wechat_recycler_list);

        // no network: a failed next page lets the list be pulled again, and a failed pull stops
        SmartRefreshLayout pull = window.findViewById(R.id.wechart_refresh_layout);
        String url = AppSession.getBaseUrl();
        // Nothing listens on port 1 of localhost, so the next page request fails to connect.
        AppSession.setBaseUrl("http://127.0.0.1:1/");
        rows.scrollToPosition(10);
        layOut(window);
        shadowOf(Looper.getMainLooper()).idle();
        // autoRefresh returns false while the layout cannot start a refresh, so it is retried
        // until it starts.
        server.waitUntil(() -> pull.autoRefresh());
        server.waitUntil(() -> !pull.isRefreshing());
        AppSession.setBaseUrl(url);
        // With the base URL restored, each poll scrolls to the last item and lays out again, which
        // asks for more until both pages are in.
        server.waitUntil(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            layOut(window);
            return rows.getAdapter().getItemCount() >= 12;
        });
        assertEquals(12, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }

    @Test
    public void existPhone1SubmitsAtOnceAndFlag100SkipsGuiderBinding() {
        // For this phone the login submits at once with no WeChat step; flag 100 then sends the
        // member to the main screen with guiderId left at 0.
        Intent extras = new Intent();
        extras.putExtra("flag", 100);
        open(extras);
        sendCode("13900000001");
        click(R.id.login_btn);
        server.waitUntil(() -> AppSession.isLoggedIn());
        assertEquals(0, AppSession.currentUser.getGuiderId());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theServersCountrySwitchOffersTheCountryChoiceAndItsCodeLogsIn() {
        // The test relies on the server turning the country switch on between the first and the
        // second open.
        open(null);
        assertEquals(View.GONE, activity.findViewById(R.id.choice_county_rl).getVisibility());
        open(null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.choice_county_rl).getVisibility());
        assertEquals("+86", text(R.id.country_code_tv));
        click(R.id.choice_county_rl);
        // The country screen is started for a result, and its intent is reused to deliver the pick
        // back.
        Intent choose = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ChoiceCountryActivity.class.getName(), choose.getComponent().getClassName());

        ChoiceCountryActivity choice = Robolectric.buildActivity(ChoiceCountryActivity.class, choose).setup().get();
        RecyclerView countries = choice.findViewById(R.id.choice_country_rv);
        layOut(choice.getWindow().getDecorView());
        // Row 1 of the country list is picked, and its name and area code come back in the result
        // intent.
        countries.getChildAt(1).performClick();
        Intent picked = shadowOf(choice).getResultIntent();
        assertEquals("中国香港", picked.getStringExtra("CountryName"));
        assertEquals("852", picked.getStringExtra("AreaCode"));
        assertTrue(choice.isFinishing());

        // receiveResult delivers the pick as a returning activity would, and both the shown code
        // and the stored area code follow it.
        shadowOf(activity).receiveResult(choose, Activity.RESULT_OK, picked);
        assertEquals("+852", text(R.id.country_code_tv));
        assertEquals("852", AddressStore.getLoginAreaCode());
        // Outside the mainland the phone field takes 15 digits; after 86 is picked it takes 11 and
        // the stored area code is empty.
        type(R.id.phone_cet, "123456789012345");
        assertEquals(15, text(R.id.phone_cet).length());

        shadowOf(activity).receiveResult(choose, Activity.RESULT_OK,
                new Intent().putExtra("CountryName", "中国大陆").putExtra("AreaCode", "86"));
        assertEquals("", AddressStore.getLoginAreaCode());
        type(R.id.phone_cet, "123456789012345");
        assertEquals(11, text(R.id.phone_cet).length());

        // With 852 picked again, the server keys the SMS code by area code plus phone, while the
        // stored mobile stays without the prefix.
        shadowOf(activity).receiveResult(choose, Activity.RESULT_OK, picked);
        type(R.id.phone_cet, TestServer.MEMBER_PHONE);
        click(R.id.verification_tv);
        server.waitUntil(() -> text(R.id.verification_tv).endsWith("s"));
        type(R.id.verification_code_cet, server.get().smsCode("852" + TestServer.MEMBER_PHONE));
        click(R.id.login_btn);
        server.waitUntil(() -> AppSession.isLoggedIn());
        assertEquals(TestServer.MEMBER_PHONE, AppSession.currentUser.getMobile());
    }

    @Test
    public void linksOpenTheirScreens() {
        open(null);
        click(R.id.protocol_tv);
        Intent protocol = nextStarted();
        assertEquals(U1CityWebViewActivity.class.getName(), protocol.getComponent().getClassName());
        // The protocol link passes a WebPageBean whose title comes from the server's login config.
        WebPageBean page = (WebPageBean) protocol.getSerializableExtra("WEB_PAGE_BEAN");
        assertEquals("会员服务协议", page.getTitle());
        assertTrue(page.getWebPageUrl().contains("/h5/protocol"));

        click(R.id.tourist_tv);
        Intent tourist = nextStarted();
        assertEquals(ScanDefaultActivity.class.getName(), tourist.getComponent().getClassName());
        // The tourist entry opens the scan screen, tagged so that screen knows it came from login.
        assertEquals("login_tourist", tourist.getStringExtra("activityTag"));

        type(R.id.phone_cet, TestServer.MEMBER_PHONE);
        click(R.id.dynamic_login_tv);
        Intent account = nextStarted();
        assertEquals(LoginByAccountsActivity.class.getName(), account.getComponent().getClassName());
        // The account login link passes the typed phone under the extra key mobeil.
        assertEquals(TestServer.MEMBER_PHONE, account.getStringExtra("mobeil"));

        click(R.id.register_tv);
        assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
