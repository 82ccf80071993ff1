/*
 * Fills a share dialog supplied by the caller with the content, its platforms and the listener,
 * then shows it. setShareInfo runs first, so the dialog is already filled when it opens.
 */
package app.zalletix.utils.share;

import android.content.Context;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareInfo;
import moncity.umengcenter.share.ShareListener;
import moncity.umengcenter.share.view.ShareDialog;

/**
 * Opens the share dialog for a piece of content.
 */
public class ShareLauncher {

    /** Puts the content and its platforms into the dialog and shows it; listener may be null. */
    public static void share(Context context, ShareInfo shareInfo, Platform[] platforms, ShareDialog dialog,
                             ShareListener listener) {
        dialog.setShareInfo(shareInfo, platforms, listener);
        dialog.show();
    }
}
