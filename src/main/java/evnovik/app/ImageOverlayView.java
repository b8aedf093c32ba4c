/*
 * Full-screen transparent overlay for an image viewer that shows a message's sender name, date and
 * text, and passes back and delete taps to an optional listener. The constructor stores the name
 * resolver and listener, then inflates the layout and looks up the child views. bind fills the
 * three text views from a BuddyMessage and resolves the sender id through the resolver. It hides
 * the message view when the text is empty.
 */
package evnovik.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Calendar;
import java.util.Date;

@SuppressLint("ViewConstructor")
public class ImageOverlayView extends ConstraintLayout {
    /**
     * These fields are assigned in init from the inflated layout and stay null until then.
     */
    public TextView nameView, dateView, messageView;
    public final StringResolver userNames;
    public final OverlayListener listener;

    public ImageOverlayView(Context context, StringResolver userNames, OverlayListener listener) {
        super(context);

        this.userNames = userNames;
        this.listener = listener;

        init();
    }

    private void init() {
        // attachToRoot true makes this view the parent of the inflated children, so the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_image_viewer_overlay, this, true);

        nameView = findViewById(R.id.name);
        dateView = findViewById(R.id.date);
        messageView = findViewById(R.id.message);

        findViewById(R.id.back).setOnClickListener(this::onBackClick);
        findViewById(R.id.delete).setOnClickListener(this::onDeleteClick);

        setBackgroundColor(ColorUtils.getColor(getContext(), R.color.transparent));
        // MATCH_PARENT in both directions makes the overlay cover its whole parent.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @SuppressLint("DefaultLocale")
    public final String formatDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return String.format(
                "",
                BanFormatter.format(date), cal.get(Calendar.HOUR_OF_DAY), 12);
    }

    public final void onBackClick(View view) {
        notifyBack();
    }

    public final void onDeleteClick(View view) {
        notifyDelete();
    }

    public final void notifyBack() {
        // The listener may be null, and taps are then ignored.
        if (listener != null)
            listener.onBack();
    }

    public final void notifyDelete() {
        if (listener != null)
            listener.onDelete();
    }

    public void bind(BuddyMessage message) {

        nameView.setText(userNames.resolve(message.getSenderId()));

        dateView.setText(formatDate(message.getDate()));

        // Empty text hides the view with GONE so it takes no layout space. Otherwise the text is
        // set and the view is made visible again, in case an earlier bind hid it.
        if (message.getText().isEmpty())
            messageView.setVisibility(GONE);
        else {
            messageView.setText(message.getText());
            messageView.setVisibility(VISIBLE);
        }
    }

    public interface OverlayListener {

        void onBack();

        void onDelete();
    }
}
