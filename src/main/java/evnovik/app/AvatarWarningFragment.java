/*
 * Builds the avatar terms page: it inflates the layout, fills the terms text from the
 * "image_terms" config entry and makes the accept button call back into the hosting
 * AvatarActivity.
 */
package evnovik.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.evnovik.client.android.settings.avatar.AvatarActivity;

public class AvatarWarningFragment extends BasePageFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View main = inflater.inflate(R.layout.fragment_avatar_warning, container, false);
        // The cast throws if another activity hosts this page; while detached the activity is null
        // and the text and button are left unset.
        AvatarActivity activity = (AvatarActivity) getActivity();
        if (activity != null) {
            ((TextView) main.findViewById(R.id.terms)).setText(AppHelper.getConfigText(getActivity(), "image_terms"));
            main.findViewById(R.id.accept).setOnClickListener(v -> activity.onTermsAccepted());
        }
        return main;
    }
}
