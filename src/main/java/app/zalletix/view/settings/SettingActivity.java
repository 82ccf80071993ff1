package app.zalletix.view.settings;

import app.zalletix.base.SimplePageActivity;

/**
 * Settings (MeFragment's gear). No line of the checkout says what it shows, so it is the plainest screen: a toolbar
 * with its title.
 */
public class SettingActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "设置";
    }
}
