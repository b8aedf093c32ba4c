// Stand-in for androidx.fragment.app.DialogFragment: a fragment that shows its
// onCreateDialog dialog (holding the fragment's view, if it makes one) while started, and leaves its manager
// when the dialog is dismissed.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    private Dialog dialog;
    private boolean cancelable = true;
    private boolean dismissed;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    /** show(manager, tag), given the platform fragment manager a fragment's getFragmentManager returns */
    public void show(android.app.FragmentManager manager, String tag) {
        show(new FragmentManager(manager), tag);
    }

    public void dismiss() {
        if (dismissed) return;
        dismissed = true;
        if (dialog != null) dialog.dismiss();
        // Always allows state loss, unlike DialogFragment, whose dismiss commits and throws once
        // state is saved.
        if (isAdded()) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) dialog.setCancelable(cancelable);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dialog = onCreateDialog(savedInstanceState);
        View view = getView();
        if (view != null) dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(this);
        dialog.setOnCancelListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null && !dismissed) dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) dialog.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) {
            dismissed = true;
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dismiss();
    }
}
