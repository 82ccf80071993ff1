/*
 * Binds points-earning task rows and routes their taps to the screens where those points are
 * earned. convert casts each item to a task, and bindTask sets the title, the subtitle with the
 * point amount highlighted, the icon, the divider, today's count, the right-side button or arrow
 * and the completion state. Task type drives both click paths: the button handles types 0 to 2,
 * and the whole row handles types 3 to 6. The constructor's context serves for colors, activity
 * starts and the invite share sheet. pointsReward, set through setPointsReward, is read only when
 * that sheet is built, so it must be set before a user taps invite.
 */
package app.zalletix.view.integral;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.AppSession;
import app.zalletix.model.http.url.UrlShortener;
import app.zalletix.share.ShareHelper;
import app.zalletix.model.javabean.integral.IntegralTaskListBean;
import app.zalletix.utils.AddressStore;
import app.zalletix.utils.share.ShareLauncher;
import app.zalletix.view.MainActivity;
import app.zalletix.view.customer.MyInfoActivity;
import app.zalletix.view.evaluate.EvaluatsCenterActivity;
import app.zalletix.view.homepage.storehotnews.reconstruction.StoreHotNewsReconstructionActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoader;
import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.androidframe.common.text.StringUtils;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.view.ShareDialog;
import moncity.umengcenter.share.media.QrCodeMedia;
import moncity.umengcenter.share.ShareInfo;

/**
 * 积分任务的adapter
 */

public class IntegralTaskAdapter extends BaseQuickAdapter {

    /**
     * Used to resolve colors, start activities, send the goods-page broadcast and build the share
     * dialog.
     */
    private Context context;
    /**
     * Point amount shown in the invite tip; it stays 0 until setPointsReward is called.
     */
    private int pointsReward;

    public IntegralTaskAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    //设置邀请分享需要的积分
    public void setPointsReward(int pointsReward) {
        this.pointsReward = pointsReward;
    }

