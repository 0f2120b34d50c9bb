/*
 * Conductor controller that shows the referral list. On attach it takes the activity-scoped
 * MoreChanceViewModel, registers itself with the presenter and asks for data at the element's url.
 * The presenter answers through showLoading, notifyTargetController (which stops the loading
 * view), showData or showError. showData builds a ReferralListAdapter and gives it the listener,
 * whose actions start share intents, copy to the clipboard or push a ReferralController.
 * updateParent, from UserUpdateListener, writes a new parent user into both the presenter's cache
 * and the adapter. onDestroy clears the view model.
 */
package com.lanravia.medal.universe.moreChance;

import android.arch.lifecycle.ViewModelProviders;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.boot.referral.ReferralController;
import com.fenvidor.smx.content.boot.referral.UserUpdateListener;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.nargeel.loading.DefaultLoadingView;
import com.lanravia.nargeel.loading.LoadingMessage;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.nargeel.toolbar.ToolbarHost;

import app.basic.ContentElement;
import app.controller.ToolbarController;
import app.morechance.MoreChance;
import referral.ReferralListAdapter;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;

public class MoreChanceController extends ToolbarController<ContentElement> implements UserUpdateListener {

    /**
     * Scoped to the hosting activity, so the presenter and its cached data outlive this
     * controller's view.
     */
    private MoreChanceViewModel viewModel;
    private ConstraintLayout rootLayout;
    private RecyclerView recyclerView;
    /**
     * Created lazily by ensureLoadingView. It is reset to null in createView so that a new view
     * gets a loading view wrapping its own widget.
     */
    private DefaultLoadingView loadingView;
    /**
     * Stays null until showData runs, and is replaced with each new result.
     */
    private ReferralListAdapter adapter;

