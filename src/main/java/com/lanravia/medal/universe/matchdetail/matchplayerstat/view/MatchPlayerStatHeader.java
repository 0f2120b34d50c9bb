/*
 * Builds and runs a match player-stats header with four modes: one player's stats, picking a
 * second player, a pre-compare preview and a side-by-side compare. Mode changes go through
 * updateView, which stores the mode and calls a show method. Each show method animates its own
 * group of views in or out and switches the action button between a green Compare style and a
 * Cancel style. The action button, back pill and close icon first update the header themselves,
 * then call the hooks the host registered through the on*Click methods. The host calls initHeader
 * with the player, sets selectedSecondPlayer before PRE_COMPARE, and clears the pending flag so
 * that Compare responds.
 */
package com.lanravia.medal.universe.matchdetail.matchplayerstat.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.atom.Universe;
import kotlin.jvm.functions.Function0;
import app.factory2.DensityUtils;
import app.model3.PlayerItem;
import app.navigation2.Navigator;
import app.target.PageElement;
import app.theme.AndroidUtils;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import java.util.HashMap;

import kotlin.Unit;

public final class MatchPlayerStatHeader extends ConstraintLayout {

    /**
     * Host hooks set by the on*Click methods; a null hook is skipped by the click listeners.
     */
    private Function0<Unit> onCompareCallback;
    private Function0<Unit> onBackCallback;
    private Function0<Unit> onCancelCallback;
    private Function0<Unit> onCloseCallback;

    /**
     * Duration passed to every animated visibility change; STAT mode hides the selected-player
     * label in half of it, 300 / 2 = 150.
     */
    private final int animationDuration = 300;

    /**
     * Main player set by initHeader; its page target is read on each tap of the name, image or
     * position views.
     */
    private PlayerItem player;
    /**
     * Opponent written into the player-two views when PRE_COMPARE is entered; if it is null those
     * views are left as they were.
     */
    private PlayerItem selectedSecondPlayer;


    /**
     * Starts true, so a Compare tap does nothing until the host calls
     * setIsPendingForStatData(false).
     */
    private boolean pendingForStatData = true;

    /**
     * Row holding the action button; it is shown in STAT and SELECT_PLAYER and hidden in
     * PRE_COMPARE.
     */
    private RelativeLayout dividerButtonContainer;

    private LinearLayout buttonContainer;

    private RelativeLayout middleImageContainer;

    private View compareDivider;

    private RtlTextView buttonText;

    private RtlTextView playerTwoNameText;

    private RtlTextView playerTwoPositionText;

    private RtlTextView playerNameText;

    private RtlTextView shirtNumberText;

    /**
     * Prompt that becomes visible in SELECT_PLAYER and is hidden in STAT and PRE_COMPARE.
     */
    private RtlTextView selectedPlayerText;

    private RtlTextView versusText;


    private LinearLayout playerTwoLayout;

    private LinearLayout backContainer;

    private ImageView playerImage;

    private ImageView backImage;

    private ImageView playerTwoImage;

    private ImageView compareImage;

    private ImageView closeImage;

    private RtlTextView positionText;

    /**
     * Lets the host read or replace the player-two image; a replacement view does not get the
     * listener attached to the old one or the images bound later by reference.
     */
    public final ImageView getImgPlayer2() {
        return this.playerTwoImage;
    }

    public final void setImgPlayer2(ImageView view) {
        this.playerTwoImage = view;
    }

    public final LinearLayout getLlPlayer2() {
        return this.playerTwoLayout;
    }

    public final void setLlPlayer2(LinearLayout layout) {
        this.playerTwoLayout = layout;
    }

    public final PlayerItem getSelectedSecondPlayer() {
        return this.selectedSecondPlayer;
    }

    public final void setSelectedSecondPlayer(PlayerItem secondPlayer) {
        this.selectedSecondPlayer = secondPlayer;
    }

    public final MatchPlayerStatHeader.HeaderMode getHeaderMode() {
        return headerMode;
    }

    /**
     * Starts at STAT; it is changed only in updateView, and the action-button listener reads it to
     * choose between compare and cancel.
     */
    private HeaderMode headerMode = HeaderMode.STAT;


    /**
     * STAT and SELECT_PLAYER are reached from the header's own buttons; PRE_COMPARE and COMPARE
     * are reached only when the host calls updateView.
     */
    public enum HeaderMode {

