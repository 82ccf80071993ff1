// Stand-in for the vendor's share module (moncity.umengcenter.share), which no registry here serves:
// told which platform the user picked in the share dialog.
package moncity.umengcenter.share;

public interface ShareListener {

    void onShare(Platform platform);
}
