/*
 * Lists saved cards. Each row shows a masked number, a bank logo chosen by the first six
 * characters of the full number, and a delete button. getView fills recycled rows and attaches a
 * DeleteClickListener to each row. Tapping it opens a confirmation dialog, and confirming builds a
 * CardDeleteRequest from the full number, the adapter's subtitle and the row position, then hands
 * it to PaymentService with the adapter's callback. The prefix table is filled once in the
 * constructor and only read afterwards.
 */
package app.cards2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.normebex.mpl.pecpayment.view.CardToCardDialog;
import ir.normebex.mpl.pecpayment.view.CardToCardInitiator;

import app.model2.CardDeleteRequest;
import app.model2.CardEntry;
import app.res.AppResources;
import app.service.PaymentService;

import java.util.ArrayList;
import java.util.HashMap;

public final class CardListAdapter extends ArrayAdapter {
    /**
     * A private copy of the constructor's list, and getCount, getItem and getView read only this
     * copy, so later changes to the caller's list are not shown; elements must be CardEntry.
     */
    private final ArrayList cards;
    /**
     * Maps a six-character card-number prefix to a logo drawable id; several prefixes share one
     * id.
     */
    private final HashMap<String, Integer> bankCodes;
    /**
     * Used as the Context for dialogs and the service, and cast to Activity to get its layout
     * inflater, so at runtime it must be an Activity.
     */
    private final CardToCardInitiator context;
    private final int layoutId;
    /**
     * Copied as the title into every delete request.
     */
    private String subtitle;
    private CardToCardDialog callback;

