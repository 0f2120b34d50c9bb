/*
 * Keeps a card number field as dash-separated groups of four. From the first six digits it picks a
 * bank logo and may ask the KeyboardView to show its extra fields. onTextChanged records a
 * snapshot and sets insertDash, restoreText or removeDash, and afterTextChanged applies that flag
 * with setText. Because setText re-runs all three callbacks synchronously, ignoreChange is raised
 * first and then cleared by the nested afterTextChanged. The layout passed last is shown once the
 * field holds any text.
 */
package ir.normebex.mpl.pecpayment.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.List;

/**
 * Formats a card number as dash-separated groups of four digits, shows the
 * issuing bank's logo and toggles the extra keyboard fields by card prefix.
 */
public final class KeyboardCardNumberWatcher implements TextWatcher {

    /**
     * Made visible as soon as any text is present; nothing in this watcher hides it again.
     */
    private LinearLayout layout;
    private AutoCompleteTextView cardNumberField;
    /**
     * Raised just before afterTextChanged calls setText. It is cleared when the nested
     * afterTextChanged finds no flag set.
     */
    private boolean ignoreChange;
    private boolean insertDash, restoreText, removeDash;
    private String currentText, previousText;
    private ImageView bankLogoView;
    /**
     * Prefixes for which keyboardView.showFields is called. Any other prefix leaves the fields as
     * they are.
     */
    private List<String> prefixList;
    private KeyboardView keyboardView;
    /**
     * When true, dropping below seven characters does not call hideFields.
     */
    private boolean keepKeyboard;
    private HashMap<String, Integer> bankLogoByPrefix = new HashMap<>();

