/*
 * Fills BaseActivity's hooks with a shared layout whose toolbar becomes the action bar with a back
 * arrow and then takes its title from getPageTitle().
 */
package app.zalletix.base;

import app.zalletix.R;

/**
 * The plainest screen: a toolbar with a back arrow and the page's title. The screens the app starts
 * that show nothing more extend it.
 */
public abstract class SimplePageActivity extends BaseActivity {

    protected abstract String getPageTitle();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_page;
    }

    @Override
    public void setupToolbar() {
        getToolbarHelper().initToolbar(findViewById(R.id.toolbar), true);
    }

    @Override
    protected void initView() {
        // Runs after setupToolbar, so the toolbar is already the action bar and the title goes
        // through it.
        setToolbarTitle(findViewById(R.id.toolbar), getPageTitle());
    }
}
