/*
 * Sets the toolbar title and hosts the online recharge fragment in recharge_container.
 */
package app.zalletix.view.customer;

import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.base.BaseActivity;

/**
 * 在线充值: hosts OnlineRechargeForZCZGFragment, which retitles the page through mTitleTv once a
 * recharge is paid.
 */
public class RechargeActivity extends BaseActivity {

    /**
     * Package-private so the fragment in this package can change the page title.
     */
    TextView mTitleTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void setupToolbar() {
        getToolbarHelper().initToolbar(findViewById(R.id.toolbar), true);
    }

    @Override
    protected void initView() {
        setToolbarTitle(findViewById(R.id.toolbar), "在线充值");
        mTitleTv = findViewById(R.id.toolbar_title);
        // After recreation the fragment manager has already restored the fragment, so adding one
        // only when none is there avoids a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.recharge_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.recharge_container, OnlineRechargeForZCZGFragment.newInstance())
                    .commit();
        }
    }
}
