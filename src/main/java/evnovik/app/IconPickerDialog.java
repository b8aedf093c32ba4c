/*
 * Dialog fragment that shows four piece icons of one color and reports the piece chosen.
 * newInstance stores the color and callback in fields. onCreateDialog builds an AlertDialog around
 * a custom layout, and bindIcons gives each icon its image and a click handler. A click goes
 * through selectIcon to select, which builds a ChessPiece from the color and the icon's tag,
 * notifies the callback and dismisses the dialog.
 */
package evnovik.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

public class IconPickerDialog extends DialogFragment {

    public Callback listener;
    public PieceColor category;

    public static IconPickerDialog newInstance(PieceColor clr, Callback cb) {
        IconPickerDialog ret = new IconPickerDialog();
        ret.category = clr;
        ret.listener = cb;
        return ret;
    }

    public static void selectIcon(IconPickerDialog iconPickerDialog, String s) {
        iconPickerDialog.select(s);
    }

    public final void select(String s) {
        // The tag is upper-cased before lookup, so a tag "queen" is resolved as
        // PieceType.fromName("QUEEN"). A null listener here ends in a NullPointerException.
        listener.onSelected(ChessPiece.of(category,PieceType.fromName(s.toUpperCase())));
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle b) {
        if (category == null) {
            // Rebuilt by the system without its move and listener: closed, so the move is made again.
            dismiss();
            return super.onCreateDialog(b);
        }
        AlertDialog dlg = new AlertDialog.Builder(getContext())
                .title(StringIds.pickerTitle)
                .customView(LayoutIds.pickerContent,false)
                .positiveText(StringIds.pickerButton)
                .build();
        this.bindIcons(dlg.getCustomView());
        return dlg;
    }

    public final void bindIcons(View inflatedView) {
                View pane = inflatedView;
        // Expects the custom view to be a ViewGroup whose first four children are tagged
        // ImageViews. Any other layout fails with a ClassCastException or a null dereference.
        for (int i = 0; i < 4; i++) {
            ImageView icon = (ImageView) ( (ViewGroup) pane).getChildAt(i);

            // each icon's tag names its piece type; the drawable is "<color>_<tag>"
            icon.setImageResource(
                    getResources().getIdentifier(
                    category.toString().toLowerCase() + "_" + icon.getTag().toString(),
                    "drawable",
                            getContext().getPackageName()));

            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each iteration captures its own icon, so every click handler reads that
                    // icon's tag at click time.
                    selectIcon(IconPickerDialog.this, icon.getTag().toString());
                }
            });
        }
    }

    /**
     * Receives the piece picked in the dialog.
     */
    public interface Callback {
        void onSelected(ChessPiece icon);
    }
}
