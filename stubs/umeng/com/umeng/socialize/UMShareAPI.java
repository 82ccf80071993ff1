// Stand-in for UMeng social (com.umeng.socialize), here the WeChat sign-in SDK, which no registry
// here serves. It is a plain stand-in: WeChat counts as not installed and gives no profile unless a
// test's own call sets one with setWeChatProfile; getPlatformInfo then hands that profile to
// onComplete on the main thread (onError when there is none). The profile is static: a test that
// sets one clears it again with setWeChatProfile(null).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The action code onComplete/onError get for a profile request. */
    private static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> weChatProfile;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** The WeChat profile (keys such as uid, openid, name, gender, iconurl); null = WeChat not installed. */
    public static void setWeChatProfile(Map<String, String> profile) {
        weChatProfile = profile;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    /**
     * True only for WEIXIN with a profile set in this stub; UMeng checks whether the app is
     * installed on the device.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN && weChatProfile != null;
    }

    /**
     * Starts no app here; UMeng opens WeChat's sign-in and gets the profile from it.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> profile = platform == SHARE_MEDIA.WEIXIN && weChatProfile != null
                ? new HashMap<>(weChatProfile) : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (profile != null) {
                    listener.onComplete(platform, ACTION_GET_PROFILE, profile);
                } else {
                    listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(platform + " is not installed"));
                }
            }
        });
    }

    /** No sign-in activity is ever started, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