    @Override
    public final int getCount() {
        return this.cards.size();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        try {
            // A recycled row is reused as is; only a missing row is inflated, and it is not
            // attached to parent.
            if (convertView == null)
                convertView = ((Activity) this.context).getLayoutInflater().inflate(layoutId, parent, false);
            CardEntry card = (CardEntry) this.cards.get(position);
            TextView cardNumberView = (TextView) convertView.findViewById(AppResources.ViewIds.crd_no);
            ImageView bankLogoView = (ImageView) convertView.findViewById(AppResources.ViewIds.bank_logo);
            ImageView deleteButton = (ImageView) convertView.findViewById(AppResources.ViewIds.delete_card_btn);
            cardNumberView.setText(card.getMaskedNumber());
            String pan = card.getCardNumber();
            // The lookup uses the full number, not the masked text shown. A null number or one
            // shorter than six characters finds no logo.
            Integer logoRes = (pan != null && pan.length() >= 6) ? (Integer) bankCodes.get(pan.substring(0, 6)) : null;
            if (logoRes != null)
                bankLogoView.setImageResource(logoRes);
            // A new listener replaces the old one on every bind, so a tap on a recycled row always
            // refers to the card and position it shows now.
            deleteButton.setOnClickListener(new DeleteClickListener(this, card, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Plays two roles: as the row's View listener it shows the confirmation dialog, and as the
     * dialog's button listener it sends the delete request. Card and position are fixed when the
     * row is bound.
     */
    public final class DeleteClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
        private int position;
        private CardEntry card;
        private CardListAdapter adapter;

        @Override
        public final void onClick(View view) {
            // Only the negative button is wired to this listener; the positive button has no
            // listener and just closes the dialog. The message ends with the masked number after a
            // blank line.
            new AlertDialog.Builder(adapter.context, AppResources.DialogStyles.AppCompatAlertDialogStyle).setTitle("هشدار").setMessage(new StringBuilder().append("آیا مایل به حذف کارت به شماره زیر از تمامی درگاه های نمونه هستید؟\n\n").append(this.card.getMaskedNumber()).toString()).setPositiveButton((CharSequence) "انصراف", (DialogInterface.OnClickListener) null).setNegativeButton((CharSequence) "ادامه", (DialogInterface.OnClickListener) this).show();
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Runs only for the negative button. The request carries the full card number rather
            // than the masked one, plus the adapter subtitle and the position captured at bind
            // time.
            CardDeleteRequest request = new CardDeleteRequest();
            request.setCardNumber(this.card.getCardNumber());
            request.setTitle(adapter.subtitle);
            request.setPosition(this.position);
            PaymentService.getInstance(adapter.context).deleteCard(request, adapter.callback);
        }

        DeleteClickListener(CardListAdapter adapter, CardEntry card, int position) {
            super();
            this.adapter = adapter;
            this.card = card;
            this.position = position;
        }
    }

    @Override
    public final Object getItem(int position) {
        // The cast makes a wrong element type fail here with ClassCastException.
        return (CardEntry) cards.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position itself is the id, so ids change whenever rows shift.
        return position;
    }

    /**
     * The list is copied, while the original is still passed to the ArrayAdapter superclass.
     */
    public CardListAdapter(CardToCardInitiator context, int layoutId, ArrayList cards, String subtitle, CardToCardDialog callback) {
        super(context, layoutId, cards);
        this.bankCodes = new HashMap();
        this.context = context;
        this.layoutId = layoutId;
        this.cards = new ArrayList(cards);
        this.subtitle = subtitle;
        this.callback = callback;
        // Keys are matched against the first six characters of each card's full number in getView.
        bankCodes.put("603799", AppResources.BankIds.bank_meli_iran_pec);
        bankCodes.put("589210", AppResources.BankIds.bank_sepah_pec);
        bankCodes.put("627648", AppResources.BankIds.bank_tosee_saderat_pec);
        bankCodes.put("207177", AppResources.BankIds.bank_tosee_saderat_pec);
        bankCodes.put("627961", AppResources.BankIds.bank_sanaat_o_maadan_pec);
        bankCodes.put("603770", AppResources.BankIds.bank_keshavarzi_pec);
        bankCodes.put("639217", AppResources.BankIds.bank_keshavarzi_pec);
        bankCodes.put("628023", AppResources.BankIds.bank_maskan_pec);
        bankCodes.put("627760", AppResources.BankIds.bank_post_nabk_pec);
        bankCodes.put("502908", AppResources.BankIds.bank_toose_taavon_pec);
        bankCodes.put("627412", AppResources.BankIds.bank_eghtesad_novin_pec);
        bankCodes.put("622106", AppResources.BankIds.bank_parsian_pec);
        bankCodes.put("627884", AppResources.BankIds.bank_parsian_pec);
        bankCodes.put("639194", AppResources.BankIds.bank_parsian_pec);
        bankCodes.put("639347", AppResources.BankIds.bank_pasargad_pec);
        bankCodes.put("502229", AppResources.BankIds.bank_pasargad_pec);
        bankCodes.put("627488", AppResources.BankIds.bank_karafarin_pec);
        bankCodes.put("502910", AppResources.BankIds.bank_karafarin_pec);
        bankCodes.put("621986", AppResources.BankIds.bank_saman_pec);
        bankCodes.put("639346", AppResources.BankIds.bank_sina_pec);
        bankCodes.put("639607", AppResources.BankIds.bank_sarmaye_pec);
        bankCodes.put("636214", AppResources.BankIds.bank_ayande_pec);
        bankCodes.put("502806", AppResources.BankIds.bank_shahr_pec);
        bankCodes.put("504706", AppResources.BankIds.bank_shahr_pec);
        bankCodes.put("502938", AppResources.BankIds.bank_dey_pec);
        bankCodes.put("603769", AppResources.BankIds.bank_saderat_pec);
        bankCodes.put("610433", AppResources.BankIds.bank_mellat_pec);
        bankCodes.put("991975", AppResources.BankIds.bank_mellat_pec);
        bankCodes.put("627353", AppResources.BankIds.bank_tejarat_pec);
        bankCodes.put("589463", AppResources.BankIds.bank_refah_pec);
        bankCodes.put("627381", AppResources.BankIds.bank_ansar_pec);
        bankCodes.put("505785", AppResources.BankIds.bank_iran_zamin_pec);
        bankCodes.put("585983", AppResources.BankIds.bank_tejarat_pec);
        bankCodes.put("636949", AppResources.BankIds.bank_hekmat_pec);
        bankCodes.put("505416", AppResources.BankIds.bank_gardeshgari_pec);
        bankCodes.put("606373", AppResources.BankIds.bank_gh_mehr);
        bankCodes.put("628157", AppResources.BankIds.bank_etebarie_tosee_pec);
        bankCodes.put("505801", AppResources.BankIds.bank_kosar_pec);
        bankCodes.put("639370", AppResources.BankIds.bank_mehr_pec);
        bankCodes.put("639599", AppResources.BankIds.bank_ghavamin_pec);
        bankCodes.put("170019", AppResources.BankIds.bank_meli_iran_pec);
        bankCodes.put("502937", AppResources.BankIds.bank_dey_pec);
        bankCodes.put("504172", AppResources.BankIds.bank_resalat_pec);
        bankCodes.put("505809", AppResources.BankIds.bank_khavar_pec);
        bankCodes.put("606256", AppResources.BankIds.bank_melal_pec);
        bankCodes.put("672041", AppResources.BankIds.bank_saman_pec);
    }
}
