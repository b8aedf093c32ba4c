/*
 * Lets the user pick an image, crop it to a square and upload it as the account avatar, then
 * reports the server's answer in a dialog. onClick starts picking through either the gallery
 * intent or the picker launcher registered in onCreateView, and both paths end in a UCrop session.
 * The crop's output arrives in onActivityResult, which shows the crop and enables the upload
 * button. Uploading compresses the shown bitmap and hands the bytes to the account service, and
 * the outcome comes back later as an event delivered to onResult.
 */
package evnovik.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.yalantis.ucrop.UCrop;

import ir.evnovik.client.android.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import org.greenrobot.eventbus.Subscribe;

public class AvatarFragment extends BasePageFragment implements View.OnClickListener {

    public ImageView avatarView;
    public Button uploadButton;
    public ResultLauncher<MediaPickRequest> pickImageLauncher;

    @Override
    public void onVisible() {
        super.onVisible();
        // Loads the stored avatar only while the view is empty, so returning to the page after a
        // crop keeps the cropped image instead of replacing it with the server copy.
        if (avatarView.getDrawable() == null) {
            LocalAccountInfo appUser = services.getAccount();
            AppHelper.getImageLoader(getActivity()).load(appUser.getAvatarUrl(), avatarView);
        }
    }

    /**
     * Crops to a 1:1 ratio capped at 200 by 200 pixels, writing into one fixed file in the cache
     * directory that each crop overwrites; the crop result is delivered to the fragment tagged
     * "avatar-main".
     */
    public final void cropImage(Uri image) {
        UCrop.of(image, Uri.fromFile(new File(getActivity().getCacheDir(), "temp_image.jpg")))
                .withAspectRatio(1 ,1)
                .withMaxResultSize(200, 200)
                .start(getActivity().getApplicationContext(), getFragmentManager().findFragmentByTag("avatar-main"));
    }

    public final void launchImagePicker() {
        pickImageLauncher.launch(new MediaPickRequest.Builder().setMediaType(MediaPickerContract.ImageOnly.INSTANCE).build());
    }

    public final void openGallery() {
        Intent selectImage = new Intent(Intent.ACTION_PICK);
        selectImage.setType("image/*");
        // This begin call is paired with the end call at the top of onActivityResult, which runs
        // for every result, including crop results.
        startActivityForResult(selectImage, 2525);
        ((App) getActivity().getApplicationContext()).getActivityTracker().beginExternal();
    }

    public final void uploadAvatar(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG quality 75 trades size for detail; the whole image is sent as one byte array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
        byte[] bytes = stream.toByteArray();
        services.getAccount().uploadAvatar(bytes);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((App) getActivity().getApplicationContext()).getActivityTracker().endExternal();
        // Any result other than RESULT_OK, such as a cancelled pick or crop, leaves the image and
        // the upload button unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // 2525 matches the request code passed by openGallery; the picked image goes into a
            // crop with the same settings as cropImage.
            if (requestCode == 2525) {
                final Uri imageUri = data.getData();

                UCrop.of(imageUri, Uri.fromFile(new File(getActivity().getCacheDir(), "temp_image.jpg")))
                        .withAspectRatio(1 ,1)
                        .withMaxResultSize(200, 200)
                        .start(getActivity().getApplicationContext(), getFragmentManager().findFragmentByTag("avatar-main"));
            } else if (requestCode == UCrop.REQUEST_CROP) {
                final Uri output = UCrop.getOutput(data);
                // Clearing first makes the view reload, because ImageView skips setImageURI for a
                // URI equal to its current one, and every crop writes to the same file.
                avatarView.setImageDrawable(null);
                avatarView.setImageURI(output);
                uploadButton.setEnabled(true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.select) {
            // Below API 30 the ACTION_PICK gallery intent is used; from API 30 on, the picker
            // launcher is used, and its result flows into cropImage.
            if (Build.VERSION.SDK_INT < 30)
                openGallery();
            else
                launchImagePicker();
        } else if (view.getId() == R.id.upload)
            uploadAvatar(((BitmapDrawable) avatarView.getDrawable()).getBitmap());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_avatar_main, container, false);

        avatarView = view.findViewById(R.id.image);
        Button selectButton = view.findViewById(R.id.select);
        selectButton.setOnClickListener(this);
        uploadButton = view.findViewById(R.id.upload);
        uploadButton.setOnClickListener(this);

        // The launcher's callback passes the chosen image URI straight into cropImage.
        pickImageLauncher = registerForActivityResult(new MediaPickerContract(), result -> AvatarFragment.this.cropImage(result));

        return view;
    }

    @Subscribe
    public void onResult(AvatarUploadResult result) {
        String message;
        // Codes 0, 1 and 2 select the updated, pending-confirmation and error texts; any other
        // code still shows the dialog, but with an empty message.
        switch (result.getCode()) {
            case 0:
                message = getString(R.string.image_updated);
                break;
            case 1:
                message = getString(R.string.image_will_update_after_confirm);
                break;
            case 2:
                message = getString(R.string.image_upload_error);
                break;
            default:
                message = "";
        }

        new AlertDialog.Builder(getActivity())
                .title(R.string.avatar_title)
                .content(message)
                .positiveText(R.string.dialog_ok)
                .build()
                .show();
    }
}
