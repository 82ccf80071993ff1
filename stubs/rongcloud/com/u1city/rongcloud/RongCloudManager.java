// Stand-in for the vendor's RongCloud IM module (com.u1city.rongcloud), which no registry here
// serves. IM is a plain stand-in: there is no IM connection, so no message is ever unread.
package com.u1city.rongcloud;

import com.u1city.rongcloud.listener.UnreadCountListener;

public class RongCloudManager {

    private static final RongCloudManager INSTANCE = new RongCloudManager();

    public static RongCloudManager getInstance() {
        return INSTANCE;
    }

    public void queryUnreadCount(UnreadCountListener listener) {
        listener.onUnreadCount(0);
    }
}
