/*
 * Support message screen that shows the subject from the hosting SupportActivity and, when send is
 * tapped, passes the trimmed text to that activity. The host must be a SupportActivity, because
 * both steps cast getActivity() to it.
 */
package evnovik.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import ir.evnovik.client.android.support.SupportActivity;

public class SupportMessageFragment
extends BasePageFragment
implements View.OnClickListener {
    public EditText input;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewinflater = layoutInflater.inflate(R.layout.fragment_support_message, viewGroup, false);
        ((TextView)viewinflater.findViewById(R.id.subject)).setText(((SupportActivity)this.getActivity()).getSubject());
        this.input = ((EditText)viewinflater.findViewById(R.id.text));
        viewinflater.findViewById(R.id.send).setOnClickListener(this);
        return viewinflater;
    }

    @Override
    public void onClick(View view) {
        // The input is cleared on every tap; "  hi " sends "hi", while blank or whitespace-only
        // text sends nothing.
        String text = this.input.getText().toString().trim();
        this.input.setText("");
        if (!text.isEmpty()) {
            ((SupportActivity)this.getActivity()).sendMessage(text);
        }
    }
}
