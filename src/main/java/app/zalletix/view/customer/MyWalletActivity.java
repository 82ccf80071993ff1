/*
 * Sets up the toolbar, the balance text and the recharge list, then asks WalletPresenter for the
 * wallet. The presenter answers through showWallet, which fills both views. The recharge button
 * only opens RechargeActivity.
 */
package app.zalletix.view.customer;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.framework.mvp.presenter.Presenter;

import app.zalletix.R;
import app.zalletix.base.BaseActivity2;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.customer.MyWalletBean;
import app.zalletix.model.javabean.customer.RechargeBean;
import app.zalletix.presenter.payment.WalletContract;
import app.zalletix.presenter.payment.WalletPresenter;

/**
 * 我的钱包 (opened from the member centre): the member's balance and paid recharges, fetched from the
 * server through WalletPresenter/WalletModel; 充值 opens the online recharge (RechargeActivity).
 */
public class MyWalletActivity extends BaseActivity2 implements WalletContract.View {

    private TextView balanceText;
    private RechargeAdapter rechargeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public Presenter initPresenter() {
        // getPresenter() is cast to WalletPresenter in initView, so this must keep returning one.
        return new WalletPresenter(this);
    }

    @Override
    public void setupToolbar() {
        getToolbarHelper().initToolbar(findViewById(R.id.toolbar), true);
    }

    @Override
    protected void initView() {
        // The wallet request at the end of this method runs after balanceText and the adapter
        // exist, because showWallet writes to both.
        setToolbarTitle(findViewById(R.id.toolbar), "我的钱包");
        balanceText = findViewById(R.id.tv_wallet_balance);
        RecyclerView rechargeList = findViewById(R.id.rv_wallet_recharge);
        rechargeList.setLayoutManager(new LinearLayoutManager(this));
        rechargeAdapter = new RechargeAdapter();
        // The adapter starts empty and gets its rows only from showWallet.
        rechargeList.setAdapter(rechargeAdapter);
        findViewById(R.id.tv_wallet_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyWalletActivity.this, RechargeActivity.class));
            }
        });
        ((WalletPresenter) getPresenter()).requestWallet(AppSession.getCustomerId());
    }

    @Override
    public void showWallet(MyWalletBean wallet) {
        // Example: an account amount of 25.5 shows as ¥25.5. The amount is shown exactly as the
        // bean returns it.
        balanceText.setText("¥" + wallet.getAccountAmount());
        // setNewData replaces the earlier rows rather than adding to them.
        rechargeAdapter.setNewData(wallet.getRechargeList());
    }

    /** The paid recharges: amount and time. */
    static class RechargeAdapter extends BaseQuickAdapter<RechargeBean, BaseViewHolder> {

        RechargeAdapter() {
            super(R.layout.item_my_wallet_recharge);
        }

        @Override
        protected void convert(BaseViewHolder helper, RechargeBean item) {
            // Each row shows the amount marked as a recharge, with the created time shown as the
            // server sent it.
            helper.setText(R.id.tv_recharge_amount, "充值 ¥" + item.getRechargeAmount());
            helper.setText(R.id.tv_recharge_created, item.getCreated());
        }
    }
}
