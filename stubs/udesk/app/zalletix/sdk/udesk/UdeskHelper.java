// Stand-in for the app's wrapper of the Udesk customer-service IM SDK (app.zalletix.sdk.udesk), which
// no registry here serves and no service here answers: there are never unread messages (0), and
// openChat() opens nothing (no chat service to talk to).
package app.zalletix.sdk.udesk;

public class UdeskHelper {

    private static final UdeskHelper INSTANCE = new UdeskHelper();

    public static UdeskHelper getInstance() {
        return INSTANCE;
    }

    /** Unread customer-service messages: always 0 (no chat service). */
    public int getUnreadCount() {
        return 0;
    }

    /** Would open the customer-service chat; there is none to open. */
    public void openChat() {
    }
}
