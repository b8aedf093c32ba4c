/*
 * Shows a quoted message as a sender name and text and remembers the quoted message's id. It
 * starts hidden, and show fills in the texts and makes it visible.
 */
package ir.evnovik.client.android.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import evnovik.app.R;

public class QuoteMessageView extends ConstraintLayout {

    public TextView nameView;
    public TextView messageView;

    public Long messageId;

    public QuoteMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_quote_message, this, true);

        nameView = findViewById(R.id.quote_name);
        messageView = findViewById(R.id.quote_message);

        hide();
    }

    public void show(Long messageId, String senderName, String messageText) {
        this.messageId = messageId;
        nameView.setText(senderName);
        messageView.setText(messageText);
        setVisibility(VISIBLE);
    }

    public void hide() {
        // The stored messageId is not cleared here, so getMessageId keeps returning the last shown
        // id, or null if show was never called.
        setVisibility(GONE);
    }

    public Long getMessageId() {
        return messageId;
    }
}
