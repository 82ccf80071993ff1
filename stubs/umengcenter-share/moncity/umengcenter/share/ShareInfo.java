// Stand-in for the vendor's share module (moncity.umengcenter.share), which no registry here serves:
// what is shared (title, text, image, link, thumbnail, optional QR code).
package moncity.umengcenter.share;

import moncity.umengcenter.share.media.QrCodeMedia;

public class ShareInfo {

    private String title;
    private String content;
    private String imageUrl;
    private String targetUrl;
    private String thumbUrl;
    private int defaultThumbRes;
    private QrCodeMedia media;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setDefaultThumbRes(int defaultThumbRes) {
        this.defaultThumbRes = defaultThumbRes;
    }

    public QrCodeMedia getMedia() {
        return media;
    }

    public void setMedia(QrCodeMedia media) {
        this.media = media;
    }
}
