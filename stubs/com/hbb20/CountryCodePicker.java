// Stand-in for hbb20's CountryCodePicker (com.hbb20:ccp, an Android library): shows the chosen country's
// calling code ("+98"); when clickable, a tap lists the countries (libphonenumber's regions and calling codes)
// and takes the one picked. Starts at the device's country.
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import evnovik.app.AlertDialog;

public class CountryCodePicker extends TextView {
    public String nameCode;
    public boolean clickable = true;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        String country = Locale.getDefault().getCountry();
        setCountryForNameCode(country.isEmpty() ? "US" : country);
        setOnClickListener(v -> {
            if (this.clickable) pick();
        });
    }

    public void setCountryForNameCode(String nameCode) {
        this.nameCode = nameCode.toUpperCase(Locale.ROOT);
        setText("+" + getSelectedCountryCode());
    }

    public void setCcpClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public String getSelectedCountryCode() {
        return String.valueOf(PhoneNumberUtil.getInstance().getCountryCodeForRegion(nameCode));
    }

    void pick() {
        TreeMap<String, String> byName = new TreeMap<>();
        for (String region : PhoneNumberUtil.getInstance().getSupportedRegions())
            byName.put(new Locale("", region).getDisplayCountry() + " (+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(region) + ")", region);
        List<String> labels = new ArrayList<>(byName.keySet());
        new AlertDialog.Builder(getContext())
                .items(labels)
                .itemsCallback((dialog, view, position, text) -> setCountryForNameCode(byName.get(labels.get(position))))
                .show();
    }
}
