// Stand-in for the vendor's share module (moncity.umengcenter.share), which no registry here serves:
// the places a share can go, with the label the share dialog shows.
package moncity.umengcenter.share;

public enum Platform {
    WECHAT("微信好友"),
    WECHAT_MOMENTS("朋友圈"),
    QR_CODE("二维码");

    private final String label;

    Platform(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
