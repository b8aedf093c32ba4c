/*
 * Lets the user pick an image with a button, preview it with a caption in a dialog, and send it as
 * a media message to the current buddy session. A click either shows a VIP notice or launches the
 * picker. The hosting activity must forward its onActivityResult here so that the picked file can
 * open the dialog. Confirming runs sendImage in the background: it builds a Base64 thumbnail,
 * recompresses the image into a new storage file, deletes the picked file, and passes the path,
 * packed dimensions, thumbnail and caption to the message sender. setSession must be called before
 * a send.
 */
package evnovik.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.evnovik.common.buddylist.model.MediaType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class ImageMessageSender {
	public final Activity activity;
	public final ImagePicker picker;
	/**
	 * This is null until setSession is called, and it is passed as is to sendMedia.
	 */
	public Buddy session;


	public final void onSendClick(Activity activity, View view) {
		if (AppHelper.getServices(activity).getAccount().needsVipForImages()) {
			AppHelper.showMessage(activity, R.string.buddy_image_vip_message);
			return;
		}
		picker.launchPicker();
	}

	public ImageMessageSender(Activity activity, View button) {
		this.activity = activity;
		picker = new ImagePicker(activity);
		button.setOnClickListener(v -> onSendClick(activity, v));
	}

	public final String encodeThumbnail(File imageFile) {
		try {
			// Decodes the image at no more than 10x10 pixels before the thumbnail is made, which
			// keeps the Base64 string small.
			Bitmap tempBitmap = new ImageCompressor(activity)
				.setQuality(0)
				.setMaxWidth(10)
				.setMaxHeight(10)
				.decodeBitmap(imageFile);
			Bitmap thumbnailBitmap = BitmapUtils.makeThumbnail(tempBitmap, 1F, 20);
			ByteArrayOutputStream thumbnailOutputStream = new ByteArrayOutputStream();
			thumbnailBitmap.compress(Bitmap.CompressFormat.WEBP, 0, thumbnailOutputStream);
			String base64String = Base64.encodeToString(
				thumbnailOutputStream.toByteArray(),
				Base64.DEFAULT);
			thumbnailBitmap.recycle();
			thumbnailOutputStream.close();
			return base64String;
		} catch (IOException e) {
			// If decoding or writing fails, the thumbnail is an empty string and sendImage still
			// goes on to send the image.
			return "";
		}
	}

	public final int[] readImageSize(File imageFile) {
		int[] size = new int[2];
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		// Only the header is read: no pixels are decoded, and the options object receives the
		// width and height.
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imageFile.getPath(), bounds);
		size[0] = bounds.outWidth;
		size[1] = bounds.outHeight;
		return size;
	}

	public final void sendImage(File imageFile, AlertDialog dialog) {
		try {
			String thumbnail = encodeThumbnail(imageFile);
			File tempFile = new File(AppHelper.getStorage(activity).createFilePath());
			new ImageCompressor(activity)
				.setFormat(Bitmap.CompressFormat.WEBP)
				.setQuality(75)
				.setDirectory(tempFile.getParent())
				.compressTo(imageFile, tempFile.getName());
			// The picked file is deleted only after compressTo returns, so a failed compression
			// leaves it in place.
			imageFile.delete();
			// The size is read from the compressed file, so it matches the file that is sent.
			int[] size = readImageSize(tempFile);
			int dimensions = BitmapUtils.encodeDimensions(size[0], size[1]);
			String text = ((TextView) dialog.getCustomView().findViewById(R.id.text)).getText().toString();
			AppHelper.getServices(activity).getBuddyManager()
				.getMessageSender()
				.sendMedia(session, text, MediaType.Image, tempFile.getPath(), dimensions, thumbnail, 0L);

		} catch (IOException e) {
			// On failure the stack trace is printed and nothing is sent.
			e.printStackTrace();
		}
	}

	public final void sendImageAsync(File imageFile, AlertDialog dialog, DialogAction action) {
		// AsyncTask.execute keeps decoding, compression and file work off the calling UI thread.
		AsyncTask.execute(() -> sendImage(imageFile, dialog));
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		File imageFile = picker.handleResult(requestCode, resultCode, data);
		if (imageFile == null)
			return;
		// The positive button sends in the background, and the negative button deletes the picked
		// file so that it does not remain in storage.
		AlertDialog dialog = new AlertDialog.Builder(activity)
			.title(R.string.send_image)
			.customView(R.layout.dlg_image_message_pick, false)
			.positiveText(R.string.send)
			.negativeText(R.string.dialog_cancel)
			.onPositive((d, action) -> sendImageAsync(imageFile, d, action))
			.onNegative((d, action) -> imageFile.delete())
			.build();
		((ImageView) dialog.getCustomView().findViewById(R.id.image))
			.setImageURI(Uri.fromFile(imageFile));
		dialog.show();
	}

	public void setSession(Buddy session) {
		this.session = session;
	}
}
