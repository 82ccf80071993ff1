/*
 * Initializes the utility libraries, the member session and the address store once per process,
 * before any screen is created.
 */
package app.zalletix;

import android.app.Application;

import app.zalletix.core.AppSession;
import app.zalletix.utils.AddressStore;

import com.blankj.utilcode.util.Utils;
import com.u1city.androidframe.utils.ResourceUtils;

/**
 * The app's start: sets up what the screens and the stand-ins need before the first screen opens.
 */
public class ZalletixApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ResourceUtils.init(this);
        // RequestApi reads its context, base URL and member ids from AppSession, so this must run
        // before any request.
        AppSession.init(this);
        AddressStore.init(this);
    }
}
