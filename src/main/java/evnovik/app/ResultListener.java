/*
 * Callback that receives an id together with its Response.
 */
package evnovik.app;

public interface ResultListener{
    void onResult(String id, Response json);
}
