/*
 * Builds its message from the stored protocol title and hands the member's answer to a single
 * listener.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.u1city.module.widget.BaseDialog;

import app.zalletix.R;
import app.zalletix.utils.AddressStore;

/**
 * Asks the member to agree to the protocol (its title as the login page stored it) before a
 * WeChat-linked login. The buttons only report the choice; the listener closes the dialog.
 */
public class AgreementDialog extends BaseDialog {

    private OnAgreementListener listener;

    public AgreementDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_agreement);
        initDialog();
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.agreement_dialog_message_tv)).setText(
                "请阅读并同意《" + AddressStore.getProtocolTitle() + "》");
    }

    @Override
    public void initListeners() {
        findViewById(R.id.agreement_dialog_agree_tv).setOnClickListener(this);
        findViewById(R.id.agreement_dialog_disagree_tv).setOnClickListener(this);
    }

    public void setOnAgreementListener(OnAgreementListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, either button just closes the dialog. With a listener, neither
        // button closes it, so the listener must call dismiss.
        if (listener == null) {
            dismiss();
        } else if (v.getId() == R.id.agreement_dialog_agree_tv) {
            listener.onAgree();
        } else {
            // Any other registered view counts as a refusal; only the two buttons are registered.
            listener.onDisagree();
        }
    }

    public interface OnAgreementListener {
        void onAgree();

        void onDisagree();
    }
}
