// Stand-in for the vendor's RongCloud IM module (com.u1city.rongcloud), which no registry here serves.
package com.u1city.rongcloud.listener;

public interface UnreadCountListener {

    void onUnreadCount(int count);
}