    public KeyboardCardNumberWatcher(AutoCompleteTextView cardNumberField, ImageView imageView,boolean keep, List<String> list, KeyboardView view, LinearLayout l) {
        this.cardNumberField = cardNumberField;
        ignoreChange = false;
        insertDash = false;
        restoreText = false;
        removeDash = false;
        bankLogoView = imageView;
        keepKeyboard = keep;
        prefixList = list;
        keyboardView = view;
        // Several prefixes share a logo. A prefix with no entry falls back to the default logo in
        // onTextChanged.
        bankLogoByPrefix.put("603799", app.res.AppResources.BankIds.bank_meli_iran_pec);
        bankLogoByPrefix.put("589210",app.res.AppResources.BankIds.bank_sepah_pec);
        bankLogoByPrefix.put("627648",app.res.AppResources.BankIds.bank_tosee_saderat_pec);
        bankLogoByPrefix.put("207177",app.res.AppResources.BankIds.bank_tosee_saderat_pec);
        bankLogoByPrefix.put("627961",app.res.AppResources.BankIds.bank_sanaat_o_maadan_pec);
        bankLogoByPrefix.put("603770",app.res.AppResources.BankIds.bank_keshavarzi_pec);
        bankLogoByPrefix.put("639217",app.res.AppResources.BankIds.bank_keshavarzi_pec);
        bankLogoByPrefix.put("628023",app.res.AppResources.BankIds.bank_maskan_pec);
        bankLogoByPrefix.put("627760",app.res.AppResources.BankIds.bank_post_nabk_pec);
        bankLogoByPrefix.put("502908",app.res.AppResources.BankIds.bank_toose_taavon_pec);
        bankLogoByPrefix.put("627412",app.res.AppResources.BankIds.bank_eghtesad_novin_pec);
        bankLogoByPrefix.put("622106",app.res.AppResources.BankIds.bank_parsian_pec);
        bankLogoByPrefix.put("627884",app.res.AppResources.BankIds.bank_parsian_pec);
        bankLogoByPrefix.put("639194",app.res.AppResources.BankIds.bank_parsian_pec);
        bankLogoByPrefix.put("639347",app.res.AppResources.BankIds.bank_pasargad_pec);
        bankLogoByPrefix.put("502229",app.res.AppResources.BankIds.bank_pasargad_pec);
        bankLogoByPrefix.put("627488",app.res.AppResources.BankIds.bank_karafarin_pec);
        bankLogoByPrefix.put("502910",app.res.AppResources.BankIds.bank_karafarin_pec);
        bankLogoByPrefix.put("621986",app.res.AppResources.BankIds.bank_saman_pec);
        bankLogoByPrefix.put("639346",app.res.AppResources.BankIds.bank_sina_pec);
        bankLogoByPrefix.put("639607",app.res.AppResources.BankIds.bank_sarmaye_pec);
        bankLogoByPrefix.put("636214",app.res.AppResources.BankIds.bank_ayande_pec);
        bankLogoByPrefix.put("502806",app.res.AppResources.BankIds.bank_shahr_pec);
        bankLogoByPrefix.put("504706",app.res.AppResources.BankIds.bank_shahr_pec);
        bankLogoByPrefix.put("502938",app.res.AppResources.BankIds.bank_dey_pec);
        bankLogoByPrefix.put("603769",app.res.AppResources.BankIds.bank_saderat_pec);
        bankLogoByPrefix.put("610433",app.res.AppResources.BankIds.bank_mellat_pec);
        bankLogoByPrefix.put("991975",app.res.AppResources.BankIds.bank_mellat_pec);
        bankLogoByPrefix.put("627353",app.res.AppResources.BankIds.bank_tejarat_pec);
        bankLogoByPrefix.put("589463",app.res.AppResources.BankIds.bank_refah_pec);
        bankLogoByPrefix.put("627381",app.res.AppResources.BankIds.bank_ansar_pec);
        bankLogoByPrefix.put("505785",app.res.AppResources.BankIds.bank_iran_zamin_pec);
        bankLogoByPrefix.put("585983",app.res.AppResources.BankIds.bank_tejarat_pec);
        bankLogoByPrefix.put("636949",app.res.AppResources.BankIds.bank_hekmat_pec);
        bankLogoByPrefix.put("505416",app.res.AppResources.BankIds.bank_gardeshgari_pec);
        bankLogoByPrefix.put("606373",app.res.AppResources.BankIds.bank_gh_mehr);
        bankLogoByPrefix.put("628157",app.res.AppResources.BankIds.bank_etebarie_tosee_pec);
        bankLogoByPrefix.put("505801",app.res.AppResources.BankIds.bank_kosar_pec);
        bankLogoByPrefix.put("639370",app.res.AppResources.BankIds.bank_mehr_pec);
        bankLogoByPrefix.put("639599",app.res.AppResources.BankIds.bank_ghavamin_pec);
        bankLogoByPrefix.put("170019",app.res.AppResources.BankIds.bank_meli_iran_pec);
        bankLogoByPrefix.put("502937",app.res.AppResources.BankIds.bank_dey_pec);
        bankLogoByPrefix.put("504172",app.res.AppResources.BankIds.bank_resalat_pec);
        bankLogoByPrefix.put("505809",app.res.AppResources.BankIds.bank_khavar_pec);
        bankLogoByPrefix.put("606256",app.res.AppResources.BankIds.bank_melal_pec);
        bankLogoByPrefix.put("672041",app.res.AppResources.BankIds.bank_saman_pec);

        layout = l;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // An edit starting at index 19 or later would grow a full 19-character number, which is 16
        // digits and 3 dashes. The text before that edit is kept so afterTextChanged can put it
        // back.
        if (start >= 19) {
            previousText = s.toString();
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if(cardNumberField.getText().toString().length() >= 1)
            layout.setVisibility(View.VISIBLE);
        // Seven characters is "dddd-dd". With the dashes removed, the first six digits are the
        // prefix. It is checked whenever a change starts inside those seven characters.
        String prefix = cardNumberField.getText().toString().replace("-", "");
        // Math.min guards short input. For 12- the stripped text is 12, and the prefix stays 12
        // rather than failing in substring.
        prefix = prefix.substring(0, Math.min(6, prefix.length()));
        // The rewrite done by setText re-enters with start 0, so the logo and fields are checked
        // again after each dash appended past seven characters. For example, typing 8 after
        // 1234-567 becomes 1234-5678-, and that nested pass re-runs this block.
        if(cardNumberField.getText().toString().length() >= 7 && start < 7)
        {
            bankLogoView.setVisibility(View.VISIBLE);
            if(prefixList.contains(prefix))
                keyboardView.showFields();
            try {
                // For an unknown prefix, get returns null and unboxing it throws. The catch then
                // sets the default logo.
                bankLogoView.setImageResource(bankLogoByPrefix.get(prefix));
                Log.d("BOOOOOOO","here");
            }
            catch (Exception e)
            {
                Log.d("BOOOOOOO","here2");
                bankLogoView.setImageResource(app.res.AppResources.BankIds.default_bank_pec);

            }
        }
        else if(cardNumberField.getText().toString().length() < 7 )
        {
            // Below seven characters the prefix is incomplete. Edits after the prefix leave the
            // logo and fields as they were set.
            bankLogoView.setVisibility(View.INVISIBLE);
            if(!keepKeyboard)
                keyboardView.hideFields();
        }
        // An insertion at index 3, 8 or 13 fills a group of four. Typing 4 after 123 reports start
        // 3, and afterTextChanged appends a dash, giving 1234-. An insertion at index 19 or later
        // is rolled back to previousText.
        if (before < count && !ignoreChange) {
            if (start == 3 || start == 8 || start == 13) {
                currentText = s.toString();
                insertDash = true;
            } else if (start >= 19) {
                currentText = s.toString();
                restoreText = true;
            }
        } else {
            // Deletions and replacements come here. Removing the dash at index 4, 9 or 14 also
            // removes the digit before it. Backspace on 1234-5678- reports start 9, so currentText
            // is 1234-5678, which is then cut to 1234-567.
            if (start == 4 || start == 9 || start == 14) {
                currentText = s.toString();
                removeDash = true;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable e) {
        if (insertDash) {
            ignoreChange = true;
            insertDash = false;
            // setText re-runs the callbacks. The nested afterTextChanged finds no flag set, so it
            // clears ignoreChange and puts the cursor at the end of the new text.
            cardNumberField.setText(currentText + "-");
        } else if (restoreText) {
            restoreText = false;
            ignoreChange = true;
            cardNumberField.setText(previousText);
        } else if (removeDash) {
            removeDash = false;
            ignoreChange = true;
            currentText = currentText.substring(0, currentText.length() - 1);
            cardNumberField.setText(currentText);
        } else {
            ignoreChange = false;
            cardNumberField.setSelection(cardNumberField.getText().length());
        }
        // Nineteen characters is a complete number, so focus moves on to keyboardView.
        if(cardNumberField.getText().length() == 19)
            keyboardView.requestFocus();
    }

}
