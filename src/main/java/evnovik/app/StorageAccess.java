package evnovik.app;

import android.content.Context;

import java.io.File;

/**
 * Local storage: media files by uuid under the app's media folder, and named values kept as rows of the
 * app's database.
 */
public class StorageAccess implements Store {
    public final File root;
    public final AppDatabase database;

    public StorageAccess(Context context, AppDatabase database) {
        // The folder may not exist yet; getRoot makes it on first use.
        this.root = new File(context.getFilesDir(), "media");
        this.database = database;
    }

    public File getRoot() {
        if (!root.isDirectory()) root.mkdirs();
        return root;
    }

    public boolean exists(String uuid) {
        // False for a folder of that name as well as for no file.
        return new File(getRoot(), uuid).isFile();
    }

    public String resolvePath(String uuid) {
        return new File(getRoot(), uuid).getPath();
    }

    public String getValue(String name) {
        return database.getValue(name);
    }

    public void putValue(String name, String value) {
        database.setValue(name, value);
    }

    /** A new file of the media store for a recording. */
    public String createFilePath() {
        return new File(getRoot(), java.util.UUID.randomUUID().toString()).getAbsolutePath();
    }

    public void remove(String path) {
        new File(path).delete();
    }

    @Override
    public int getSize(String path) {
        // The cast to int wraps for files of 2 GiB or more; a missing file gives 0.
        return (int) new File(path).length();
    }

    @Override
    public void delete(String path, String uuid) {
        // Both the given path and the uuid's file under the media folder go; a missing one is
        // passed over without an error.
        remove(path);
        new File(getRoot(), uuid).delete();
    }
}
