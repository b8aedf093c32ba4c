// Stand-in for com.afollestad.materialdialogs.DialogAction: the three buttons of a dialog.
package evnovik.app;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
