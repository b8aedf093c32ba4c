package evnovik.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.evnovik.client.android.settings.nickname.ChangeNicknameActivity;

/**
 * Displays the result of changing the user nickname.
 */
public class NicknameResultFragment extends BasePageFragment {

    /**
     * Finishes nickname change result.
     *
     * @param v event/view parameter.
     */
    private void onOkClicked(View v) {
        // The fragment may be detached when the click arrives; the host is assumed to be
        // ChangeNicknameActivity and the cast fails otherwise.
        if (getActivity() != null) {
            ((ChangeNicknameActivity)getActivity()).onResultConfirmed();
        }
    }
	
    /**
     * Inflates nickname result view.
     *
     * @return created view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_nickname_result, container, false);

        // The lambda forwards the clicked view so onOkClicked stays usable as a plain click
        // handler.
        v.findViewById(R.id.ok).setOnClickListener(e -> {
			onOkClicked(e);
		});

        return v;
    }
}
