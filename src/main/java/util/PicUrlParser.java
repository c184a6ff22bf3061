package util;

/**
 * Splits a topic's picsUrl, URLs joined by '#'. Null or "" gives one empty URL.
 */
public class PicUrlParser {

    public static String[] parse(String picsUrl) {
        return (picsUrl == null ? "" : picsUrl).split("#");
    }
}
