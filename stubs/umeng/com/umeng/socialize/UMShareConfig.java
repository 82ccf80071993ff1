// Stand-in for UMeng social (com.umeng.socialize), which no registry here serves: the share/sign-in
// options. The stand-in never authorizes, so the option has nothing to change.
package com.umeng.socialize;

public class UMShareConfig {

    /**
     * Ignored here; in UMeng it makes each profile request authorize again.
     */
    public void isNeedAuthOnGetUserInfo(boolean needAuth) {
    }
}
