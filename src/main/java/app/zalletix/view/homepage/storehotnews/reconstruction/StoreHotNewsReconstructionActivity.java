/*
 * Hosts the store news screen: a search box, a tab strip with one tab per news type, and a pager
 * of StoreHotNewsFragment pages. initView starts the asynchronous type request and attaches a
 * pager that is still empty. When the types arrive, showNewsTypes swaps them into the pager
 * adapter, which rebuilds the pages and tabs. Tab changes, search submits and clearing the box all
 * go through requestNewsList. It posts a sticky NewsSearchEvent with the selected type id and
 * search word, and the fragments pick the event up from the bus rather than being called directly.
 */
package app.zalletix.view.homepage.storehotnews.reconstruction;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.base.BaseActivity2;
import app.zalletix.model.event.NewsSearchEvent;
import app.zalletix.model.javabean.homepage.StoreHotNewsType;

import butterknife.Bind;

import com.u1city.androidframe.framework.mvp.presenter.Presenter;
import com.u1city.androidframe.common.keyboard.KeyboardUtils;
import com.u1city.androidframe.customView.ClearEditText;
import com.u1city.androidframe.customView.NoScrollViewPager;
import com.u1city.module.common.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreHotNewsReconstructionActivity extends BaseActivity2 implements StoreHotNewsContract.StoreHotNewsView {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.title_search_cet_news)
    ClearEditText titleSearchCet;
    @Bind(R.id.store_hot_news_tl)
    TabLayout mTabLayout;
    @Bind(R.id.store_hot_news_noscrollvp)
    NoScrollViewPager mNoscrollViewPager;
    StoreHotNewsPagerAdapter mPagerAdapter;

    private String TAG = "StoreHotNewsReconstructionActivity";

    private List<StoreHotNewsType.StoreHotNewsItemType> mNewsTypes = new ArrayList<>();
    /**
     * Index into mNewsTypes of the selected tab; it is not reset when the type list is replaced.
     */
    private int mSelectedIndex = 0;
    /**
     * One search word is shared by all tabs and sent with each event, so switching tabs reapplies
     * the same search to the new type.
     */
    private String mSearchWord = "";

    @NonNull
    @Override
    public Presenter initPresenter() {
        return createPresenter();
    }

    @Override
    public void setupToolbar() {
        getToolbarHelper().initToolbar(mToolbar, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_hot_news_reconstruction;
    }

    @Override
    protected void initView() {
        setupToolbar();
        // 设置标题
        setToolbarTitle(mToolbar, "门店热讯");
        // The request is asynchronous: the pager below starts with the empty list and fills in
        // when showNewsTypes is called.
        loadNewsTypes();

        setupViewPager();

        setupListeners();
    }

    private void setupListeners() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // request data for the selected tab
                mSelectedIndex = tab.getPosition();
                // This id is read only for the log line; requestNewsList puts the same id into the
                // event it posts.
                String newsTypeId = mNewsTypes.get(mSelectedIndex).getNewsTypeId();

                requestNewsList();

                Logger.e(TAG, "currentSelectedIndex = " + mSelectedIndex + " newsTypeId= " + newsTypeId
                 + " searchWord = " + mSearchWord);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        titleSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // keyEvent is null when the keyboard's action button fires rather than a hardware
                // key, hence the check; either the send action or Enter submits.
                if (actionId == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    mSearchWord = titleSearchCet.getText().toString();
                    requestNewsList();
                    // 隐藏键盘
                    KeyboardUtils.hideSoftInput(titleSearchCet, StoreHotNewsReconstructionActivity.this);
                }
                // Returning false keeps the editor's default action handling.
                return false;
            }
        });
        titleSearchCet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {//手指按下
                    // The box becomes focusable on the first touch, and returning false lets the
                    // touch still reach it.
                    titleSearchCet.setFocusableInTouchMode(true);
                    titleSearchCet.setFocusable(true);
                }
                return false;
            }
        });
        titleSearchCet.setOnClearListener(new ClearEditText.OnClearListener() {
            @Override
            public void onClear() {
                // Clearing the box reloads the current tab unfiltered.
                mSearchWord = "";
                requestNewsList();
            }
        });
    }

    /**
     * Does nothing until the news types are loaded (there is no type to search in).
     */
    private void requestNewsList() {
        // With no types loaded yet, the size is 0 and index 0 takes this early return.
        if (mSelectedIndex >= mNewsTypes.size()) {
            return;
        }
        // 直接发出通知，把搜索的新闻类型告诉通知所有StoreHotNewsFragment
        NewsSearchEvent
                event = new NewsSearchEvent();
        event.setSelectedIndex(mSelectedIndex);
        event.setSearchWord(mSearchWord);
        event.setNewsTypeId(mNewsTypes.get(mSelectedIndex).getNewsTypeId());
        // The event is sticky, so a page created later, such as one reached by swiping, still gets
        // this search when it registers; each new post replaces the previous sticky event.
        EventBus.getDefault().postSticky(event);
    }

    private void setupViewPager() {
        // The adapter keeps this same list object until showNewsTypes passes in the loaded one.
        mPagerAdapter = new StoreHotNewsPagerAdapter(getSupportFragmentManager(), mNewsTypes);
        mNoscrollViewPager.setAdapter(mPagerAdapter);
        // Tabs take their labels from the adapter's page titles and follow its data changes.
        mTabLayout.setupWithViewPager(mNoscrollViewPager);
    }

    @Override
    public void showNewsTypes(StoreHotNewsType newsTypes) {
        // update pagerAdapter
        if (newsTypes != null && newsTypes.getNewsTypeList() != null && newsTypes.getNewsTypeList().size() > 0) {
            mNewsTypes = newsTypes.getNewsTypeList();
            mPagerAdapter.setTypes(mNewsTypes);
        }
    }

    @Override
    public void showLoadError() {

    }

    @NonNull
    public StoreHotNewsPresenter createPresenter() {
        // Passes this activity as the context, which the presenter later casts to
        // RxAppCompatActivity for its lifecycle binding.
        return new StoreHotNewsPresenter(this);
    }

    private void loadNewsTypes() {
        ((StoreHotNewsPresenter)getPresenter()).loadNewsTypes();
    }
}
