/*
 * Immutable result of a media upload holding a numeric id, a path and a verify string, set once in
 * the constructor and read through getters.
 */
package ir.evnovik.client.core.sfs.modules.buddyList.messaging.media;

public class UploadResult {
    private final int id;
    private final String path;
    private final String verify;

    public UploadResult(int id, String path, String verify) {

        this.id = id;
        this.path = path;
        this.verify = verify;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getVerify() {
        return verify;
    }

}
