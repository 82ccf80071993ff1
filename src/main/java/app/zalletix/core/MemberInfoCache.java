/*
 * Keeps the member centre info as JSON text in the preferences, under a key that ends with the
 * session's easy agent id, so each member has one entry. save writes the text, and getCachedInfo
 * parses it back into NewCustomerMineInfoBean through JsonUtils.
 */
package app.zalletix.core;

import com.u1city.androidframe.common.prefs.PreferencesUtils;
import com.u1city.androidframe.utils.json.JsonUtils;

import app.zalletix.model.javabean.customer.NewCustomerMineInfoBean;

/**
 * The last member centre info the server gave the logged-in member (kept in the preferences, one
 * entry per member), shown by the member centre while it has no network.
 */
public class MemberInfoCache {

    private static final String KEY_PREFIX = "member_info_cache_";
    private static final MemberInfoCache INSTANCE = new MemberInfoCache();

    public static MemberInfoCache getInstance() {
        return INSTANCE;
    }

    /** Keeps the info (the member centre request's Result as JSON text) of the session's member. */
    public void save(String infoJson) {
        PreferencesUtils.putString(AppSession.getContext(), key(), infoJson);
    }

    /** The session member's last info, null when none was kept. */
    public NewCustomerMineInfoBean getCachedInfo() {
        String json = PreferencesUtils.getString(AppSession.getContext(), key());
        // A missing entry and an empty string both count as nothing kept, so parsing is never
        // tried on them.
        if (json == null || json.isEmpty()) {
            return null;
        }
        return JsonUtils.getInstance().fromJson(json, NewCustomerMineInfoBean.class);
    }

    private static String key() {
        return KEY_PREFIX + AppSession.getEasyAgentId();
    }
}
