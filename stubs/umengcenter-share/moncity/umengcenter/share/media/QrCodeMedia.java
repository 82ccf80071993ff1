// Stand-in for the vendor's share module (moncity.umengcenter.share), which no registry here serves:
// a QR-code form of the shared link, with the line printed under the code.
package moncity.umengcenter.share.media;

public class QrCodeMedia {

    private String description;

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
