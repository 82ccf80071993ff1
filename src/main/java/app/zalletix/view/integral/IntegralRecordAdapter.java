/*
 * Binds each points-exchange record to a row view. convert casts the item and hands it to
 * bindItem, which fills either a coupon-record block or a points-plus-money block, depending on
 * the shared mode field. Within bindItem, the exchange method decides whether the QR-code icon and
 * the coupon number show, the exchange type picks the coupon icon, and the status picks a badge
 * image. Mode is read on every bind, so rows already on screen keep their old layout until the
 * list binds them again.
 */
package app.zalletix.view.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.integral.ExchageRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.common.Logger;

/**
 * 积分兑换记录列表的adapter
 */

public class IntegralRecordAdapter extends BaseQuickAdapter {
    /**
     * Layout switch read in bindItem: 0 shows the coupon-record block and 1 the points-plus-money
     * block. Any other value leaves both blocks as the row view already had them.
     */
    private int mode = 0;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
    public IntegralRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    //绑定数据
    protected void bindItem(final BaseViewHolder holder, final ExchageRecordBean data) {
        // Looks up the views of the coupon layout up front. They are filled first for the coupon
        // layout, and mode 1 then hides or overrides some of them.
        final ImageView iv_integral_record_image = holder.getView(R.id.iv_integral_record_image);//优惠券图标
        final ImageView iv_integral_record_code = holder.getView(R.id.iv_integral_record_code);//二维码
        final ImageView iv_integral_record_status = holder.getView(R.id.iv_integral_record_status);//优惠券状态
        final TextView tv_integral_record_point_num = holder.getView(R.id.tv_integral_record_point_num);//所需积分
        final TextView tv_integral_record_date = holder.getView(R.id.tv_integral_record_date);//兑换时间
        final TextView tv_integral_record_number = holder.getView(R.id.tv_integral_record_number);//券ID号
        final TextView tv_integral_record_title = holder.getView(R.id.tv_integral_record_title);//优惠券标题
        final TextView tv_exchage_method = holder.getView(R.id.tv_exchage_method);//兑换方式

        // Method 0 is the only case with a QR code, so the code icon shows only then; mode 1 hides
        // it again further down.
        if (data.getExchageMethod() == 0) {
            iv_integral_record_code.setVisibility(View.VISIBLE);
        } else {
            iv_integral_record_code.setVisibility(View.GONE);
        }
        // Registers the code icon as a child click target of the adapter on every bind, whatever
        // its visibility, so taps on it reach the adapter's child click listener.
        holder.addOnClickListener(R.id.iv_integral_record_code);

        //兑换方式
        if (!StringUtils.isEmpty(data.getExchageMethod() + "") && data.getExchageMethod() == 0) {
            // Method 0 shows the coupon number and hides the method label; method 1 does the
            // reverse.
            tv_exchage_method.setVisibility(View.GONE);
            tv_integral_record_number.setVisibility(View.VISIBLE);
        } else if (!StringUtils.isEmpty(data.getExchageMethod() + "") && data.getExchageMethod() == 1) {
            tv_exchage_method.setVisibility(View.VISIBLE);
            tv_integral_record_number.setVisibility(View.GONE);
        }

        //券状态
        int status = data.getExchageStatus();
        //券类型
        //赋值各品类中产品图标
        if (data.getExchangeType() == 1) {
            // Only type 1 checks status here, using a separate failed icon when status is 3. Type
            // 4 loads the record's own picture behind a loading placeholder.
            if(status == 3){
                iv_integral_record_image.setImageResource(R.drawable.ic_daijingquan_failed);
            }else{
                iv_integral_record_image.setImageResource(R.drawable.img_vouchers2);
            }
        } else if (data.getExchangeType() == 3) {
            iv_integral_record_image.setImageResource(R.drawable.img_vouchers);
        } else if (data.getExchangeType() == 4) {
            ImageLoader.getInstance().load(data.getPicUrl(), R.drawable.list_loading_goods2, iv_integral_record_image);
        }

        //标题
        StringUtils.setText(tv_integral_record_title, data.getTitle());

        //积分 积分两字固定
        StringUtils.setPrefixedText(tv_integral_record_point_num, "积分", "" + data.getPointNum());

        //券号码
        StringUtils.setPrefixedTextWithOption(tv_integral_record_number, "券号：", data.getExchageCode(), false);

        // The prefix is written even when the creation time is empty, so the label stays on the
        // row.
        if (!StringUtils.isEmpty(data.getCreated())) {
            tv_integral_record_date.setText("兑换时间：" + data.getCreated());
        } else {
            tv_integral_record_date.setText("兑换时间：");
        }

        Logger.debug("api1", data.getExchangeType() + ":" + status);

        //根据状态给优惠券设置图片 0,未使用 1, 已使用 2,已过期 3 ,失败
        if (status == 0) {
            iv_integral_record_status.setImageResource(R.drawable.ic_unused);
        } else if (status == 1) {
            iv_integral_record_status.setImageResource(R.drawable.ic_used);
        } else if (status == 2) {
            iv_integral_record_status.setImageResource(R.drawable.ic_overdue);
        } else if (status == 3) {
            iv_integral_record_status.setImageResource(R.drawable.ic_failure);
        }

        switch (mode) {
            case 0:
                holder.getView(R.id.ll_integral_record).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_integral_money_record).setVisibility(View.GONE);
                break;
            case 1:
                // Mode 1 hides the coupon block and also hides the status badge and the QR icon
                // before filling the money block.
                holder.getView(R.id.ll_integral_record).setVisibility(View.GONE);
                iv_integral_record_status.setVisibility(View.GONE);
                iv_integral_record_code.setVisibility(View.GONE);

                holder.getView(R.id.ll_integral_money_record).setVisibility(View.VISIBLE);
                // The points line later joins points and amount; for example, pointNum 200 and
                // amount 5 give 积分200+￥5.
                final TextView tv_integral_money_record_title = holder.getView(R.id.tv_integral_money_record_title);//优惠券标题
                final TextView tv_integral_money_record_integral_num = holder.getView(R.id.tv_integral_money_record_integral_num);//积分数量
                final TextView tv_integral_money_record_exrechange_reward= holder.getView(R.id.tv_integral_money_record_exrechange_reward);//兑换奖励
                final TextView tv_integral_money_record_date=holder.getView(R.id.tv_integral_money_record_date);//兑换时间

                //标题
                StringUtils.setText(tv_integral_money_record_title, data.getTitle());

                //积分及钱数
                tv_integral_money_record_integral_num.setText("积分"+data.getPointNum()+"+￥"+data.getAmount());

                //兑换奖励
                StringUtils.setText(tv_integral_money_record_exrechange_reward, data.getExchangeReward());

                //兑换时间
                if (!StringUtils.isEmpty(data.getExchangeTime())) {
                    // Unlike the coupon layout, this date comes from the exchange time, not the
                    // creation time.
                    StringUtils.setText(tv_integral_money_record_date, "兑换时间：" + data.getExchangeTime());
                } else {
                    tv_integral_money_record_date.setText("兑换时间：");
                }

                //图片
                ImageLoader.getInstance().load(data.getPicUrl(), R.drawable.list_loading_goods2, iv_integral_record_image);

                // In mode 1 the record picture has by now replaced whatever icon the exchange type
                // chose, because the type-based icon block runs first.
                break;
            default:
                break;
        }
    }

    /**
     * Items arrive untyped, so the cast assumes the list holds only ExchageRecordBean objects; any
     * other type throws ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        ExchageRecordBean bean = (ExchageRecordBean) o;
        bindItem(baseViewHolder,bean);
    }
}
