/*
 * Runs the phone-number login screen: the user enters a number, requests an SMS code and logs in
 * through LoginPresenter, whose results come back through the LoginViewCallback methods. The
 * existPhone value returned when a code is sent decides what the login button does next: a plain
 * code login, a direct WeChat-bound login, or an agreement dialog followed by WeChat authorization
 * and a list of candidate accounts to pick from. The WeChat profile fields, the chosen record id
 * and the guide phone are shared instance state that the dialogs update and submitLogin sends. The
 * selected country code, one shared click guard and a close broadcast that finishes this screen
 * after a registration login also tie the flows together.
 */
package app.zalletix.view.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.base.BaseActivity2;
import app.zalletix.core.AppSession;
import app.zalletix.core.LoginAuthHelper;
import app.zalletix.model.event.AreaCodeChangedEvent;
import app.zalletix.model.event.LoginBackEvent;
import app.zalletix.model.javabean.UserBean;
import app.zalletix.model.javabean.customer.WechatAuthItemBean;
import app.zalletix.navigation.OrderNavigator;
import app.zalletix.presenter.H5.H5PageLauncher;
import app.zalletix.api.RequestApi;
import app.zalletix.utils.AddressStore;
import app.zalletix.utils.CountryUtils;
import app.zalletix.utils.PhoneUtils;
import app.zalletix.view.customView.AgreementDialog;
import app.zalletix.view.customView.ConfirmDialog;
import app.zalletix.view.customView.QrCodeDialog;
import app.zalletix.view.customView.WechatAuthListDialog;
import app.zalletix.view.customView.WechatRegisterListDialog;
import app.zalletix.view.phoneArea.ChoiceCountryActivity;
import app.zalletix.view.productList.ScanDefaultActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.gyf.barlibrary.OnKeyboardListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.u1city.androidframe.common.click.FastClickChecker;
import com.u1city.androidframe.common.display.DisplayUtils;
import com.u1city.androidframe.common.keyboard.KeyboardUtils;
import com.u1city.androidframe.common.number.NumberUtils;
import com.u1city.androidframe.common.prefs.PreferencesUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.androidframe.framework.mvp.presenter.Presenter;
import com.u1city.androidframe.customView.ClearEditText;
import com.u1city.androidframe.customView.VerificationCodeTimer;
import com.u1city.androidframe.utils.json.JsonUtils;
import com.u1city.module.common.Logger;
import com.u1city.module.http.HttpResponse;
import com.u1city.module.http.HttpCallback;
import com.u1city.module.widget.BaseDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity2 implements LoginView.LoginViewCallback, VerificationCodeTimer.OnCountDownListener {

    public String tag = LoginActivity.class.getSimpleName();
    @Bind(R.id.phone_cet)
    ClearEditText phoneCet;
    @Bind(R.id.tourist_line_view)
    View touristLineTv;
    @Bind(R.id.protocol_tv)
    TextView protocolTv;
    @Bind(R.id.login_root)
    View loginRoot;
    @Bind(R.id.tourist_tv)
    TextView touristTv;
    @Bind(R.id.register_tv)
    TextView registerTv;
    @Bind(R.id.login_btn)
    Button loginBtn;
    @Bind(R.id.choice_county_rl)
    RelativeLayout choiceCountyRl;
    @Bind(R.id.country_code_tv)
    TextView countryCodeTv;
    @Bind(R.id.country_name_tv)
    TextView countryNameTv;
    @Bind(R.id.verification_code_cet)
    ClearEditText verificationCodeCet;
    @Bind(R.id.verification_tv)
    TextView verificationTv;
    /**
     * Launch mode read from the "flag" extra: 1 together with a non-empty "msg" extra shows that
     * message in a dialog on open, and 100 makes a registration login skip the guide-binding page.
     */
    private int flag;
    /**
     * Kept as a field so its own button listener and onDestroy can dismiss it.
     */
    private AlertDialog alertDialog;
    /**
     * Created on the first successful code send and reused for later sends; cancelled and cleared
     * in onDestroy.
     */
    private VerificationCodeTimer countDownTimer;
    /**
     * Area code sent with every request; it stays empty for the default 86 and holds the picked
     * code otherwise, e.g. "852" for +852.
     */
    private String countryCode = "";
    private boolean isForeignCountry = false;
    /**
     * One guard shared by code login, code sending, the agreement dialog and the account and
     * register links, so a tap on any of them right after another guarded tap is ignored.
     */
    private FastClickChecker submitGuard = new FastClickChecker();

    @NonNull
    @Override
    public Presenter initPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_new;
    }

    @NonNull
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void setupToolbar() {
        // The keyboard listener hides loginRoot while the soft keyboard is up and makes it visible
        // again when the keyboard closes.
        getImmersionBar().statusBarColor(R.color.background_color).statusBarDarkFont(true);
        getImmersionBar().init();
        getImmersionBar().setOnKeyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                if (isPopup) {
                    loginRoot.setVisibility(View.GONE);
                } else {
                    loginRoot.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    protected void initView() {
        // Registration has to come before any AreaCodeChangedEvent post, including the one made by
        // onActivityResult; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        // The same action is sent by onRegisterLoginResult and handled in onBroadcastReceived,
        // which finishes this screen.
        registerBroadcast(new IntentFilter("ACTION_CLOSE_LOGIN_TAOBAO"));
        // Each opening resets the stored country to the default with area code 86, before any
        // picker result arrives.
        AddressStore.setCountryName("中国大陆");
        AddressStore.setAreaCode("86");
        protocolTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        protocolTv.getPaint().setAntiAlias(true);//抗锯齿
        protocolTv.setText("《" + AddressStore.getProtocolTitle() + "》");
        flag = getIntent().getIntExtra("flag", 0);
        String errorMsg = getIntent().getStringExtra("msg");
        // Only flag 1 with a non-empty message shows the alert; its single button just dismisses
        // it.
        if (1 == flag && !StringUtils.isEmpty(errorMsg)) {
            alertDialog = new AlertDialog.Builder(LoginActivity.this).setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    }).setMessage(errorMsg).create();
            alertDialog.show();
        }

        // The keyboard's Go action on the code field runs the same code login as the button;
        // returning false leaves the event unconsumed.
        verificationCodeCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    loginByVerificationCode();
                }

                return false;
            }
        });

        String mobile = getIntent().getStringExtra("mobile");
        if (!StringUtils.isEmpty(mobile)) {
            phoneCet.setText(mobile);
        }

        // The switch value is stored by onLoginConfigResult from an earlier config response, so a
        // change there shows up only on a later opening; only the value 1 shows the country row
        // and reads the current country.
        if (NumberUtils.toInt(AddressStore.getCountrySwitch(this)) == 1) {
            choiceCountyRl.setVisibility(View.VISIBLE);
            refreshCountryInfo();
        } else {
            choiceCountyRl.setVisibility(View.GONE);
        }

        //请求登录页配置
        ((LoginPresenter) getPresenter()).requestLoginConfig(AppSession.getUserId(), AppSession.getBusinessId());
    }

    /***
     * 刷新国家信息
     */
    public void refreshCountryInfo() {
        // countryInfo holds the area code at index 0 and the country name at index 1; 86 maps to
        // an empty countryCode and an 11-character limit, while any other code is kept and allows
        // up to 20 characters.
        String[] countryInfo = CountryUtils.getCountryInfo(LoginActivity.this, false);
        if ("86".equals(countryInfo[0])) {
            countryCode = "";
            isForeignCountry = false;
            phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)}); // 11位国内号码
        } else {
            countryCode = countryInfo[0];
            isForeignCountry = true;
            phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)}); // 最多20位国际号码
        }
        countryCodeTv.setText("+" + countryInfo[0]);
        countryNameTv.setText(countryInfo[1]);
    }

    /**
     * Checks in order that the number is present, that it is valid and that a code is present,
     * stopping with a toast at the first failure, then asks the presenter for a code login of type
     * 2 whose result returns through onLoginResult.
     */
    private void loginByVerificationCode() {
        // The guard runs before validation, so a quick second tap is dropped even when the first
        // one failed a check.
        if (submitGuard.isFastClick()) {
            return;
        }

        String phone = phoneCet.getText().toString().trim();
        String verificationCode = verificationCodeCet.getText().toString().trim();

        if (StringUtils.isBlank(phone)) {
            showToast("请输入手机号码");
            return;
        }

        if (!PhoneUtils.isValidPhone(phone)) {
            showToast("手机号码不正确");
            return;
        }

        if (StringUtils.isBlank(verificationCode)) {
            showToast("请输入验证码");
            return;
        }

        ((LoginPresenter) getPresenter()).loginByCode("", phone, 2, "", AppSession.getBusinessId(), verificationCode, countryCode);
    }

    /**
     * Taken when the login result reports a password setting: LoginAuthHelper checks the login
     * with the response content, number and code, and its result code goes back to
     * LoginAuthHelper.handleResult with the same type 2 and code. onComplete re-enables the login
     * button.
     */
    private void loginWithAuthInfo(JSONObject jb_content) {
        final String verficationCode = verificationCodeCet.getText().toString().trim();
        String phone = phoneCet.getText().toString().trim();
        LoginAuthHelper.checkLogin(LoginActivity.this, new LoginAuthHelper.LoginAuthCallback() {
            @Override
            public void onResult(int resultCode) {
                LoginAuthHelper.handleResult(resultCode, LoginActivity.this, 2, verficationCode);
            }

            @Override
            public void onComplete() {
                loginBtn.setEnabled(true);
            }
        }, " ", jb_content, phone, verficationCode);
    }

    /** Before the app leaves this screen after a login: the soft keyboard goes away. */
    private void prepareNavigation() {
        KeyboardUtils.hideSoftInput(verificationCodeCet, this);
    }

    /**
     * Login branches on existPhoneFlag from the last code send: 2 opens the agreement dialog, 1
     * submits a WeChat-bound login with the current profile fields, and anything else, including
     * the initial 0 before any code is sent, does a plain code login.
     */
    @OnClick({R.id.login_btn, R.id.protocol_tv, R.id.choice_county_rl, R.id.verification_tv, R.id.tourist_tv, R.id.dynamic_login_tv, R.id.register_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                if (existPhoneFlag == 2) {
                    showAgreementDialog();
                } else if (existPhoneFlag == 1) {
                    // Without a WeChat authorization the profile fields are still empty and
                    // oldMemberRecordId is 0, so "0" is sent as the record id.
                    submitLogin(oldMemberRecordId + "", openId, nickName, headUrl, gender, guidePhone);
                } else {
                    loginByVerificationCode();
                }
                break;
            case R.id.protocol_tv:
                new H5PageLauncher(LoginActivity.this).openProtocol(AddressStore.getProtocolTitle());
                break;
            case R.id.choice_county_rl:
                Intent intent = new Intent(LoginActivity.this, ChoiceCountryActivity.class);
                // Request code 0 is the one onActivityResult handles for the picked country.
                startActivityForResult(intent, 0);
                break;
            case R.id.verification_tv:
                // Same number checks as the login path but no code check; here the guard runs only
                // after validation, and the button stays disabled until onSendCodeResult reports
                // failure or the countdown finishes.
                String phone1 = phoneCet.getText().toString().trim();
                if (StringUtils.isBlank(phone1)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!PhoneUtils.isValidPhone(phone1)) {
                    showToast("手机号码不正确");
                    return;
                }
                if (!submitGuard.isFastClick()) {
                    verificationTv.setEnabled(false);
                    verificationCodeCet.requestFocus();
                    KeyboardUtils.showSoftInput(verificationCodeCet, this);
                    ((LoginPresenter) getPresenter()).sendVerificationCode(phone1, 2, AppSession.getBusinessId(), countryCode);
                }
                break;
            case R.id.tourist_tv:
                Intent i = new Intent(this, ScanDefaultActivity.class);
                i.putExtra("activityTag", "login_tourist");
                startActivity(i);
                break;
            case R.id.dynamic_login_tv:
                if (!submitGuard.isFastClick()) {
                    MobclickAgent.onEvent(this, "loginAccountEvent");
                    Intent intentAccount = new Intent(LoginActivity.this, LoginByAccountsActivity.class);
                    intentAccount.putExtra("mobeil", phoneCet.getText().toString().trim());
                    startActivity(intentAccount);
                }
                break;
            case R.id.register_tv:
                if (!submitGuard.isFastClick()) {
                    MobclickAgent.onEvent(this, "loginRegisterEvent");
                    Intent intentR = new Intent(this, RegisterActivity.class);
                    startActivity(intentR);
                }
                break;
        }
    }

    AgreementDialog agreementDialog;

    /**
     * Repeats the code-login checks; only when all pass does it show the agreement dialog, whose
     * agree button closes it and starts WeChat authorization while disagree only closes it.
     */
    private void showAgreementDialog() {
        if (submitGuard.isFastClick()) {
            return;
        }

        String phone = phoneCet.getText().toString().trim();
        String verificationCode = verificationCodeCet.getText().toString().trim();

        if (StringUtils.isBlank(phone)) {
            showToast("请输入手机号码");
            return;
        }

        if (!PhoneUtils.isValidPhone(phone)) {
            showToast("手机号码不正确");
            return;
        }

        if (StringUtils.isBlank(verificationCode)) {
            showToast("请输入验证码");
            return;
        }
        agreementDialog = new AgreementDialog(this);
        agreementDialog.setOnAgreementListener(new AgreementDialog.OnAgreementListener() {
            @Override
            public void onAgree() {
                agreementDialog.dismiss();
                authorizeWechat();
            }

            @Override
            public void onDisagree() {
                agreementDialog.dismiss();
            }
        });
        agreementDialog.show();
    }

    WechatRegisterListDialog wechatAuthDialog;

    /**
     * Lists the accounts returned for this WeChat profile. Closing asks for confirmation first;
     * cancel submits with the fields as they stand; confirm replaces the record id, nickname,
     * avatar and gender with the chosen row's values before submitting, and those values stay in
     * the fields for any later submit.
     */
    private void showWechatAuthDialog(List<WechatAuthItemBean> dataList) {
        wechatAuthDialog = new WechatRegisterListDialog(this, dataList, nickName, headUrl, gender, openId);
        wechatAuthDialog.setListener(new WechatRegisterListDialog.OnRegisterSelectListener() {
            @Override
            public void onClose() {
                showExitConfirmDialog(wechatAuthDialog);
            }

            @Override
            public void onCancel() {
                submitLogin(oldMemberRecordId + "", openId, nickName, headUrl, gender, guidePhone);
            }

            @Override
            public void onConfirm(WechatAuthItemBean rows) {
                oldMemberRecordId = rows.getOldMemberRecordId();
                nickName = rows.getWechatNickName();
                headUrl = rows.getWechatHeadUrl();
                gender = rows.getWechatSex();
                submitLogin(oldMemberRecordId + "", openId, nickName, headUrl, gender, guidePhone);
            }
        });
        wechatAuthDialog.show();
    }

    private void showExitConfirmDialog(BaseDialog dialog) {
        // The dialog spans five sixths of the screen width with integer division, e.g. 900 px on a
        // 1080 px screen. The left button closes only this confirmation; the right one closes it
        // and the dialog passed in.
        int width = 5 * DisplayUtils.getScreenWidth(mContext) / 6;
        ConfirmDialog confirmDialog = new ConfirmDialog(this, width);
        TextView titleTv = confirmDialog.getTitleView();
        TextView leftBtn = confirmDialog.getCancelView();
        TextView rightBtn = confirmDialog.getConfirmView();
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                dialog.dismiss();
            }
        });
        titleTv.setText("是否确认退出选择");
        confirmDialog.show();
    }

    WechatAuthListDialog guideDialog;

    /**
     * Closing asks for confirmation; confirm keeps the profile fields and takes only the guide
     * phone from the row; cancel opens a QR code dialog built from qrCodeUrl and qrCodeTips, whose
     * confirm submits with the current fields.
     */
    private void showGuideDialog(List<WechatAuthItemBean> dataList) {
        guideDialog = new WechatAuthListDialog(this, dataList, nickName, headUrl, gender, openId);
        guideDialog.setListener(new WechatAuthListDialog.OnAuthSelectListener() {
            @Override
            public void onClose() {
                showExitConfirmDialog(guideDialog);
            }

            @Override
            public void onCancel() {
                // The QR dialog is built when cancel is tapped, so it uses the address and tips
                // held at that moment.
                qrCodeDialog = new QrCodeDialog(LoginActivity.this, qrCodeUrl, qrCodeTips);
                qrCodeDialog.setListener(new QrCodeDialog.OnQrCodeListener() {
                    @Override
                    public void onClose() {
                        showExitConfirmDialog(qrCodeDialog);
                    }

                    @Override
                    public void onConfirm() {
                        submitLogin(oldMemberRecordId + "", openId, nickName, headUrl, gender, guidePhone);
                    }
                });
                qrCodeDialog.show();
            }

            @Override
            public void onConfirm(WechatAuthItemBean rows) {
                guidePhone = rows.getGuidePhone();
                submitLogin(oldMemberRecordId + "", openId, nickName, headUrl, gender, guidePhone);
            }
        });
        guideDialog.show();
    }

    QrCodeDialog qrCodeDialog;
    /**
     * Profile fields filled by the WeChat callback in authorizeWechat and possibly replaced from a
     * dialog row; they start empty, so a submit before authorization sends empty strings.
     */
    String openId = "";
    String gender = "";
    String nickName = "";
    String headUrl = "";
    String guidePhone = "";
    /**
     * Image address shown by the QR dialog until an auth list response of type "1" replaces it
     * together with qrCodeTips.
     */
    String qrCodeUrl = "https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1562296218&di=35938bc4950cbfd80a4d2727be2452c5&src=http://image.thepaper.cn/www/image/8/856/505.jpg";
    String qrCodeTips = "";

    /**
     * Reads number and code from the inputs and sends them with the given WeChat fields, the
     * current countryCode and login type 0; an empty or null gender is sent as an empty string,
     * any other value unchanged.
     */
    private void submitLogin(String oldMemberId, String openId, String nickName, String headUrl, String gender, String guiderPhone) {
            String phone = phoneCet.getText().toString().trim();
            String verificationCode = verificationCodeCet.getText().toString().trim();
            String newGender = "";
            if (!StringUtils.isEmpty(gender)) {
                if (gender.equals("1")) {
                    newGender = gender;
                } else if (gender.equals("2")) {
                    newGender = gender;
                } else {
                    newGender = gender;
                }
            }
            ((LoginPresenter) getPresenter()).loginWithWechat("", phone, 0, "", AppSession.getBusinessId(), verificationCode, countryCode,oldMemberId,openId,nickName,headUrl,newGender
            ,guiderPhone);
    }

    /**
     * The share API is told to require authorization when fetching user info before the profile is
     * requested. If WeChat is not installed only a toast is shown; an authorization error is only
     * logged and a cancel does nothing, so the screen stays as it is.
     */
    private void authorizeWechat() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI mShareAPI = UMShareAPI.get(LoginActivity.this);
        if (mShareAPI.isInstall(LoginActivity.this, SHARE_MEDIA.WEIXIN)) {
            mShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

                @Override
                public void onStart(SHARE_MEDIA platform) {
                    Logger.e("umShareAPI onStart", "=====umShareAPI onStart=====");
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    Logger.e("http:", data.get("uid") + "========" + data.get("name") + "========" + (StringUtils.isEmpty(data.get("openid")) ? " xxxxxx" : data.get("openid")) + data.get("gender") + "======" + data.get("iconurl"));
                    openId = data.get("openid");
                    gender = data.get("gender");
                    nickName = data.get("name");
                    headUrl = data.get("iconurl");
                    // The platform's two gender labels become "1" and "2"; any other non-empty
                    // value is kept and passed on unchanged.
                    if (!StringUtils.isEmpty(gender)){
                        if (gender.equals("男")) {
                            gender = "1";
                        } else if (gender.equals("女")) {
                            gender = "2";
                        }
                    }
                    // Type "0" requests the account list; handleAuthList then either submits at
                    // once or shows the selection dialog.
                    requestWechatAuthList(nickName, headUrl, gender, openId, "0");

                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    Logger.e("umShareAPI onError", "=====umShareAPI throwable=====" + t.getMessage());
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {

                }

            });
        } else {
            ToastUtil.show(LoginActivity.this, "请先安装微信!");
        }
    }

    private void requestWechatAuthList(String nickName, String headUrl, String gender, String openId, String type) {
        // Requests page 1 with 10 rows, parses "rows" into beans and passes them with the response
        // total to handleAuthList. Server errors are ignored without a message; failures show the
        // server's message.
        RequestApi.getInstance().getWechatAuthList(nickName, headUrl, gender, openId, 1, 10, type, new HttpCallback(this) {
                    @Override
                    public void onSuccess(HttpResponse hb_root) throws Exception {
                        List<WechatAuthItemBean> dataList;
                        dataList = JsonUtils.getInstance().parseList(hb_root.getString("rows"), WechatAuthItemBean.class);
                        handleAuthList(dataList, hb_root.getTotal(), type);
                        // For type "1" the QR address and tips are stored after handleAuthList has
                        // run; they are read later, when the guide dialog's cancel builds the QR
                        // dialog.
                        if (type.equals("1")) {
                            qrCodeUrl = hb_root.getString("qrCodeUrl");
                            qrCodeTips = hb_root.getString("qrCodeTips");
                        }
                    }

                    @Override
                    public void onServerError(int rootCode) {
                    }

                    @Override
                    public void onFailure(HttpResponse hb_root) {
                        super.onFailure(hb_root);
                        ToastUtil.show(LoginActivity.this, hb_root.getMessage());
                    }
                }
        );
    }

    private void handleAuthList(List<WechatAuthItemBean> dataList, int count, String type) {
        // The decision uses the response total, not the parsed list size: a total of 0 submits the
        // login directly with the current fields, otherwise type "0" shows the account selection
        // dialog and type "1" the guide dialog.
        if (type.equals("0")) {
            if (count == 0) {
                submitLogin(oldMemberRecordId + "", openId, nickName, headUrl, gender, guidePhone);
            } else {
                showWechatAuthDialog(dataList);
            }
        } else if (type == "1") {
            if (count == 0) {
                submitLogin(oldMemberRecordId + "", openId, nickName, headUrl, gender, guidePhone);
            } else {
                showGuideDialog(dataList);
            }
        }
    }

    @Override
    public void onLoginConfigResult(HttpResponse hb_content) {
        // A null response, or an isOpenStoreScanCode other than 1, hides the tourist entry. A
        // missing key throws and skips the remaining reads: with isOpenStoreScanCode read as 1 and
        // protocolTitle missing, the entry is shown but the title stays and countrySwitch is not
        // stored.
        if (hb_content != null) {
            int isOpenStoreScanCode = 0;
            try {
                isOpenStoreScanCode = hb_content.getInt("isOpenStoreScanCode");
                String title = hb_content.getString("protocolTitle");
                if (!StringUtils.isEmpty(title)) {
                    protocolTv.setText("《" + title + "》");
                    AddressStore.setProtocolTitle(title);
                }
                // read by the next opening of this screen (initView)
                AddressStore.setCountrySwitch(hb_content.getString("countrySwitch"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (isOpenStoreScanCode == 1) {
                touristTv.setVisibility(View.VISIBLE);
                touristLineTv.setVisibility(View.VISIBLE);
                // Showing the tourist entry gives the register link a 100 dp bottom margin,
                // converted to pixels.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) registerTv.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, DensityUtil.dp2px(100.0F));
                registerTv.setLayoutParams(layoutParams);
                return;
            }
        }
        touristTv.setVisibility(View.GONE);
        touristLineTv.setVisibility(View.GONE);
    }

    /**
     * 0 until a code is sent, then set from the existPhone value of each successful send and read
     * by the login button; if that read fails the previous value stays.
     */
    private int existPhoneFlag = 0;
    @Override
    public void onSendCodeResult(boolean isSuccess, HttpResponse hb_root) {
        if (isSuccess) {
            // The timer is bound to verificationTv with auto reset off; onCountDownFinish
            // re-enables the button.
            if (countDownTimer == null) {
                countDownTimer = new VerificationCodeTimer(verificationTv);
                countDownTimer.setAutoReset(false);
                countDownTimer.setOnCountDownListener(this);
            }
            countDownTimer.start();
            try {
                existPhoneFlag = hb_root.getInt("existPhone");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no countdown running after a failed send, the code button is enabled again at
            // once.
            verificationTv.setEnabled(true);
        }
        // The login button is re-enabled after either outcome of a code send.
        loginBtn.setEnabled(true);
    }

    /**
     * Record id of an existing member confirmed in the account list; 0 until then and sent as
     * text, e.g. "0".
     */
    long oldMemberRecordId;

    @Override
    public void onLoginResult(boolean isSuccess, HttpResponse hb_root) {
        if (isSuccess) {
            final JSONObject jb_content = hb_root.getJsonObject();
            int isSettingPassword = 0;
            try {
                // "Result" holds a JSON string that is parsed on its own. isSettingPassword is
                // read only when that text contains the key, so a missing key counts as 0 and
                // leads straight to post-login navigation; any other value goes through
                // loginWithAuthInfo. A parse failure is only printed and the screen stays.
                JSONObject result = new JSONObject(jb_content.getString("Result"));
                if (result.toString().contains("isSettingPassword")) {
                    isSettingPassword = result.getInt("isSettingPassword");
                }
                if (isSettingPassword == 0) {
                    prepareNavigation();
                    String verficationCode = verificationCodeCet.getText().toString().trim();
                    String phone = phoneCet.getText().toString().trim();
                    OrderNavigator.startAfterLogin(LoginActivity.this, jb_content, phone, countryCode, verficationCode);
                } else {
                    loginWithAuthInfo(jb_content);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Only the failure path re-enables the login button here; the auth path re-enables it
            // in loginWithAuthInfo's onComplete.
            loginBtn.setEnabled(true);
        }
    }

    @Override
    public void onRegisterLoginResult(boolean isSuccess, HttpResponse hb_content) {
        // On success the user is saved with the number exactly as typed, untrimmed; a guider id of
        // 0 opens guide binding and closes this page unless flag is 100, otherwise the normal
        // post-login navigation runs. The close broadcast sent afterwards also reaches this
        // screen's own receiver, which finishes it.
        if (isSuccess) {
            PreferencesUtils.putBoolean(this, "is_first_visit", true);

            UserBean userSession = JsonUtils.getInstance().fromJson(hb_content.getResult(), UserBean.class);
            userSession.setMobile(phoneCet.getText().toString());
            AppSession.saveUser(userSession);

            showToast("登录成功");

            int guideId = userSession != null ? userSession.getGuiderId() : 0;
            if (guideId == 0 && 100 != flag) {
                OrderNavigator.startBindGuider(this, verificationCodeCet.getText().toString().trim());
                closePage();
            } else {
                prepareNavigation();
                String verficationCode = verificationCodeCet.getText().toString().trim();
                String phone = phoneCet.getText().toString().trim();
                OrderNavigator.startAfterLogin(LoginActivity.this, hb_content.getJsonObject(), phone, countryCode, verficationCode);
            }

            // 发送广播：关闭loginByTaoBao
            sendBroadcast(new Intent("ACTION_CLOSE_LOGIN_TAOBAO"));


        } else {
            ToastUtil.show(mContext, hb_content.getMessage());
        }
    }

    @Override
    public void onCheckResult(HttpResponse hb_root) {

    }

    @Override
    public void onRequestFinished() {

    }

    @Override
    public void onCheckPhone(boolean isSuccess) {

    }

    @Override
    public void onCountDownTick() {
        // Each tick sets the code button to the inactive text color.
        verificationTv.setTextColor(getResources().getColor(R.color.light_text_color));

    }

    @Override
    public void onCountDownFinish() {
        // When the countdown ends the button is usable again and gets the accent color back.
        verificationTv.setEnabled(true);
        verificationTv.setTextColor(getResources().getColor(R.color.tab_press_color));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AreaCodeChangedEvent event) {
        // Runs on the main thread after the stored area values change, including the post from
        // this screen's own onActivityResult. A stored number, when present, replaces the input;
        // name and code are applied only when both are non-empty, with the same 86 rule as
        // refreshCountryInfo.
        if (!StringUtils.isEmpty(AddressStore.getMobile(this))) {
            phoneCet.setText(AddressStore.getMobile(this));
        }
        if (!StringUtils.isEmpty(AddressStore.getCountryName(this)) && !StringUtils.isEmpty(AddressStore.getAreaCode(this))) {
            countryNameTv.setText(AddressStore.getCountryName(this));
            countryCodeTv.setText("+" + AddressStore.getAreaCode(this));

            if (AddressStore.getAreaCode(this).equals("86")) {
                countryCode = "";
                isForeignCountry = false;
                phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)}); // 11位国内号码
            } else {
                countryCode = AddressStore.getAreaCode(this);
                isForeignCountry = true;
                phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)}); // 最多20位国际号码
            }
        }
    }

    @Override
    protected void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        // Finishes on the close action sent after a registration login; other actions only reach
        // the base handling.
        if ("ACTION_CLOSE_LOGIN_TAOBAO".equals(intent.getAction())) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes and posts LoginBackEvent for any other subscribers.
        finish();
        EventBus.getDefault().post(new LoginBackEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the alert dialog, the countdown timer, the EventBus registration and the view
        // bindings held by this screen.
        if (null != alertDialog) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            alertDialog = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes this screen and exits the whole app; false is returned for every
        // key, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            com.blankj.utilcode.util.AppUtils.exitApp();
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // A null result changes nothing. The local countryCode shadows the field: the
                // picked code is shown and stored, then the field gets the same rule that empties
                // 86 before being saved as the login area code, e.g. "86" saves "" and "852" saves
                // "852".
                if (null != data) {
                    String countryName = data.getStringExtra("CountryName");
                    String countryCode = data.getStringExtra("AreaCode");
                    countryNameTv.setText(countryName);
                    countryCodeTv.setText("+" + countryCode);
                    AddressStore.setCountryName(countryName);
                    AddressStore.setAreaCode(countryCode);

                    // Since this screen is registered, its own onEvent also runs for this post;
                    // the assignments after it set countryCode and the length filter again from
                    // the picked code.
                    EventBus.getDefault().post(new AreaCodeChangedEvent());
                    this.countryCode = countryCode;
                    if (this.countryCode.equals("86")) {
                        this.countryCode = "";
                        this.isForeignCountry = false;
                        phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)}); // 11位国内号码
                    } else {
                        this.isForeignCountry = true;
                        phoneCet.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)}); // 最多20位国际号码
                    }
                    AddressStore.setLoginAreaCode(this.countryCode);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start and end use the same page label so each visit is recorded as a pair.
        StatService.onPageStart(this, "动态密码登录");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "动态密码登录");
    }

}
