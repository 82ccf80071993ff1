// Stand-in for the vendor's RongCloud IM module (com.u1city.rongcloud), which no registry here
// serves: the EventBus event posted when the IM unread count changes (the stand-in never posts it).
package com.u1city.rongcloud.event;

public class RcMessageNumEvent {
}
