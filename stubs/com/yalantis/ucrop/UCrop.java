// Stand-in for Yalantis uCrop: crops an image to an aspect ratio and a largest size into a destination
// file. The stand-in crops the middle of the image without asking the user, and answers the fragment
// as the crop screen would (REQUEST_CROP, with the output uri).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    final Uri source, destination;
    float ratioX = 1, ratioY = 1;
    int maxWidth = Integer.MAX_VALUE, maxHeight = Integer.MAX_VALUE;

    UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        ratioX = x;
        ratioY = y;
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    public void start(Context context, android.app.Fragment fragment) {
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            int w = image.getWidth(), h = Math.round(image.getWidth() * ratioY / ratioX);
            if (h > image.getHeight()) {
                h = image.getHeight();
                w = Math.round(h * ratioX / ratioY);
            }
            Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - w) / 2, (image.getHeight() - h) / 2, w, h);
            float scale = Math.min(1f, Math.min((float) maxWidth / w, (float) maxHeight / h));
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
            try (OutputStream out = context.getContentResolver().openOutputStream(destination)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            fragment.onActivityResult(REQUEST_CROP, Activity.RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT_URI, destination));
        } catch (Exception e) {
            // Any failure gives RESULT_CANCELED with no intent here; the library gives
            // UCrop.RESULT_ERROR with the error in the intent.
            fragment.onActivityResult(REQUEST_CROP, Activity.RESULT_CANCELED, null);
        }
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }
}
