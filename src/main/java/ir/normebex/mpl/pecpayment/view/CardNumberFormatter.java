/*
 * Keeps a card number field in the form dddd-dddd-dddd-dddd while the user types, and reacts to
 * its first six digits. onTextChanged looks at where each edit starts, stores a snapshot in
 * currentText and raises one of three flags. afterTextChanged then rewrites the field with
 * setText. Because setText runs the watcher again synchronously, ignoreChange is raised first, and
 * the nested afterTextChanged, finding no flag set, clears it and moves the cursor to the end.
 * beforeTextChanged supplies previousText for edits past a full number, and a full 19-character
 * number moves focus to the next field.
 */
package ir.normebex.mpl.pecpayment.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.HashMap;

/**
 * Formats a card number as dash-separated groups of four digits and shows the
 * issuing bank's logo once the first six digits are entered.
 */
@SuppressWarnings("unchecked")
public final class CardNumberFormatter implements TextWatcher {

    private AutoCompleteTextView cardNumberField;
    /**
     * True only between afterTextChanged starting a rewrite and the nested afterTextChanged that
     * follows it. While it is true, insertions are not checked for dash positions.
     */
    private boolean ignoreChange;
    /**
     * Set by onTextChanged and consumed by afterTextChanged. At most one is acted on per change,
     * tested in the order insertDash, restoreText, removeDash.
     */
    private boolean insertDash, restoreText, removeDash;
    private String currentText, previousText;
    /**
     * Keys are six-digit prefixes. A prefix with no entry, or a null value, makes the hint layout
     * visible.
     */
    private HashMap<String, Boolean> bankEnabled;
    private ImageView bankLogoView;
    private EditText nextField;
    private HashMap<String, Integer> bankLogoByPrefix = new HashMap<>();
    /**
     * May be null, in which case the hint is never shown or hidden.
     */
    private LinearLayout hintLayout;

    /**
     * bankMap is a raw HashMap assigned to a typed field, which the class-level unchecked
     * suppression covers.
     */
    public CardNumberFormatter(AutoCompleteTextView cardNumberField, ImageView imageView, HashMap bankMap, LinearLayout hintMessageLayout, EditText next) {
        this.cardNumberField = cardNumberField;
        ignoreChange = false;
        insertDash = false;
        restoreText = false;
        removeDash = false;
        bankLogoView = imageView;
        bankEnabled = bankMap;
        hintLayout = hintMessageLayout;
        nextField = next;

        // Six-character prefixes map to logo resource ids, and several prefixes share one logo. A
        // prefix missing here gets the default logo in onTextChanged.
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
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Nineteen characters is a full number with its three dashes, so an edit starting at index
        // 19 or later would lengthen it. The text before that edit is kept for the restoreText
        // step.
        if (start >= 19) {
            previousText = s.toString();
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Seven characters, as in 1234-56, leaves six digits once the dash is removed, and that
        // prefix drives the logo and the hint. This runs only at exactly seven characters, so the
        // logo chosen here stays as the number grows.
        if(cardNumberField.getText().toString().length() == 7)
        {
            bankLogoView.setVisibility(View.VISIBLE);
            if(hintLayout!=null)
            {
                try {
                    // parseInt throws on anything but digits, so a non-numeric prefix skips the
                    // hint check. Six digits always fit in an int.
                    Integer.parseInt(cardNumberField.getText().toString().replace("-",""));
                    if(bankEnabled.get(cardNumberField.getText().toString().replace("-",""))==null){
                        hintLayout.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                }
            }
            try {
                // For an unknown prefix, get returns null and unboxing it to int throws. The catch
                // then sets the default logo.
                bankLogoView.setImageResource(bankLogoByPrefix.get(cardNumberField.getText().toString().replace("-", "")));
            }
            catch (Exception e)
            {
                bankLogoView.setImageResource(app.res.AppResources.BankIds.default_bank_pec);

            }

        }
        else if(cardNumberField.getText().toString().length() < 7 )
        {
            // Below seven characters the prefix is incomplete, so the logo is hidden and the hint
            // removed.
            bankLogoView.setVisibility(View.INVISIBLE);
            if(hintLayout!=null)
                hintLayout.setVisibility(View.GONE);
        }
        // An insertion at index 3, 8 or 13 completes a group of four. For example, typing 4 after
        // 123 reports start 3, and afterTextChanged appends a dash, giving 1234-. An insertion at
        // index 19 or later is undone by restoring previousText.
        if (before < count && !ignoreChange) {
            if (start == 3 || start == 8 || start == 13) {
                currentText = s.toString();
                insertDash = true;
            } else if (start >= 19) {
                currentText = s.toString();
                restoreText = true;
            }
        } else {
            // Deletions and replacements land here. Deleting the dash at index 4, 9 or 14 also
            // drops the digit before it. Backspace on 1234- stores 1234, and afterTextChanged
            // trims it to 123.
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
            // This setText triggers a nested afterTextChanged that takes the final branch, which
            // clears ignoreChange and puts the cursor at the end.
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
        // A complete 19-character number hands focus to nextField. This check also runs inside the
        // nested call after a rewrite.
        if(cardNumberField.getText().length() == 19)
            nextField.requestFocus();
    }

}
