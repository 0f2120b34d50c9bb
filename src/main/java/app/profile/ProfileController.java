/*
 * Drives the profile page: createView inflates the layout, bindViews caches its widgets in
 * nullable fields, setupListeners wires them, and the lazily created presenter is asked for the
 * profile. The presenter sends the profile back through setData, along with loading, result and
 * dialog callbacks. Edits to the name, gender or birth date reveal the save button, and a save
 * compares the form with the loaded Profile before sending a rebuilt one to the presenter. Birth
 * dates are kept here in milliseconds (birthDayMillis), while Profile carries seconds. Prompt
 * dialogs are tagged with fixed ids so that onButtonClick can route a confirmation to logout or
 * unsubscribe.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.user.Role;
import com.lanravia.medal.misc.user.UserManager;
import com.lanravia.nargeel.rtlizer.RtlButton;
import com.lanravia.nargeel.rtlizer.RtlEditText;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.inputtext.datepicker.DateChangeHolder;
import com.lanravia.universe.inputtext.datepicker.DateChangeListener;
import com.lanravia.universe.inputtext.datepicker.DatePickerModel;
import com.lanravia.universe.inputtext.datepicker.DatePicker4;
import com.lanravia.universe.inputtext.datepicker.SimpleDate;
import com.lanravia.universe.picimage.PicImageListener;
import com.lanravia.universe.text.Rect2;
import com.lanravia.universe.text.TextEntity;

import app.action.Action;
import app.atom.Universe;
import calendar.PersianCalendar;
import app.color2.ColorValue;
import app.controller.ToolbarController;
import app.datetime.DateTimeFormats;
import app.datetime.LocaleManager;
import dialog.OnButtonClickListener;
import app.element4.BasicElement;
import app.flag.Flags;
import kotlin.jvm.functions.Function0;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.language.AppLanguage;
import app.loading.LoadingModel;
import app.navigation2.Navigator;
import numberpicker.model.NumberPickerValue;
import observer.LiveFlags;
import android.arch.lifecycle.MutableLiveData;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import app.target.PageElement;
import app.target.PageFlag;
import app.theme.AndroidUtils;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the presenter's view (ProfileView2), as the image-pick listener and as the button
 * listener for the prompt dialogs it opens, so one instance receives all of these callbacks.
 */
