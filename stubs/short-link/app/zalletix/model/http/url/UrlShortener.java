// Stand-in for the app's short-link client over its short-link service (not to be had here): with no such
// service, a share link is shared as it is.
package app.zalletix.model.http.url;

public class UrlShortener {

    public static String shorten(String url) {
        return url;
    }
}
