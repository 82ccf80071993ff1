/*
 * Shows a shopkeeper's level name and privilege list, read from a ShopkeeperHomeBean passed in the
 * launching intent. initView first reads the bean from the intent extra. It then sets the toolbar
 * title, fills the two level text views and loads the bean's privilege list into a vertical
 * RecyclerView through PrivilegeAdapter.
 */
package app.zalletix.view.distribution.myprivilege;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.base.BaseActivity;
import app.zalletix.view.distribution.shopkeeperhome.ShopkeeperHomeBean;

import butterknife.Bind;

public class PrivilegeIntroActivity extends BaseActivity {

    private static final String PAGE_TITLE = "我的权益";
    @LayoutRes
    private static final int LAYOUT_RES = R.layout.activity_privilege_intro;

    /** 我的权益列表 item 的布局*/
    @LayoutRes
    private static final int ITEM_LAYOUT = R.layout.item_my_privilege_intro;

    /**
     * ShopKeeperHomeActivity puts its bean under this key when it opens this page, so both sides
     * read and write through the same constant.
     */
    public static final String PRIVILEGE_DATA_KEY = "privilege_data";

    @Bind(R.id.my_privilege_intro_level_name_tv)
    TextView mTvLevelName;
    @Bind(R.id.my_privilege_intro_title_tv)
    TextView mTvPrivilegeTitle;
    @Bind(R.id.my_privilege_intro_rv)
    RecyclerView mRvPrivileges;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;


    /** 所有业务的数据拿这个*/
    private ShopkeeperHomeBean shopkeeperBean;

    @Override
    protected int getLayoutId() {
        return LAYOUT_RES;
    }

    @Override
    protected void initView() {
        // Must run before initViews, because the level text and the privilege list both read
        // shopkeeperBean.
        loadIntentData();
        initViews();
    }

    private void loadIntentData() {
        shopkeeperBean = (ShopkeeperHomeBean) getIntent().getSerializableExtra(PRIVILEGE_DATA_KEY);
    }

    private void initViews() {
        setupTitle();
        fillLevelInfo();
        setupPrivilegeList();
    }

    private void setupTitle() {
        setToolbarTitle(mToolbar, PAGE_TITLE);
    }

    private void setupPrivilegeList() {
        mRvPrivileges.setLayoutManager(new LinearLayoutManager(this));
        PrivilegeAdapter adapter = new PrivilegeAdapter(ITEM_LAYOUT);
        mRvPrivileges.setAdapter(adapter);
        // The list is handed to the adapter only after the adapter is attached to the
        // RecyclerView.
        adapter.setNewData(shopkeeperBean.getPrivilegeList());
    }

    private void fillLevelInfo() {
        mTvLevelName.setText(shopkeeperBean.getLevelName());
        // The same level name fills both views, and here it gets a suffix: a level name "X" gives
        // the title "X权益".
        mTvPrivilegeTitle.setText(String.format("%s权益", shopkeeperBean.getLevelName()));
    }

    @Override
    public void setupToolbar() {
        getToolbarHelper().initToolbar(mToolbar,true);
    }

}
