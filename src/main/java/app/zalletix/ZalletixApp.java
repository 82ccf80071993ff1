package app.zalletix;

import android.app.Application;

import app.zalletix.utils.AddressStore;

/**
 * The app's start: sets up what the screens and the stand-ins need before the first screen opens.
 */
public class ZalletixApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AddressStore.init(this);
    }
}