public final class ProfileController extends ToolbarController<PageElement> implements PicImageListener, ProfileView2, OnButtonClickListener {
    // Kotlin metadata of the lazily created presenter property
    static final KProperty[] propertyDelegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProfileController.class), "presenter", "getPresenter()Lcom/lanravia/medal/universe/profile/ProfilePresenterImpl;"))};
    /**
     * Holds the presenter until first use; getPresenter triggers ProfilePresenterFactory, which
     * passes this controller to the new presenter.
     */
    private final Lazy presenter;
    private View root;
    private RtlTextView tvBirthDay;
    private RtlButton btnSave;
    private AppCompatImageView cover;
    private AppCompatImageView profileImage;
    private RtlEditText fullName;
    private RtlTextView userId;
    private RadioGroup genderGroup;
    private RtlTextView tvSubscribe;
    private Button btnLogout;

    /**
     * Birth date in milliseconds. setData sets it from the profile's seconds, and parseBirthDay
     * replaces it whenever a date is picked; hasChanges and buildProfile read it back as seconds.
     */
    private long birthDayMillis;
    /**
     * Last profile delivered by setData; it is null until then, so every reader checks it first.
     */
    private Profile profile;
    /**
     * Kept so stopLoading can dismiss it and showLoading can avoid opening a second one on top.
     */
    private AlertDialog loadingDialog;

    private String selectedGender = "";

    /**
     * Ids passed to the prompt dialogs and matched again in onButtonClick; each must stay
     * distinct.
     */
    private final int actionDialogId = 1004;
    private final int messageDialogId = 1005;
    private final int logoutDialogId = 1006;


    public ProfileController(PageElement element) {
        super(element);
        // Nothing is built here; the presenter is created on the first getPresenter call.
        this.presenter = LazyKt.lazy((Function0) new ProfilePresenterFactory(this));
    }

    public ProfileController(Bundle args) {
        super(args);
        this.presenter = LazyKt.lazy((Function0) new ProfilePresenterFactory(this));
    }

    @Override
    protected com.lanravia.nargeel.toolbar.ToolbarHost provideToolbar(LayoutInflater inflater, ViewGroup container) {
        // Returns null, so this page supplies no toolbar host; the checks still reject null
        // arguments.
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(container, "container");
        return null;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(container, "container");
        // attachToRoot is false, so the caller is left to add the returned view to the container.
        this.root = inflater.inflate(R.layout.m_profile_controller, container, false);

        // Order matters: setupListeners reads the fields that bindViews fills, and the profile
        // request comes last so setData finds bound views.
        this.bindViews(this.root);
        this.setupListeners();
        this.getPresenter().getProfileData();

        View view = this.root;
        if (view == null) {
            Intrinsics.throwNpe();
        }

        return view;
    }

    /**
     * Each listener is attached only when bindViews found the widget; a missing widget simply gets
     * no behaviour.
     */
    private final void setupListeners() {
        RtlTextView birthDayView = this.tvBirthDay;
        if (birthDayView != null) {
            birthDayView.setOnClickListener((OnClickListener) (new ProfileController.BirthDayClickListener()));
        }

        RtlButton saveButton = this.btnSave;
        if (saveButton != null) {
            saveButton.setOnClickListener((OnClickListener) (new SaveClickListener()));
        }

        RtlEditText nameView = this.fullName;
        if (nameView != null) {
            nameView.addTextChangedListener((TextWatcher) (new NameTextWatcher()));
        }

        RadioGroup group = this.genderGroup;
        if (group != null) {
            group.setOnCheckedChangeListener((OnCheckedChangeListener) (new OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(RadioGroup radioGroup, int it) {
                    // Any checked change reveals the save button, including the programmatic check
                    // made from setData.
                    if (ProfileController.this.root != null) {
                        RtlButton saveButton = ProfileController.this.btnSave;
                        if (saveButton != null) {
                            saveButton.setVisibility(View.VISIBLE);
                        }

                        // Ids other than female or male, such as -1 when the group is cleared,
                        // leave selectedGender unchanged.
                        switch (it) {
                            case R.id.female:
                                ProfileController.this.selectedGender = "female";
                                return;
                            case R.id.male:
                                ProfileController.this.selectedGender = "male";
                                return;
                            default:
                        }
                    }
                }
            }));
        }

        RtlTextView subscribeView = this.tvSubscribe;
        if (subscribeView != null) {
            subscribeView.setOnClickListener((OnClickListener) (new OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Forwards the loaded profile's unsubscribe link to the presenter; nothing
                    // happens before a profile arrives or when the profile has no link.
                    if (ProfileController.this.root != null) {
                        Profile currentProfile = ProfileController.this.profile;
                        Profile.UnsubscribeLink unsubscribeLink;
                        if (currentProfile != null && (unsubscribeLink = currentProfile.unsubscribe()) != null) {
                            ProfilePresenter profilePresenter = ProfileController.this.getPresenter();
                            Intrinsics.checkExpressionValueIsNotNull(unsubscribeLink, "it2");
                            profilePresenter.handleUnsubscribe(unsubscribeLink);
                        }

                    }
                }
            }));
        }

        Button logoutButton = this.btnLogout;
        if (logoutButton != null) {
            logoutButton.setOnClickListener((OnClickListener) (new OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Shows a no/yes prompt tagged with logoutDialogId; the answer comes back
                    // through onButtonClick, which is the only place that logs out.
                    View currentView = ProfileController.this.getView();
                    if (currentView != null) {
                        View dialogView = ProfileController.this.getView();
                        if (dialogView == null) {
                            Intrinsics.throwNpe();
                        }

                        Integer dialogId = ProfileController.this.logoutDialogId;
                        String message = App.get().getString(R.string.mdl_st_common_sentence_logout_alert);
                        Intrinsics.checkExpressionValueIsNotNull(currentView, "it");
                        AppServices.DialogHelper.showLocalPromptDialogWithStringValues(dialogView, dialogId, "", message, currentView.getContext().getString(R.string.mdl_st_common_no), currentView.getContext().getString(R.string.mdl_st_common_yes), R.layout.m_dialog_profile);
                    }
                }
            }));
        }

    }

    private final void bindViews(View view) {
        if (view != null) {
            // The root gets a listener that does nothing, so taps on empty parts of the page are
            // consumed rather than reaching views beneath it.
            view.setOnClickListener((OnClickListener) NoOpClickListener.INSTANCE);
            this.tvBirthDay = (RtlTextView) view.findViewById(R.id.tvBirthDay);
            this.btnSave = (RtlButton) view.findViewById(R.id.btnSave);
            this.cover = (AppCompatImageView) view.findViewById(R.id.cover);
            this.profileImage = (AppCompatImageView) view.findViewById(R.id.profileImage);
            this.fullName = (RtlEditText) view.findViewById(R.id.fullName);
            this.userId = (RtlTextView) view.findViewById(R.id.userId);
            this.genderGroup = (RadioGroup) view.findViewById(R.id.genderRadioGroup);
            this.tvSubscribe = (RtlTextView) view.findViewById(R.id.tvSubscribe);
            this.btnLogout = (Button) view.findViewById(R.id.tvLogout);
        }

    }

    private final void hideKeyboard() {
        // Returns quietly when the controller is not attached to an activity.
        if (this.getActivity() == null) {
            return;
        }

        Activity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Context context = (Context) activity;
        RtlEditText nameView = this.fullName;
        ViewUtils.hideKeyboard(context, (EditText) nameView);
    }

    /**
     * Builds the overlay birth-date picker page: a Gregorian picker for every language except
     * FARSI, which gets a Persian picker with a year wheel. Both open on the profile's birth date,
     * or on now, and share one listener. On a new date that listener reveals the save button,
     * stores the date through parseBirthDay and shows it formatted.
     */
    private final PageElement buildDatePicker() {
        DateChangeHolder listener = DateChangeHolder.create((DateChangeListener) (new DateChangeListener() {
            @Override
            public final void onDateChange(SimpleDate selectedDate) {
                Intrinsics.checkParameterIsNotNull(selectedDate, "selectedDate");
                RtlTextView birthDayView = ProfileController.this.tvBirthDay;
                CharSequence currentText;
                if (birthDayView != null) {
                    currentText = birthDayView.getText();
                } else {
                    currentText = null;
                }

                // Nothing changes when the label's current text equals the picked date's default
                // text.
                if (!Intrinsics.areEqual(currentText, selectedDate.getDefaultDate())) {
                    RtlButton saveButton = ProfileController.this.btnSave;
                    if (saveButton != null) {
                        saveButton.setVisibility(View.VISIBLE);
                    }

                    birthDayView = ProfileController.this.tvBirthDay;
                    if (birthDayView != null) {
                        DateTimeFormats dateFormats = LocaleManager.get();
                        // parseBirthDay also stores its result in birthDayMillis, which is what a
                        // later save sends; this line only sets the label.
                        long selectedMillis = ProfileController.this.parseBirthDay(selectedDate);
                        birthDayView.setText((CharSequence) dateFormats.birthDayDateTime(selectedMillis));
                    }
                }

            }
        }));
        // OVERLAY and NO_TOOLBAR become the picker page's flags.
        List flagList = (List) (new ArrayList());
        flagList.add(PageFlag.OVERLAY);
        List flagEntries = flagList;
        flagEntries.add(PageFlag.NO_TOOLBAR);
        Flags flags = Flags.create(flagEntries);
        String title = App.get().getString(R.string.mdl_st_common_ok);
        Intrinsics.checkExpressionValueIsNotNull(title, "App.get().getString(R.string.mdl_st_common_ok)");
        String negativeText = App.get().getString(R.string.mdl_st_common_cancel);
        Intrinsics.checkExpressionValueIsNotNull(negativeText, "App.get().getString(R.string.mdl_st_common_cancel)");
        String theme;
        if (AppServices.ThemeManager.isLight()) {
            theme = "light";
        } else {
            theme = "dark";
        }

        // Starts at now; a profile birth date in seconds replaces it, e.g. 1,000 s becomes
        // 1,000,000 ms.
        long birthDay = System.currentTimeMillis();
        Profile currentProfile = this.profile;
        Long dateOfBirth;
        if (currentProfile != null) {
            dateOfBirth = currentProfile.dateOfBirth();
            if (dateOfBirth != null) {
                long seconds = dateOfBirth.longValue();
                birthDay = seconds * 1000;
            }
        }

        // Used as maxDate, so no date later than the moment the picker is built can be chosen.
        long currentTime = System.currentTimeMillis();
        DatePickerModel.DatePickerModelBuilder gregorianBuilder;
        if (App.environment().language().getSelectedLanguage() != AppLanguage.FARSI) {
            gregorianBuilder = DatePickerModel.builder().positiveText(TextEntity.builder().atom(Universe.atom("TextTitle")).text(title).build()).negativeText(TextEntity.builder().atom(Universe.atom("TextTitle")).target(BasicElement.builder().atom(Universe.atom("Close")).build()).text(negativeText).build()).title(TextEntity.builder().text(App.get().getString(R.string.mdl_st_common_phrase_select_birth_date)).gravity("center").padding(Rect2.create(0, 20, 0, 0)).atom(Universe.atom("TextTitle")).background(ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(this.view().getContext(), R.attr.colorBackground))).build()).minDate(-1577935544000L).maxDate(currentTime).atom(Universe.atom("GregorianDatePicker")).date(birthDay).flags(flags).backColor(ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(this.view().getContext(), R.attr.colorBackground))).listener(listener).theme(theme);
            return gregorianBuilder.build();
        } else {
            // The year wheel is bounded to the fixed range 1320 to 1398 and opens on 1398,
            // independent of the date passed to date().
            DatePicker4.DatePickerBuilder persianBuilder = DatePicker4.builder().theme(theme).yearPicker(NumberPickerValue.builder().atom(Universe.atom("NumberPicker")).maxValue(1398).minValue(1320).defaultValue(1398).textSize(32.0F).selectedTextSize(70.0F).separatorColor(ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(this.view().getContext(), R.attr.divider))).textColor(ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(this.view().getContext(), R.attr.textColorSecondary))).backColor(ColorValue.create("card")).textColorSelected(ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(this.view().getContext(), R.attr.textColorPrimary))).build()).backColor(ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(this.view().getContext(), R.attr.colorBackground))).positiveText(TextEntity.builder().atom(Universe.atom("TextTitle")).text(title).build()).negativeText(TextEntity.builder().atom(Universe.atom("TextTitle")).target(BasicElement.builder().atom(Universe.atom("Close")).build()).text(negativeText).build()).title(TextEntity.builder().text(App.get().getString(R.string.mdl_st_common_phrase_select_birth_date)).gravity("center").padding(Rect2.create(0, 20, 0, 0)).atom(Universe.atom("TextTitle")).background(ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(this.view().getContext(), R.attr.colorBackground))).build()).minDate(-1577935544000L).maxDate(currentTime).atom(Universe.atom("PersianDatePicker")).date(birthDay).flags(flags).listener(listener);
            return persianBuilder.build();
        }
    }

    /**
     * Turns a picked date into epoch milliseconds at local midnight. Under FARSI the Persian year,
     * month and day are first converted to Gregorian; otherwise the month gets 1 added, treating
     * the Gregorian picker's month as zero-based. The parts are joined as yyyy-MM-dd with
     * two-digit padding, e.g. year 1990, month 4, day 7 gives "1990-05-07", and then parsed. The
     * result is both stored in birthDayMillis and returned.
     */
    private final long parseBirthDay(SimpleDate birthDay) {
        try {
            DecimalFormat format = new DecimalFormat("00");
            String strThatDay;
            if (App.environment().language().getSelectedLanguage() == AppLanguage.FARSI) {
                Calendar calendar = Calendar.getInstance();
                PersianCalendar roozh = PersianCalendar.getInstance().persianToGregorian(calendar, birthDay.getYear(), birthDay.getMonth(), birthDay.getDay());
                Intrinsics.checkExpressionValueIsNotNull(roozh, "roozh");
                strThatDay = String.valueOf(roozh.getGregorianYear()) + "-" + format.format(roozh.getGregorianMonth()) + "-" + format.format(roozh.getGregorianDay());
            } else {
                strThatDay = String.valueOf(birthDay.getYear()) + "-" + format.format(birthDay.getMonth() + 1) + "-" + format.format(birthDay.getDay());
            }

            // Parsing uses the default locale and time zone, so the stored millis depend on the
            // device settings.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            formatter.toLocalizedPattern();
            Date thatDay = formatter.parse(strThatDay);
            Intrinsics.checkExpressionValueIsNotNull(thatDay, "formatter.parse(strThatDay)");
            Calendar c = Calendar.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(c, "calendar");
            c.setTime(thatDay);
            this.birthDayMillis = c.getTimeInMillis();
            return this.birthDayMillis;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Decides whether a save should go ahead. With no view it returns false. An empty name shows a
     * toast, tints the field red and returns false, which blocks the save. Otherwise it returns
     * true as soon as the name, the radio gender or the birth date in seconds differs from the
     * loaded profile.
     */
    private final boolean hasChanges() {
        String savedName;
        if (this.root == null) {
            return false;
        } else if (Intrinsics.areEqual("", String.valueOf(this.fullName != null ? this.fullName.getText() : null))) {
            Context context = null;

            RtlEditText nameView;
            if (this.fullName != null) {
                nameView = this.fullName;
                context = nameView.getContext();
            }

            Toast.makeText(context, R.string.mdl_st_common_sentence_non_empty_name_alert, Toast.LENGTH_LONG).show();
            nameView = this.fullName;
            if (nameView == null) {
                Intrinsics.throwNpe();
            }

            // The red tint stays until NameTextWatcher resets it to the accent colour on the next
            // edit.
            ViewCompat.setBackgroundTintList((View) nameView, ColorStateList.valueOf(Color.RED));
            return false;
        } else {
            Profile currentProfile = this.profile;
            if (currentProfile != null) {
                savedName = currentProfile.name();
            } else {
                savedName = null;
            }

            if (!Intrinsics.areEqual(savedName, String.valueOf(this.fullName != null ? this.fullName.getText() : null))) {
                return true;
            } else {
                currentProfile = this.profile;
                String savedGender;
                if (currentProfile != null) {
                    savedGender = currentProfile.gender();
                } else {
                    savedGender = null;
                }

                // getGenderFromRadio yields "" when nothing is checked, so that counts as a change
                // against a stored "female" or "male".
                if (!Intrinsics.areEqual(savedGender, this.getGenderFromRadio())) {
                    return true;
                }

                Long savedBirthDay = null;
                currentProfile = this.profile;
                if (currentProfile != null) {
                    savedBirthDay = currentProfile.dateOfBirth();
                }

                // The loaded profile's date unless another one was picked on this page.
                long birthDaySeconds = this.getBirthDaySeconds();
                // A profile without a birth date always counts as changed; otherwise seconds are
                // compared, e.g. 1,234,999 ms gives 1,234, which equals a stored 1,234.
                return savedBirthDay == null || savedBirthDay.longValue() != birthDaySeconds;
            }
        }
    }

    private final long getBirthDaySeconds() {
        // Integer division drops the sub-second part: 1,234,999 ms becomes 1,234 s.
        return this.birthDayMillis / (long) 1000;
    }

    /**
     * Maps the checked radio button to "female" or "male"; no check, or any other id, gives "".
     */
    private final String getGenderFromRadio() {
        Integer checkedId = null;
        RadioGroup group = this.genderGroup;
        if (group != null) {
            checkedId = group.getCheckedRadioButtonId();
        }

        String gender;
        if (checkedId != null) {
            switch (checkedId) {
                case R.id.female:
                    gender = "female";
                    return gender;
                case R.id.male:
                    gender = "male";
                    return gender;
            }
        }

        gender = "";
        return gender;
    }

    /**
     * Assembles the profile to save from the form: the field text, birthDayMillis as seconds and
     * the radio gender. Mobile and email are copied from the loaded profile and are null when none
     * was loaded; no other profile fields are carried over.
     */
    private final Profile buildProfile() {
        Profile builder = Profile.builder().name(String.valueOf(this.fullName != null ? this.fullName.getText() : null)).dateOfBirth(this.getBirthDaySeconds()).gender(this.getGenderFromRadio()).mobile(this.profile != null ? this.profile.mobile() : null).email(this.profile != null ? this.profile.email() : null).build();
        Intrinsics.checkExpressionValueIsNotNull(builder, "Profile.builder()\n      \u2026\n                .build()");
        return builder;
    }

    @Override
    public void showLoading() {
        Activity activity = this.getActivity();
        if (activity != null) {
            // A dialog that is still showing is kept; a dismissed or absent one is replaced by a
            // newly shown dialog. This only runs while attached to an activity.
            AlertDialog dialog = this.loadingDialog;
            if (dialog != null) {
                if (dialog.isShowing()) {
                    return;
                }

                Intrinsics.checkExpressionValueIsNotNull(activity, "this");
                dialog = this.createLoadingDialog(activity);
                this.loadingDialog = dialog;
            } else {
                Intrinsics.checkExpressionValueIsNotNull(activity, "this");
                dialog = this.createLoadingDialog(activity);
                this.loadingDialog = dialog;
            }
        }

    }

    /**
     * The dialog is shown before it is returned, so callers always receive a visible dialog.
     */
    private final AlertDialog createLoadingDialog(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder((Context) activity).setView(R.layout.loading).create();
        dialog.show();
        Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
        return dialog;
    }

    @Override
    public void stopLoading() {
        AlertDialog dialog = this.loadingDialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            // Cleared so the next showLoading builds a fresh dialog.
            this.loadingDialog = (AlertDialog) null;
        }

    }

    /**
     * Stores the loaded profile, converts its birth date from seconds to milliseconds and fills
     * every widget. The save button is hidden last because the programmatic setText and radio
     * check fire the listeners that would otherwise reveal it.
     */
    @Override
    public void setData(Profile profile) {
        Intrinsics.checkParameterIsNotNull(profile, "profile");
        this.profile = profile;
        // A missing birth date becomes 0; otherwise, e.g., 1,500 s becomes 1,500,000 ms.
        this.birthDayMillis = profile.dateOfBirth() != null ? profile.dateOfBirth() * 1000 : 0;
        RtlEditText nameView = this.fullName;
        if (nameView != null) {
            nameView.setText((CharSequence) profile.name());
        }

        this.loadAvatar();
        this.updateContactText();
        this.updateGenderSelection();
        this.updateBirthDayText();
        this.updateSubscribeVisibility();
        RtlButton saveButton = this.btnSave;
        if (saveButton != null) {
            saveButton.setVisibility(View.GONE);
        }

    }

    private final void updateSubscribeVisibility() {
        RtlTextView subscribeView = this.tvSubscribe;
        if (subscribeView != null) {
            // The subscription entry is visible only for the PRIVILEGED role and hidden for every
            // other role.
            subscribeView.setVisibility(Role.PRIVILEGED == UserManager.get().getUserRole() ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Makes the avatar tappable to open the upload page, then loads the avatar URL with Glide as a
     * circle crop with both disk and memory caches skipped, so each load fetches the image again.
     * It also draws an oval background in the role's border colour. Any exception along the way is
     * swallowed, leaving whatever was already applied.
     */
    private final void loadAvatar() {
        try {
            if (this.profileImage == null) {
                return;
            }

            AppCompatImageView imageView = this.profileImage;
            if (imageView == null) {
                Intrinsics.throwNpe();
            }

            imageView.setOnClickListener((OnClickListener) (new OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // buildAvatarUploadElement returns null when there is no profile or no upload
                    // URL; the navigator lookup result is checked before navigating.
                    PageElement uploadElement = ProfileController.this.buildAvatarUploadElement();
                    Navigator navigator = Universe.navigator(uploadElement);
                    if (navigator != null) {
                        navigator.navigate();
                    }

                }
            }));
            imageView = this.profileImage;
            Profile currentProfile = this.profile;
            String avatar;
            if (currentProfile != null) {
                avatar = currentProfile.avatar();
            } else {
                avatar = null;
            }

            Context appContext = App.get();
            Intrinsics.checkExpressionValueIsNotNull(appContext, "App.get()");
            Resources resources = appContext.getResources();
            String userVector = AppServices.Placeholders.getUserVector();
            appContext = App.get();
            Intrinsics.checkExpressionValueIsNotNull(appContext, "App.get()");
            // Resolves the placeholder drawable by its name in this app's package; getIdentifier
            // yields 0 when no such drawable exists.
            int placeholderId = resources.getIdentifier(userVector, "drawable", appContext.getPackageName());
            RequestOptions options = (new RequestOptions()).diskCacheStrategy(DiskCacheStrategy.NONE).circleCrop().placeholder(placeholderId).skipMemoryCache(true);
            Intrinsics.checkExpressionValueIsNotNull(options, "RequestOptions()\n       \u2026   .skipMemoryCache(true)");
            Glide.with(imageView.getContext()).load(avatar).apply(options).into((ImageView) this.profileImage);
            AppCompatImageView avatarView = this.profileImage;
            if (avatarView == null) {
                Intrinsics.throwNpe();
            }

            // The padding leaves a ring where the oval background shows around the cropped image.
            avatarView.setPadding(DensityUtils.DP2, DensityUtils.DP2, DensityUtils.DP2, DensityUtils.DP2);
            avatarView = this.profileImage;
            if (avatarView == null) {
                Intrinsics.throwNpe();
            }

            avatarView.setBackground(AppUtils.DrawableBuilder.builderOvalType(this.getAvatarBorderColor()));
        } catch (Exception e) {
        }

    }

    /**
     * Gold when the current role's serialized name matches PRIVILEGED. Otherwise it is the theme's
     * colorAccent, read from the image view's context or, when there is no image view, from the
     * application context.
     */
    private final int getAvatarBorderColor() {
        if (this.profileImage != null && Intrinsics.areEqual(UserManager.get().getUserRole().serializedName(), Role.PRIVILEGED.serializedName())) {
            AppCompatImageView imageView = this.profileImage;
            if (imageView == null) {
                Intrinsics.throwNpe();
            }

            return ContextCompat.getColor(imageView.getContext(), R.color.mdl_nc_generic_gold);
        } else {
            return this.profileImage != null ? AndroidUtils.SystemUtils.ThemeUtils.readColor(this.profileImage.getContext(), R.attr.colorAccent) : AndroidUtils.SystemUtils.ThemeUtils.readColor(App.get(), R.attr.colorAccent);
        }
    }

    /**
     * Describes a PicImage action that uploads to the profile's avatar URL and shows a themed
     * loading page; returns null when there is no profile or no URL.
     */
    private final PageElement buildAvatarUploadElement() {
        if (this.profile != null) {
            String uploadUrl = this.profile.updateImageAvatar();
            if (uploadUrl != null) {
                return Action.builder().atom(Universe.atom("PicImage")).uploadUrl(uploadUrl).loading(LoadingModel.builder().backColor(ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(this.view().getContext(), R.attr.colorBackground))).atom(Universe.atom("Loading")).build()).build();
            }
        }

        return null;
    }

    /**
     * Shows the profile's birth date, converted from seconds to milliseconds, in the locale's
     * birth-date format. Without a profile or a date it shows the generic select text; if a date
     * exists but the label is missing, nothing is set.
     */
    private final void updateBirthDayText() {
        if (this.profile != null) {
            Long dateOfBirth = this.profile.dateOfBirth();
            if (dateOfBirth != null) {
                long seconds = dateOfBirth;
                RtlTextView birthDayView = this.tvBirthDay;
                if (birthDayView != null) {
                    DateTimeFormats dateFormats = LocaleManager.get();
                    long millis = seconds * (long) 1000;
                    String text = dateFormats.birthDayDateTime(millis);
                    birthDayView.setText((CharSequence) text);
                    return;
                }

                return;
            }
        }

        RtlTextView birthDayView = this.tvBirthDay;
        if (birthDayView != null) {
            birthDayView.setText((CharSequence) App.get().getString(R.string.mdl_st_common_select));
        }

    }

    /**
     * Shows the mobile number when it is non-empty, otherwise the email when that is non-empty;
     * when both are empty or missing, the label keeps its previous text.
     */
    private final void updateContactText() {
        CharSequence contact;
        Profile currentProfile;
        String mobile;
        if (this.profile != null) {
            mobile = this.profile.mobile();
        } else {
            mobile = null;
        }

        contact = (CharSequence) mobile;
        boolean isEmpty;
        if (contact != null && contact.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (!isEmpty) {
            RtlTextView userIdView = this.userId;
            if (userIdView != null) {
                String value;
                if (this.profile != null) {
                    value = this.profile.mobile();
                } else {
                    value = null;
                }

                userIdView.setText((CharSequence) value);
            }

            return;
        } else {
            currentProfile = this.profile;
            String email;
            if (currentProfile != null) {
                email = currentProfile.email();
            } else {
                email = null;
            }

            contact = (CharSequence) email;
            if (contact != null && contact.length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            if (!isEmpty) {
                RtlTextView userIdView = this.userId;
                if (userIdView != null) {
                    String value;
                    if (this.profile != null) {
                        value = this.profile.email();
                    } else {
                        value = null;
                    }

                    userIdView.setText((CharSequence) value);
                }
            }

        }
    }

    /**
     * Checks the radio button that matches the stored gender; "female" is also chosen for a null
     * gender, a missing profile or any value other than "male".
     */
    private final void updateGenderSelection() {
        if (this.profile != null) {
            String gender = this.profile.gender();
            if (gender != null) {
                RadioGroup group;
                // Switches on the string's hash code; each case still confirms with equals, and a
                // string that matches neither case falls to the female default below.
                switch (gender.hashCode()) {
                    case -1278174388:
                        if (gender.equals("female")) {
                            group = this.genderGroup;
                            if (group != null) {
                                group.check(R.id.female);
                            }

                            return;
                        }
                        break;
                    case 3343885:
                        if (gender.equals("male")) {
                            group = this.genderGroup;
                            if (group != null) {
                                group.check(R.id.male);
                            }

                            return;
                        }
                }

                group = this.genderGroup;
                if (group != null) {
                    group.check(R.id.female);
                }

                return;
            }
        }

        // Reached only when the profile or its gender is null.
        String currentGender;
        if (this.profile != null) {
            currentGender = this.profile.gender();
        } else {
            currentGender = null;
        }

        if (currentGender == null) {
            RadioGroup group = this.genderGroup;
            if (group != null) {
                group.check(R.id.female);
            }
        }

    }

    /**
     * Success path: shows a toast and presses back to leave the page; does nothing when detached.
     */
    @Override
    public void updateData() {
        Activity activity = this.getActivity();
        if (activity != null) {
            Context context = activity;
            Context appContext = App.get();
            Intrinsics.checkExpressionValueIsNotNull(appContext, "App.get()");
            Toast.makeText(context, appContext.getResources().getString(R.string.mdl_st_common_sentence_error_successful_operation), Toast.LENGTH_LONG).show();
            Activity currentActivity = this.getActivity();
            if (currentActivity != null) {
                currentActivity.onBackPressed();
            }
        }

    }

    /**
     * Shows a failure toast and leaves the page open with the form as it was.
     */
    @Override
    public void updateFailed() {
        Activity activity = this.getActivity();
        if (activity != null) {
            Context context = activity;
            Context appContext = App.get();
            Intrinsics.checkExpressionValueIsNotNull(appContext, "App.get()");
            Toast.makeText(context, appContext.getResources().getString(R.string.mdl_st_common_sentence_error_operation_failed), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Reloads the avatar and sets LiveFlags.updateProfile to true so observers of that flag are
     * notified; setValue must be called on the main thread.
     */
    @Override
    public void onSuccess() {
        this.loadAvatar();
        MutableLiveData<Boolean> updateProfile = LiveFlags.updateProfile;
        Intrinsics.checkExpressionValueIsNotNull(updateProfile, "LiveDataManager.updateProfile");
        updateProfile.setValue(true);
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void provideImage(byte[] bytes, Bitmap bmp) {
    }

    /**
     * Single-button prompt: the negative label is null and only OK is offered; in onButtonClick
     * its id leads only to a refresh of the subscription visibility.
     */
    @Override
    public void showMessageDialog(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        View view = this.getView();
        if (view != null) {
            view = this.getView();
            if (view == null) {
                Intrinsics.throwNpe();
            }

            Integer dialogId = this.messageDialogId;
            Intrinsics.checkExpressionValueIsNotNull(view, "it");
            AppServices.DialogHelper.showLocalPromptDialogWithStringValues(view, dialogId, "", message, null, view.getContext().getString(R.string.mdl_st_common_ok), R.layout.m_dialog_profile);
        }

    }

    /**
     * No/yes prompt under actionDialogId; onButtonClick turns a buttonId of 2 into an unsubscribe.
     */
    @Override
    public void showActionMessageDialog(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        View view = this.getView();
        if (view != null) {
            view = this.getView();
            if (view == null) {
                Intrinsics.throwNpe();
            }

            Integer dialogId = this.actionDialogId;
            Intrinsics.checkExpressionValueIsNotNull(view, "it");
            AppServices.DialogHelper.showLocalPromptDialogWithStringValues(view, dialogId, "", message, view.getContext().getString(R.string.mdl_st_common_no), view.getContext().getString(R.string.mdl_st_common_yes), R.layout.m_dialog_profile);
        }

    }

    /**
     * Routes prompt results by dialog id. For logout, only buttonId 2 logs out, and the method
     * returns early either way. For the action dialog, buttonId 2 sends the profile's unsubscribe
     * URL. Every path except logout ends by refreshing the subscription entry's visibility.
     */
    @Override
    public void onButtonClick(DialogInterface dialog, int dialogId, int buttonId) {
        if (dialogId == this.logoutDialogId) {
            if (2 == buttonId) {
                this.getPresenter().logout();
            }
            return;
        } else if (dialogId == this.actionDialogId && 2 == buttonId) {
            Profile.UnsubscribeLink unsubscribeLink = this.profile != null ? this.profile.unsubscribe() : null;
            if (unsubscribeLink != null) {
                this.getPresenter().unsubscribe(unsubscribeLink.url());
            }
        }

        this.updateSubscribeVisibility();
    }

    /**
     * The first call builds the presenter through the lazy delegate; later calls return the same
     * instance.
     */
    private final ProfilePresenter getPresenter() {
        Lazy lazyPresenter = this.presenter;
        KProperty property = propertyDelegates[0];
        return (ProfilePresenter) lazyPresenter.getValue();
    }

    // rethrows a checked exception without declaring it
    private static final <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is;
        // the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Any text change after inflation, including setText from setData, reveals the save button and
     * restores the accent tint that hasChanges may have turned red.
     */
    private final class NameTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (ProfileController.this.root == null) {
                return;
            }

            RtlButton saveButton = ProfileController.this.btnSave;
            if (saveButton != null) {
                saveButton.setVisibility(View.VISIBLE);
            }

            if (ProfileController.this.fullName != null) {
                RtlEditText nameView = ProfileController.this.fullName;
                if (nameView == null) {
                    Intrinsics.throwNpe();
                }

                ViewCompat.setBackgroundTintList((View) nameView, ColorStateList.valueOf(AndroidUtils.SystemUtils.ThemeUtils.readColor(ProfileController.this.fullName.getContext(), R.attr.colorAccent)));
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    }

    private final class SaveClickListener implements OnClickListener {
        @Override
        public void onClick(View it) {
            // Saves only when hasChanges approves; an empty name or an unchanged form sends
            // nothing.
            if (ProfileController.this.hasChanges()) {
                ProfileController.this.getPresenter().updateData(ProfileController.this.buildProfile());
            }

        }
    }

    private final class BirthDayClickListener implements OnClickListener {
        @Override
        public void onClick(View it) {
            // Hides the keyboard first, then opens the picker; a null navigator raises a
            // NullPointerException.
            ProfileController.this.hideKeyboard();
            Navigator navigator = Universe.navigator(ProfileController.this.buildDatePicker());
            if (navigator == null) {
                Intrinsics.throwNpe();
            }

            navigator.navigate();
        }
    }

}
