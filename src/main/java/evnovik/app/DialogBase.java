package evnovik.app;

import android.content.Context;
import android.widget.Toast;

/**
 * A game notice shown briefly over the table: one text at a time, hidden on stop.
 */
public abstract class DialogBase implements HeartsPresenter {
    public final Context context;
    public final Notice dialog;

    public DialogBase(Context context, ResourceSource source) {
        this.context = context;
        this.dialog = new Notice(context);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Stopping hides any notice still on screen.
        dialog.hide();
    }

    public static class Notice {
        public final Context context;
        public Toast toast;

        public Notice(Context context) {
            this.context = context;
        }

        public void show(int textId) {
            // Hides the previous toast first, so only one notice shows at a time.
            hide();
            toast = Toast.makeText(context, textId, Toast.LENGTH_SHORT);
            toast.show();
        }

        public void hide() {
            if (toast != null)
                toast.cancel();
            // Cleared so that a second hide does nothing.
            toast = null;
        }
    }
}
