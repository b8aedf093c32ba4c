/*
 * Launches the system image picker and copies the chosen image into a new file in app storage.
 * launchPicker starts it with request code 2525; the activity must pass its result arguments to
 * handleResult, which returns the copied file or null.
 */
package evnovik.app;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * This class provides methods used by Android for obtaining
 * images for the application by launching some available image
 * chooser.
 */
public class ImagePicker {
    public final Activity activity;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public File handleResult(int requestCode, int resultCode, Intent data) {
        // Null for a cancelled or failed pick, for any other request code, or when the copy throws
        // an IOException, which is printed.
        if (resultCode != Activity.RESULT_OK) return null;
        if (requestCode == 2525) {
            try {
                // data.getData() is the content URI of the picked image.
                InputStream inputStream = activity.getContentResolver().openInputStream(data.getData());
                File file = new File(AppHelper.getStorage(activity).createFilePath());
                BitmapUtils.copyStreamToFile(inputStream, file);
                return file;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void launchPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");

        // handleResult matches this same request code.
        activity.startActivityForResult(intent, 2525);
    }
}
