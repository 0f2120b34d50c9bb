package app.res;

import com.lanravia.medal.R;

/**
 * Resource ids of this module under the names its callers use; each field is the generated R
 * value of the same name, so the numbers always match what aapt hands out.
 */
public final class AppResources {

    private AppResources() {
    }

    /** The array ids. */
    public static final class Arrays {

        private Arrays() {
        }

        public static final int array_dot_active = R.array.array_dot_active;
        public static final int array_dot_inactive = R.array.array_dot_inactive;
    }

    /** The drawable ids. */
    public static final class BankIds {

        private BankIds() {
        }

        public static final int bank_ansar_pec = R.drawable.bank_ansar_pec;
        public static final int bank_ayande_pec = R.drawable.bank_ayande_pec;
        public static final int bank_dey_pec = R.drawable.bank_dey_pec;
        public static final int bank_eghtesad_novin_pec = R.drawable.bank_eghtesad_novin_pec;
        public static final int bank_etebarie_tosee_pec = R.drawable.bank_etebarie_tosee_pec;
        public static final int bank_gardeshgari_pec = R.drawable.bank_gardeshgari_pec;
        public static final int bank_gh_mehr = R.drawable.bank_gh_mehr;
        public static final int bank_ghavamin_pec = R.drawable.bank_ghavamin_pec;
        public static final int bank_hekmat_pec = R.drawable.bank_hekmat_pec;
        public static final int bank_iran_zamin_pec = R.drawable.bank_iran_zamin_pec;
        public static final int bank_karafarin_pec = R.drawable.bank_karafarin_pec;
        public static final int bank_keshavarzi_pec = R.drawable.bank_keshavarzi_pec;
        public static final int bank_khavar_pec = R.drawable.bank_khavar_pec;
        public static final int bank_kosar_pec = R.drawable.bank_kosar_pec;
        public static final int bank_maskan_pec = R.drawable.bank_maskan_pec;
        public static final int bank_mehr_pec = R.drawable.bank_mehr_pec;
        public static final int bank_melal_pec = R.drawable.bank_melal_pec;
        public static final int bank_meli_iran_pec = R.drawable.bank_meli_iran_pec;
        public static final int bank_mellat_pec = R.drawable.bank_mellat_pec;
        public static final int bank_parsian_pec = R.drawable.bank_parsian_pec;
        public static final int bank_pasargad_pec = R.drawable.bank_pasargad_pec;
        public static final int bank_post_nabk_pec = R.drawable.bank_post_nabk_pec;
        public static final int bank_refah_pec = R.drawable.bank_refah_pec;
        public static final int bank_resalat_pec = R.drawable.bank_resalat_pec;
        public static final int bank_saderat_pec = R.drawable.bank_saderat_pec;
        public static final int bank_saman_pec = R.drawable.bank_saman_pec;
        public static final int bank_sanaat_o_maadan_pec = R.drawable.bank_sanaat_o_maadan_pec;
        public static final int bank_sarmaye_pec = R.drawable.bank_sarmaye_pec;
        public static final int bank_sepah_pec = R.drawable.bank_sepah_pec;
        public static final int bank_shahr_pec = R.drawable.bank_shahr_pec;
        public static final int bank_sina_pec = R.drawable.bank_sina_pec;
        public static final int bank_tejarat_pec = R.drawable.bank_tejarat_pec;
        public static final int bank_toose_taavon_pec = R.drawable.bank_toose_taavon_pec;
        public static final int bank_tosee_saderat_pec = R.drawable.bank_tosee_saderat_pec;
        public static final int default_bank_pec = R.drawable.default_bank_pec;
    }

    /** The style ids. */
    public static final class DialogStyles {

        private DialogStyles() {
        }

        public static final int AppCompatAlertDialogStyle = R.style.AppCompatAlertDialogStyle;
    }

    /** The layout ids. */
    public static final class Layouts {

        private Layouts() {
        }

