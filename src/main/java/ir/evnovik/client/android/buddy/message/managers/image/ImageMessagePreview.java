/*
 * Shows an image message as a scaled preview with a download button and a progress spinner centred
 * over it. bindMedia must run before layout: it stores the media and cache, sizes the image to fit
 * the screen, then shows either the cached full image or an inline Base64 thumbnail with the
 * download button. startDownload hides the button, shows the spinner and, when the cache reports
 * completion, swaps in the cached file. Clicks on the image reach the listener only once neither
 * the button nor the spinner is visible, that is, after the full image is shown.
 */
package ir.evnovik.client.android.buddy.message.managers.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import ir.evnovik.common.buddylist.model.MediaInfo;

import java.io.File;

import evnovik.app.BitmapUtils;
import evnovik.app.ColorUtils;
import evnovik.app.DownloadCallback;
import evnovik.app.MediaCache;
import evnovik.app.R;

public class ImageMessagePreview extends ViewGroup {

    public MediaInfo mediaInfo;
    public MediaCache mediaStore;

    public ImageView imageView;
    public ImageView downloadButton;
    public ProgressBar progressBar;

    public int imageWidth;
    public int imageHeight;

    public int downloadButtonSize;

    public ImageClickListener imageClickListener;

    public ImageMessagePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Scales the source size down to fit a screen-relative box and keeps the aspect ratio.
     * Example: on a 1080x1920 portrait screen the box is 540x640. A 2000x1000 image exceeds the
     * height, and tempWidth = 2000*640/1000 = 1280 is still wider than 540, so the width is the
     * binding limit and the result is 540x270. Images already inside the box keep their size.
     */
    public final void computeImageSize() {
        int width;
        int height;
        int[] dimensions = BitmapUtils.getDimensions(mediaInfo.getDuration());
        // With a zero dimension the method returns early and leaves imageWidth and imageHeight as
        // they were (0 before the first successful call), so no ratio is divided by zero.
        if (dimensions[0] == 0 || dimensions[1] == 0) {
            return;
        }
        int orientation;
        orientation = getContext().getResources().getConfiguration().orientation;
        DisplayMetrics displaymetrics = new DisplayMetrics();

        ((Activity) getContext()).getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);

        int maxWidth;
        int maxHeight;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            maxWidth = displaymetrics.widthPixels / 2;
            maxHeight = displaymetrics.heightPixels / 3;
        } else {
            maxWidth = displaymetrics.widthPixels / 3;
            maxHeight = displaymetrics.heightPixels;
        }

        width = dimensions[0];
        height = dimensions[1];

        if (height > maxHeight) {
            int tempWidth = (width * maxHeight) / height;
            if (tempWidth > maxWidth) {
                height = (height * maxWidth) / width;
                width = maxWidth;
            } else {
                width = tempWidth;
                height = maxHeight;
            }
        } else if (width > maxWidth) {
            int tempHeight = (height * maxWidth) / width;
            if (tempHeight > maxHeight) {
                width = (width * maxHeight) / height;
                height = maxHeight;
            } else {
                height = tempHeight;
                width = maxWidth;
            }
        }

        imageWidth = width;
        imageHeight = height;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        imageView = new ImageView(getContext());
        addView(imageView);

        downloadButton = new ImageView(getContext());
        downloadButton.setImageResource(R.drawable.ic_download_white_24dp);
        downloadButton.setBackgroundResource(R.drawable.bg_voice_player_button);
        addView(downloadButton);

        progressBar = new ProgressBar(getContext());
        // Tints the spinner's indeterminate drawable with the player button colour; SRC_IN keeps
        // the drawable's shape and replaces its colour.
        progressBar.getIndeterminateDrawable().setColorFilter(
                ColorUtils.getColor(getContext(), R.color.voice_player_button_color),
                PorterDuff.Mode.SRC_IN);
        addView(progressBar);

        Resources res = getContext().getResources();
        downloadButtonSize = (int) res.getDimension(R.dimen.buddy_media_download_button_size);

        downloadButton.setOnClickListener(this::onDownloadClicked);
        imageView.setOnClickListener(this::onImageClicked);
    }


    public final void onDownloadClicked(View view) {
        startDownload();
    }

    public final void onImageClicked(View view) {
        // This stays false while the thumbnail and download button are showing or while a download
        // is running.
        if (imageClickListener != null
                && downloadButton.getVisibility() != VISIBLE
                && progressBar.getVisibility() != VISIBLE) {
            imageClickListener.onImageClick();
        }
    }

    /**
     * The button is hidden before the download starts so it cannot be tapped again while the
     * download is in progress.
     */
    public final void startDownload() {
        downloadButton.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        mediaStore.download(mediaInfo.getMediaFullPath(),
                new DownloadCallback() {
                    @Override
                    public void onComplete() {
                        showCachedImage();
                    }
                }
        );
    }

    public void bindMedia(MediaInfo mediaInfo, MediaCache mediaStore) {
        this.mediaInfo = mediaInfo;
        this.mediaStore = mediaStore;
        // The size is computed before the content is set and requestLayout is called, so the next
        // measure pass uses this media's dimensions.
        computeImageSize();
        if (mediaStore.isDownloaded(mediaInfo.getMediaFullPath())) {
            showCachedImage();
        } else {
            showInlineImage();
        }
        requestLayout();
    }

    public final void showCachedImage() {
        final String path = mediaStore.getLocalPath(mediaInfo.getMediaFullPath());
        imageView.setImageURI(Uri.fromFile(new File(path)));
        downloadButton.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }

    public final void showInlineImage() {
        // Flag 0 is Base64.DEFAULT. If the bytes are not a decodable image, decodeByteArray
        // returns null and the image view is cleared.
        byte[] imageBytes = Base64.decode(mediaInfo.getExtra(), 0);
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        imageView.setImageBitmap(bitmap);
        downloadButton.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;

        // Centres each child. Setting right = width - left keeps equal margins on both sides; the
        // button and the spinner share one square.
        int imageLeft = (width - imageWidth) / 2;
        int imageTop = (height - imageHeight) / 2;
        int imageRight = width - imageLeft;
        int imageBottom = height - imageTop;
        imageView.layout(imageLeft, imageTop, imageRight, imageBottom);

        int buttonLeft = (width - downloadButtonSize) / 2;
        int buttonTop = (height - downloadButtonSize) / 2;
        int buttonRight = width - buttonLeft;
        int buttonBottom = height - buttonTop;
        downloadButton.layout(buttonLeft, buttonTop, buttonRight, buttonBottom);
        progressBar.layout(buttonLeft, buttonTop, buttonRight, buttonBottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = imageWidth;
        // The container is at least 1.2 times the button size on each axis, so the button always
        // fits. Example: with a 48px button and a 30x30 image, the view measures 57x57, which is
        // (int)57.6.
        if (measuredWidth < downloadButtonSize * 1.2f) {
            measuredWidth = (int) (downloadButtonSize * 1.2f);
        }
        int measuredHeight = imageHeight;
        if (measuredHeight < downloadButtonSize * 1.2f) {
            measuredHeight = (int) (downloadButtonSize * 1.2f);
        }

        imageView.measure(MeasureSpec.makeMeasureSpec(imageWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(imageHeight, MeasureSpec.EXACTLY));

        downloadButton.measure(MeasureSpec.makeMeasureSpec(downloadButtonSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(downloadButtonSize, MeasureSpec.EXACTLY));

        progressBar.measure(MeasureSpec.makeMeasureSpec(downloadButtonSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(downloadButtonSize, MeasureSpec.EXACTLY));

        super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public interface ImageClickListener {
        void onImageClick();
    }
}
