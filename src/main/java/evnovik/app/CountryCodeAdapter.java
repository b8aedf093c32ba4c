/*
 * Shows the country picker's list in a dialog. Countries from the preferred list that match come
 * first, followed by a null separator row and then every country in the main list that matches the
 * current query. Each change to the search field's text filters the list again, and the clear
 * button empties the field, which filters again. Tapping a country row reports it to the picker,
 * hides the keyboard and dismisses the dialog. preferredCount, which buildFilteredList sets, tells
 * getSectionLabel which positions belong to the preferred block.
 */
package evnovik.app;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CCPCountry;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.CountryViewHolder> implements SectionLabelProvider  {
    public Context context;
    public List<CCPCountry> countries;
    public List<CCPCountry> filteredCountries = null;
    public LayoutInflater inflater;
    public CountryCodePicker picker;
    /**
     * Number of leading rows in the preferred block, separator included. It is reset each time the
     * list is built.
     */
    public int preferredCount = 0;
    public RelativeLayout searchLayout;
    public EditText searchField;
    public TextView noResultsView;
    public Dialog dialog;
    public ImageView clearButton;

    /**
     * All fields are assigned before the first list is built and before setupSearch runs, because
     * both read the picker, the clear button and the search views.
     */
    public CountryCodeAdapter(Context context, List<CCPCountry> countries, CountryCodePicker picker, RelativeLayout searchLayout, EditText searchField, TextView noResultsView, Dialog dialog, ImageView clearButton) {
        this.context = context;
        this.countries = countries;
        this.picker = picker;
        this.dialog = dialog;

        this.noResultsView = noResultsView;
        this.searchField = searchField;
        this.searchLayout = searchLayout;
        this.clearButton = clearButton;

        inflater = LayoutInflater.from(context);
        filteredCountries = buildFilteredList("");

        setupSearch();
    }

    public static void filterAdapter(CountryCodeAdapter adapter, String query) {
        adapter.applyFilter(query);
    }

    /**
     * Filters the shown countries by the given query
     */
    public final void applyFilter(String str) {
        // The empty message is hidden first and shown again only if the new list is empty.
        noResultsView.setVisibility(View.GONE);
        str = str.toLowerCase();

        // A leading '+' is dropped, so typing "+44" filters with "44".
        if (str.length() > 0 && str.charAt(0) == '+')
            str = str.substring(1);

        filteredCountries = buildFilteredList(str);
        // The list is empty only when nothing matched at all, because the separator is added only
        // after at least one preferred match.
        if (filteredCountries.size() == 0) {
            noResultsView.setVisibility(View.VISIBLE);
        }
        notifyDataSetChanged();
    }

    /**
     * Resets preferredCount before counting again. Example: if two preferred countries match, the
     * list begins [p1, p2, null, ...] and preferredCount becomes 3.
     */
    public final List<CCPCountry> buildFilteredList(String query) {
        List<CCPCountry> filterList = new ArrayList<>();
        preferredCount = 0;

        /* preferred countries */
        if (picker.preferredCountries != null && picker.preferredCountries.size() > 0) {
            for (CCPCountry country : picker.preferredCountries) {
                if (country.isEligibleForQuery(query)) {
                    filterList.add(country);
                    preferredCount++;
                }
            }
            if (filterList.size() > 0) { // only add null if there are preferred countries
                filterList.add(null);
                preferredCount++;
            }
        }

        /* all countries */
        for (CCPCountry country : countries) {
            if (country.isEligibleForQuery(query)) {
                filterList.add(country);
            }
        }

        return filterList;
    }

    @Override
    public void onBindViewHolder(final CountryViewHolder holder, final int position) {
        // A separator position binds null, and bind draws a divider for it.
        holder.bind(filteredCountries.get(position));

        if (filteredCountries.size() > position && filteredCountries.get(position) != null) {

            // The listener captures the position at bind time, so each click checks the current
            // list's size again, because a later filter may have replaced the list.
            holder.getContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(filteredCountries != null && filteredCountries.size() > position) {
                        picker.onUserTappedCountry(filteredCountries.get(position));
                    }

                    // hide keyboard
                    if(v != null && filteredCountries != null && filteredCountries.size() > position &&  filteredCountries.get(position) != null){
                        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                        // dismiss dialog
                        dialog.dismiss();
                    }
                }
            });

        } else {
            // for separator
            holder.getContainer().setOnClickListener(null);
        }
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row, separators included, uses the same layout. bind decides which parts are
        // visible.
        View convertView = inflater.inflate(CountryLayouts.countryRow, parent, false);
        return new CountryViewHolder(convertView);
    }

    /**
     * Emptying the field fires the text watcher, which filters with an empty query and hides this
     * button.
     */
    public final void setupClearButton() {
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchField.setText("");
            }
        });
    }

    public final void setupSearch() {
        if (picker.isSearchAllowed()) {
            // The query starts out empty, so the clear button starts out hidden.
            clearButton.setVisibility(View.GONE);
            setupSearchWatchers();
            setupClearButton();
        } else {
            // Search is not allowed, so the whole search bar is hidden and no watchers are
            // attached.
            searchLayout.setVisibility(View.GONE);
        }
    }

    public final void setupSearchWatchers() {
        // With no search field, neither the text watcher nor the editor action listener is
        // installed.
        if (searchField != null) {
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Filters on every keystroke using the untrimmed text. Only the button's
                    // visibility uses the trimmed text.
                    filterAdapter(CountryCodeAdapter.this, s.toString());
                    if (s.toString().trim().equals(""))
                        clearButton.setVisibility(View.GONE);
                    else clearButton.setVisibility(View.VISIBLE);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The search key only closes the keyboard and consumes the action. Any other
                    // action is left to the default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return filteredCountries.size();
    }

    /**
     * Example with preferredCount 3: positions 0 to 2, the separator included, get a star, and
     * position 3 gets the first letter of its country's name. A null entry past the preferred
     * block gets the smiley.
     */
    @Override
    public String getSectionLabel(int position) {
        CCPCountry country = filteredCountries.get(position);
        if(preferredCount > position){
            return "\u2605";
        }
        else if (country != null) {
            return country.getName().substring(0, 1);
        }

        return "\u263A";
    }


    /**
     * Holds one row's views. Its constructor applies the picker's dialog colors, ripple and font
     * once per created row.
     */
    public class CountryViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public TextView nameText;
        public TextView codeText;
        public ImageView flagImage;
        public LinearLayout flagContainer;
        public View divider;

        public CountryViewHolder(View itemView) {
            super(itemView);

            container = (RelativeLayout) itemView;

            nameText = container.findViewById(CountryRowIds.countryName);
            codeText = container.findViewById(CountryRowIds.countryCode);
            flagImage =  container.findViewById(CountryRowIds.flagImage);
            flagContainer =  container.findViewById(CountryRowIds.flagHolder);
            divider =  container.findViewById(CountryRowIds.divider);

            /*COLOR CUSTOMIZATIONS*/
            if (picker.getDialogTextColor() != 0) {
                nameText.setTextColor(picker.getDialogTextColor());
                codeText.setTextColor(picker.getDialogTextColor());
                divider.setBackgroundColor(picker.getDialogTextColor());
            }

            // Uses the theme's selectable background resource when it has one, and otherwise uses
            // the attribute's raw data as the resource.
            if (picker.getCcpDialogRippleEnable()) {
                TypedValue outValue = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                int id = outValue.resourceId;
                if (id != 0) {
                    container.setBackgroundResource(id);
                } else {
                    id = outValue.data;
                    container.setBackgroundResource(id);
                }
            }

            /*FONT STYLE*/
            try {
                if (picker.getDialogTypeFace() != null) {
                    Typeface typeface;
                    // A style of -99 means no style was given, so the one-argument setTypeface is
                    // used.
                    if (picker.getDialogTypeFaceStyle() != -99) {
                        typeface = picker.getDialogTypeFace();
                        codeText.setTypeface(typeface, picker.getDialogTypeFaceStyle());
                        nameText.setTypeface(typeface, picker.getDialogTypeFaceStyle());
                    } else {
                        typeface = picker.getDialogTypeFace();
                        codeText.setTypeface(typeface);
                        nameText.setTypeface(typeface);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public RelativeLayout getContainer() {
            return container;
        }

        /**
         * binds the given data to views
         */
        public void bind(CCPCountry country) {
            // Example: with name codes and phone codes shown, a country named Germany with name
            // code "de" and phone code 49 shows "Germany (DE)" and "+49". With emoji flags, its
            // flag emoji and three spaces come before the name.
            String countryName;
            if (country != null) {
                divider.setVisibility(View.GONE);

                nameText.setVisibility(View.VISIBLE);
                codeText.setVisibility(View.VISIBLE);
                // The phone code visibility set just above is overridden by this setting.
                if(picker.isCcpDialogShowPhoneCode()){
                    codeText.setVisibility(View.VISIBLE);
                }
                else{
                    codeText.setVisibility(View.GONE);
                }

                countryName = (picker.getCcpDialogShowFlag() &&
                        picker.ccpUseEmoji ?
                        CCPCountry.getFlagEmoji(country) + "   " :
                        "") + country.getName();

                if (picker.getCcpDialogShowNameCode()) {
                    countryName += " (" + country.getNameCode().toUpperCase(Locale.US) + ")";
                }

                nameText.setText(countryName);
                codeText.setText("+" + country.getPhoneCode());

                if(picker.getCcpDialogShowFlag()){
                    // The flag image is used only when emoji flags are off. In emoji mode the flag
                    // is already part of the name text.
                    if (!picker.ccpUseEmoji) {
                        flagContainer.setVisibility(View.VISIBLE);
                        flagImage.setImageResource(country.getFlagID());

                    } else {
                        flagContainer.setVisibility(View.GONE);
                    }

                }else{
                    flagContainer.setVisibility(View.GONE);
                }
            } else {
                // separator after the preferred countries
                divider.setVisibility(View.VISIBLE);

                nameText.setVisibility(View.GONE);
                codeText.setVisibility(View.GONE);
                flagContainer.setVisibility(View.GONE);
            }
        }
    }
}
