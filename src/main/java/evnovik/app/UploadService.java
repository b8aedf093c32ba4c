package evnovik.app;

import ir.evnovik.client.core.sfs.modules.buddyList.messaging.media.UploadResult;

/**
 * Uploads media files and reports progress and outcome to a listener.
 */
public
interface UploadService {

    /**
     * Handle to a started upload.
     */
    interface UploadToken {
    }

    /**
     * Callback for the progress and result of an upload.
     */
    interface UploadListener {

        /**
         * Called when the upload has completed.
         *
         * @param result The result of the upload.
         */
        void onSuccess(UploadResult result);

        /**
         * Called when the upload fails.
         *
         * @param errorMessage A message describing the failure.
         */
        void onError(String errorMessage);

        /**
         * Called during the upload to report progress.
         */
        void onProgress(long percent, long size);
    }


    /**
     * Starts the upload of a media file.
     *
     * @param media    The {@link UploadItem} to upload.
     * @param fileName The file name to be used for uploading.
     * @param listener A callback listener for observing the upload.
     * @return An {@link UploadToken} for the started upload.
     */
    UploadToken upload(UploadItem media, String fileName, UploadListener listener);
}
