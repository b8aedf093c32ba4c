package evnovik.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** The first sign-up page: the terms of use; continuing accepts them and goes on to the choice of method. */
public class TermsFragment extends JoinBaseFragment {
    @Override
    public void createContent(LayoutInflater inflater, ViewGroup content) {
        inflater.inflate(R.layout.fragment_join_terms, content);
    }

    @Override
    public void onContinue() {
        // Continuing is the acceptance; the next page is the one named select.
        submit("select");
    }
}
