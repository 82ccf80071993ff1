/*
 * Shows the upgrade tip text and one row per upgrade condition, both from a ShopkeeperHomeBean in
 * the launching intent; no request is made. initView uses the mToolbar that setupToolbar assigns,
 * so the base activity has to call setupToolbar first.
 */
package app.zalletix.view.distribution.upgradeintro;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.base.BaseActivity;
import app.zalletix.view.distribution.shopkeeperhome.ShopkeeperHomeBean;
import app.zalletix.view.distribution.shopkeeperhome.ShopkeeperPromotionAdapter;

/**
 * The promotion guide (晋升指南): the upgrade tips and conditions of the ShopkeeperHomeBean that the
 * launching intent carries under "upgrade_data".
 */
public class UpgradeIntroActivity extends BaseActivity {

    /**
     * Launchers put a whole Serializable ShopkeeperHomeBean under this key, although only
     * upgradeTips and upgradeList are read from it.
     */
    public static final String UPGRADE_DATA_KEY = "upgrade_data";

    private Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrade_intro;
    }

    @Override
    public void setupToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        getToolbarHelper().initToolbar(mToolbar, true);
    }

    @Override
    protected void initView() {
        setToolbarTitle(mToolbar, "晋升指南");
        ShopkeeperHomeBean bean = (ShopkeeperHomeBean) getIntent().getSerializableExtra(UPGRADE_DATA_KEY);
        ((TextView) findViewById(R.id.upgrade_intro_tips_tv)).setText(bean.getUpgradeTips());
        RecyclerView list = findViewById(R.id.upgrade_intro_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        ShopkeeperPromotionAdapter adapter = new ShopkeeperPromotionAdapter(R.layout.shopkeeper_promotion_view_layout);
        list.setAdapter(adapter);
        // The adapter is attached before it has data; setNewData then replaces its list and
        // refreshes the rows.
        adapter.setNewData(bean.getUpgradeList());
    }
}
