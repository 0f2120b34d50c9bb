/*
 * Turns a list of saved card entries into list rows showing the masked card number, a bank logo
 * picked by the first six digits of the number, and a delete button. Tapping delete opens a
 * confirmation dialog, and confirming builds a CardDeleteRequest from the card's number, the
 * adapter's token and the row position. That request goes to CardService after the adapter's
 * callback is set on it. Row count and row contents come from the adapter's own list, not from the
 * list handed to the superclass.
 */
package app.cards2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.normebex.mpl.pecpayment.view.IdText;
import ir.normebex.mpl.pecpayment.view.PaymentInitiator;

import java.util.ArrayList;
import java.util.HashMap;

import app.model2.CardDeleteRequest;
import app.model2.CardEntry;
import app.service.CardService;

import static com.lanravia.medal.R.drawable.*;
import static com.lanravia.medal.R.id.bank_logo;
import static com.lanravia.medal.R.id.crd_no;
import static com.lanravia.medal.R.id.delete_card_btn;
import static com.lanravia.medal.R.style.AppCompatAlertDialogStyle;

public final class CardListAdapter2 extends ArrayAdapter {

    /**
     * Separate list object holding the same entries as the constructor's list; getCount, getItem
     * and getView read only this one.
     */
    private final ArrayList cards;
    /**
     * Keys are exact six-character strings, and values are drawable resource ids. Several keys can
     * share one drawable, so a bank with more than one prefix gets the same logo for each.
     */
    private final HashMap<String,Integer> bankByPrefix;
    private final PaymentInitiator activity;
    private final int layoutResId;
    /**
     * Copied into every delete request built by DeleteCardListener.
     */
    private String token;
    /**
     * Set on CardService before each delete is sent.
     */
    private IdText callback;

    public CardListAdapter2(PaymentInitiator activity, int layoutResId, ArrayList users,
            String token, IdText callback) {
        // The superclass also receives the list, but getCount and getItem are overridden to use
        // cards instead.
        super(activity, layoutResId, users);

        bankByPrefix = new HashMap<String, Integer>();
        this.activity = activity;
        this.layoutResId = layoutResId;
        this.cards = new ArrayList(users);
        this.token = token;
        this.callback = callback;

        //meli iran
        this.bankByPrefix.put("603799", bank_meli_iran_pec);

        //sepah
        this.bankByPrefix.put("589210", bank_sepah_pec);

        //tose saderat
        this.bankByPrefix.put("627648", bank_tosee_saderat_pec);
        // Second prefix for the same logo: a number starting 207177 resolves to
        // bank_tosee_saderat_pec, just like one starting 627648.
        this.bankByPrefix.put("207177", bank_tosee_saderat_pec);

        //sanat o madan
        this.bankByPrefix.put("627961", bank_sanaat_o_maadan_pec);

        //keshavarzi
        this.bankByPrefix.put("603770", bank_keshavarzi_pec);
        this.bankByPrefix.put("639217", bank_keshavarzi_pec);

        //maskan
        this.bankByPrefix.put("628023", bank_maskan_pec);

        //post
        this.bankByPrefix.put("627760", bank_post_nabk_pec);

        //toos taavon
        this.bankByPrefix.put("502908", bank_toose_taavon_pec);

        //eghtesad novin
        this.bankByPrefix.put("627412", bank_eghtesad_novin_pec);

        // These three prefixes all map to the same logo, so any of 622106, 627884 or 639194 shows
        // bank_parsian_pec.
        this.bankByPrefix.put("622106", bank_parsian_pec);
        this.bankByPrefix.put("627884", bank_parsian_pec);
        this.bankByPrefix.put("639194", bank_parsian_pec);

        //pasargad
        this.bankByPrefix.put("639347", bank_pasargad_pec);
        this.bankByPrefix.put("502229", bank_pasargad_pec);


        //karafarin
        this.bankByPrefix.put("627488",bank_karafarin_pec);
        this.bankByPrefix.put("502910", bank_karafarin_pec);

        //saman
        this.bankByPrefix.put("621986",bank_saman_pec);

        //SINA
        this.bankByPrefix.put("639346",bank_sina_pec);

        //sarmaye
        this.bankByPrefix.put("639607",bank_sarmaye_pec);

        //ayande
        this.bankByPrefix.put("636214",bank_ayande_pec);

        //shahr
        this.bankByPrefix.put("502806", bank_shahr_pec);
        this.bankByPrefix.put("504706", bank_shahr_pec);

        //DEY
        this.bankByPrefix.put("502938", bank_dey_pec);


        //SADERAT
        this.bankByPrefix.put("603769",bank_saderat_pec);


        //MELLAT
        this.bankByPrefix.put("610433",bank_mellat_pec);
        // A number such as 9919751234567890 gives the prefix 991975 and so shows bank_mellat_pec.
        this.bankByPrefix.put("991975",bank_mellat_pec);

        //TEJARAT
        this.bankByPrefix.put("627353",bank_tejarat_pec);

        //REFAH
        this.bankByPrefix.put("589463",bank_refah_pec);

        //ANSAR
        this.bankByPrefix.put("627381",bank_ansar_pec);

        //IRAN ZAMIN
        this.bankByPrefix.put("505785",bank_iran_zamin_pec);

        //TEJARAT
        this.bankByPrefix.put("585983",bank_tejarat_pec);

        //HEKMAT
        this.bankByPrefix.put("636949",bank_hekmat_pec);

        //GARDESHGARI
        this.bankByPrefix.put("505416",bank_gardeshgari_pec);

        //QMEHR
        this.bankByPrefix.put("606373",bank_gh_mehr);

        //ETEBARI TOSEE
        this.bankByPrefix.put("628157",bank_etebarie_tosee_pec);

        //KOSAR
        this.bankByPrefix.put("505801",bank_kosar_pec);

        //MEHR
        this.bankByPrefix.put("639370",bank_mehr_pec);

        //ghavamin
        this.bankByPrefix.put("639599",bank_ghavamin_pec);

        //meli iran
        this.bankByPrefix.put("170019",bank_meli_iran_pec);

        //dey
        this.bankByPrefix.put("502937",bank_dey_pec);

        //resalat
        this.bankByPrefix.put("504172",bank_resalat_pec);

        //khavar
        this.bankByPrefix.put("505809",bank_khavar_pec);

        //melal
        this.bankByPrefix.put("606256",bank_melal_pec);

        //saman
        this.bankByPrefix.put("672041",bank_saman_pec);

    }

