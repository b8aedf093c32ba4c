/*
 * Wraps the text, unchanged, in an HTML font tag with a fixed hex color.
 */
package evnovik.app;

public class HtmlFormatter {
    public static String colorText(String str) {
        return String.format("<font color=\"#%s\">%s</font>", new Object[]{"33b5e5", str});
    }
}
