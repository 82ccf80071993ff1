/*
 * Both pages are built from the session's base URL, an /h5 path and the session's businessId,
 * wrapped in a WebPageBean and opened from the given activity under the WEB_PAGE_BEAN extra.
 * Example: for businessId B the protocol page is the base URL followed by
 * /h5/protocol?businessId=B.
 */
package app.zalletix.presenter.H5;

import android.app.Activity;
import android.content.Intent;

import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.view.H5.U1CityWebViewActivity;

/**
 * Opens the server's own pages in the in-app web page: the member protocol (login page) and the
 * points rules (points home's 积分说明).
 */
public class H5PageLauncher {

    private final Activity activity;

    public H5PageLauncher(Activity activity) {
        this.activity = activity;
    }

    public void openProtocol(String title) {
        open(new WebPageBean(AppSession.getBaseUrl() + "/h5/protocol?businessId=" + AppSession.getBusinessId(), title));
    }

    /** The page gives its title itself. */
    public void openIntegralRulePage() {
        open(new WebPageBean(AppSession.getBaseUrl() + "/h5/integralRule?businessId=" + AppSession.getBusinessId(), null));
    }

    private void open(WebPageBean bean) {
        Intent intent = new Intent(activity, U1CityWebViewActivity.class);
        intent.putExtra("WEB_PAGE_BEAN", bean);
        activity.startActivity(intent);
    }
}
