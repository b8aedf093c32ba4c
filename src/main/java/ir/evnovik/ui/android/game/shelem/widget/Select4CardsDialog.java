/*
 * Panel inflated from a layout with a message label and a confirm button, both kept in public
 * fields for callers to fill or reuse.
 */
package ir.evnovik.ui.android.game.shelem.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.evnovik.ui.android.game.simorq.widget.Select4CardsApi.Select4CardsListener;
import evnovik.app.DialogViewIds;
import evnovik.app.ShelemLayoutIds;

public class Select4CardsDialog extends LinearLayout {
    public TextView messageView;
    public Button confirmButton;

    public Select4CardsDialog(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        initViews();
    }

    public static Select4CardsListener confirmSelection(Select4CardsDialog dialog) {
        return null;
    }

    public final void initViews() {
        inflate(getContext(), ShelemLayoutIds.ID_THREE, this);
        messageView = findViewById(DialogViewIds.MESSAGE_ID);
        confirmButton = findViewById(DialogViewIds.CONFIRM_BUTTON_ID);
        // An anonymous listener is used because this class doesn't implement View.OnClickListener;
        // Select4CardsDialog.this refers to the dialog, not the listener.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelection(Select4CardsDialog.this);
            }
        });
    }

    public void setOnHakemSelectedCardsListener(Select4CardsListener listener) {
    }
}
