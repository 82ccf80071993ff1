/*
 * Shows a page titled by getPageTitle, which supplies SimplePageActivity its toolbar text.
 */
package app.zalletix.view.settings;

import app.zalletix.base.SimplePageActivity;

/**
 * Settings (MeFragment's gear): the plainest screen, a toolbar
 * with its title.
 */
public class SettingActivity extends SimplePageActivity {

    @Override
    protected String getPageTitle() {
        return "设置";
    }
}
