/*
 * Holds one mutable static string field, signature, set to "sig".
 */
package evnovik.app;

public class RequestParams {
    public static String signature = "sig";
}
