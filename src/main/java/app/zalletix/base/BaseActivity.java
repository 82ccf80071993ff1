/*
 * Base of the app's activities. Its onCreate fixes the order in which subclass hooks run, with a
 * package-private onViewsBound step that the MVP base fills in. It remembers which Toolbar became
 * the action bar so that setToolbarTitle can send the title the right way, and it routes the home
 * item to goBack(). It also owns a BroadcastHelper whose receivers are all removed in onDestroy,
 * and it creates a ToolbarHelper on demand that calls back into setSupportActionBar and goBack().
 */
package app.zalletix.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.u1city.androidframe.common.toast.ToastUtil;

import app.zalletix.R;
import butterknife.ButterKnife;

/**
 * The app's base activity. onCreate sets the content view from getLayoutId(), binds the ButterKnife
 * fields, then calls setupToolbar() and initView().
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Set before setContentView, so every hook that onCreate calls can already use it.
     */
    protected Context mContext;

    private ToolbarHelper toolbarHelper;
    /**
     * The toolbar last given to setSupportActionBar, or null until a screen makes one its action
     * bar; setToolbarTitle compares against it.
     */
    private Toolbar actionBarToolbar;
    /**
     * Created with the activity; it forwards each matching broadcast to onBroadcastReceived.
     */
    private final BroadcastHelper broadcastHelper = new BroadcastHelper(new BroadcastHelper.Listener() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onBroadcastReceived(context, intent);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Runs before setupToolbar and initView, so a presenter created here is already attached
        // when those hooks run.
        onViewsBound();
        setupToolbar();
        initView();
    }

    /** Runs between the ButterKnife binding and setupToolbar(); the MVP base creates its presenter here. */
    void onViewsBound() {
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /** Sets the toolbar or status bar up; called before initView(). */
    public void setupToolbar() {
    }

    /** Sets the screen's views up; called once the content view is bound. */
    protected void initView() {
    }

    public ToolbarHelper getToolbarHelper() {
        // Built on first use and then reused for the life of the activity.
        if (toolbarHelper == null) {
            toolbarHelper = new ToolbarHelper(this);
        }
        return toolbarHelper;
    }

    /**
     * Shows the title in the toolbar's own title TextView (id toolbar_title) when the layout has one,
     * otherwise as the toolbar's title.
     */
    public void setToolbarTitle(Toolbar toolbar, String title) {
        TextView titleView = toolbar.findViewById(R.id.toolbar_title);
        CharSequence toolbarTitle = title;
        if (titleView != null) {
            titleView.setText(title);
            // Clears the toolbar's own title so the text does not show twice, e.g. "Wallet" in
            // toolbar_title and an empty built-in title.
            toolbarTitle = "";
        }
        // Through the action bar when the toolbar is it, so the activity's label does not replace it.
        if (toolbar == actionBarToolbar && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(toolbarTitle);
        } else {
            toolbar.setTitle(toolbarTitle);
        }
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // Recorded after super so that setToolbarTitle knows the action bar now owns this
        // toolbar's title.
        actionBarToolbar = toolbar;
    }

    /** The action bar's home (back) item goes back like the back key. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
            // Returning true marks the item as handled, so super does not handle it again.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Leaves the screen the way the back key does. */
    public void goBack() {
        // Going through onBackPressed keeps a subclass's override of it in effect for the arrow as
        // well.
        onBackPressed();
    }

    /** Closes the screen. */
    public void closePage() {
        finish();
    }

    public void showToast(String message) {
        ToastUtil.show(this, message);
    }

    public void showToast(int resId) {
        ToastUtil.show(this, getString(resId));
    }

    /** Starts the screen of the intent; with finishCurrent this screen closes. */
    public void openActivity(Intent intent, boolean finishCurrent) {
        startActivity(intent);
        // finish comes after startActivity, so the new screen is started before this one closes.
        if (finishCurrent) {
            finish();
        }
    }

    /**
     * Delivers the broadcasts matching the filter (sent on a context or locally) to
     * onBroadcastReceived until the screen is destroyed.
     */
    protected void registerBroadcast(IntentFilter filter) {
        // The helper keeps the first context it was given; see BroadcastHelper.register.
        broadcastHelper.register(this, filter);
    }

    protected void onBroadcastReceived(Context context, Intent intent) {
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so no receiver outlives the activity.
        broadcastHelper.unregisterAll();
        super.onDestroy();
    }
}