        public static final int card_to_card_view = R.layout.card_to_card_view;
        public static final int ctc_banklist_item = R.layout.ctc_banklist_item;
        public static final int ctc_slide1 = R.layout.ctc_slide1;
        public static final int ctc_slide2 = R.layout.ctc_slide2;
        public static final int ctc_slide3 = R.layout.ctc_slide3;
        public static final int ctc_slide4 = R.layout.ctc_slide4;
        public static final int destcard_dropdown_item = R.layout.destcard_dropdown_item;
        public static final int dropdown_item = R.layout.dropdown_item;
        public static final int item_list_final_response = R.layout.item_list_final_response;
    }

    /** The string ids. */
    public static final class Strings {

        private Strings() {
        }

        public static final int inq_btn = R.string.inq_btn;
    }

    /** The view ids. */
    public static final class ViewIds {

        private ViewIds() {
        }

        public static final int CTCPayBtn = R.id.CTCPayBtn;
        public static final int FinalResponceLists = R.id.FinalResponceLists;
        public static final int InquiryBtn = R.id.InquiryBtn;
        public static final int PassKey = R.id.PassKey;
        public static final int Paybutton = R.id.Paybutton;
        public static final int ResponseKey = R.id.ResponseKey;
        public static final int ResponseValue = R.id.ResponseValue;
        public static final int TSPLayout_ctc = R.id.TSPLayout_ctc;
        public static final int amountCTC = R.id.amountCTC;
        public static final int amount_ctc = R.id.amount_ctc;
        public static final int bad_bank_warning = R.id.bad_bank_warning;
        public static final int bankImg = R.id.bankImg;
        public static final int bank_logo = R.id.bank_logo;
        public static final int bank_pic = R.id.bank_pic;
        public static final int bank_pic_dest = R.id.bank_pic_dest;
        public static final int bank_pic_source = R.id.bank_pic_source;
        public static final int c1_pan = R.id.c1_pan;
        public static final int c2_pan = R.id.c2_pan;
        public static final int checkmarks = R.id.checkmarks;
        public static final int clear = R.id.clear;
        public static final int clear_dest = R.id.clear_dest;
        public static final int content = R.id.content;
        public static final int crd_no = R.id.crd_no;
        public static final int ctc_backBtn = R.id.ctc_backBtn;
        public static final int cvv2_field = R.id.cvv2_field;
        public static final int delete_card_btn = R.id.delete_card_btn;
        public static final int destBankCTC = R.id.destBankCTC;
        public static final int destNameCTC = R.id.destNameCTC;
        public static final int destPanCTC_2 = R.id.destPanCTC_2;
        public static final int errormarks = R.id.errormarks;
        public static final int exitBtn = R.id.exitBtn;
        public static final int extbtt = R.id.extbtt;
        public static final int keyboard = R.id.keyboard;
        public static final int layoutDots = R.id.layoutDots;
        public static final int month_field = R.id.month_field;
        public static final int owner_name = R.id.owner_name;
        public static final int pan = R.id.pan;
        public static final int password_field = R.id.password_field;
        public static final int payment_progress = R.id.payment_progress;
        public static final int recycler_view_ctc_banks = R.id.recycler_view_ctc_banks;
        public static final int resultMessage = R.id.resultMessage;
        public static final int seprator = R.id.seprator;
        public static final int share_btn = R.id.share_btn;
        public static final int sharing_layout = R.id.sharing_layout;
        public static final int t9_key_0 = R.id.t9_key_0;
        public static final int t9_key_1 = R.id.t9_key_1;
        public static final int t9_key_2 = R.id.t9_key_2;
        public static final int t9_key_3 = R.id.t9_key_3;
        public static final int t9_key_4 = R.id.t9_key_4;
        public static final int t9_key_5 = R.id.t9_key_5;
        public static final int t9_key_6 = R.id.t9_key_6;
        public static final int t9_key_7 = R.id.t9_key_7;
        public static final int t9_key_8 = R.id.t9_key_8;
        public static final int t9_key_9 = R.id.t9_key_9;
        public static final int t9_key_backspace = R.id.t9_key_backspace;
        public static final int t9_key_clear = R.id.t9_key_clear;
        public static final int user_tsp_ctc = R.id.user_tsp_ctc;
        public static final int view_pager = R.id.view_pager;
        public static final int year_field = R.id.year_field;
    }

    /** The layout ids. */
    public static final class layout {

        private layout() {
        }

        public static final int keyboard = R.layout.keyboard;
    }
}
