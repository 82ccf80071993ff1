/*
 * Drives the real activities under Robolectric against the server given by -Dserver and prints
 * what they show. It starts MainActivity and decides from the next started Intent whether someone
 * is logged in. Otherwise it fills the login screen from -Dphone and -Dcode and clicks through it.
 * Network replies reach the UI through the main looper, so idle pumps that looper while real time
 * passes, and waitFor polls a view's text until it appears or a timeout ends. The system
 * properties decide how far a run goes: no phone, phone only, or phone and code.
 */
package app.zalletix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.zalletix.core.AppSession;
import app.zalletix.view.MainActivity;
import app.zalletix.view.login.LoginActivity;

/**
 * Starts the app in its host (Robolectric) against a server replacement that runs apart (README), and
 * prints what the launcher shows. Not one of the tests: run it by name,
 * {@code mvn -B -q test -Dtest=LauncherRun [-Dserver=http://127.0.0.1:8787/] [-Dphone=...] [-Dcode=...]}.
 * Nobody is logged in at the start, so the launcher opens the login screen; with a phone it sends that
 * phone an SMS code (the server prints it) or prints why the screen sent none, and with the phone and
 * that code it logs in and shows the member tab.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherRun {

    @Test
    public void run() {
        // The base URL must be set before any activity starts, so every request goes to the given
        // server.
        AppSession.setBaseUrl(System.getProperty("server", "http://127.0.0.1:8787/"));
        String phone = System.getProperty("phone", "");
        String code = System.getProperty("code", "");

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity starts another activity only when nobody is logged in, so a null result
        // means a session exists and the member tab can be printed directly.
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null) {
            printMemberTab(main);
            return;
        }
        // Starting LoginActivity from the captured Intent gives it the same extras MainActivity
        // sent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        waitFor(login, R.id.protocol_tv, 5000);
        System.out.println("launcher: nobody logged in -> login screen, protocol " + text(login, R.id.protocol_tv)
                + ", tourist entry " + (login.findViewById(R.id.tourist_tv).isShown() ? "shown" : "hidden"));
        if (phone.isEmpty()) {
            return;
        }
        ((EditText) login.findViewById(R.id.phone_cet)).setText(phone);
        if (code.isEmpty()) {
            login.findViewById(R.id.verification_tv).performClick();
            idle(3000);
            // A label ending in "s" is taken as the countdown the screen shows after a code was
            // sent. Any other label means it sent none, and the latest toast says why.
            if (text(login, R.id.verification_tv).endsWith("s")) {
                System.out.println("SMS code sent to " + phone + " (see the server's log); run again with -Dcode=...");
            } else {
                System.out.println("no SMS code sent: " + ShadowToast.getTextOfLatestToast());
            }
            return;
        }
        ((EditText) login.findViewById(R.id.verification_code_cet)).setText(code);
        login.findViewById(R.id.login_btn).performClick();
        idle(3000);
        // The session, not the screen, decides whether the login worked.
        if (!AppSession.isLoggedIn()) {
            System.out.println("login refused: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        // A fresh MainActivity is started, because the session now exists and the launcher should
        // open the member tab.
        printMemberTab(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private static void printMemberTab(Activity main) {
        // Waits for the user name to appear, then idles a further second so the point, coupon and
        // wallet counts can fill in as well.
        waitFor(main, R.id.tv_black_card_user_name, 5000);
        idle(1000);
        System.out.println("launcher: member tab: " + text(main, R.id.tv_black_card_user_name)
                + ", points " + text(main, R.id.my_integral_num_tv)
                + ", coupons " + text(main, R.id.my_coupon_num_tv)
                + ", wallet " + text(main, R.id.my_money_num_tv));
    }

    private static void waitFor(Activity activity, int id, long millis) {
        long deadline = System.currentTimeMillis() + millis;
        // A missing view reads as "", so waitFor then waits the full time.
        while (text(activity, id).isEmpty() && System.currentTimeMillis() < deadline) {
            idle(50);
        }
    }

    private static void idle(long millis) {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            // Runs everything posted to the main looper so far. The short sleep lets background
            // work post more before the next pass.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early without rethrowing.
                return;
            }
        }
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }
}
