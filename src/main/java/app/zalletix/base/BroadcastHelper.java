/*
 * Keeps a list of receivers, each wrapping the one Listener and registered twice, with the Context
 * and with LocalBroadcastManager, so a broadcast sent either way reaches the same callback.
 * unregisterAll removes both registrations of every receiver and forgets the context, so the
 * helper can be used again.
 */
package app.zalletix.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The receivers a screen registers through registerBroadcast: each filter listens to broadcasts sent
 * on the context (sendBroadcast) and to local ones (LocalBroadcastManager), until unregisterAll.
 */
class BroadcastHelper {

    interface Listener {
        void onReceive(Context context, Intent intent);
    }

    private final Listener listener;
    private final List<BroadcastReceiver> receivers = new ArrayList<>();
    private Context context;

    BroadcastHelper(Listener listener) {
        this.listener = listener;
    }

    void register(Context context, IntentFilter filter) {
        // The first context wins: later registrations use it even when a different one is passed,
        // until unregisterAll clears it.
        if (this.context == null) {
            this.context = context;
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                listener.onReceive(c, intent);
            }
        };
        this.context.registerReceiver(receiver, filter);
        LocalBroadcastManager.getInstance(this.context).registerReceiver(receiver, filter);
        receivers.add(receiver);
    }

    void unregisterAll() {
        for (BroadcastReceiver receiver : receivers) {
            context.unregisterReceiver(receiver);
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
        // Clearing the list makes a second unregisterAll do nothing instead of unregistering
        // again.
        receivers.clear();
        context = null;
    }
}
