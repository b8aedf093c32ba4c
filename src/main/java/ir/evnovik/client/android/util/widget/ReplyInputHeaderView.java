/*
 * A header shown above a message input while the user is editing one of their messages or replying
 * to one. showEdit and showReply fill in the name, text and icon, store the message id and set
 * exactly one of the editing and replying flags. hide, which either cancel button calls, clears
 * both flags and removes the view from the layout. Callers read isEditing, isReplying and
 * getMessageId to decide what to send.
 */
package ir.evnovik.client.android.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import evnovik.app.R;

public class ReplyInputHeaderView extends ConstraintLayout {

    public TextView nameView;
    public TextView messageView;
    public ImageView iconView;

    /**
     * At most one of these two flags is true, and both are false after hide.
     */
    public boolean editing;
    public boolean replying;

    public Long messageId;

    public ReplyInputHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_reply_input, this, true);

        nameView = findViewById(R.id.name);
        messageView = findViewById(R.id.message);
        iconView = findViewById(R.id.icon);
        findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        findViewById(R.id.cancel_ext).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        findViewById(R.id.quote_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getListener(ReplyInputHeaderView.this);
            }
        });
    }

    public boolean isEditing() {
        return editing;
    }

    public boolean isReplying() {
        return replying;
    }

    public void hide() {
        editing = false;
        replying = false;
        // messageId is kept, so getMessageId still returns the last id after hiding.
        setVisibility(GONE);
    }

    public boolean isVisible() {
        // True only for VISIBLE, so INVISIBLE and GONE both count as not visible.
        return getVisibility() == VISIBLE;
    }

    public interface Listener{

    }
    // No listener is stored, so this always yields null.
    public static Listener getListener(ReplyInputHeaderView rihv){
        return null;
    }
    public void setListener(Listener l){
    }
    public void showEdit(Long messageId, String messageText) {
        this.messageId = messageId;
        // In edit mode the name line shows a fixed title string instead of a sender name.
        nameView.setText(R.string.message_edit_title);
        messageView.setText(messageText);
        iconView.setImageResource(R.drawable.ic_edit_gray_24dp);
        editing = true;
        replying = false;
        setVisibility(VISIBLE);
    }

    public void showReply(Long messageId, String senderName, String messageText) {
        this.messageId = messageId;
        nameView.setText(senderName);
        messageView.setText(messageText);
        iconView.setImageResource(R.drawable.ic_reply_grey600_24dp);
        editing = false;
        replying = true;
        setVisibility(VISIBLE);
    }

    public Long getMessageId() {
        return messageId;
    }
}
