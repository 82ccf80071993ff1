package app.zalletix.model.http.url;

/**
 * Shortens share links. No short-link service exists here, so the link is returned unchanged.
 */
public class UrlShortener {

    public static String shorten(String url) {
        return url;
    }
}