        STAT,

        SELECT_PLAYER,

        PRE_COMPARE,

        COMPARE
    }


    /**
     * Every constructor ends in initViews, so a header built in code or inflated from XML gets its
     * children, styling and listeners.
     */
    public MatchPlayerStatHeader(Context context) {
        super(context);
        initViews();
    }

    public MatchPlayerStatHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MatchPlayerStatHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Inflates the layout into this view, stores the child references, then styles the views:
     * showCompareButton makes the header look like STAT before any player is bound, and
     * styleBackButton hides the back pill. Listeners are attached last, after the references they
     * read are set.
     */
    private void initViews() {
        inflate(this.getContext(), R.layout.m_match_player_stat_header, this);
        compareDivider = findViewById(R.id.compareDivider);
        versusText = (RtlTextView) findViewById(R.id.tv_vs);
        closeImage = (ImageView) findViewById(R.id.img_close);
        playerNameText = (RtlTextView) findViewById(R.id.tv_player);
        shirtNumberText = (RtlTextView) findViewById(R.id.tv_player_shirt_number);
        playerImage = (ImageView) findViewById(R.id.img_player);
        positionText = (RtlTextView) findViewById(R.id.tv_position);
        playerTwoLayout = (LinearLayout) findViewById(R.id.ll_player2);
        playerTwoNameText = (RtlTextView) findViewById(R.id.tv_player2);
        playerTwoImage = (ImageView) findViewById(R.id.img_player2);
        playerTwoPositionText = (RtlTextView) findViewById(R.id.tv_position2);
        backContainer = (LinearLayout) findViewById(R.id.rl_back);
        backImage = (ImageView) findViewById(R.id.img_back);
        middleImageContainer = (RelativeLayout) findViewById(R.id.rl_middleImage);
        dividerButtonContainer = (RelativeLayout) findViewById(R.id.rl_dividerButtonContainer);
        buttonContainer = (LinearLayout) findViewById(R.id.rl_button);
        buttonText = (RtlTextView) findViewById(R.id.tv_button);
        compareImage = (ImageView) findViewById(R.id.img_compare);
        selectedPlayerText = (RtlTextView) findViewById(R.id.tv_selectedPlayer);
        styleCloseButton();
        setupVersusText();
        showCompareButton();
        styleBackButton();
        setupClickListeners();
    }

    private void setupVersusText() {
        // Keeps the current typeface and only adds the italic style.
        versusText.setTypeface(versusText.getTypeface(), Typeface.ITALIC);
    }

