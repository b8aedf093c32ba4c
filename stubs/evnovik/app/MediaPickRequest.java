// Stand-in for androidx.activity.result.PickVisualMediaRequest under the name the code gives it: which
// kind of media the picker offers.
package evnovik.app;

public class MediaPickRequest {
    public final MediaPickerContract.MediaType mediaType;

    MediaPickRequest(MediaPickerContract.MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public static class Builder {
        /**
         * AndroidX's default is ImageAndVideo, not ImageOnly.
         */
        MediaPickerContract.MediaType mediaType = MediaPickerContract.ImageOnly.INSTANCE;

        public Builder setMediaType(MediaPickerContract.MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public MediaPickRequest build() {
            return new MediaPickRequest(mediaType);
        }
    }
}