    /**
     * Handed to the adapter in showData. Each share action catches any exception from starting the
     * activity and shows a toast instead.
     */
    private ReferralActions listener = new ReferralActions() {
        @Override
        public void share(String shareMessage) {
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, shareMessage);
                // The chooser lets the user pick the target app; its title comes from a string
                // resource.
                startActivity(Intent.createChooser(share,
                        App.get().getString(R.string.mdl_st_common_lower_phrase_share_using)));
            } catch (Exception ex) {
                Toast.makeText(getActivity(),
                        App.get().getString(R.string.mdl_st_common_sentence_no_application_found_to_share_text),
                        Toast.LENGTH_LONG)
                        .show();
            }
        }

        @Override
        public void shareWithTelegram(String shareMessage) {
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // setPackage limits the intent to the app with this package. If starting it fails,
                // the catch shows the not-installed message for that app.
                share.setPackage("org.telegram.messenger");
                share.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(share,
                        App.get().getString(R.string.mdl_st_common_lower_phrase_share_using)));
            } catch (Exception e) {
                Toast.makeText(getActivity(),
                        App.get().getString(R.string.mdl_st_common_sentence_telegram_not_installed),
                        Toast.LENGTH_LONG)
                        .show();
            }
        }

        @Override
        public void shareWithWhatsApp(String shareMessage) {
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.setPackage("com.whatsapp");
                share.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(share,
                        App.get().getString(R.string.mdl_st_common_lower_phrase_share_using)));
            } catch (Exception e) {
                Toast.makeText(getActivity(),
                        App.get().getString(R.string.mdl_st_common_sentence_whatsapp_not_installed),
                        Toast.LENGTH_LONG)
                        .show();
            }
        }

        @Override
        public void shareWithSms(String shareMessage) {
            try {
                // SMS goes through ACTION_VIEW with the mms-sms directory type and the text in the
                // "sms_body" extra. It is started directly, without a chooser.
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.putExtra("sms_body", shareMessage);
                sendIntent.setType("vnd.android-dir/mms-sms");
                startActivity(sendIntent);
            } catch (Exception e) {
                Toast.makeText(
                        getActivity(),
                        App.get().getString(R.string.mdl_st_common_sentence_no_application_found_to_share_text),
                        Toast.LENGTH_LONG)
                        .show();
            }
        }

        @Override
        public void openReferralPage() {
            Controller referralController = new ReferralController();
            // Records this controller as the target of the pushed one.
            referralController.setTargetController(MoreChanceController.this);

            RouterTransaction transaction = RouterTransaction.with(referralController);
            // Fades for 300 ms both ways. Under Conductor's FadeChangeHandler, true removes the
            // previous view from the hierarchy on push.
            transaction.pushChangeHandler(new FadeChangeHandler(300L, true))
                    .popChangeHandler(new FadeChangeHandler(300L, true));

            getRouter().pushController(transaction);
        }

        @Override
        public void copyCode(String code) {
            // getActivity is null while the controller is detached. The clipboard service and the
            // toast both need that context, so the method returns early.
            if (getActivity() == null) return;

            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // "referral_code" is only the clip's label; the copied text is the code itself.
            ClipData clip = ClipData.newPlainText("referral_code", code);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(
                    getActivity(),
                    App.get().getString(R.string.mdl_st_common_copied),
                    Toast.LENGTH_LONG
            ).show();
        }
    };

    public MoreChanceController(Bundle args) {
        super(args);
    }

    public MoreChanceController(ContentElement element) {
        super(element);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.m_more_chance_controller, container, false);

        rootLayout = view.findViewById(R.id.container);
        // Dropped here so that ensureLoadingView binds a fresh loading view to the new layout.
        loadingView = null;

        recyclerView = view.findViewById(R.id.rcl_list);
        // Gives a vertical list; the adapter is attached later, in showData.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setupBackButton(view);
        return view;
    }

    private void setupBackButton(View view) {
        ImageView ivBack = view.findViewById(R.id.iv_back);
        // In right-to-left layouts the back arrow is turned 180 degrees so that it points toward
        // the start edge.
        if (RtlUtils.isRtl()) {
            ivBack.setRotation(180);
        }
        ivBack.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        if (getActivity() != null) {
            // Routes the tap through the activity's normal back handling, the same as the system
            // back key.
            getActivity().onBackPressed();
        }
    }

    public void showLoading() {
        // ensureLoadingView creates nothing when getView is null, because it needs the
        // R.id.loading widget of the current view.
        ensureLoadingView();
        loadingView.start();
    }

    private void ensureLoadingView() {
        if (getView() == null) return;
        if (loadingView == null) {
            loadingView = new DefaultLoadingView(getView().findViewById(R.id.loading));
        }
    }

    /**
     * The presenter calls this before it shows data or an error; it stops the loading view.
     */
    void notifyTargetController() {
        ensureLoadingView();
        loadingView.stop();
    }

    void showError(Exception e) {
        // Uses the error-message service's builder for e when there is one; otherwise it starts a
        // builder holding only the image for e. Either way, the button text, the message and the
        // retry click are added next.
        LoadingMessage.LoadingMessageBuilder builder = AppServices.ErrorMessages.getMessage(e);
        if (builder == null) {
            builder = LoadingMessage.builder()
                    .image(AppServices.ErrorMessages.getImage(view().getContext(), e));
        }
        builder.button(App.get().getString(R.string.mdl_st_common_phrase_try_again));
        builder.message(AppServices.ErrorMessages.getMessageString(e));
        builder.buttonClick(this::retryLoad);
        loadingView.message(builder.build());
    }

    /**
     * Requests the same url again. The presenter only goes to the network when its cache is still
     * empty.
     */
    private void retryLoad(View view) {
        viewModel.presenter().getData(
                element().url()
        );
    }

    private void initViewModel() {
        if (getActivity() == null) return;
        // The hosting activity must be an AppCompatActivity. Scoping to the activity means
        // repeated attaches reuse one presenter.
        viewModel = ViewModelProviders.of((AppCompatActivity) getActivity()).get(MoreChanceViewModel.class);
        // This must run before getData, because the presenter calls back into whatever controller
        // it holds.
        viewModel.presenter().setController(this);
    }

    void showData(MoreChance element) {
        // A new adapter is built for each result and replaces any earlier one.
        this.adapter = new ReferralListAdapter(element);
        adapter.setListener(listener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected ToolbarHost provideToolbar(LayoutInflater inflater, ViewGroup container) {
        // No toolbar is supplied; the layout has its own back button instead.
        return null;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Registers this controller with the presenter before the request, so its callbacks reach
        // this instance.
        initViewModel();
        viewModel.presenter().getData(
                element().url()
        );
    }

    @Override
    public void updateParent(AppUser user) {
        // Updates the cache and the visible list together, so a later replay from the cache shows
        // the same parent user.
        viewModel.presenter().updateUser(user);
        adapter.updateParent(user);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter, so the next presenter() call builds a new one with no cached data
        // and no controller.
        viewModel.clear();
    }
}
