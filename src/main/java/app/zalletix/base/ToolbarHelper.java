/*
 * Holds the BaseActivity it was made for and makes a given Toolbar that activity's action bar,
 * with an optional back arrow.
 */
package app.zalletix.base;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Sets a screen's Toolbar up as its action bar. Returned by getToolbarHelper() of the activity bases.
 */
public class ToolbarHelper {

    private final BaseActivity activity;

    public ToolbarHelper(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Makes the toolbar the action bar. With showBack the back arrow shows and a tap on it calls the
     * screen's goBack(). The title the toolbar already has is kept.
     */
    public void initToolbar(Toolbar toolbar, boolean showBack) {
        // This is BaseActivity's override, so the activity records this toolbar for
        // setToolbarTitle.
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showBack);
        }
        if (showBack) {
            // Set after setSupportActionBar, so this listener is the one in effect and a tap goes
            // straight to goBack().
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.goBack();
                }
            });
        }
    }
}
