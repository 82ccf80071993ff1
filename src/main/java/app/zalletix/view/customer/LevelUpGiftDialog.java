/*
 * Takes the level when constructed and the gift list when showGifts is called. showGifts builds
 * one row per gift and then shows the dialog.
 */
package app.zalletix.view.customer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.u1city.androidframe.Component.imageLoader.ImageLoader;
import com.u1city.module.widget.BaseDialog;

import java.util.List;

import app.zalletix.R;
import app.zalletix.model.javabean.customer.GiftBean;

/**
 * Shown when the member has reached a higher level: the new level and the gift packages that come
 * with it.
 */
public class LevelUpGiftDialog extends BaseDialog {

    private final int level;

    public LevelUpGiftDialog(Activity activity, int level) {
        super(activity, R.layout.dialog_level_up_gift, R.style.dialog_common);
        // level is set before initDialog(), so anything that runs can already read it.
        this.level = level;
        initDialog();
    }

    /**
     * Level 3 shows as V3.
     */
    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_level_up_level)).setText("V" + level);
    }

    @Override
    public void initListeners() {
        findViewById(R.id.iv_level_up_close).setOnClickListener(this);
    }

    /** Lists the gifts (none when null) and shows the dialog. */
    public void showGifts(List<GiftBean> gifts) {
        LinearLayout giftList = findViewById(R.id.ll_level_up_gifts);
        // Clearing first lets showGifts run again without stacking rows left from an earlier call.
        giftList.removeAllViews();
        if (gifts != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            for (GiftBean gift : gifts) {
                // Inflated against the list to get its layout params but not attached; addView
                // attaches it below.
                View row = inflater.inflate(R.layout.item_level_up_gift, giftList, false);
                ((TextView) row.findViewById(R.id.tv_gift_package_name)).setText(gift.getPackageName());
                ((TextView) row.findViewById(R.id.tv_gift_coupon_name)).setText(gift.getCouponName());
                ImageLoader.getInstance().load(gift.getPicUrl(), row.findViewById(R.id.iv_gift_pic));
                giftList.addView(row);
            }
        }
        show();
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered, and only it dismisses the dialog.
        if (v.getId() == R.id.iv_level_up_close) {
            dismiss();
        }
    }
}
