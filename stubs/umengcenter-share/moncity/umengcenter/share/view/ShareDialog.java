// Stand-in for the vendor's share module (moncity.umengcenter.share), which no registry here serves.
// Share is a plain stand-in: this dialog shows the tip and one button per platform; a tap closes it
// and tells the listener the platform picked; nothing is sent anywhere. It keeps the content it was
// given (getShareInfo) so that what would be shared can be seen.
package moncity.umengcenter.share.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareInfo;
import moncity.umengcenter.share.ShareListener;

public class ShareDialog extends Dialog {

    private final TextView tipView;
    private final LinearLayout platformRow;
    private ShareInfo shareInfo;

    public ShareDialog(Context context) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        tipView = new TextView(context);
        tipView.setGravity(Gravity.CENTER);
        tipView.setVisibility(View.GONE);
        root.addView(tipView);
        platformRow = new LinearLayout(context);
        platformRow.setOrientation(LinearLayout.HORIZONTAL);
        platformRow.setPadding(0, padding, 0, 0);
        root.addView(platformRow);
        setContentView(root);
    }

    public void setTip(CharSequence tip) {
        tipView.setText(tip);
        tipView.setVisibility(View.VISIBLE);
    }

    /** The content to share and the platforms to offer for it. */
    public void setShareInfo(ShareInfo shareInfo, Platform[] platforms, final ShareListener listener) {
        this.shareInfo = shareInfo;
        platformRow.removeAllViews();
        for (final Platform platform : platforms) {
            TextView button = new TextView(getContext());
            button.setText(platform.getLabel());
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onShare(platform);
                    }
                }
            });
            platformRow.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }
}
