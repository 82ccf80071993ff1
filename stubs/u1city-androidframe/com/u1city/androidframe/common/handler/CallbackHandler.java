// Stand-in for the vendor framework's com.u1city.androidframe.common.handler.CallbackHandler:
// a Handler on the main thread that hands its messages to a Callback.
package com.u1city.androidframe.common.handler;

import android.os.Handler;
import android.os.Looper;

public class CallbackHandler extends Handler {

    public CallbackHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}