    private void setupClickListeners() {
        if (buttonContainer != null) {
            buttonContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View it) {
                    // The button works as a toggle. In STAT with data ready, it opens player
                    // selection and then calls onCompare. In SELECT_PLAYER, it goes back to STAT
                    // and then calls onCancel. In PRE_COMPARE, in COMPARE, or in STAT while data
                    // is pending, a tap does nothing.
                    if (headerMode == HeaderMode.STAT && !pendingForStatData) {
                        // The mode is switched before the hook runs, so the host already sees
                        // SELECT_PLAYER from getHeaderMode.
                        updateView(HeaderMode.SELECT_PLAYER);
                        Function0<Unit> callback = onCompareCallback;
                        if (callback != null) {
                            Unit unit = callback.invoke();
                        }
                    } else if (headerMode == HeaderMode.SELECT_PLAYER) {
                        updateView(HeaderMode.STAT);
                        Function0<Unit> callback = onCancelCallback;
                        if (callback != null) {
                            Unit unit = callback.invoke();
                        }
                    }
                }
            });
        }
        if (backContainer != null) {
            backContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View it) {
                    // Hides the opponent views at once, with no animation, before the switch to
                    // selection; showSelectPlayerMode does not touch those views, so without this
                    // the old opponent would stay on screen.
                    resetCompareMode();
                    updateView(HeaderMode.SELECT_PLAYER);
                    Function0<Unit> callback = onBackCallback;
                    if (callback != null) {
                        Unit unit = callback.invoke();
                    }
                }
            });
        }
        if (closeImage != null) {
            closeImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View it) {
                    Function0<Unit> callback = onCloseCallback;
                    if (callback != null) {
                        Unit unit = callback.invoke();
                    }
                }
            });
        }
        // The no-op listeners go on after the active ones; they cover other views plus the root.
        setupStubClickListeners();
    }

    // No-op listeners so these views consume taps.
    private void setupStubClickListeners() {
        if (playerTwoPositionText != null) {
            playerTwoPositionText.setOnClickListener((OnClickListener) MatchPlayerStatHeader$PositionTwoClickStub.INSTANCE);
        }

        if (playerTwoNameText != null) {
            playerTwoNameText.setOnClickListener((OnClickListener) MatchPlayerStatHeader$PlayerTwoClickStub.INSTANCE);
        }

        if (playerTwoImage != null) {
            playerTwoImage.setOnClickListener((OnClickListener) MatchPlayerStatHeader$PlayerImageClickStub.INSTANCE);
        }
        // Gives the root a listener so taps on empty header space are swallowed; initHeader
        // replaces it with RootClickStub.
        setOnClickListener((OnClickListener) MatchPlayerStatHeader$SelfClickStub.INSTANCE);

        if (dividerButtonContainer != null) {
            dividerButtonContainer.setOnClickListener((OnClickListener) MatchPlayerStatHeader$DividerContainerClickStub.INSTANCE);
        }
    }

    /**
     * Binds the main player and returns the header to STAT. player and its playerBasic are used
     * straight away, so neither may be null. A shirt number of 7 is shown as "7.". If the shirt
     * number or position is null, the view keeps whatever text it had. The photo falls back to the
     * player placeholder.
     */
    public final void initHeader(PlayerItem player) {
        this.player = player;
        if (player.shirtNumber() != null) {
            RtlTextView shirtView = shirtNumberText;
            if (shirtView != null) {
                shirtView.setText((CharSequence) (player.shirtNumber() + "."));
            }
        }

        RtlTextView nameView = playerNameText;
        if (nameView != null) {
            nameView.setText((CharSequence) player.playerBasic().name().shortNameOrFullName());
        }

        if (player.position() != null) {
            RtlTextView positionView = positionText;
            if (positionView != null) {
                positionView.setText((CharSequence) player.position());
            }
        }
        AppUtils.setImageBinder(player.playerBasic().imageUrl(), (View) this, playerImage, AppServices.Placeholders.getPlayer(), 1);
        // These calls pass Views, so they go to the private overload below, which attaches
        // navigation; they do not go to View.setOnClickListener.
        setOnClickListener((View) playerNameText);
        setOnClickListener((View) playerImage);
        setOnClickListener((View) positionText);
        // Forces STAT styling whatever the earlier mode, so the Compare button shows again.
        updateView(HeaderMode.STAT);
        // This argument is an OnClickListener, so the call goes to View.setOnClickListener on the
        // root and replaces SelfClickStub.
        setOnClickListener((OnClickListener) MatchPlayerStatHeader$RootClickStub.INSTANCE);
    }


    // Opens the player's page when the view is tapped.
    private void setOnClickListener(View view) {
        if (view != null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    // The target is read when the view is tapped, not when the listener is
                    // attached, so a later initHeader with another player changes where taps lead;
                    // navigation is skipped only when Universe.navigator returns null.
                    Navigator navigator = Universe.navigator(getPlayerTarget());
                    if (navigator != null) {
                        navigator.navigate();
                    }

                }
            });
        }

    }

    /**
     * Returns null if initHeader has not run yet or the player has no target.
     */
    private PageElement getPlayerTarget() {
        if (player != null) {
            if (player.playerBasic().target() != null) {
                return player.playerBasic().target();
            }
        }
        return null;
    }

    /**
     * Fills in player two's name, position and photo but does not change their visibility, which
     * COMPARE mode does; these views keep their no-op listeners rather than navigation.
     */
    private void setVsPlayer(PlayerItem player) {
        if (player == null) {
            return;
        }
        RtlTextView nameView = playerTwoNameText;
        if (nameView != null) {
            nameView.setText(player.playerBasic().name().shortNameOrFullName());
        }

        if (player.position() != null) {
            RtlTextView positionView = playerTwoPositionText;
            if (positionView != null) {
                positionView.setText(player.position());
            }
        }
        AppUtils.setImageBinder(player.playerBasic().imageUrl(), (View) this, playerTwoImage, AppServices.Placeholders.getPlayer(), 1);
    }


    /**
     * Gives the back pill a background in the theme's back-cover colour and hides it with the
     * shared animation (8 is View.GONE); in right-to-left layouts it turns the back arrow 180
     * degrees.
     */
    private void styleBackButton() {
        int color = AndroidUtils.SystemUtils.ThemeUtils.readColor(this.getContext(), R.attr.matchPlayerStatBackCover);
        if (backContainer != null) {
            backContainer.setBackground(AppUtils.DrawableBuilder.builder(1, DensityUtils.toPx(15.0F), color, color));
        }
        AppServices.AnimationHelper.visibilityByAnimation((View) backContainer, 8, animationDuration);
        if (RtlUtils.isRtl()) {
            if (backImage != null) {
                backImage.setRotation(180.0F);
            }
        }
    }

    /**
     * Puts the action button into cancel styling: the theme's cancel colour as background, the
     * compare icon hidden (8 is View.GONE) and the Cancel label.
     */
    private void showCancelButton() {
        int color = AndroidUtils.SystemUtils.ThemeUtils.readColor(this.getContext(), R.attr.matchPlayerStatCancelCover);
        if (buttonContainer != null) {
            buttonContainer.setBackground(AppUtils.DrawableBuilder.builder(1, DensityUtils.toPx(15.0F), color, color));
        }
        AppServices.AnimationHelper.visibilityByAnimation((View) compareImage, 8, animationDuration);
        setCancelLabel();
    }

    /**
     * The close icon gets an oval background in the same theme colour as the back pill.
     */
    private void styleCloseButton() {
        int color = AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.matchPlayerStatBackCover);
        if (closeImage != null) {
            closeImage.setBackground(AppUtils.DrawableBuilder.builderOvalType(color));
        }
    }

    /**
     * Green background, compare icon faded in (0 is View.VISIBLE) and the Compare label; this runs
     * at startup and each time STAT is shown.
     */
    private void showCompareButton() {
        int color = ContextCompat.getColor(this.getContext(), R.color.mdl_nc_generic_java_green);
        if (buttonContainer != null) {
            buttonContainer.setBackground(AppUtils.DrawableBuilder.builder(1, DensityUtils.toPx(15.0F), color, color));
        }
        AppServices.AnimationHelper.visibilityByAnimation((View) compareImage, 0, animationDuration);
        setCompareLabel();
    }

    /**
     * Each show method only changes its own group of views. Going from COMPARE to STAT, for
     * example, leaves the player-two views visible unless resetCompareMode runs; the back button
     * calls it.
     */
    public final void updateView(HeaderMode headerMode) {
        this.headerMode = headerMode;
        switch (headerMode) {
            case STAT:
                showStatMode();
                break;
            case SELECT_PLAYER:
                showSelectPlayerMode();
                break;
            case COMPARE:
                showCompareMode();

                break;
            case PRE_COMPARE:
                showPreCompareMode();
        }

    }

    /**
     * Hides the selected-player label in half the normal time and shows the divider row; the
     * player-two views are not touched.
     */
    private void showStatMode() {
        showCompareButton();
        AppServices.AnimationHelper.visibilityByAnimation((View) selectedPlayerText, 8, animationDuration / 2);
        AppServices.AnimationHelper.visibilityByAnimation((View) dividerButtonContainer, 0, animationDuration);
    }

    /**
     * Shows the selection prompt and the divider row, then puts the button into cancel styling.
     */
    private void showSelectPlayerMode() {
        AppServices.AnimationHelper.visibilityByAnimation((View) selectedPlayerText, 0, animationDuration);
        AppServices.AnimationHelper.visibilityByAnimation((View) dividerButtonContainer, 0, animationDuration);
        showCancelButton();
    }

    /**
     * Fills in player two from selectedSecondPlayer and hides the prompt and divider row. It sets
     * only the Cancel label text and colour; the button background and compare icon stay as they
     * were.
     */
    private void showPreCompareMode() {
        setVsPlayer(selectedSecondPlayer);
        AppServices.AnimationHelper.visibilityByAnimation((View) selectedPlayerText, 8, animationDuration);
        AppServices.AnimationHelper.visibilityByAnimation((View) dividerButtonContainer, 8, animationDuration);
        setCancelLabel();
    }

    /**
     * Fades in every compare-only view but does not fill them in, so they show whatever content
     * PRE_COMPARE last wrote, or the layout's own content if it never ran.
     */
    private void showCompareMode() {
        setCompareModeViewsVisibility(0);
    }

    /**
     * Reads the cancel text colour from the theme attribute and applies it, with the Cancel
     * string, to the button label.
     */
    private void setCancelLabel() {
        int color = AndroidUtils.SystemUtils.ThemeUtils.readColor(this.getContext(), R.attr.matchPlayerStatCancelText);
        if (buttonText != null) {
            buttonText.setText(App.get().getString(R.string.mdl_st_common_cancel));
        }

        if (buttonText != null) {
            buttonText.setTextColor(color);
        }

    }


    /**
     * Reads the compare text colour from the theme attribute and applies it, with the Compare
     * string, to the button label.
     */
    private void setCompareLabel() {
        int color = AndroidUtils.SystemUtils.ThemeUtils.readColor(this.getContext(), R.attr.matchPlayerStatCompareText);
        if (buttonText != null) {
            buttonText.setText(App.get().getString(R.string.mdl_st_common_compare));
        }

        if (buttonText != null) {
            buttonText.setTextColor(color);
        }
    }

    /**
     * Applies one fade to every compare-only view, with 0 meaning visible; it repeats the
     * right-to-left arrow rotation from styleBackButton so the arrow is turned whenever the back
     * pill appears.
     */
    private void setCompareModeViewsVisibility(int visibility) {
        AppServices.AnimationHelper.visibilityByAnimation((View) playerTwoNameText, visibility, animationDuration);
        AppServices.AnimationHelper.visibilityByAnimation((View) playerTwoImage, visibility, animationDuration);
        AppServices.AnimationHelper.visibilityByAnimation((View) playerTwoPositionText, visibility, animationDuration);
        AppServices.AnimationHelper.visibilityByAnimation((View) backContainer, visibility, animationDuration);
        AppServices.AnimationHelper.visibilityByAnimation(compareDivider, visibility, animationDuration);
        AppServices.AnimationHelper.visibilityByAnimation((View) middleImageContainer, visibility, animationDuration);
        if (RtlUtils.isRtl()) {
            if (backImage != null) {
                backImage.setRotation(180.0F);
            }
        }
    }

    /**
     * Hides the views at once, with no animation. The name and position become INVISIBLE and keep
     * their space in the layout; the image, back pill, middle image and divider become GONE and
     * give theirs up. selectedSecondPlayer is left as it is.
     */
    public final void resetCompareMode() {
        if (playerTwoNameText != null) {
            playerTwoNameText.setVisibility(View.INVISIBLE);
        }

        if (playerTwoImage != null) {
            playerTwoImage.setVisibility(View.GONE);
        }

        if (playerTwoPositionText != null) {
            playerTwoPositionText.setVisibility(View.INVISIBLE);
        }

        if (backContainer != null) {
            backContainer.setVisibility(View.GONE);
        }

        if (middleImageContainer != null) {
            middleImageContainer.setVisibility(View.GONE);
        }

        if (compareDivider != null) {
            compareDivider.setVisibility(View.GONE);
        }

    }

    /**
     * Runs after the header has switched to SELECT_PLAYER; passing null removes the hook.
     */
    public final void onCompareClick(Function0<Unit> onCompare) {
        onCompareCallback = onCompare;
    }

    /**
     * Runs after the opponent views are reset and the header is back in SELECT_PLAYER.
     */
    public final void onBackClick(Function0<Unit> onBack) {
        onBackCallback = onBack;
    }

    /**
     * Runs after the header has switched back to STAT.
     */
    public final void onCancelClick(Function0<Unit> onCancel) {
        onCancelCallback = onCancel;
    }

    /**
     * Closing does not change the mode; the host decides what the close tap does.
     */
    public final void onCloseClick(Function0<Unit> onClose) {
        onCloseCallback = onClose;
    }

    /**
     * While this is true, a Compare tap in STAT is ignored; it starts as true.
     */
    public final void setIsPendingForStatData(boolean pending) {
        pendingForStatData = pending;
    }


    /**
     * Raw map from view id to view, used by the lookup helpers below; it is created on first
     * lookup.
     */
    private HashMap viewCache;


    /**
     * Empties the cache so later lookups call findViewById again; it does nothing if no lookup has
     * happened yet.
     */
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Looks a view up by id once and then reuses the stored reference, with ids boxed as Integer
     * keys. A null result is stored too but fails the null check, so a missing id is searched for
     * again on every call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

}
