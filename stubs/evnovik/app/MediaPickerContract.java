// Stand-in for androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia under the name
// the code gives it: the system's photo picker, whose result is the picked item's uri.
package evnovik.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public class MediaPickerContract {
    public interface MediaType {
        String mimeType();
    }

    public static final class ImageOnly implements MediaType {
        public static final ImageOnly INSTANCE = new ImageOnly();

        @Override
        public String mimeType() {
            return "image/*";
        }
    }

    public Intent createIntent(Context context, MediaPickRequest request) {
        // Always the photo picker; AndroidX falls back where it's absent.
        return new Intent(MediaStore.ACTION_PICK_IMAGES).setType(request.mediaType.mimeType());
    }

    public Uri parseResult(int resultCode, Intent intent) {
        return resultCode == android.app.Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
