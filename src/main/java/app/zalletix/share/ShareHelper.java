/*
 * Chooses the platform list by whether the share carries media. With media, QR_CODE is added as a
 * third entry after WECHAT and WECHAT_MOMENTS. A null shareInfo throws NullPointerException.
 */
package app.zalletix.share;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareInfo;

/**
 * Picks the platforms a share is offered on: WeChat friends and moments, plus the QR code when the
 * content carries one.
 */
public class ShareHelper {

    public static Platform[] getPlatforms(ShareInfo shareInfo) {
        if (shareInfo.getMedia() != null) {
            return new Platform[]{Platform.WECHAT, Platform.WECHAT_MOMENTS, Platform.QR_CODE};
        }
        return new Platform[]{Platform.WECHAT, Platform.WECHAT_MOMENTS};
    }
}
