/*
 * Shows a grid of fixed recharge amounts and a list of payment methods, starts a third-party
 * payment for the chosen pair, then shows the outcome. initView builds the adapters, asks the
 * presenter for the options and wires the clicks; the presenter answers through showRechargeList.
 * The pay button sends requestThirdPartyPay, showThirdPartyPay hands the returned order to
 * PayHelper, and a successful payment leads through requestRechargeSuccess to showRechargeSuccess.
 * The grid, the method list and the click handlers share state: chargeMoney is the amount the next
 * payment uses, selectedPayMethod is the method code sent with it, and rechargeItems holds the
 * amount objects whose selection flags the grid draws.
 */
package app.zalletix.view.customer;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.base.BaseFragment;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.customer.OnlineRechargeBeanNew;
import app.zalletix.model.javabean.customer.OnlineRechargeSuccessBean;
import app.zalletix.model.javabean.pay.ThirdPartyPayBean;
import app.zalletix.navigation.OrderNavigator;
import app.zalletix.presenter.payment.OnlineRechargeContract;
import app.zalletix.presenter.payment.OnlineRechargePresenterNew;
import app.zalletix.sdk.pay.PayHelper;
import app.zalletix.sdk.pay.PayResultCallback;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.u1city.androidframe.Component.imageLoader.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.androidframe.common.collection.CollectionUtils;
import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.androidframe.framework.mvp.presenter.Presenter;
import com.u1city.module.common.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class OnlineRechargeForZCZGFragment extends BaseFragment implements OnlineRechargeContract.View {

    @Bind(R.id.activity_list_elv)
    RecyclerView chargeRecycleview;
    @Bind(R.id.third_party_pay_elv)
    RecyclerView mRecycleview;//支付方式list
    @Bind(R.id.pay_btn)
    TextView mPayBtn;
    @Bind(R.id.recharge_result_ll)
    LinearLayout mRechargeResultLl;//充值结果
    @Bind(R.id.ll_charge_empty_view)
    LinearLayout mEmptyLayoutView;
    @Bind(R.id.reward_info_ll)
    LinearLayout mRewardInfoLl;
    @Bind(R.id.right_tv)
    TextView mRightTv;
    @Bind(R.id.see_right_tv)
    TextView mSeeRightTv;
    @Bind(R.id.amount_cl)
    LinearLayout mAmountCl;
    @Bind(R.id.level_cl)
    LinearLayout mLevelCl;
    /**
     * Adapter for the payment-method list; binding its row 0 also writes selectedPayMethod.
     */
    private PayMethodAdapter payMethodAdapter;
    private ChargeItemAdapter chargeItemAdapter;
    /**
     * Adapter behind the amount grid; it keeps its own copy of the items, so changes to
     * rechargeItems show only after setItems is called.
     */
    private ChargeListAdapter chargeListAdapter;
    /**
     * Last non-null response passed to showRechargeList.
     */
    private OnlineRechargeBeanNew rechargeBean;
    /**
     * Method code sent with each pay request and given to PayHelper. It starts at 2, is replaced
     * by the first method's code whenever row 0 binds, and by a tapped row's code on click.
     */
    private int selectedPayMethod = 2;
    /**
     * Empty until the user taps an enabled amount card; until then the pay click falls back to the
     * first enabled amount.
     */
    private String chargeMoney = "";
    /**
     * Starts empty; showRechargeList replaces it with the response's fixed list, so the objects
     * the grid shows are the same ones the card clicks flag.
     */
    private List<OnlineRechargeBeanNew.OnLineRechargeItem> rechargeItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_recharge_new;
    }

    @Override
    protected void initData() {

    }

    /**
     * The adapters are created before the options are requested so that showRechargeList, which
     * receives the answer, finds them already set.
     */
    @Override
    protected void initView() {
        initAdapters();
        requestOnlineRecharge("1");
        initClicks();
    }

    /**
     * Other methods cast getPresenter() to OnlineRechargePresenterNew, which holds only while this
     * returns that type through createPresenter.
     */
    @NonNull
    @Override
    public Presenter providePresenter() {
        return createPresenter();
    }


    /**
     * The method list is a vertical list with a divider between rows. The amounts go into a
     * two-column grid whose adapter is created with the still-empty rechargeItems.
     */
    private void initAdapters() {
        payMethodAdapter = new PayMethodAdapter(R.layout.item_online_thirdpart_pay_list1);
        mRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        mDividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_divider_1_dark));
        mRecycleview.addItemDecoration(mDividerItemDecoration);
        mRecycleview.setAdapter(payMethodAdapter);
        // The checkboxes are redrawn first, then the tapped row's method code replaces
        // selectedPayMethod for the next payment.
        payMethodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                updateCheckedPayMethod(position);
                selectedPayMethod = NumberUtils.toInt(payMethodAdapter.getItem(position).getPayMethod());
            }
        });


        chargeItemAdapter = new ChargeItemAdapter(R.layout.item_online_thirdpart_pay_list_new);
        chargeRecycleview.setLayoutManager(new GridLayoutManager(mContext, 2));
        chargeListAdapter = new ChargeListAdapter(mContext,rechargeItems);
        chargeRecycleview.setAdapter(chargeListAdapter);
    }

    /**
     * throttleFirst with one second accepts a click and drops any further clicks within the next
     * second, so a double tap opens the page once and sends one pay request.
     */
    private void initClicks() {
        //查看权益
        RxView.clicks(mSeeRightTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        openPrivilege(aVoid);
                    }

                    public void openPrivilege(Void aVoid) {
                        Intent intent = new Intent(getActivity(), MyPrivilegeActivity.class);
                        startActivity(intent);
                    }
                });
        //充值
        RxView.clicks(mPayBtn).throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onPayClicked(aVoid);
            }

            public void onPayClicked(Void aVoid) {

                // With no card tapped, the amount falls back to the first item in the adapter's
                // copy whose canClickable is "1". This is the same item showRechargeList pre-marks
                // as selected. For example, flags "0","1","1" with amounts 100, 200 and 500 give
                // 200. If no item is enabled, chargeMoney stays empty and the empty string is
                // sent.
                if (StringUtils.isEmpty(chargeMoney)){
                    List<OnlineRechargeBeanNew.OnLineRechargeItem> beanlist = chargeListAdapter.items;
                    for (int i = 0; i < beanlist.size(); i++) {//默认选中列表中第一可充值金额
                        OnlineRechargeBeanNew.OnLineRechargeItem bean = beanlist.get(i);
                        if (bean.getCanClickable().equals("1")) {
                            chargeMoney = bean.getRechargeAmount();
                            break;
                        }
                    }
                }
                // The request below sends the method code as a decimal string built by
                // concatenation, for example 2 becomes "2".
                Logger.e("paybutton","chargeMoney = "+chargeMoney+" mSelectPayMenthod = "+selectedPayMethod);
                ((OnlineRechargePresenterNew) getPresenter()).requestThirdPartyPay(chargeMoney, selectedPayMethod + "");
            }
        });

    }

    @NonNull
    public OnlineRechargePresenterNew createPresenter() {
        return new OnlineRechargePresenterNew(mContext);
    }

    /**
     * Unchecks the checkbox in every attached row, then checks the one at position; nothing
     * happens while no row is attached. position is used as a child index, so it matches the
     * tapped row only when child i shows adapter item i, as when the list is not scrolled.
     */
    private void updateCheckedPayMethod(int position) {
        if (mRecycleview.getChildCount() > 0) {
            for (int i = 0; i < mRecycleview.getChildCount(); i++) {
                ((CheckBox) ButterKnife.findById(mRecycleview.getChildAt(i), R.id.pay_check_cb)).setChecked(false);
            }
            ((CheckBox) ButterKnife.findById(mRecycleview.getChildAt(position), R.id.pay_check_cb)).setChecked(true);
        }

    }

    /**
     * The customer id is turned into a string by concatenating it with "", and is sent with the
     * given store id.
     */
    public void requestOnlineRecharge(String storeId) {
        ((OnlineRechargePresenterNew) getPresenter()).requestOnlineRecharge(AppSession.getCustomerId() + "",storeId);
    }


    /**
     * Creates the fragment with no arguments; everything it shows is loaded in initView.
     */
    public static Fragment newInstance() {
        return new OnlineRechargeForZCZGFragment();
    }

    /**
     * Leaves the view unchanged; the amounts and methods arrive through showRechargeList instead.
     */
    @Override
    public void showOnlineRecharge(OnlineRechargeBeanNew onlineRechargeBean) {

    }

    /**
     * A null bean leaves the page as it is. The cast requires the fragment to be hosted by
     * RechargeActivity, whose title text is replaced here. Status "1" and "2" each set their own
     * tip text, and any other status keeps the layout's default text.
     */
    @Override
    public void showRechargeSuccess(OnlineRechargeSuccessBean rechargeSuccessBean) {
        if (rechargeSuccessBean != null) {
            ((RechargeActivity)getActivity()).mTitleTv.setText("充值成功");
            mRechargeResultLl.setVisibility(View.VISIBLE);//充值结果
            ButterKnife.findById(mRechargeResultLl, R.id.recharge_info_ll).setVisibility(View.VISIBLE);

            TextView resultTipsTv = ButterKnife.findById(mRechargeResultLl, R.id.result_tips_tv);
            TextView rechargeAmountTv = ButterKnife.findById(mRechargeResultLl, R.id.recharge_amount_tv);
            TextView donateAmountTv = ButterKnife.findById(mRechargeResultLl, R.id.donate_amount_tv);
            TextView accountBalanceTv = ButterKnife.findById(mRechargeResultLl, R.id.account_balance_tv);
            TextView orderNoTv = ButterKnife.findById(mRechargeResultLl, R.id.order_no_tv);
            TextView payTipsTv = ButterKnife.findById(mRechargeResultLl, R.id.pay_tips_tv);
            TextView payTimeTv = ButterKnife.findById(mRechargeResultLl, R.id.pay_time_tv);
            TextView backWalletTv = ButterKnife.findById(mRechargeResultLl, R.id.back_wallet_tv);

            if ("1".equals(rechargeSuccessBean.getStatus())) {
                resultTipsTv.setText("支付确认中，请稍后");
            } else if ("2".equals(rechargeSuccessBean.getStatus())) {
                resultTipsTv.setText("充值成功");
            }

            payTipsTv.setText("支付方式：" + rechargeSuccessBean.getPayTypeTips());
            orderNoTv.setText("订单编号：" + rechargeSuccessBean.getRechargeOrderNo());
            accountBalanceTv.setText("账户金额：¥" + rechargeSuccessBean.getAccountAmount());

            // The reward block is hidden only when there is no level tip and the donation amount
            // is empty or parses to 0. For example, an empty tip with "0.00" hides it, while an
            // empty tip with "5" shows it with only the amount row. The next two checks then
            // choose the rows inside the block.
            if (!StringUtils.isNotEmpty(rechargeSuccessBean.getDonationVipLevelTips()) &&
                    (!StringUtils.isNotEmpty(rechargeSuccessBean.getDonationAmount()) || NumberUtils.toDouble(rechargeSuccessBean.getDonationAmount()) == 0)) {
                mRewardInfoLl.setVisibility(View.GONE);
            } else {
                mRewardInfoLl.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isNotEmpty(rechargeSuccessBean.getDonationVipLevelTips())) {
                mRightTv.setText(rechargeSuccessBean.getDonationVipLevelTips() + "会员身份");
                mLevelCl.setVisibility(View.VISIBLE);
            } else {
                mLevelCl.setVisibility(View.GONE);
            }
            if (StringUtils.isNotEmpty(rechargeSuccessBean.getDonationAmount()) && NumberUtils.toDouble(rechargeSuccessBean.getDonationAmount()) != 0) {
                donateAmountTv.setText(rechargeSuccessBean.getDonationAmount() + "元赠额");
                mAmountCl.setVisibility(View.VISIBLE);
            } else {
                mAmountCl.setVisibility(View.GONE);
            }

            rechargeAmountTv.setText("充值金额：¥" + rechargeSuccessBean.getRechargeAmount());
            String rechargeTime = rechargeSuccessBean.getPayTime();
            // The payment-time row is hidden when no time is given, and is shown with the time
            // otherwise.
            if (StringUtils.isEmpty(rechargeTime)) {
                payTimeTv.setVisibility(View.GONE);
            } else {
                payTimeTv.setVisibility(View.VISIBLE);
                payTimeTv.setText("充值时间：" + rechargeTime);
            }
            // A tap on the back-to-wallet text, throttled to one per second, finishes the hosting
            // activity.
            RxView.clicks(backWalletTv)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            finishActivity(aVoid);
                        }

                        public void finishActivity(Void aVoid) {
                            getActivity().finish();
                        }
                    });

        }

    }

    /**
     * A null response is ignored and leaves the view as it was.
     */
    @Override
    public void showRechargeList(OnlineRechargeBeanNew onlineRechargeBean) {//充值方式加载结果
        if (onlineRechargeBean != null) {
            rechargeBean = onlineRechargeBean;
            List<OnlineRechargeBeanNew.PayMethod> supportPayMethodList = onlineRechargeBean.getSupportPayMethodList();
            List<OnlineRechargeBeanNew.OnLineRechargeItem> fixedRechargeList = onlineRechargeBean.getFixedRechargeList();

            // The empty view is shown when either list is empty, and nothing is bound.
            if (CollectionUtils.isEmpty(supportPayMethodList) || CollectionUtils.isEmpty(fixedRechargeList)) {
                mEmptyLayoutView.setVisibility(View.VISIBLE);
                return;
            }

            // Binding row 0 of this new data also sets selectedPayMethod to that row's code.
            payMethodAdapter.setNewData(supportPayMethodList);

            //默认选中列表中第一可充值金额
            for (int i = 0; i < fixedRechargeList.size() ; i++) {
                OnlineRechargeBeanNew.OnLineRechargeItem bean = fixedRechargeList.get(i);
                if (bean.getCanClickable().equals("1")){
                    // A non-static inner class instance needs an enclosing instance, so a fresh
                    // outer bean is created only to construct the copy.
                    OnlineRechargeBeanNew outerBean = new OnlineRechargeBeanNew();
                    OnlineRechargeBeanNew.OnLineRechargeItem newBean = outerBean.new OnLineRechargeItem();
                    newBean.setUserSelectd(true);
                    newBean.setRechargeAmount(bean.getRechargeAmount());
                    newBean.setRechargeAmountTips(bean.getRechargeAmountTips());
                    newBean.setGiftAmount(bean.getGiftAmount());
                    newBean.setCanClickable(bean.getCanClickable());
                    newBean.setCanNotClicableTips(bean.getCanNotClicableTips());
                    newBean.setIncentiveequity(bean.getIncentiveequity());
                    newBean.setGiftAmountTips(bean.getGiftAmountTips());
                    newBean.setEndDate(bean.getEndDate());
                    fixedRechargeList.set(i,newBean);

                    break;
                }
            }
            // Each item gets its index as its id ("0", "1", …), which the card click uses to find
            // the tapped item. This runs after the replacement so that the copy gets an id too.
            for (int i = 0; i < fixedRechargeList.size(); i++) {
                fixedRechargeList.get(i).setItemId(i+"");
            }
            // rechargeItems now refers to this list, which the card clicks update; setItems copies
            // it into the adapter's own list and redraws.
            rechargeItems = fixedRechargeList;
            chargeListAdapter.setItems(rechargeItems);

        }
    }

    /**
     * A null answer only shows a toast. Otherwise the order id is captured for the callback, and
     * the payment runs with the currently selected method code.
     */
    @Override
    public void showThirdPartyPay(ThirdPartyPayBean thirdPartyPayBean) {
        if (thirdPartyPayBean == null) {
            showToast("数据异常");
        } else {
            final String orderId = thirdPartyPayBean.getOrderId();
            new PayHelper(getActivity(), new PayResultCallback() {
                @Override
                public void onPayResult(int outType) {
                    // Result 0 asks the presenter for the recharge details, which arrive in
                    // showRechargeSuccess. Result -1 opens the order page, -2 is only logged, and
                    // any other value does nothing.
                    switch (outType) {
                        case 0://支付成功
                            ((OnlineRechargePresenterNew) getPresenter()).requestRechargeSuccess(AppSession.getCustomerId() + "", orderId);
                            break;
                        case -1://支付失败
                            OrderNavigator.navigate(getActivity(), 0, null, null, null);
                            break;
                        case -2://支付取消
                            Logger.e("payCancel");
                            break;
                    }
                }
            }).pay(thirdPartyPayBean, selectedPayMethod, 1);
        }
    }

    /**
     * Binds each payment method's logo, title and checkbox in the method list.
     */
    class PayMethodAdapter extends BaseQuickAdapter<OnlineRechargeBeanNew.PayMethod, BaseViewHolder> {


        public PayMethodAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, OnlineRechargeBeanNew.PayMethod item) {
            bindMethod(helper, item);
        }

        /**
         * The logo loads with a placeholder image. Only row 0 is touched here: each time it binds,
         * its checkbox is checked and its code overwrites selectedPayMethod. Other rows keep
         * whatever checkbox state their view already has.
         */
        protected void bindMethod(BaseViewHolder helper, OnlineRechargeBeanNew.PayMethod item) {

            ImageLoader.getInstance().load(item.getPicUrl(), R.drawable.empty_image_shop, helper.getView(R.id.pay_logo_iv));
            helper.setText(R.id.pay_title_tv, item.getTitle());

            if (helper.getAdapterPosition() == 0) {
                helper.setChecked(R.id.pay_check_cb, true);
                selectedPayMethod = NumberUtils.toInt(item.getPayMethod());
                Logger.debug("dev","mSelectPayMenthod="+selectedPayMethod);
            }
        }

    }






    /**
     * Binds amount items into the grid card layout: disabled items ("0") get the grey card, and
     * enabled ones get the normal card with the check icon shown when userSelectd is true.
     */
    class ChargeItemAdapter extends BaseQuickAdapter<OnlineRechargeBeanNew.OnLineRechargeItem, BaseViewHolder> {


        public ChargeItemAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, OnlineRechargeBeanNew.OnLineRechargeItem item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, OnlineRechargeBeanNew.OnLineRechargeItem item) {

            TextView tv_chongzhika = helper.getView(R.id.tv_chongzhika);//充值卡

            TextView tv_chongzhika_enddate = helper.getView(R.id.tv_chongzhika_enddate);//充值截止日期

            TextView tv_money_number = helper.getView(R.id.tv_money_number);//充值金额

            TextView tv_give_num = helper.getView(R.id.tv_give_num);//充值赠送
            ImageView imageView = helper.getView(R.id.iv_item_three_check_charge);
            RelativeLayout rl_bg = helper.getView(R.id.rl_bg);
            if (item.getCanClickable().equals("0")) {
                helper.getView(R.id.rl_bg).setBackgroundResource(R.drawable.img_graycard);
            }else {
                if(item.getUserSelectd()){
                    helper.getView(R.id.iv_item_three_check_charge).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.iv_item_three_check_charge).setVisibility(View.INVISIBLE);
                }
                helper.getView(R.id.rl_bg).setBackgroundResource(R.drawable.img_card);
            }

            tv_money_number.setText(item.getRechargeAmount());

            // The gift text is set only when non-empty; otherwise the view keeps whatever text it
            // had.
            if (!StringUtils.isEmpty(item.getGiftAmountTips())) {//活动赠送金额
                tv_give_num.setText(item.getGiftAmountTips());
            }

        }
    }
    /**
     * Adapter of the amount grid. It draws each card from its own copy of the items and, on a tap,
     * moves the selection flag within rechargeItems before copying those items back in.
     */
    class ChargeListAdapter extends RecyclerView.Adapter<ChargeListAdapter.ChargeItemViewHolder> {
        private List<OnlineRechargeBeanNew.OnLineRechargeItem> items;
        private LayoutInflater inflater;
        private Context context;

        /**
         * The given items are copied into a new list, so later changes to the caller's list do not
         * reach the adapter until setItems is called.
         */
        public ChargeListAdapter(Context context, List<OnlineRechargeBeanNew.OnLineRechargeItem> items) {

            this.context = context;
            this.inflater = LayoutInflater.from(this.context);
            this.items = new ArrayList<>();
            if (this.items != null) {
                this.items.addAll(items);
            }
        }

        /**
         * A null argument keeps the current items, but the whole list is still redrawn.
         */
        public void setItems(List<OnlineRechargeBeanNew.OnLineRechargeItem> items) {

            if (items != null) {
                this.items.clear();
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public ChargeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        /**
         * Inflates the card with the parent for layout parameters but without attaching it, since
         * RecyclerView adds the view itself.
         */
        public ChargeItemViewHolder createHolder(ViewGroup parent, int viewType) {

            final View view = inflater.inflate(R.layout.item_online_thirdpart_pay_list_new, parent, false);

            return new ChargeItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ChargeItemViewHolder holder, int position) {
            bindHolder(holder, position);
        }


        /**
         * The end-date row shows only for a non-empty date. Disabled cards are grey with the check
         * icon hidden. Enabled cards show the icon according to userSelectd.
         */
        public void bindHolder(ChargeItemViewHolder chargeHolder, int position) {
           final OnlineRechargeBeanNew.OnLineRechargeItem model = items.get(position);
            chargeHolder.amountTv.setText(model.getRechargeAmountTips());
            chargeHolder.yuanTv.setText(model.getGiftAmountTips());
            chargeHolder.giveTv.setText(model.getIncentiveequity());
            if (!StringUtils.isEmpty(model.getEndDate())){
                chargeHolder.endDateTv.setVisibility(View.VISIBLE);
                chargeHolder.endDateTv.setText(model.getEndDate());
            }else {
                chargeHolder.endDateTv.setVisibility(View.GONE);
            }

            boolean isSelected = model.getUserSelectd();
            if (model.getCanClickable().equals("0")) {
                chargeHolder.bgLayout.setBackgroundResource(R.drawable.img_graycard);
                chargeHolder.checkIcon.setVisibility(View.INVISIBLE);
            }else {
                if(isSelected){
                    chargeHolder.checkIcon.setVisibility(View.VISIBLE);
                }else {
                    chargeHolder.checkIcon.setVisibility(View.INVISIBLE);
                }
                chargeHolder.bgLayout.setBackgroundResource(R.drawable.img_card);

            }

            // A new listener is set on each bind, so it always refers to the item bound last. A
            // tap on a disabled card shows its reason as a toast. A tap on an enabled card sets
            // chargeMoney, flags only the item with the same id in rechargeItems, and redraws. For
            // example, tapping id "2" among "0" to "3" leaves only item 2 checked.
            chargeHolder.bgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model.getCanClickable().equals("0")) {
                        ToastUtil.show(context,model.getCanNotClicableTips());
                    }else {
                        chargeMoney = model.getRechargeAmount();
                        Logger.e("chargeMoney==",chargeMoney);
                        String itemId = model.getItemId();
                        //同步列表数据选中状态
                        for (OnlineRechargeBeanNew.OnLineRechargeItem bean : rechargeItems){
                            if (itemId.equals(bean.getItemId())){
                                bean.setUserSelectd(true);
                            }else {
                                bean.setUserSelectd(false);
                            }
                        }
                        ChargeListAdapter.this.setItems(rechargeItems);

                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Looks up the card's views once per inflated row, so each rebind reuses them.
         */
        class ChargeItemViewHolder extends RecyclerView.ViewHolder {
            ImageView checkIcon;
            TextView amountTv;
            TextView yuanTv;
            TextView giveTv;
            RelativeLayout bgLayout;
            TextView endDateTv;
            public ChargeItemViewHolder(View itemView) {
                super(itemView);
                checkIcon = itemView.findViewById(R.id.iv_item_three_check_charge);
                amountTv = itemView.findViewById(R.id.tv_money_number);
                endDateTv = itemView.findViewById(R.id.tv_chongzhika_enddate);
                yuanTv = itemView.findViewById(R.id.tv_yuan_);
                giveTv = itemView.findViewById(R.id.tv_give_num);
                bgLayout = itemView.findViewById(R.id.rl_bg);
            }
        }
    }
}
