// Stand-in for CountryCodePicker (com.hbb20), whose served builds are AndroidX-only: a view showing
// the selected country's dial code (e.g. "+98"). It keeps the selected and default country, the
// excluded countries and a registered carrier-number field; it detects the country from the SIM,
// the network or the locale, opens a plain list dialog to pick a country on tap, and joins dial
// code and carrier number into the full number. Validity is a length check (7 to 12 national
// digits), not the full phone-number metadata of the real library.
package com.hbb20;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class CountryCodePicker extends LinearLayout {

    public interface OnCountryChangeListener {
        void onCountrySelected();
    }

    public interface DialogEventsListener {
        void onCcpDialogOpen(Dialog dialog);

        void onCcpDialogDismiss(DialogInterface dialogInterface);

        void onCcpDialogCancel(DialogInterface dialogInterface);
    }

    /** Name code (ISO 3166 alpha-2, lower case), dial code, English name. */
    private static final String[][] COUNTRIES = {
            {"af", "93", "Afghanistan"}, {"al", "355", "Albania"}, {"dz", "213", "Algeria"},
            {"ar", "54", "Argentina"}, {"am", "374", "Armenia"}, {"au", "61", "Australia"},
            {"at", "43", "Austria"}, {"az", "994", "Azerbaijan"}, {"bh", "973", "Bahrain"},
            {"be", "32", "Belgium"}, {"br", "55", "Brazil"}, {"ca", "1", "Canada"},
            {"cn", "86", "China"}, {"dk", "45", "Denmark"}, {"eg", "20", "Egypt"},
            {"fi", "358", "Finland"}, {"fr", "33", "France"}, {"ge", "995", "Georgia"},
            {"de", "49", "Germany"}, {"gr", "30", "Greece"}, {"in", "91", "India"},
            {"id", "62", "Indonesia"}, {"ir", "98", "Iran"}, {"iq", "964", "Iraq"},
            {"ie", "353", "Ireland"}, {"il", "972", "Israel"}, {"it", "39", "Italy"},
            {"jp", "81", "Japan"}, {"jo", "962", "Jordan"}, {"kz", "7", "Kazakhstan"},
            {"kw", "965", "Kuwait"}, {"kg", "996", "Kyrgyzstan"}, {"lb", "961", "Lebanon"},
            {"my", "60", "Malaysia"}, {"mx", "52", "Mexico"}, {"ma", "212", "Morocco"},
            {"nl", "31", "Netherlands"}, {"nz", "64", "New Zealand"}, {"no", "47", "Norway"},
            {"om", "968", "Oman"}, {"pk", "92", "Pakistan"}, {"ps", "970", "Palestine"},
            {"pl", "48", "Poland"}, {"pt", "351", "Portugal"}, {"qa", "974", "Qatar"},
            {"ru", "7", "Russia"}, {"sa", "966", "Saudi Arabia"}, {"kr", "82", "South Korea"},
            {"es", "34", "Spain"}, {"se", "46", "Sweden"}, {"ch", "41", "Switzerland"},
            {"sy", "963", "Syria"}, {"tj", "992", "Tajikistan"}, {"tr", "90", "Turkey"},
            {"tm", "993", "Turkmenistan"}, {"ae", "971", "United Arab Emirates"},
            {"gb", "44", "United Kingdom"}, {"us", "1", "United States"}, {"uz", "998", "Uzbekistan"},
            {"ye", "967", "Yemen"},
    };

    private final TextView label;
    private final Set<String> excluded = new HashSet<>();
    private String[] defaultCountry;
    private String[] selectedCountry;
    private EditText carrierNumberEditText;
    private String carrierNumber = "";
    private OnCountryChangeListener countryChangeListener;
    private DialogEventsListener dialogEventsListener;
    private boolean ccpClickable = true;
    /** False while the selection is only the default, which setDefaultCountryUsingNameCode may change. */
    private boolean countryChosen;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        label = new TextView(context);
        addView(label, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ccpClickable) {
                    openCountryDialog();
                }
            }
        });
        defaultCountry = find(Locale.getDefault().getCountry());
        if (defaultCountry == null) {
            defaultCountry = find("us");
        }
        selectedCountry = defaultCountry;
        updateLabel();
    }

    /** Comma-separated name codes that can no longer be selected, e.g. "il". */
    public void setExcludedCountries(String nameCodes) {
        excluded.clear();
        if (nameCodes != null) {
            for (String code : nameCodes.split(",")) {
                if (!code.trim().isEmpty()) {
                    excluded.add(code.trim().toLowerCase(Locale.ENGLISH));
                }
            }
        }
        if (selectedCountry != null && excluded.contains(selectedCountry[0])) {
            select(isUsable(defaultCountry) ? defaultCountry : firstUsable());
        }
    }

    /** The country to fall back to; it is also selected while no country was chosen. */
    public void setDefaultCountryUsingNameCode(String nameCode) {
        String[] country = find(nameCode);
        if (isUsable(country)) {
            defaultCountry = country;
            if (!countryChosen || !isUsable(selectedCountry)) {
                select(country);
            }
        }
    }

    /** Selects the country; an unknown or excluded code selects the default country. */
    public void setCountryForNameCode(String nameCode) {
        String[] country = find(nameCode);
        select(isUsable(country) ? country : defaultCountry);
        countryChosen = true;
    }

    public String getSelectedCountryNameCode() {
        return selectedCountry == null ? "" : selectedCountry[0].toUpperCase(Locale.ENGLISH);
    }

    public String getSelectedCountryCode() {
        return selectedCountry == null ? "" : selectedCountry[1];
    }

    public int getSelectedCountryCodeAsInt() {
        String code = getSelectedCountryCode();
        return code.isEmpty() ? 0 : Integer.parseInt(code);
    }

    public boolean detectSIMCountry(boolean selectDefaultWhenFails) {
        TelephonyManager telephony = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return detected(telephony == null ? null : telephony.getSimCountryIso(), selectDefaultWhenFails);
    }

    public boolean detectNetworkCountry(boolean selectDefaultWhenFails) {
        TelephonyManager telephony = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return detected(telephony == null ? null : telephony.getNetworkCountryIso(), selectDefaultWhenFails);
    }

    public boolean detectLocaleCountry(boolean selectDefaultWhenFails) {
        return detected(getContext().getResources().getConfiguration().locale.getCountry(), selectDefaultWhenFails);
    }

    private boolean detected(String nameCode, boolean selectDefaultWhenFails) {
        String[] country = find(nameCode);
        if (isUsable(country)) {
            select(country);
            countryChosen = true;
            return true;
        }
        if (selectDefaultWhenFails) {
            select(defaultCountry);
        }
        return false;
    }

    /** The field the carrier (national) part of the number is typed into. */
    public void registerCarrierNumberEditText(EditText editText) {
        carrierNumberEditText = editText;
    }

    /**
     * Splits an international number ("+98 912...", "98912...") into country and carrier number;
     * a national number (leading 0) is taken as the carrier number of the selected country.
     */
    public void setFullNumber(String fullNumber) {
        String digits = fullNumber == null ? "" : fullNumber.replaceAll("[^0-9]", "");
        String carrier = digits;
        if (!digits.startsWith("0")) {
            String[] match = null;
            if (selectedCountry != null && digits.startsWith(selectedCountry[1])) {
                match = selectedCountry;
            } else {
                for (String[] country : COUNTRIES) {
                    if (isUsable(country) && digits.startsWith(country[1])
                            && (match == null || country[1].length() > match[1].length())) {
                        match = country;
                    }
                }
            }
            if (match != null) {
                select(match);
                countryChosen = true;
                carrier = digits.substring(match[1].length());
            }
        }
        carrierNumber = carrier;
        if (carrierNumberEditText != null) {
            carrierNumberEditText.setText(carrier);
        }
    }

    /** Dial code followed by the carrier number without its trunk 0, digits only: "989121234567". */
    public String getFullNumber() {
        return getSelectedCountryCode() + nationalNumber();
    }

    /** 7 to 12 national digits, at most 15 digits in all. */
    public boolean isValidFullNumber() {
        String national = nationalNumber();
        return selectedCountry != null && national.length() >= 7 && national.length() <= 12
                && getFullNumber().length() <= 15;
    }

    private String nationalNumber() {
        String typed = carrierNumberEditText != null ? String.valueOf(carrierNumberEditText.getText()) : carrierNumber;
        return typed.replaceAll("[^0-9]", "").replaceFirst("^0+", "");
    }

    public void setCcpClickable(boolean clickable) {
        ccpClickable = clickable;
        setClickable(clickable);
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        countryChangeListener = listener;
    }

    public void setDialogEventsListener(DialogEventsListener listener) {
        dialogEventsListener = listener;
    }

    private void openCountryDialog() {
        final List<String[]> choices = new ArrayList<>();
        List<String> rows = new ArrayList<>();
        for (String[] country : COUNTRIES) {
            if (isUsable(country)) {
                choices.add(country);
                rows.add(country[2] + " (+" + country[1] + ")");
            }
        }
        final Dialog dialog = new Dialog(getContext());
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(choices.get(position));
                countryChosen = true;
                dialog.dismiss();
            }
        });
        dialog.setContentView(list);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialogEventsListener != null) {
                    dialogEventsListener.onCcpDialogDismiss(d);
                }
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (dialogEventsListener != null) {
                    dialogEventsListener.onCcpDialogCancel(d);
                }
            }
        });
        dialog.show();
        if (dialogEventsListener != null) {
            dialogEventsListener.onCcpDialogOpen(dialog);
        }
    }

    private void select(String[] country) {
        if (country == null || country == selectedCountry) {
            return;
        }
        selectedCountry = country;
        updateLabel();
        if (countryChangeListener != null) {
            countryChangeListener.onCountrySelected();
        }
    }

    private void updateLabel() {
        label.setText(selectedCountry == null ? "" : "+" + selectedCountry[1]);
    }

    private boolean isUsable(String[] country) {
        return country != null && !excluded.contains(country[0]);
    }

    private String[] firstUsable() {
        for (String[] country : COUNTRIES) {
            if (isUsable(country)) {
                return country;
            }
        }
        return null;
    }

    private static String[] find(String nameCode) {
        if (nameCode == null) {
            return null;
        }
        String code = nameCode.trim().toLowerCase(Locale.ENGLISH);
        for (String[] country : COUNTRIES) {
            if (country[0].equals(code)) {
                return country;
            }
        }
        return null;
    }
}
