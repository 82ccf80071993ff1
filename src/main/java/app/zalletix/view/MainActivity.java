/*
 * Chooses the first screen from the session. For a logged-in member it fills the main container
 * and asks for the home popup once per fresh start.
 */
package app.zalletix.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.http.HttpCallback;
import com.u1city.module.http.HttpResponse;

import org.json.JSONObject;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.homepage.HomeInviteGuiderPopup;
import app.zalletix.view.customer.me.MeFragment;
import app.zalletix.view.distribution.HomeGuiderInviteDialog;
import app.zalletix.view.login.LoginActivity;

/**
 * The launcher screen: hosts the member tab (MeFragment). Nobody logged in: the login screen opens
 * instead. The home asks the server for its popup for the member; a guider invite popup
 * (homeInviteGuiderPopup) is shown in HomeGuiderInviteDialog.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session is checked before any layout is set. finish() removes this screen, so
        // pressing back on the login screen does not return here.
        if (!AppSession.isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores MeFragment by itself. Adding it again would
        // stack a second copy, and the popup request would repeat.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, new MeFragment()).commit();
            loadHomePopup();
        }
    }

    private void loadHomePopup() {
        RequestApi.getInstance().getHomePopup(new HttpCallback(this) {
            @Override
            public void onSuccess(HttpResponse response) throws Exception {
                JSONObject result = new JSONObject(response.getResult());
                // Only the homeInviteGuiderPopup key opens a dialog; an answer without that key
                // shows nothing.
                if (result.has("homeInviteGuiderPopup")) {
                    HomeInviteGuiderPopup popup = JsonUtils.getInstance().fromJson(
                            result.getString("homeInviteGuiderPopup"), HomeInviteGuiderPopup.class);
                    new HomeGuiderInviteDialog(MainActivity.this, popup).show();
                }
            }
        });
    }
}