    /**
     * 绑定数据
     */
    protected void bindTask(BaseViewHolder helper, final IntegralTaskListBean.PointNumTask task) {
        //图标
        final ImageView iv_icon = helper.getView(R.id.icon);
        TextView tv_get_integral_btn = helper.getView(R.id.get_integral_btn);
        TextView tv_line = helper.getView(R.id.line);
        ImageView iv_arrow_right = helper.getView(R.id.arrow_right);
        LinearLayout ll_root_view = helper.getView(R.id.root_view);
        TextView tv_today_get_num = helper.getView(R.id.today_get_num_tv);

        //标题
        if (!StringUtils.isEmpty(task.getTitle())) {
            helper.setText(R.id.title, task.getTitle());
        }

        //副标题，高亮显示积分数
        if (!StringUtils.isEmpty(task.getSubTitle()) && !StringUtils.isEmpty(task.getSendPointNum() + "") && !(task.getTaskType() >= 3 && task.getTaskType() <= 6) && task.getIsCompleted() != 1) {
            // Splits the subtitle around the point number so the number can be shown again in
            // orange with a plus sign. Limit -1 keeps a trailing empty part, so a subtitle that
            // ends with the number still yields two pieces. Example: subtitle 签到可得5积分 with 5
            // points splits into 签到可得 and 积分, shown as 签到可得+5积分 with +5 highlighted. Types 3 to 6
            // and completed tasks skip this.
            String[] splitSubtitle = task.getSubTitle().split(task.getSendPointNum() + "", -1);

            if (splitSubtitle.length >= 2) {
                String fristText = splitSubtitle[0];

                String subText = "<font color='#fe8900'>+" + task.getSendPointNum() + "</font>";

                String lastText = splitSubtitle[1];

                helper.setText(R.id.subtitle, Html.fromHtml(fristText + subText + lastText));
            } else {
                // When the number does not occur, there is one piece, so the plain subtitle is
                // shown.
                helper.setText(R.id.subtitle, task.getSubTitle());
            }
        } else {
            helper.setText(R.id.subtitle, task.getSubTitle());
        }

        //图片
        if (!StringUtils.isEmpty(task.getPicUrl())) {
            ImageLoader.getInstance().load(task.getPicUrl(), R.drawable.list_loading_goods2, iv_icon);
        }

        //分隔线
        if (!StringUtils.isEmpty(task.getTaskType() + "") && task.getTaskType() == 3) {
            // Only type 3 rows show the divider view.
            tv_line.setVisibility(View.VISIBLE);
        } else {
            tv_line.setVisibility(View.GONE);
        }

        //今日积分获取数量
        if (!StringUtils.isEmpty(task.getTaskType() + "") && (task.getTaskType() == 5 || task.getTaskType() == 6)) {
            // Types 5 and 6 show today's points; for example, sendPointNum 10 gives 今日+10. A zero
            // count hides the label again.
            tv_today_get_num.setVisibility(View.VISIBLE);
            if (task.getSendPointNum() != 0) {
                tv_today_get_num.setText("今日+" + task.getSendPointNum());
            } else {
                tv_today_get_num.setVisibility(View.GONE);
            }
        } else {
            tv_today_get_num.setVisibility(View.GONE);
        }

        //右侧按钮页面控制
        if (task.getTaskType() >= 3 && task.getTaskType() <= 6) {
            // Types 3 to 6 show the arrow instead of the button; other types show the button, also
            // on a row view that a type 3 to 6 task used before.
            if (task.getTaskType() == 3 || task.getTaskType() == 4) {
                iv_arrow_right.setVisibility(View.VISIBLE);
                tv_get_integral_btn.setVisibility(View.GONE);
            } else if (task.getTaskType() == 5 || task.getTaskType() == 6) {
                iv_arrow_right.setVisibility(View.VISIBLE);
                tv_get_integral_btn.setVisibility(View.GONE);
            }
        } else {
            iv_arrow_right.setVisibility(View.GONE);
            tv_get_integral_btn.setVisibility(View.VISIBLE);
        }

        //是否完成
        if (!StringUtils.isEmpty(task.getIsCompleted() + "") && task.getIsCompleted() == 1) {
            // A completed task gets a disabled 已完成 button in dark text. An incomplete one is
            // re-enabled with 赚积分 in the main color, which also resets a row view reused from a
            // completed task.
            tv_get_integral_btn.setText("已完成");
            tv_get_integral_btn.setBackgroundResource(R.drawable.bg_border_ffffff);
            tv_get_integral_btn.setTextColor(context.getResources().getColor(R.color.dark_text_color));
            tv_get_integral_btn.setEnabled(false);
        } else if (!StringUtils.isEmpty(task.getIsCompleted() + "") && task.getIsCompleted() == 0) {//如果任务未完成，按钮改为赚积分
            tv_get_integral_btn.setBackgroundResource(R.drawable.bg_frame_main_color);
            tv_get_integral_btn.setText("赚积分");
            tv_get_integral_btn.setTextColor(context.getResources().getColor(R.color.main_color));
            tv_get_integral_btn.setEnabled(true);
        }

        //点击跳转到各个积分获取积分界面
        tv_get_integral_btn.setOnClickListener(new View.OnClickListener() {
            // A new listener is set on every bind so it captures this row's task. Types other than
            // 0 to 2 do nothing here.
            @Override
            public void onClick(View v) {
                switch (task.getTaskType()) {
                    //到签到界面
                    case 0:
                        context.startActivity(new Intent(context, SignInActivity.class));
                        break;
                    //到基本信息界面
                    case 1:
                        context.startActivity(new Intent(context, MyInfoActivity.class));
                        break;
                    //到邀请分享
                    case 2:
                        // Invite sharing stays inside this adapter and uses pointsReward for its
                        // tip.
                        shareInvite();
                        break;
                }
            }
        });

        //根布局点击
        ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps navigate only for types 3 to 6; all other types do nothing here.
                if (!StringUtils.isEmpty(task.getTaskType() + "")) {
                    //跳到首页商品频道
                    if (task.getTaskType() == 3 || task.getTaskType() == 5) {
                        Intent intent = new Intent();
                        intent.setClass(context, MainActivity.class);
                        context.startActivity(intent);
                        //通知切换到商品页
                        Intent broadcast = new Intent();
                        // After starting MainActivity, the adapter sends this action as a
                        // broadcast, leaving the switch to the goods page to whatever receiver
                        // registers for it.
                        broadcast.setAction("ACTION_TO_GOODS_FRAGMENT");
                        context.sendBroadcast(broadcast);
                    } else if (task.getTaskType() == 4) {
                        //去评价中心
                        Intent intent = new Intent();
                        intent.setClass(context, EvaluatsCenterActivity.class);
                        context.startActivity(intent);
                    } else if (task.getTaskType() == 6) {
                        //去门店资讯
                        Intent intent = new Intent(context, StoreHotNewsReconstructionActivity.class);
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * The cast assumes every item is a PointNumTask.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        IntegralTaskListBean.PointNumTask bean = (IntegralTaskListBean.PointNumTask) o;
        //绑定数据
        bindTask(baseViewHolder, bean);
    }

    //分享到第三方邀请
    private void shareInvite() {
        // Builds the invite share: a title with the business name, a download link carrying the
        // agent id, and a tip with pointsReward. For example, 50 gives 成功邀请好友并下载即可获得 50 积分哦~.
        String imgurl = AppSession.getShareImageUrl();
        if (AppSession.businessInfo == null) {
            // Business info is loaded on demand because the title reads its business name.
            AppSession.loadBusinessInfo();
        }
        String title = "重要的事只说一遍！“" + AppSession.businessInfo.getBusinessName() + "”会员身份限量领取啦！";
        String url = AppSession.getBaseUrl() + "/downShare?share=1&easyAgentId=" + AppSession.getEasyAgentId();
        String descripe = "领特殊身份，享会员特权，还能召唤暖暖的专属" + AddressStore.getGuideAlias(context) + "哦！";
        String shareTip = "成功邀请好友并下载即可获得 " + pointsReward + " 积分哦~";
        // A nonzero guide id replaces the reward tip with a grey notice that rewards follow the
        // guide role, and adds guideId and storeId to the link.
        if (NumberUtils.toInt(AddressStore.getGuideId()) != 0) {
            String guideTip = "您已是" + AddressStore.getGuideAlias(context) + "身份，将按照" + AddressStore.getGuideAlias(context) + "身份计算邀请奖励";
            shareTip = "<font color='#333333'>" + guideTip + "</font>";
            url = url + "&guideId=" + AddressStore.getGuideId() + "&storeId=" + AddressStore.getStoreId();
        }
        ShareInfo shareContent = new ShareInfo();
        shareContent.setTitle(title);
        shareContent.setContent(descripe);
        shareContent.setImageUrl(imgurl);
        // The link is shortened before it becomes the share target. The tip is later passed
        // through Html.fromHtml so the grey font tag takes effect.
        shareContent.setTargetUrl(UrlShortener.shorten(url));
        QrCodeMedia qrCodeMedia = new QrCodeMedia();
        qrCodeMedia.setDescription("扫码限量领取会员身份");
        shareContent.setMedia(qrCodeMedia);
        // The platforms offered are chosen from the built content, and ShareLauncher presents them
        // with the dialog carrying the tip.
        Platform[] mSharePlatforms = ShareHelper.getPlatforms(shareContent);
        ShareDialog shareDialog = new ShareDialog(context);
        shareDialog.setTip(Html.fromHtml(shareTip));
        ShareLauncher.share(context, shareContent, mSharePlatforms, shareDialog, null);
    }
}
