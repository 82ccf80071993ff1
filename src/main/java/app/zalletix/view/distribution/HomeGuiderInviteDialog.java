/*
 * Shows a modal invite popup on the home page. The constructor stores the popup data, binds the
 * annotated views and then runs the base dialog's initDialog. The overridden initViews paints both
 * titles and the hint with vertical text gradients and puts the current user's guider alias into
 * the hint. The overridden initListeners sends both clickable views to the single onClick. The
 * invite button opens the guider recruit invite screen with the popup's id and closes the dialog a
 * second later, while the close icon closes it at once.
 */
package app.zalletix.view.distribution;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.homepage.HomeInviteGuiderPopup;
import app.zalletix.navigation.OrderNavigator;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.widget.BaseDialog;

/**
 * 首页导购招聘邀请弹窗
 */
public class HomeGuiderInviteDialog extends BaseDialog {

    @Bind(R.id.iv_invite_bg)
    ImageView mIvInviteBg;
    @Bind(R.id.tv_title1)
    TextView mTvTitle1;
    @Bind(R.id.tv_title2)
    TextView mTvTitle2;
    @Bind(R.id.tv_title_hint)
    TextView mTvTitleHint;
    @Bind(R.id.tv_go_invite)
    TextView mTvGoInvite;
    @Bind(R.id.close_iv)
    ImageView mCloseIv;

    /**
     * Popup data from the caller; it may be null, and onClick checks for that before reading the
     * invite id.
     */
    private HomeInviteGuiderPopup invitePopup;

    public HomeGuiderInviteDialog(Activity context, HomeInviteGuiderPopup invitePopup) {
        super(context, R.layout.dialog_home_invite_guider, R.style.dialog_common);
        this.invitePopup = invitePopup;

        // Binding must come before initDialog: the overridden initViews and initListeners
        // dereference these fields, so they must be set before either hook runs.
        ButterKnife.bind(this);

        initDialog();

        // Tapping outside does nothing; only the close icon or the invite button closes the
        // dialog.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // Both views share this dialog as their listener, so onClick tells them apart by view id.
        mCloseIv.setOnClickListener(this);
        mTvGoInvite.setOnClickListener(this);
    }

    @Override
    public void initViews() {

        // The gradient runs top to bottom from y=0 to the text size in pixels. For example, with a
        // 48 px text size the colour change spans 48 px, and CLAMP holds the end colours beyond
        // that range.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, mTvTitle1.getPaint().getTextSize(), Color.parseColor(""), Color.parseColor(""), Shader.TileMode.CLAMP);
        mTvTitle1.getPaint().setShader(linearGradient);

        LinearGradient linearGradient2 = new LinearGradient(0, 0, 0, mTvTitle2.getPaint().getTextSize(), Color.parseColor(""), Color.parseColor(""), Shader.TileMode.CLAMP);
        mTvTitle2.getPaint().setShader(linearGradient2);

        // The alias is read from the session's current user; when it is null or empty, the hint
        // keeps the text from the layout.
        if (StringUtils.isNotEmpty(AppSession.currentUser.getGuiderAlias())) {
            mTvTitleHint.setText("" + AppSession.currentUser.getGuiderAlias() + "");
        }

        LinearGradient linearGradient3 = new LinearGradient(0, 0, 0, mTvTitleHint.getPaint().getTextSize(), Color.parseColor(""), Color.parseColor(""), Shader.TileMode.CLAMP);
        mTvTitleHint.getPaint().setShader(linearGradient3);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.tv_go_invite:
                // The null check avoids dereferencing a missing popup when reading the invite id
                // for navigation.
                OrderNavigator.startGuiderRecruitInvite(context, invitePopup != null ? invitePopup.getGuideRecruitInviteId() : "");
                // Dismissal is posted on the clicked view with a 1000 ms delay instead of
                // happening straight after navigation starts.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 1000);
                break;
        }

    }
}
