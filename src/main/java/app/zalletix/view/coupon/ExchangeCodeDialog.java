/*
 * Holds one code text view and refills it on each showCode call, so one dialog can be reused for
 * several codes.
 */
package app.zalletix.view.coupon;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.u1city.module.widget.BaseDialog;

import app.zalletix.R;

/**
 * Shows the code of an exchanged coupon or gift (from the exchange records' code icon), to be shown
 * at the store; a tap on it closes it.
 */
public class ExchangeCodeDialog extends BaseDialog {

    private final TextView codeTv;

    public ExchangeCodeDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_exchange_code);
        codeTv = findViewById(R.id.exchange_code_tv);
        // The whole layout, not a button, is the close target, and onClick closes the dialog for
        // any registered view.
        findViewById(R.id.exchange_code_ll).setOnClickListener(this);
    }

    /** exchangeType: 1 代金券, 3 优惠券, 4 商品; the code is shown the same way for each. */
    public void showCode(int exchangeType, String code) {
        codeTv.setText(code);
        show();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
