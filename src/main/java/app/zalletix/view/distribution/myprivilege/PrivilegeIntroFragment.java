/*
 * Fragment form of the privilege intro page, showing the same level name, title and privilege list
 * as the activity, but in a NoScrollRecyclerView. Its ShopkeeperHomeBean comes from fragment
 * arguments, not from an intent. newInstance copies the bean out of a map into the arguments,
 * onCreate reads it back, and initView then fills the views. loadData is empty, so nothing is
 * fetched here.
 */
package app.zalletix.view.distribution.myprivilege;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.base.BaseFragment;
import app.zalletix.view.distribution.shopkeeperhome.ShopkeeperHomeBean;

import butterknife.Bind;

import com.u1city.androidframe.customView.NoScrollRecyclerView;

import java.io.Serializable;
import java.util.Map;

public class PrivilegeIntroFragment extends BaseFragment{

    private static final String PAGE_TITLE = "我的权益";
    @LayoutRes
    private static final int LAYOUT_RES = R.layout.activity_privilege_intro_new;

    /** 我的权益列表 item 的布局*/
    @LayoutRes
    private static final int ITEM_LAYOUT = R.layout.item_my_privilege_intro;

    public static final String PRIVILEGE_DATA_KEY = "privilege_data";

    @Bind(R.id.my_privilege_intro_level_name_tv)
    TextView mTvLevelName;
    @Bind(R.id.my_privilege_intro_title_tv)
    TextView mTvPrivilegeTitle;

    @Bind(R.id.my_privilege_intro_rv)
    NoScrollRecyclerView mRvPrivileges;


    /** 所有业务的数据拿这个*/
    private ShopkeeperHomeBean shopkeeperBean;

    /**
     * Only the PRIVILEGE_DATA_KEY entry of the map is used, and its value must be Serializable or
     * the cast throws; with a null map no arguments are set at all.
     */
    public static PrivilegeIntroFragment newInstance(Map<String, Object> map){
        PrivilegeIntroFragment fragment = new PrivilegeIntroFragment();
        if (map != null) {
            Bundle args = new Bundle();
            args.putSerializable(PRIVILEGE_DATA_KEY, (Serializable) map.get(PRIVILEGE_DATA_KEY));
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //基本属性获取自fragment初始化时传递进来的参数
        try {
            // With no arguments set, getArguments() returns null; the exception is caught and
            // printed, and shopkeeperBean stays null.
            shopkeeperBean = (ShopkeeperHomeBean) this.getArguments().getSerializable(PRIVILEGE_DATA_KEY);
            System.out.println();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        initToolbar();
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return LAYOUT_RES;
    }

    @Override
    protected void loadData() {

    }

    private void initViews() {
        fillLevelInfo();
        setupPrivilegeList();
    }

    private void setupPrivilegeList() {
        // Uses getContext() for the layout manager, since a fragment is not itself a Context.
        mRvPrivileges.setLayoutManager(new LinearLayoutManager(getContext()));
        PrivilegeAdapter adapter = new PrivilegeAdapter(ITEM_LAYOUT);
        mRvPrivileges.setAdapter(adapter);
        adapter.setNewData(shopkeeperBean.getPrivilegeList());
    }

    private void fillLevelInfo() {
        mTvLevelName.setText(shopkeeperBean.getLevelName());
        // A level name "X" gives the title "X权益", matching the activity version.
        mTvPrivilegeTitle.setText(String.format("%s权益", shopkeeperBean.getLevelName()));
    }

}