    @Override
    public final int getCount() {
        return cards.size();
    }

    @Override
    public final Object getItem(int position) {
        // Throws ClassCastException if the stored item is not a CardEntry, and
        // IndexOutOfBoundsException for a position outside 0..getCount()-1.
        return (CardEntry) cards.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row id is simply the position, so ids are not stable when cards are added or
        // removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        try {
            // A recycled row is reused as is, so every field set below must be overwritten for the
            // new entry.
            if (convertView == null) {
                // The activity is cast to Activity to get its inflater; if anything in this block
                // throws, the catch below prints it and the view is returned without being bound.
                LayoutInflater inflater = ((Activity) activity).getLayoutInflater();
                convertView = inflater.inflate(layoutResId, parent, false);
            }


            CardEntry entry = (CardEntry)cards.get(position);

            TextView cardNumberTextView = (TextView)convertView.findViewById(crd_no);
            ImageView bankLogoImageView = (ImageView)convertView.findViewById(bank_logo);
            ImageView deleteCardImageView = (ImageView)convertView.findViewById(delete_card_btn);

            cardNumberTextView.setText(entry.getMaskedNumber());

            // A null number or one shorter than six characters, or a prefix missing from the map,
            // leaves the row without a logo.
            String number = entry.getNumber();
            String bankPrefix = (number != null && number.length() >= 6) ? number.substring(0, 6) : null;
            Integer bankLogo = bankByPrefix.get(bankPrefix);
            if (bankLogo != null) {
                bankLogoImageView.setImageResource(bankLogo);
            } else {
                // Clearing is needed because a recycled row would otherwise keep the previous
                // card's logo.
                bankLogoImageView.setImageDrawable(null);
            }

            // A new listener is attached on each bind, replacing the one from the row's earlier
            // use, so it captures this entry and position.
            deleteCardImageView.setOnClickListener(new CardListAdapter2.DeleteCardListener(this,entry,position));


        } catch (Exception e) {

            // Exceptions are only printed, and convertView is returned in whatever state it
            // reached.
            e.printStackTrace();

        }


        return convertView;
    }

    /**
     * One object handles both the delete-button tap and the dialog button that confirms deletion.
     */
    final class DeleteCardListener implements DialogInterface.OnClickListener, View.OnClickListener {

        private CardEntry card;
        private int position;
        private CardListAdapter2 adapter;

        DeleteCardListener(CardListAdapter2 adapter, CardEntry card, int selectedCardIndex) {

            this.adapter = adapter;
            this.card = card;
            this.position = selectedCardIndex;
        }

        @Override
        public final void onClick(View v) {

            // The activity doubles as the dialog's Context, and the message ends with the card's
            // masked number after a blank line.
            new AlertDialog.Builder(adapter.activity, AppCompatAlertDialogStyle)
                    .setTitle("هشدار")
                    .setMessage("آیا مایل به حذف کارت به شماره زیر از تمامی درگاه های نمونه هستید؟" + "\n\n" +
                                card.getMaskedNumber())
                    .setPositiveButton("انصراف", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int id) {
                            //User cancelled card delete
                        }
                    })
                    .setNegativeButton("ادامه", this).show();
        }

        @Override
        public final void onClick(DialogInterface dialog, int id) {
            //User wants to delete card

            CardDeleteRequest cardDeleteRequest = new CardDeleteRequest();
            cardDeleteRequest.setCardNumber(card.getNumber());
            cardDeleteRequest.setToken(adapter.token);
            // This is the list index captured when the row was bound, not looked up again at click
            // time.
            cardDeleteRequest.setPosition(position);

            // init runs before every delete. setCallback is then called on the instance before
            // deleteCard, so the adapter's callback is in place when the request is issued.
            CardService.init(adapter.activity);
            CardService.getInstance(adapter.activity).setCallback(adapter.callback);
            CardService.getInstance(adapter.activity).deleteCard(cardDeleteRequest);
        }
    }




}
