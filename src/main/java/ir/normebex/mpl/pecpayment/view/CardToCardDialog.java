package ir.normebex.mpl.pecpayment.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import nn.CardSpec;
import nn.ChannelItemBuilderImpl;
import nn.ChannelValue;
import nn.Comment;
import nn.PaymentCallback;

import app.model2.CoffinStyle;
import app.model2.CommentView;
import app.model2.InquiryResult;
import app.model2.OperatorGroup;
import app.model2.ProfileFlagsImpl;
import app.model2.SmTransfer;

import app.cards2.CardImageAdapter;
import app.cards2.CardListAdapter;
import app.cards2.CardOwnerListAdapter;
import app.cards2.CardPagerAdapter;
import app.cards2.LoopingImageAdapter;
import app.cards2.ResponseListAdapter;

import no.Encryptor;
import np.PaymentService;
import app.res.AppResources;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardToCardDialog extends Dialog implements ViewPager.OnPageChangeListener, View.OnClickListener,
        AdapterView.OnItemClickListener, Runnable, ChannelValue, CardSpec, Comment, ChannelItemBuilderImpl {
    private CTCViewPager viewPager;
    private ImageView backButton;
    private LinearLayout dotsLayout;
    private int[] slideIds;
    private CardPagerAdapter slidesAdapter;
    private TextView[] dotViews;

    private AutoCompleteTextView destPanInput;
    private AutoCompleteTextView sourcePanInput;
    private ImageButton clearSourceButton, clearDestButton;
    private ListView finalResponseList;
    private EditText amountInput;
    private EditText panConfirmInput;
    private KeyboardView pinKeyboard;
    private Button payButton, externalButton, shareButton;
    private TextView destPanText, destBankText, destNameText, amountText, resultMessageText;
    private CheckBox tspCheckBox;
    private Button inquiryButton;

    private ImageView sourceBankImage;
    private ImageView destBankImage;
    private ImageView confirmBankImage;

    public LinearLayout sharingLayout;
    private LinearLayout tspLayout;
    private LinearLayout badBankWarning;
    private RecyclerView bankRecyclerView;

    private ProgressBar progressBar;

    private CheckMarkView checkMarks;
    private ErrorMarkView errorMarks;

    private CardOwnerListAdapter destCardAdapter;
    private CardListAdapter sourceCardAdapter;

    private ArrayList<Integer> bankIds = new ArrayList<>();
    private HashMap<String, Integer> bankIdToIcon = new HashMap<>();
    private HashMap<String, String> bankIdToName = new HashMap<>();

    private boolean usingSavedCard = false;
    private boolean destCardSelected = false;

    private String savedCardId = "";
    private String destCardId = "";
    private String expiryMonth = "";
    private String expiryYear = "";

    public CardToCardInitiator host;
    private CardToCardInitiator progressHost;
    private CommentView commentView;
    private String token;
    private int requestCode;
    private InquiryResult lastInquiryResult;
    private CardToCardInitiator shareHost;

    private int destMinAmount;
    private int sourceMaxAmount;

    private LoopingImageAdapter bankListAdapter;
    private CardImageAdapter bankListSimpleAdapter;
    private Handler handler = new Handler();
    private CardToCardDialog autoScrollTask = this;
    private int autoScrollPosition = 1005;
    private CardToCardDialog pageChangeListener = this;

    public CardToCardDialog(CardToCardInitiator initiator, CardToCardInitiator shareHostInit, CommentView source,
            String onBackPressed, int descriptor, CardToCardInitiator progressHostBuilder) {
        super(initiator);

        this.host = initiator;
        this.shareHost = shareHostInit;
        this.commentView = source;
        this.token = onBackPressed;
        this.requestCode = descriptor;
        this.progressHost = progressHostBuilder;

        // Card prefix to bank icon
        bankIdToIcon.put("603799", AppResources.BankIds.bank_meli_iran_pec);
        bankIdToIcon.put("589210", AppResources.BankIds.bank_sepah_pec);
        bankIdToIcon.put("627648", AppResources.BankIds.bank_tosee_saderat_pec);
        bankIdToIcon.put("207177", AppResources.BankIds.bank_tosee_saderat_pec);
        bankIdToIcon.put("627961", AppResources.BankIds.bank_sanaat_o_maadan_pec);
        bankIdToIcon.put("603770", AppResources.BankIds.bank_keshavarzi_pec);
        bankIdToIcon.put("639217", AppResources.BankIds.bank_keshavarzi_pec);
        bankIdToIcon.put("628023", AppResources.BankIds.bank_maskan_pec);
        bankIdToIcon.put("627760", AppResources.BankIds.bank_post_nabk_pec);
        bankIdToIcon.put("502908", AppResources.BankIds.bank_toose_taavon_pec);
        bankIdToIcon.put("627412", AppResources.BankIds.bank_eghtesad_novin_pec);
        bankIdToIcon.put("622106", AppResources.BankIds.bank_parsian_pec);
        bankIdToIcon.put("627884", AppResources.BankIds.bank_parsian_pec);
        bankIdToIcon.put("639194", AppResources.BankIds.bank_parsian_pec);
        bankIdToIcon.put("639347", AppResources.BankIds.bank_pasargad_pec);
        bankIdToIcon.put("502229", AppResources.BankIds.bank_pasargad_pec);
        bankIdToIcon.put("627488", AppResources.BankIds.bank_karafarin_pec);
        bankIdToIcon.put("502910", AppResources.BankIds.bank_karafarin_pec);
        bankIdToIcon.put("621986", AppResources.BankIds.bank_saman_pec);
        bankIdToIcon.put("639346", AppResources.BankIds.bank_sina_pec);
        bankIdToIcon.put("639607", AppResources.BankIds.bank_sarmaye_pec);
        bankIdToIcon.put("636214", AppResources.BankIds.bank_ayande_pec);
        bankIdToIcon.put("502806", AppResources.BankIds.bank_shahr_pec);
        bankIdToIcon.put("504706", AppResources.BankIds.bank_shahr_pec);
        bankIdToIcon.put("502938", AppResources.BankIds.bank_dey_pec);
        bankIdToIcon.put("603769", AppResources.BankIds.bank_saderat_pec);
        bankIdToIcon.put("610433", AppResources.BankIds.bank_mellat_pec);
        bankIdToIcon.put("991975", AppResources.BankIds.bank_mellat_pec);
        bankIdToIcon.put("627353", AppResources.BankIds.bank_tejarat_pec);
        bankIdToIcon.put("589463", AppResources.BankIds.bank_refah_pec);
        bankIdToIcon.put("627381", AppResources.BankIds.bank_ansar_pec);
        bankIdToIcon.put("505785", AppResources.BankIds.bank_iran_zamin_pec);
        bankIdToIcon.put("585983", AppResources.BankIds.bank_tejarat_pec);
        bankIdToIcon.put("636949", AppResources.BankIds.bank_hekmat_pec);
        bankIdToIcon.put("505416", AppResources.BankIds.bank_gardeshgari_pec);
        bankIdToIcon.put("606373", AppResources.BankIds.bank_gh_mehr);
        bankIdToIcon.put("628157", AppResources.BankIds.bank_etebarie_tosee_pec);
        bankIdToIcon.put("505801", AppResources.BankIds.bank_kosar_pec);
        bankIdToIcon.put("639370", AppResources.BankIds.bank_mehr_pec);
        bankIdToIcon.put("639599", AppResources.BankIds.bank_ghavamin_pec);
        bankIdToIcon.put("170019", AppResources.BankIds.bank_meli_iran_pec);
        bankIdToIcon.put("502937", AppResources.BankIds.bank_dey_pec);
        bankIdToIcon.put("504172", AppResources.BankIds.bank_resalat_pec);
        bankIdToIcon.put("505809", AppResources.BankIds.bank_khavar_pec);
        bankIdToIcon.put("606256", AppResources.BankIds.bank_melal_pec);
        bankIdToIcon.put("672041", AppResources.BankIds.bank_saman_pec);

        // Card prefix to bank display name
        bankIdToName.put("603799", "\u0645\u0644\u06cc");
        bankIdToName.put("589210", "\u0633\u067e\u0647");
        bankIdToName.put("585983", "\u062a\u062c\u0627\u0631\u062a");
        bankIdToName.put("627648", "\u062a\u0648\u0633\u0639\u0647 \u0635\u0627\u062f\u0631\u0627\u062a");
        bankIdToName.put("207177", "\u062a\u0648\u0633\u0639\u0647 \u0635\u0627\u062f\u0631\u0627\u062a");
        bankIdToName.put("627961", "\u0635\u0646\u0639\u062a \u0648 \u0645\u0639\u062f\u0646");
        bankIdToName.put("603770", "\u06a9\u0634\u0627\u0648\u0631\u0632\u06cc");
        bankIdToName.put("639217", "\u06a9\u0634\u0627\u0648\u0631\u0632\u06cc");
        bankIdToName.put("628023", "\u0645\u0633\u06a9\u0646");
        bankIdToName.put("627760", "\u067e\u0633\u062a \u0628\u0627\u0646\u06a9");
        bankIdToName.put("502908", "\u062a\u0648\u0633\u0639\u0647 \u062a\u0639\u0627\u0648\u0646");
        bankIdToName.put("627412", "\u0627\u0642\u062a\u0635\u0627\u062f \u0646\u0648\u06cc\u0646");
        bankIdToName.put("622106", "\u067e\u0627\u0631\u0633\u06cc\u0627\u0646");
        bankIdToName.put("627884", "\u067e\u0627\u0631\u0633\u06cc\u0627\u0646");
        bankIdToName.put("639194", "\u067e\u0627\u0631\u0633\u06cc\u0627\u0646");
        bankIdToName.put("639347", "\u067e\u0627\u0633\u0627\u0631\u06af\u0627\u062f");
        bankIdToName.put("502229", "\u067e\u0627\u0633\u0627\u0631\u06af\u0627\u062f");
        bankIdToName.put("627488", "\u06a9\u0627\u0631\u0622\u0641\u0631\u06cc\u0646");
        bankIdToName.put("502910", "\u06a9\u0627\u0631\u0622\u0641\u0631\u06cc\u0646");
        bankIdToName.put("621986", "\u0633\u0627\u0645\u0627\u0646");
        bankIdToName.put("639346", "\u0633\u06cc\u0646\u0627");
        bankIdToName.put("639607", "\u0633\u0631\u0645\u0627\u06cc\u0647");
        bankIdToName.put("636214", "\u0622\u06cc\u0646\u062f\u0647");
        bankIdToName.put("502806", "\u0628\u0627\u0646\u06a9 \u0634\u0647\u0631");
        bankIdToName.put("504706", "\u0628\u0627\u0646\u06a9 \u0634\u0647\u0631");
        bankIdToName.put("502938", "\u062f\u06cc");
        bankIdToName.put("603769", "\u0635\u0627\u062f\u0631\u0627\u062a");
        bankIdToName.put("610433", "\u0645\u0644\u062a");
        bankIdToName.put("991975", "\u0645\u0644\u062a");
        bankIdToName.put("627353", "\u062a\u062c\u0627\u0631\u062a");
        bankIdToName.put("589463", "\u0631\u0641\u0627\u0647");
        bankIdToName.put("627381", "\u0627\u0646\u0635\u0627\u0631");
        bankIdToName.put("505785", "\u0627\u06cc\u0631\u0627\u0646 \u0632\u0645\u06cc\u0646");
        bankIdToName.put("636949", "\u062d\u06a9\u0645\u062a \u0627\u06cc\u0631\u0627\u0646\u06cc\u0627\u0646");
        bankIdToName.put("505416", "\u06af\u0631\u062f\u0634\u06af\u0631\u06cc");
        bankIdToName.put("606373", "\u0642\u0631\u0636 \u0627\u0644\u062d\u0633\u0646\u0647 \u0645\u0647\u0631");
        bankIdToName.put("628157", "\u0627\u0639\u062a\u0628\u0627\u0631\u06cc \u062a\u0648\u0633\u0639\u0647");
        bankIdToName.put("505801", "\u06a9\u0648\u062b\u0631");
        bankIdToName.put("639370", "\u0627\u0639\u062a\u0628\u0627\u0631\u06cc \u0645\u0647\u0631");
        bankIdToName.put("639599", "\u0642\u0648\u0627\u0645\u06cc\u0646");
        bankIdToName.put("170019", "\u0645\u0644\u06cc");
        bankIdToName.put("502937", "\u062f\u06cc");
        bankIdToName.put("504172", "\u0631\u0633\u0627\u0644\u062a");
        bankIdToName.put("505801", "\u0627\u0639\u062a\u0628\u0627\u0631\u06cc \u06a9\u0648\u062b\u0631");
        bankIdToName.put("505809", "\u062e\u0627\u0648\u0631\u0645\u06cc\u0627\u0646\u0647");
        bankIdToName.put("606256", "\u0645\u0644\u0644");
        bankIdToName.put("672041", "\u0633\u0627\u0645\u0627\u0646");

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        progressHost.progressDialog.dismiss();

        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        } catch (Exception e) {

        }

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(uiOptions);
        }
        setContentView(AppResources.Layouts.card_to_card_view);

        progressBar = (ProgressBar) findViewById(AppResources.ViewIds.payment_progress);

        //pager
        backButton = (ImageView) findViewById(AppResources.ViewIds.ctc_backBtn);
        viewPager = (CTCViewPager) findViewById(AppResources.ViewIds.view_pager);
        dotsLayout = (LinearLayout) findViewById(AppResources.ViewIds.layoutDots);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                viewPager.setCurrentItem(0);
                backButton.setVisibility(View.INVISIBLE);
                PaymentService.getInstance((Context) CardToCardDialog.this.host).reset();

            }
        });

        slideIds = new int[]{
                AppResources.Layouts.ctc_slide1,
                AppResources.Layouts.ctc_slide2,
                AppResources.Layouts.ctc_slide3,
                AppResources.Layouts.ctc_slide4
        };

        updateDots(0);
        slidesAdapter = new CardPagerAdapter(host, slideIds, this);
        viewPager.setAdapter(slidesAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    public final void initSourcePage(View view) {
        bankRecyclerView = (RecyclerView) findViewById(AppResources.ViewIds.recycler_view_ctc_banks);
        sourcePanInput = (AutoCompleteTextView) findViewById(AppResources.ViewIds.c1_pan);
        destPanInput = (AutoCompleteTextView) findViewById(AppResources.ViewIds.c2_pan);
        inquiryButton = (Button) view.findViewById(AppResources.ViewIds.InquiryBtn);
        sourceBankImage = (ImageView) view.findViewById(AppResources.ViewIds.bank_pic_source);
        destBankImage = (ImageView) view.findViewById(AppResources.ViewIds.bank_pic_dest);
        amountInput = (EditText) view.findViewById(AppResources.ViewIds.amount_ctc);
        badBankWarning = (LinearLayout) view.findViewById(AppResources.ViewIds.bad_bank_warning);

        clearSourceButton = (ImageButton) findViewById(AppResources.ViewIds.clear);
        clearDestButton = (ImageButton) findViewById(AppResources.ViewIds.clear_dest);

        //showing supported banks
        if (commentView.getBankIds().keySet().size() > 5) {
            bankListAdapter = new LoopingImageAdapter(bankIds);
            SpeedyLinearLayoutManager layoutManager = new SpeedyLinearLayoutManager(this.host, LinearLayoutManager.HORIZONTAL, false);
            layoutManager.scrollToPosition(1000);
            bankRecyclerView.setLayoutManager(layoutManager);
            bankRecyclerView.setItemAnimator(new DefaultItemAnimator());
            bankRecyclerView.setAdapter(bankListAdapter);
            refreshBankList(commentView.getBankIds().keySet());
            handler.removeCallbacks(autoScrollTask);
            handler.postDelayed(autoScrollTask, 2000);
        } else {
            bankListSimpleAdapter = new CardImageAdapter(bankIds);
            SpeedyLinearLayoutManager layoutManager = new SpeedyLinearLayoutManager(this.host, LinearLayoutManager.HORIZONTAL, false);
            bankRecyclerView.setLayoutManager(layoutManager);
            bankRecyclerView.setItemAnimator(new DefaultItemAnimator());
            bankRecyclerView.setAdapter(bankListSimpleAdapter);
            refreshBankList(commentView.getBankIds().keySet());
        }

        sourceCardAdapter = new CardListAdapter(host, AppResources.Layouts.dropdown_item, commentView.getSourceCards(), token, this);
        sourcePanInput.setAdapter(sourceCardAdapter);
        destCardAdapter = new CardOwnerListAdapter(host, AppResources.Layouts.destcard_dropdown_item, commentView.getDestCards(), token, this);
        destPanInput.setAdapter(destCardAdapter);

        final class ClearSourceListener implements View.OnClickListener, Runnable {
            private CardToCardDialog dialog;

            ClearSourceListener(CardToCardDialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public final void onClick(View clicked) {
                this.dialog.sourcePanInput.setText("");
                this.dialog.usingSavedCard = false;
                this.dialog.expiryYear = "";
                this.dialog.expiryMonth = "";
                this.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                this.dialog.inquiryButton.setText(AppResources.Strings.inq_btn);
                this.dialog.inquiryButton.setBackgroundColor(Color.parseColor("#43A047"));
                (new Handler()).postDelayed(this, 100L);
            }

            @Override
            public final void run() {
                this.dialog.sourcePanInput.showDropDown();
            }
        }
        sourcePanInput.setOnClickListener(new ClearSourceListener(this));
        sourcePanInput.setOnItemClickListener(this);


        final class ClearDestListener implements View.OnClickListener, Runnable {
            private CardToCardDialog dialog;

            ClearDestListener(CardToCardDialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public final void onClick(View clicked) {
                this.dialog.destPanInput.setText("");
                this.dialog.destCardSelected = false;
                this.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                this.dialog.inquiryButton.setText(AppResources.Strings.inq_btn);
                this.dialog.inquiryButton.setBackgroundColor(Color.parseColor("#43A047"));
                (new Handler()).postDelayed(this, 100L);
            }

            @Override
            public final void run() {
                this.dialog.destPanInput.showDropDown();
            }
        }
        destPanInput.setOnClickListener(new ClearDestListener(this));
        destPanInput.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        CardToCardDialog.this.destCardId = CardToCardDialog.this.commentView.getDestCards().get(position).getAccountNumber();
                        CardToCardDialog.this.destCardSelected = true;
                        CardToCardDialog.this.destPanInput.setText(CardToCardDialog.this.commentView.getDestCards().get(position).getCardNumber());
                        CardToCardDialog.this.destBankImage.setVisibility(View.VISIBLE);
                        try {
                            CardToCardDialog.this.destBankImage.setImageResource(CardToCardDialog.this.bankIdToIcon.get(CardToCardDialog.this.commentView.getDestCards().get(position).getPan().substring(0, 6)));
                        } catch (Exception exception) {
                            CardToCardDialog.this.destBankImage.setImageResource(AppResources.BankIds.default_bank_pec);
                        }
                        CardToCardDialog.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    }
                });
        sourcePanInput.addTextChangedListener(new CardNumberFormatter(sourcePanInput, sourceBankImage, commentView.getBankIds(), badBankWarning, destPanInput));
        destPanInput.addTextChangedListener(new CardNumberFormatter(destPanInput, destBankImage, null, null, amountInput));
        amountInput.addTextChangedListener(new no.AmountFormatter(amountInput));
        clearSourceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CardToCardDialog.this.sourcePanInput.setText("");
                CardToCardDialog.this.usingSavedCard = false;
                CardToCardDialog.this.expiryYear = "";
                CardToCardDialog.this.expiryMonth = "";

            }
        });
        clearDestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CardToCardDialog.this.destPanInput.setText("");
                CardToCardDialog.this.destCardSelected = false;

            }
        });
        Button exit_btn = (Button) view.findViewById(AppResources.ViewIds.exitBtn);
        exit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                handler.removeCallbacks(autoScrollTask);
                Log.d("WWWWWWW", "HRREE");

                ((PaymentCallback) CardToCardDialog.this.host).finishWithResult(null, null, 201);
            }
        });
        inquiryButton.setOnClickListener(this);
    }

    public final void initConfirmPage(View view) {
        destPanText = (TextView) findViewById(AppResources.ViewIds.destPanCTC_2);
        destBankText = (TextView) findViewById(AppResources.ViewIds.destBankCTC);
        destNameText = (TextView) findViewById(AppResources.ViewIds.destNameCTC);
        amountText = (TextView) findViewById(AppResources.ViewIds.amountCTC);
        Button exit_btn = (Button) view.findViewById(AppResources.ViewIds.exitBtn);
        Button next_btn = (Button) view.findViewById(AppResources.ViewIds.CTCPayBtn);
        exit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ((PaymentCallback) CardToCardDialog.this.host).finishWithResult(null, null, 201);
            }
        });
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                CardToCardDialog.this.panConfirmInput.setText(CardToCardDialog.this.sourcePanInput.getText());
                if (!CardToCardDialog.this.usingSavedCard) {
                    CardToCardDialog.this.tspLayout.setVisibility(View.VISIBLE);
                } else {
                    CardToCardDialog.this.tspLayout.setVisibility(View.GONE);
                }
                if (!CardToCardDialog.this.expiryMonth.equals("")) {
                    CardToCardDialog.this.pinKeyboard.setMonthF(CardToCardDialog.this.expiryMonth);
                    CardToCardDialog.this.pinKeyboard.setYearF(CardToCardDialog.this.expiryYear);
                }
                CardToCardDialog.this.confirmBankImage.setImageDrawable(CardToCardDialog.this.sourceBankImage.getDrawable());
                int nextPage = CardToCardDialog.this.viewPager.getCurrentItem() + 1;
                CardToCardDialog.this.viewPager.setCurrentItem(nextPage);
            }
        });
    }

    public final void initPinPage(View view) {
        Log.d("AAAAA", "eeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
        Button exit_btn = (Button) view.findViewById(AppResources.ViewIds.exitBtn);
        pinKeyboard = (KeyboardView) view.findViewById(AppResources.ViewIds.PassKey);
        pinKeyboard.setKeyboardForCTC();
        panConfirmInput = (EditText) view.findViewById(AppResources.ViewIds.pan);
        payButton = (Button) view.findViewById(AppResources.ViewIds.Paybutton);
        confirmBankImage = (ImageView) view.findViewById(AppResources.ViewIds.bank_pic);
        tspCheckBox = (CheckBox) view.findViewById(AppResources.ViewIds.user_tsp_ctc);
        tspLayout = (LinearLayout) view.findViewById(AppResources.ViewIds.TSPLayout_ctc);
        exit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ((PaymentCallback) CardToCardDialog.this.host).finishWithResult(null, null, 201);
            }
        });
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (CardToCardDialog.this.pinKeyboard.getYear().equals("") || CardToCardDialog.this.pinKeyboard.getMonth().equals("") || CardToCardDialog.this.pinKeyboard.getCvv2().equals("") || CardToCardDialog.this.pinKeyboard.getPassword().equals("")) {
                    Toast.makeText(host, "\u0644\u0637\u0641\u0627 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0631\u0627 \u06a9\u0627\u0645\u0644 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (Integer.parseInt(CardToCardDialog.this.pinKeyboard.getMonth()) > 12 || Integer.parseInt(CardToCardDialog.this.pinKeyboard.getMonth()) <= 0) {
                    Toast.makeText(host, "\u0644\u0637\u0641\u0627 \u062a\u0627\u0631\u06cc\u062e \u0627\u0646\u0642\u0636\u0627 \u06a9\u0627\u0631\u062a \u0631\u0627 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
                    return;
                }
                ProfileFlagsImpl request = new ProfileFlagsImpl();
                if (CardToCardDialog.this.usingSavedCard) {
                    request.setSavedCardId(CardToCardDialog.this.savedCardId);
                }

                request.setToken(CardToCardDialog.this.token);
                request.setTspEnabled(CardToCardDialog.this.tspCheckBox.isChecked());
                JSONObject payload = new JSONObject();
                try {
                    payload.put("PAN", CardToCardDialog.this.sourcePanInput.getText().toString().replace("-", ""));

                    OperatorGroup.getInstance().recordPan(sourcePanInput.getText().toString().replace("-", ""));
                    payload.put("PIN2", CardToCardDialog.this.pinKeyboard.getPassword());
                    payload.put("N", CardToCardDialog.this.commentView.getRequestNumber());
                    payload.put("CV", CardToCardDialog.this.pinKeyboard.getCvv2());
                    payload.put("ExpY", CardToCardDialog.this.pinKeyboard.getYear());
                    payload.put("ExpM", CardToCardDialog.this.pinKeyboard.getMonth());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                AbstractMap keyMap = Encryptor.buildKeyMap(CardToCardDialog.this.commentView.getKeyParams());
                new Encryptor();
                request.setEncryptedPayload(Encryptor.encrypt(payload.toString(), (String) keyMap.get("Modulus"), (String) keyMap.get("Exponent")));
                CardToCardDialog.this.pinKeyboard.setEnabled(false);
                CardToCardDialog.this.payButton.setBackgroundColor(Color.parseColor("#FB8C00"));
                CardToCardDialog.this.progressBar.setVisibility(View.VISIBLE);
                PaymentService.getInstance((Context) CardToCardDialog.this.host).pay(request, CardToCardDialog.this);

            }
        });
    }

    public final void initResultPage(View view) {
        finalResponseList = (ListView) view.findViewById(AppResources.ViewIds.FinalResponceLists);
        shareButton = (Button) view.findViewById(AppResources.ViewIds.share_btn);
        externalButton = (Button) view.findViewById(AppResources.ViewIds.extbtt);
        resultMessageText = (TextView) view.findViewById(AppResources.ViewIds.resultMessage);
        checkMarks = (CheckMarkView) view.findViewById(AppResources.ViewIds.checkmarks);
        errorMarks = (ErrorMarkView) view.findViewById(AppResources.ViewIds.errormarks);
        sharingLayout = (LinearLayout) view.findViewById(AppResources.ViewIds.sharing_layout);

        Typeface tf = Typeface.createFromAsset(host.getAssets(), "IRANSansMobile.ttf");
        resultMessageText.setTypeface(tf);
        externalButton.setTypeface(tf);
        shareButton.setTypeface(tf);
    }

    private void refreshBankList(Set<String> stringSet) {
        bankIds.clear();
        for (String prefix : stringSet) {
            Log.d("ddddddd", prefix + "    " + this.bankIdToIcon.get(prefix));
            if (this.bankIdToIcon.get(prefix) != null) {
                this.bankIds.add(this.bankIdToIcon.get(prefix));
            }
        }
        if (this.bankIds.size() > 5) {
            this.bankListAdapter.notifyDataSetChanged();
        } else {
            this.bankListSimpleAdapter.notifyDataSetChanged();
        }
    }

    private void updateDots(int position) {
        this.dotViews = new TextView[this.slideIds.length];
        int[] selectedColor = this.host.getResources().getIntArray(AppResources.Arrays.array_dot_active);
        int[] normalColor = this.host.getResources().getIntArray(AppResources.Arrays.array_dot_inactive);
        this.dotsLayout.removeAllViews();
        int pos;
        for (pos = 0; pos < this.dotViews.length; ++pos) {
            this.dotViews[pos] = new TextView(this.host);
            this.dotViews[pos].setText(Html.fromHtml("&#8226;"));
            this.dotViews[pos].setTextSize(35.0F);
            this.dotViews[pos].setTextColor(normalColor[position]);
            this.dotsLayout.addView(this.dotViews[pos]);
        }
        if (this.dotViews.length > 0) {
            this.dotViews[position].setTextColor(selectedColor[position]);
        }
    }

    public static void shareLayoutAsImage(CardToCardInitiator host, LinearLayout sharingLayout) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        sharingLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = sharingLayout.getDrawingCache();
        File folder = new File(Environment.getExternalStorageDirectory() + "/screenshot.png");
        try {
            FileOutputStream outputStream =
                    new FileOutputStream(folder);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri uri = Uri.fromFile(folder);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "\u0631\u0633\u06cc\u062f");
        intent.putExtra(Intent.EXTRA_TEXT, "\u0631\u0633\u06cc\u062f \u062a\u0631\u0627\u06a9\u0646\u0634 \u0645\u0627\u0644\u06cc ");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        host.startActivity(Intent.createChooser(intent, "Share via"));
    }

    @Override
    public final void onInquiryResult(InquiryResult result, int status, String message) {
        inquiryButton.setEnabled(true);
        amountInput.setEnabled(true);
        sourcePanInput.setEnabled(true);
        destPanInput.setEnabled(true);
        progressBar.setVisibility(View.INVISIBLE);
        inquiryButton.setBackgroundColor(Color.parseColor("#43A047"));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        if (status == 0) {
            lastInquiryResult = result;
            destPanText.setText(result.getDestPan());
            destBankText.setText(result.getDestBank());
            destNameText.setText(result.getDestName());
            // Insert thousands separators
            String amount = result.getAmount().replaceAll(",", "");
            for (int i = amount.length() - 3; i > 0; i -= 3) {
                amount = amount.substring(0, i) + "," + amount.substring(i);
            }
            amountText.setText(amount);
            backButton.setVisibility(View.VISIBLE);
            int page = viewPager.getCurrentItem();
            page++;
            viewPager.setCurrentItem(page);
            handler.removeCallbacks(autoScrollTask);
        } else {
            Toast.makeText(host, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onPaymentResult(final SmTransfer result, int status) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (status == 0) {
            this.pinKeyboard.setEnabled(true);
            this.payButton.setBackgroundColor(Color.parseColor("#43A047"));
            progressBar.setVisibility(View.INVISIBLE);
            resultMessageText.setText(result.getMessage());
            ResponseListAdapter responseListAdapter = new ResponseListAdapter(this.getOwnerActivity(), this.host, result.getItems());
            this.finalResponseList.setAdapter(responseListAdapter);
            if (0 == result.getStatusCode()) {
                this.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (CardToCardDialog.this.host.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                                String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                                ActivityCompat.requestPermissions(CardToCardDialog.this.shareHost, permissions, 1);
                                return;
                            }
                        }
                        CardToCardDialog.shareLayoutAsImage(CardToCardDialog.this.shareHost, CardToCardDialog.this.sharingLayout);
                    }
                });
                this.errorMarks.setVisibility(View.GONE);
                this.checkMarks.setVisibility(View.VISIBLE);
                this.checkMarks.start(new Runnable() {
                    @Override
                    public final void run() {
                    }
                });
            } else {
                this.finalResponseList.setVisibility(View.GONE);
                this.shareButton.setVisibility(View.GONE);
                this.checkMarks.setVisibility(View.GONE);
                this.errorMarks.setVisibility(View.VISIBLE);
                this.errorMarks.show(new Runnable() {
                    @Override
                    public final void run() {
                    }
                });
            }

            this.externalButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    ((PaymentCallback) CardToCardDialog.this.host).finishWithResult(result.getTrackingId(), result.getMessage(), result.getStatusCode());
                }
            });
            backButton.setVisibility(View.INVISIBLE);
            int page = this.viewPager.getCurrentItem();
            ++page;
            this.viewPager.setCurrentItem(page);
            this.handler.removeCallbacks(this.autoScrollTask);
        } else {
            Toast.makeText(this.host, "\u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f\u0647 \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
            this.progressBar.setVisibility(View.INVISIBLE);
            this.payButton.setEnabled(true);
            this.pinKeyboard.setEnabled(true);
            this.payButton.setBackgroundColor(Color.parseColor("#43A047"));
        }

    }

    @Override
    public final void onDestCardSaved(int status, int destinationCardId) {
        if (status == 0) {
            Log.d("QQQQQQQ", Integer.toString(destinationCardId));
            commentView.saveDestCard(destinationCardId);
            destCardAdapter = new CardOwnerListAdapter(host, AppResources.Layouts.destcard_dropdown_item, commentView.getDestCards(), token, this);
            destPanInput.setAdapter(destCardAdapter);
            destCardAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(host, "\u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f\u0647 \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onSourceCardSaved(int status, int sourceCardId) {
        if (status == 0) {
            Log.d("QQQQQQQ", Integer.toString(sourceCardId));
            commentView.saveSourceCard(sourceCardId);
            sourceCardAdapter = new CardListAdapter(host, AppResources.Layouts.dropdown_item, commentView.getSourceCards(), token, this);
            sourcePanInput.setAdapter(sourceCardAdapter);
            sourceCardAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(host, "\u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f\u0647 \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
        }
    }

    // Auto-scrolls the supported banks list every two seconds
    @Override
    public final void run() {
        ++autoScrollPosition;
        Log.d("AAAAA", "" + autoScrollPosition);
        bankRecyclerView.smoothScrollToPosition(autoScrollPosition);
        handler.postDelayed(autoScrollTask, 2000);
    }

    @Override
    public final void onClick(View clicked) {
        String sourcePan = sourcePanInput.getText().toString().replace("-", "");
        String destPan = destPanInput.getText().toString().replace("-", "");
        String amount = amountInput.getText().toString().replace(",", "");
        if (sourcePan.length() != 16 && !usingSavedCard || destPan.length() != 16 && !destCardSelected
                || amountInput.getText().length() <= 0) {
            Toast.makeText(host, "\u0644\u0637\u0641\u0627 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0631\u0627 \u06a9\u0627\u0645\u0644 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
            return;
        }
        if (amount.length() > 8) {
            Toast.makeText(host, "\u0644\u0637\u0641\u0627 \u0645\u0628\u0644\u063a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0631\u0627 \u062a\u0635\u062d\u06cc\u062d \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
            return;
        }
        int minAmount;
        int maxAmount;
        if (usingSavedCard) {
            minAmount = destMinAmount;
            maxAmount = sourceMaxAmount;
        } else {
            maxAmount = 30000000;
            try {
                minAmount = this.commentView.getMinAmounts().get(sourcePan.substring(0, 6));
                maxAmount = this.commentView.getMaxAmounts().get(sourcePan.substring(0, 6));
            } catch (Exception exception) {
                minAmount = 10000;
            }
        }
        if (Integer.parseInt(amount) < minAmount) {
            Toast.makeText(host, "\u0645\u0628\u0644\u063a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u06a9\u0645\u062a\u0631 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Integer.parseInt(amount) > maxAmount) {
            Toast.makeText(host, "\u0645\u0628\u0644\u063a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject payload = new JSONObject();
        try {
            payload.put("P", sourcePan);
            payload.put("D", destPan);
            payload.put("A", Integer.parseInt(amount));
            payload.put("P2", "");
            payload.put("C", "");
            payload.put("Y", "");
            payload.put("M", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        AbstractMap keyMap = Encryptor.buildKeyMap(this.commentView.getKeyParams());
        new Encryptor();
        String encrypted = Encryptor.encrypt(payload.toString(), (String) keyMap.get("Modulus"), (String) keyMap.get("Exponent"));
        CoffinStyle coffinStyle = new CoffinStyle();
        coffinStyle.setToken(this.token);
        coffinStyle.setEncryptedData(encrypted);
        if (this.usingSavedCard) {
            coffinStyle.setSavedCardId(this.savedCardId);
        }

        if (this.destCardSelected) {
            coffinStyle.setDestCardId(this.destCardId);
        }

        this.inquiryButton.setEnabled(false);
        this.amountInput.setEnabled(false);
        this.sourcePanInput.setEnabled(false);
        this.destPanInput.setEnabled(false);
        this.inquiryButton.setBackgroundColor(Color.parseColor("#FB8C00"));
        this.progressBar.setVisibility(View.VISIBLE);

        (PaymentService.getInstance((Context) this.host)).inquire(coffinStyle, this);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        this.savedCardId = this.commentView.getSourceCards().get(position).getSavedCardId();
        this.destMinAmount = this.commentView.getMinAmounts().get(this.commentView.getSourceCards().get(position).getPan().substring(0, 6));
        this.sourceMaxAmount = this.commentView.getMaxAmounts().get(this.commentView.getSourceCards().get(position).getPan().substring(0, 6));
        if (this.commentView.getSourceCards().get(position).getExpiryMonth() != null) {
            this.expiryMonth = this.commentView.getSourceCards().get(position).getExpiryMonth();
            this.expiryYear = this.commentView.getSourceCards().get(position).getExpiryYear();
        }

        this.usingSavedCard = true;
        this.sourcePanInput.setText(this.commentView.getSourceCards().get(position).getCardNumber());
        this.sourceBankImage.setVisibility(View.VISIBLE);
        try {
            this.sourceBankImage.setImageResource(this.bankIdToIcon.get(this.commentView.getSourceCards().get(position).getPan().substring(0, 6)));
            this.commentView.getBankIds().get(this.commentView.getSourceCards().get(position).getPan().substring(0, 6));
        } catch (Exception e) {
            this.sourceBankImage.setImageResource(AppResources.BankIds.default_bank_pec);
        }

        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        updateDots(position);
    }
}
