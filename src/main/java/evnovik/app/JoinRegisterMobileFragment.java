/*
 * Collects a phone number and country code, validates it, and asks JoinApi to send a verification
 * code over the join activity's chosen channel. onSubmitClicked validates, shows loading and sends
 * the full number. The result arrives later as a JoinResultEvent in onJoin, which either moves on
 * to the verify step or shows an error for the code. inflateViews must run before onResume or
 * validation, since both use the fields it assigns.
 */
package evnovik.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;
import org.greenrobot.eventbus.Subscribe;

public class JoinRegisterMobileFragment extends JoinBaseFragment {

    public CountryCodePicker countryPicker;
    public TextView phoneInput;

    @Override
    public void createContent(LayoutInflater inflater, ViewGroup container) {
        inflateViews(inflater, container);
    }

    @Override
    public void onResume() {
        super.onResume();

        // For SMS the picker is fixed to IR, locked and hidden; INVISIBLE keeps its layout space.
        if(getJoinActivity().getVerificationChannel() == JoinMethod.SMS){
            countryPicker.setCountryForNameCode("IR");
            countryPicker.setCcpClickable(false);
            countryPicker.setVisibility(View.INVISIBLE);
        }else{
            countryPicker.setCcpClickable(true);

        }
    }

    @Override
    public void onContinue() {
        onSubmitClicked();
    }

    /**
     * Receives the requestVerification result from the greenrobot event bus; failures pass their
     * error code and timeout to showJoinError.
     */
    @Subscribe
    public void onJoin(JoinResultEvent event) {
        if (event.isSuccessful())
            navigateToVerify();
        else {
            int error = event.getErrorCode();
            int timeout = event.getTimeout();
            showJoinError(error, timeout);
        }
    }

    /**
     * Builds the international form; code 98 with input 9123456789 gives +989123456789.
     */
    public final String getPhoneWithCountryCode() {
        return "+" + countryPicker.getSelectedCountryCode() + phoneInput.getText().toString()
                .trim();
    }

    public final void navigateToVerify() {
        submit("verify");
    }

    public final void showJoinError(int error, int timeout) {
        hideLoading();
        // Codes 1 to 4 each show feedback; any other code only hides loading. Code 2 uses a dialog
        // instead of a field error.
        switch (error) {
            case 1:
                if(getJoinActivity().getVerificationChannel() == JoinMethod.SMS){
                    showPhoneError(getString(R.string.phone_number_invalid));
                }
                else {
                    showPhoneError(getString(R.string.number_is_not_connected_to_telegram_bot));
                }
                break;
            case 2:
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.title(R.string.error);
                // The timeout fills the first format specifier in the spam message.
                String message = String.format(getString(R.string.join_spam_error), timeout);
                builder.content(message);
                builder.positiveText(R.string.dialog_ok);
                AlertDialog dialog = builder.build();
                dialog.show();
                break;
            case 3:
                showPhoneError(getString(R.string.join_verification_service_error));
                break;
            case 4:
                showPhoneError(getString(R.string.join_number_blocked));
                break;
            default:
                break;
        }
    }

    public final void onSubmitClicked() {
        if (validatePhoneNumber()) {
            showLoading();
            JoinApi.getInstance().requestVerification(getPhoneWithCountryCode(), getJoinActivity().getVerificationChannel());
        }
    }

    public final boolean validatePhoneNumber() {
        String number = phoneInput.getText().toString().trim();
        // Leading zeros are stripped and the result is written back, so 09123456789 becomes
        // 9123456789; all-zero input becomes empty.
        while (number.startsWith("0"))
            number = number.substring(1);
        phoneInput.setText(number);
        // For code 98 the number must start with 9 and have exactly 10 digits; other codes accept
        // any non-empty text.
        if (number.equals("")) {
            showPhoneError(getString(R.string.phone_number_can_not_be_null));
            return false;
        } else if (countryPicker.getSelectedCountryCode().equals("98")
                && (!number.startsWith("9") || number.length() != 10)) {
            showPhoneError(getString(R.string.phone_number_invalid));
            return false;
        }
        return true;
    }

    public final void inflateViews(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_join_registermobile, container);
        countryPicker = view.findViewById(R.id.ccp);
        phoneInput = view.findViewById(R.id.mobile);
    }

    public final void showPhoneError(String message) {
        phoneInput.setError(message);
    }
}
