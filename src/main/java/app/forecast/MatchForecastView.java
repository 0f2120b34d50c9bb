/*
 * Binds one match forecast item into a card layout. The card shows the date, team names, logos,
 * ranks and recent-game colour strips, two score pickers, up to four top user predictions with
 * percentages, an insert or edit button and a rules note. create looks up each child view once and
 * wraps it in a binder, stores the static data source and pager, and clears the shared viewed-id
 * list. bind then fills every binder from the item. Clicking a prediction copies its score into
 * the pickers, and the button's PredictionClickHandler can hand back a new item and button through
 * a callback that rebinds the card.
 */
package app.forecast;

import android.os.Build;
import app.datetime.LocaleManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.atom.Universe;
import app.binder.Binder2;
import app.color2.ColorValue;
import app.forecast.MedalForecastItem.Prediction;
import app.logobutton.ButtonLogoTitle;
import app.logobutton.ButtonLogoTitleViewHolder;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.forecast.drawableforecast.TextDrawable;
import com.lanravia.medal.universe.forecast.drawableforecast.TextDrawableViewHolder;
import com.lanravia.medal.universe.forecast.historystatus.AwayHistoryStatusView;
import com.lanravia.medal.universe.forecast.historystatus.HomeHistoryStatusView;
import com.lanravia.universe.button.Margins;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.Rect2;
import com.lanravia.universe.text.TextBinder2;
import com.lanravia.universe.text.TextEntity;
import divider.Divider;
import divider.DividerBinder;
import numberpicker.model.NumberPickerBinder2;
import numberpicker.model.NumberPickerValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static app.factory2.ViewUtils.findRequired;
import static app.factory2.ViewUtils.gone;
import static app.theme.AndroidUtils.SystemUtils.ThemeUtils.readColor;

/**
 * Abstract, so the builder returned by builder() supplies the accessor implementations.
 * Per-instance state is only the kept item and the insert button; the data source, pager and
 * viewed ids are static and shared by every instance.
 */
public abstract class MatchForecastView implements Binder2<MedalForecastItem> {
    /**
     * Set by each create call. collectNewIds and bindInsertButton read its forecastList, so create
     * must run before the first bind.
     */
    private static Forecast dataSource;
    /**
     * May be null, in which case bind registers no page listener.
     */
    private static ViewPager pager;
    /**
     * A single list for all instances. create clears it, and it is handed by reference to
     * PredictionClickHandler, so additions from there, from collectNewIds and from the page
     * listener are seen everywhere.
     */
    private static List<String> viewedIds = new ArrayList<>();
    /**
     * The item actually rendered: set on the first bind, and afterwards replaced only through the
     * PredictionCallback.
     */
    private MedalForecastItem forecastItem;
    /**
     * Built once in bindInsertButton; while it is non-null, the button is not built again.
     */
    private ButtonLogoTitle insertButton;

    /**
     * Returns the live shared list, not a copy, so anything a caller adds is seen by every
     * instance.
     */
    static List getViewedIds() {
        return viewedIds;
    }

    /**
     * Overwrites the static data source and pager and empties the shared viewed-id list, so
     * creating another card also resets the state seen by cards already created. Each widget gets
     * its own binder. The number pickers, dividers and users-forecast text pass the same looked-up
     * view as both the root view and the inner view.
     */
    public static MatchForecastView create(View view, SlideListener insertSelectedListener, Forecast
            forecast, ViewPager viewPager) {
        dataSource = forecast;
        viewedIds.clear();
        pager = viewPager;

        TextView tvDate = findRequired(view, R.id.tv_date);
        TextBinder2 date = TextBinder2.builder()
                .view(tvDate)
                .tvText(tvDate)
                .build();

        TextView tvRank = findRequired(view, R.id.tv_rank);
        TextBinder2 rankTitle = TextBinder2.builder()
                .view(tvRank)
                .tvText(tvRank)
                .build();

        TextView tvHomeRank = findRequired(view, R.id.tv_home_rank);
        TextBinder2 homeRank = TextBinder2.builder()
                .view(tvHomeRank)
                .tvText(tvHomeRank)
                .build();

        TextView tvAwayRank = findRequired(view, R.id.tv_away_rank);
        TextBinder2 awayRank = TextBinder2.builder()
                .view(tvAwayRank)
                .tvText(tvAwayRank)
                .build();


        NumberPickerBinder2 startNumberPicker = NumberPickerBinder2.builder()
                .view(findRequired(view, R.id.np_start_picker))
                .vPicker(findRequired(view, R.id
                        .np_start_picker))
                .build();

        NumberPickerBinder2 endNumberPicker = NumberPickerBinder2.builder()
                .view(findRequired(view, R.id.np_end_picker))
                .vPicker(findRequired(view, R.id
                        .np_end_picker))
                .build();


        TextView tvHomeName = findRequired(view, R.id.tv_home_name);
        TextBinder2 homeName = TextBinder2.builder()
                .view(tvHomeName)
                .tvText(tvHomeName)
                .build();

        TextView tvAwayName = findRequired(view, R.id.tv_away_name);
        TextBinder2 awayName = TextBinder2.builder()
                .view(tvAwayName)
                .tvText(tvAwayName)
                .build();

        ImageView ivHomeIcon = findRequired(view, R.id.iv_home_icon);
        ImageViewBinder homeIcon = ImageViewBinder.builder()
                .view(ivHomeIcon)
                .ivImage(ivHomeIcon)
                .build();

        ImageView ivAwayIcon = findRequired(view, R.id.iv_away_icon);
        ImageViewBinder awayIcon = ImageViewBinder.builder()
                .view(ivAwayIcon)
                .ivImage(ivAwayIcon)
                .build();


        TextView tvGames = findRequired(view, R.id.tv_last_games);
        TextBinder2 games = TextBinder2.builder()
                .view(tvGames)
                .tvText(tvGames)
                .build();


        DividerBinder divider1 = DividerBinder.builder()
                .view(findRequired(view, R.id.divider1))
                .vDivider(findRequired(view, R.id.divider1))
                .build();

        DividerBinder divider2 = DividerBinder.builder()
                .view(findRequired(view, R.id.divider2))
                .vDivider(findRequired(view, R.id.divider2))
                .build();

        TextBinder2 usersForecast = TextBinder2.builder()
                .view(findRequired(view, R.id.tv_users_forecast))
                .tvText((TextView) findRequired(view, R.id.tv_users_forecast))
                .build();

        // The four prediction slots are view groups wrapped in TextDrawableViewHolder. Slots 1 to
        // 4 match list indexes 0 to 3 in bindPredictions and in the click handlers.
        TextDrawableViewHolder forecast1Binder = TextDrawableViewHolder.create
                ((ViewGroup) findRequired(view, R.id.forecast1));
        TextDrawableViewHolder forecast2Binder = TextDrawableViewHolder.create
                ((ViewGroup) findRequired(view, R.id.forecast2));
        TextDrawableViewHolder forecast3Binder = TextDrawableViewHolder.create
                ((ViewGroup) findRequired(view, R.id.forecast3));
        TextDrawableViewHolder forecast4Binder = TextDrawableViewHolder.create
                ((ViewGroup) findRequired(view, R.id.forecast4));

        TextView tvForecastPercent1 = findRequired(view, R.id.forecast_percent1);
        TextBinder2 forecastPercent1 = TextBinder2.builder()
                .view(tvForecastPercent1)
                .tvText(tvForecastPercent1)
                .build();

        TextView tvForecastPercent2 = findRequired(view, R.id.forecast_percent2);
        TextBinder2 forecastPercent2 = TextBinder2.builder()
                .view(tvForecastPercent2)
                .tvText(tvForecastPercent2)
                .build();

        TextView tvForecastPercent3 = findRequired(view, R.id.forecast_percent3);
        TextBinder2 forecastPercent3 = TextBinder2.builder()
                .view(tvForecastPercent3)
                .tvText(tvForecastPercent3)
                .build();

        TextView tvForecastPercent4 = findRequired(view, R.id.forecast_percent4);
        TextBinder2 forecastPercent4 = TextBinder2.builder()
                .view(tvForecastPercent4)
                .tvText(tvForecastPercent4)
                .build();

        TextView tvInfo = findRequired(view, R.id.tv_info);
        TextBinder2 forecastInfo = TextBinder2.builder()
                .view(tvInfo)
                .tvText(tvInfo)
                .build();


        // The two history strips are cast straight from the layout rather than wrapped in binders.
        // insertSelectedListener is stored only so bindInsertButton can pass it on to
        // PredictionClickHandler.
        return builder()
                .view(view)
                .date(date)
                .rankTitle(rankTitle)
                .awayRank(awayRank)
                .homeRank(homeRank)
                .startNumberPicker(startNumberPicker)
                .endNumberPicker(endNumberPicker)
                .awayName(awayName)
                .awayIcon(awayIcon)
                .homeName(homeName)
                .homeIcon(homeIcon)
                .game(games)
                .divider1(divider1)
                .divider2(divider2)
                .userForecast(usersForecast)
                .forecast1Binder(forecast1Binder)
                .forecast2Binder(forecast2Binder)
                .forecast3Binder(forecast3Binder)
                .forecast4Binder(forecast4Binder)
                .forecastPercent1(forecastPercent1)
                .forecastPercent2(forecastPercent2)
                .forecastPercent3(forecastPercent3)
                .forecastPercent4(forecastPercent4)
                .homeStatusView(((HomeHistoryStatusView) findRequired(view, R.id
                        .tv_home_last_games)))
                .awayStatusView(((AwayHistoryStatusView) findRequired(view, R.id
                        .tv_away_last_games)))
                .insert(ButtonLogoTitleViewHolder.create(findRequired(view, R.id.b_insert)))
                .insertSelectedListener(insertSelectedListener)
                .info(forecastInfo)
                .build();
    }


    /**
     * Returns the MedalForecastItemViewBinder builder, which holds the binders set in create and
     * backs the abstract accessors.
     */
    public static Builder builder() {
        return new MedalForecastItemViewBinder.Builder();
    }

    /**
     * Rebinds every section of the card on each call. The insert button and its click handler,
     * however, are set up only once per instance.
     */
    @Override
    public void bind(final MedalForecastItem forecast) {
        if (gone(view(), forecast)) {
            return;
        }


        // Only the first item is kept. A later bind with a different argument still renders the
        // kept item, unless the PredictionCallback has already replaced it.
        if (forecastItem == null) {
            forecastItem = forecast;
        }

        MedalForecastItem.Team homeTeam = forecastItem.homeTeam();
        MedalForecastItem.Team awayTeam = forecastItem.awayTeam();

        Locale locale;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = view().getContext().getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = view().getContext().getResources().getConfiguration().locale;
        }



        TextEntity textDateEntity = TextEntity.builder().atom(Universe.atom("TextTitle"))
                .text(LocaleManager.get().medalForecastItemDateTime(forecastItem.date() * 1000L))
                .gravity("center")
                .build();

        date().bind(textDateEntity);

        // Reverses a copy of the item's history list, so the item's own list is left as it is. A
        // null history is skipped and passed to getColorStatus as null.
        List homeHistory = homeTeam.gamesHistory();
        if (homeHistory != null) {
            homeHistory = new ArrayList(homeHistory);
            Collections.reverse(homeHistory);
        }

        // Pair.first holds the strip titles and Pair.second the colours, and both casts below are
        // unchecked.
        Pair status = ForecastUtils.getColorStatus(homeHistory, "home", view().getContext());

        homeStatusView().setColors((List<ColorValue>) status.second);
        homeStatusView().setTitles((List<String>) status.first);

        // The away history goes in its stored order, neither copied nor reversed, unlike the home
        // history above.
        Pair statusAway = ForecastUtils.getColorStatus(awayTeam.gamesHistory(), "away", view().getContext());

        awayStatusView().setColors((List<ColorValue>) statusAway.second);
        awayStatusView().setTitles((List<String>) statusAway.first);


        // Fixed header with 17 px top and bottom padding and the theme's primary text colour, the
        // same styling as the other content headers.
        rankTitle().bind(TextEntity.builder().atom(Universe.atom("TextContent"))
                .text
                        (view().getContext().getResources().getString(R.string
                                .mdl_st_common_rank))
                .padding(Rect2.create(0, 17, 0, 17))
                .textSize(13)
                .color(ColorValue.create(readColor(view().getContext(), R.attr.textColorPrimary)))
                .build());
        String homeRankText;
        String awayRankText;

        // A null rank shows "-"; any other rank shows its String.valueOf, so a rank of 3 shows
        // "3".
        if (forecastItem.homeTeam().rank() != null) {
            homeRankText = String.valueOf(forecastItem.homeTeam().rank());
        } else {
            homeRankText = "-";
        }

        if (forecastItem.awayTeam().rank() != null) {
            awayRankText = String.valueOf(forecastItem.awayTeam().rank());
        } else {
            awayRankText = "-";
        }


        TextEntity homeRankEntity = TextEntity.builder().atom(Universe.atom("TextContent"))
                .text(homeRankText)
                .padding(Rect2.create(0, 17, 0, 17))
                .textSize(13)
                .gravity("center")
                .color(ColorValue.create(readColor(view().getContext(), R.attr.textColorPrimary)))
                .build();

        TextEntity awayRankEntity = TextEntity.builder().atom(Universe.atom("TextContent"))
                .text(awayRankText)
                .padding(Rect2.create(0, 17, 0, 17))
                .textSize(13)
                .gravity("center")
                .color(ColorValue.create(readColor(view().getContext(), R.attr.textColorPrimary)))
                .build();


        homeRank().bind(homeRankEntity);
        awayRank().bind(awayRankEntity);

        // With no user forecast, both pickers start at 0; with one, they start at its home and
        // away values.
        Integer userHomeForecast = 0;
        Integer userAwayForecast = 0;
        if (forecastItem.userForecast() != null) {
            userHomeForecast = forecastItem.userForecast().home();
            userAwayForecast = forecastItem.userForecast().away();
        }


        // Adds the ids of data-source items that already have a user forecast and are not yet in
        // the shared list.
        viewedIds.addAll(collectNewIds());

        if (pager != null) {
            // The anonymous listener holds this instance. On each page selection it reads the
            // current forecastItem and adds that item's id once, and only when the item has a user
            // forecast. The scroll callbacks do nothing.
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int
                        positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (forecastItem.userForecast() == null) {
                        return;
                    }
                    if (!getViewedIds().contains(forecastItem.id())) {
                        getViewedIds().add(forecastItem.id());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        // The home picker accepts 0 to 15 and is tagged "home_team". It uses gray resource colours
        // and draws the selected value at 110 against 60 for the others.
        startNumberPicker().bind(NumberPickerValue.builder()
                .atom(Universe.atom("NumberPicker"))
                .maxValue(15)
                .minValue(0)
                .defaultValue(userHomeForecast)
                .textColor(ColorValue
                        .create(ContextCompat.getColor(view().getContext(), R.color
                                .mdl_nc_generic_gray_33)))
                .backColor(ColorValue
                        .create(ContextCompat.getColor(view().getContext(), R.color
                                .mdl_nc_generic_gray_f0)))
                .textColorSelected(ColorValue
                        .create(ContextCompat.getColor(view().getContext(), R.color
                                .mdl_nc_generic_gray_33)))
                .separatorColor(ColorValue
                        .create(ContextCompat.getColor(view().getContext(), R.color
                                .mdl_nc_generic_gray_f0)))
                .textSize(60.0f)
                .selectedTextSize(110.0f)
                .id("home_team")
                .build());

        // Same settings as the home picker, but seeded with the away value and tagged "away_team".
        endNumberPicker().bind(NumberPickerValue.builder()
                .atom(Universe.atom("NumberPicker"))
                .maxValue(15)
                .minValue(0)
                .defaultValue(userAwayForecast)
                .textColor(ColorValue
                        .create(ContextCompat.getColor(view().getContext(), R.color
                                .mdl_nc_generic_gray_33)))
                .backColor(ColorValue
                        .create(ContextCompat.getColor(view().getContext(), R.color
                                .mdl_nc_generic_gray_f0)))
                .textColorSelected(ColorValue
                        .create(ContextCompat.getColor(view().getContext(), R.color
                                .mdl_nc_generic_gray_33)))
                .separatorColor(ColorValue
                        .create(ContextCompat.getColor(view().getContext(), R.color
                                .mdl_nc_generic_gray_f0)))
                .textSize(60.0f)
                .selectedTextSize(110.0f)
                .id("away_team")
                .build());


        // Name and logo are bound straight from the kept item's teams, with no fallback for
        // missing values in this method.
        homeName().bind(homeTeam.name());
        homeIcon().bind(homeTeam.logo());
        awayName().bind(awayTeam.name());
        awayIcon().bind(awayTeam.logo());

        // Header above the two history strips, styled like the rank header.
        game().bind(TextEntity.builder().atom(Universe.atom("TextContent"))
                .text
                        (view().getContext().getResources().getString(R.string
                                .mdl_st_common_phrase_last_three_matches))
                .padding(Rect2.create(0, 17, 0, 17))
                .textSize(13)
                .color(ColorValue.create(readColor(view().getContext(), R.attr.textColorPrimary)))
                .build());


        // Both dividers take their colour from the theme's android divider attribute.
        divider1().bind(Divider.builder()
                .atom(Universe.atom("DividerH"))
                .color(ColorValue.create(readColor(view().getContext(),
                        android.R.attr.divider)))
                .build());

        divider2().bind(Divider.builder()
                .atom(Universe.atom("DividerH"))
                .color(ColorValue.create(readColor(view().getContext(),
                        android.R.attr.divider)))
                .build());

        // Uses the kept item rather than the argument, so the predictions match the rest of the
        // card.
        bindPredictions(forecastItem);

        // Builds the button and attaches its handler only while insertButton is still null.
        bindInsertButton();

        // Rules note in the secondary text colour at size 10, padded only at the bottom.
        info().bind((TextEntity.builder()
                .atom(Universe.atom("TextTitle"))
                .text(view().getContext().getResources()
                        .getString(R.string.mdl_st_common_sentence_prediction_islamic_rules))
                .color(ColorValue.create(readColor(view().getContext(), R.attr
                        .textColorSecondary)))
                .textSize(10)
                .gravity("center")
                .padding(Rect2.create(0, 0, 0, 10)))
                .build());
    }

    /**
     * Every slot first gets an empty drawable and percent built from nulls. Slot n is overwritten
     * only when the list has at least n entries, so a list of two fills slots 1 and 2 and leaves 3
     * and 4 empty. Entries past the fourth are never shown, and a null list leaves all four slots
     * empty.
     */
    private void bindPredictions(MedalForecastItem item) {
        userForecast().bind((TextEntity
                .builder()
                .atom(Universe.atom("TextContent"))
                .text(view().getContext().getResources()
                        .getString(R.string.mdl_st_common_phrase_top_predictions))
                .gravity("center")
                .padding(Rect2.create(0, 17, 0, 17))
                .textSize(13)
                .color(ColorValue.create(readColor(view().getContext(), R.attr.textColorPrimary)))
                .build()));

        List<MedalForecastItem.Prediction> list = item.predictions();


        TextDrawable forecast1 = ForecastUtils.createDrawable2Text(null, null, view());
        TextEntity forecastPercent1 = ForecastUtils.generateForecastPercentText(null, view());
        TextDrawable forecast2 = ForecastUtils.createDrawable2Text(null, null, view());
        TextEntity forecastPercent2 = ForecastUtils.generateForecastPercentText(null, view());
        TextDrawable forecast3 = ForecastUtils.createDrawable2Text(null, null, view());
        TextEntity forecastPercent3 = ForecastUtils.generateForecastPercentText(null, view());
        TextDrawable forecast4 = ForecastUtils.createDrawable2Text(null, null, view());
        TextEntity forecastPercent4 = ForecastUtils.generateForecastPercentText(null, view());
        if (list != null) {

            if (list.size() >= 1) {

                forecast1 = ForecastUtils.createDrawable2Text(list.get(0).
                        usersForecast
                                ().home(),
                        list.get(0).
                                usersForecast().away(), view());
                forecastPercent1 = ForecastUtils.generateForecastPercentText(list.get(0)
                        .percent(), view());
            }

            if (list.size() >= 2) {
                forecast2 = ForecastUtils.createDrawable2Text(list.get(1).usersForecast
                                ().home(),
                        list.get(1).
                                usersForecast().away(), view());
                forecastPercent2 = ForecastUtils.generateForecastPercentText(list.get(1)
                        .percent(), view());
            }


            if (list.size() >= 3) {
                forecast3 = ForecastUtils.createDrawable2Text(list.get(2).usersForecast
                                ().home(),
                        list.get(2).
                                usersForecast().away(), view());
                forecastPercent3 = ForecastUtils.generateForecastPercentText(list.get(2)
                        .percent(), view());
            }

            if (list.size() >= 4) {
                forecast4 = ForecastUtils.createDrawable2Text(list.get(3).usersForecast
                                ().home(),
                        list.get(3).
                                usersForecast().away(), view());
                forecastPercent4 = ForecastUtils.generateForecastPercentText(list.get(3)
                        .percent(), view());
            }

        }

        // Every slot and percent is bound on each call, so leftovers from an earlier, longer list
        // are replaced by the empty defaults.
        forecast1Binder().bind(forecast1);
        forecastPercent1().bind(forecastPercent1);
        forecast2Binder().bind(forecast2);
        forecastPercent2().bind(forecastPercent2);
        forecast3Binder().bind(forecast3);
        forecastPercent3().bind(forecastPercent3);
        forecast4Binder().bind(forecast4);
        forecastPercent4().bind(forecastPercent4);
        // The click lambdas hold this list, so a click reads the list from the latest bind that
        // passed a non-null one.
        setForecastClickListeners(list);
    }

    /**
     * With no user forecast, the title is the predict string on the new-button background colour;
     * with one, it is the edit string on the edit background colour. The choice is made on every
     * call, but it is used only when the button is first built.
     */
    private void bindInsertButton() {
        String title = view().getContext().getResources().getString(R.string
                .mdl_st_common_predict);
        int background_color = readColor(view().getContext(), R.attr
                .mdl_forecast_register_data_button_new_background_color);

        if (forecastItem.userForecast() != null) {
            title = view().getContext().getResources().getString(R.string
                    .mdl_st_common_phrase_edit_prediction);
            background_color = readColor(view().getContext(), R.attr
                    .mdl_forecast_register_data_button_edit_background_color);
        }

        // insertButton stays non-null after this block, so neither the button nor its listener is
        // built again here. The handler passes any replacement button back through insertButton(),
        // which keeps this branch skipped.
        if (insertButton == null) {
            insertButton = ButtonLogoTitle.builder()
                    .atom(Universe.atom("ButtonIconTitle"))
                    .backColor(ColorValue.create(background_color))
                    .radius(5.0f)
                    .padding(Margins.create(25, 5, 25, 5))
                    .isMatchWidth(true)
                    .text(TextEntity.builder()
                            .atom(Universe.atom("TextTitle"))
                            .text(title)
                            .color(ColorValue.create(ContextCompat.getColor(view().getContext(), R
                                    .color.mdl_nc_generic_white)))
                            .fontStyle("BOLD_UI")
                            .build()
                    )
                    .build();

            insert().bind(insertButton);


            // The handler receives the kept item, the insert button, this binder, the shared
            // viewed-id list by reference, and the forecast count as it stands now. A later change
            // in the data source's list size does not reach the handler.
            PredictionClickHandler listener = new PredictionClickHandler(forecastItem,
                    insertButton, MatchForecastView.this, insertSelectedListener(), insert()
                    .view(), viewedIds, dataSource.forecastList().size(), new PredictionClickHandler.PredictionCallback() {
                @Override
                public void insertButton(ButtonLogoTitle button) {
                    // Keeps the handler's button so later binds still skip the build branch.
                    insertButton = button;
                }

                @Override
                public void forecastItem(MedalForecastItem item) {
                    // Replaces the kept item first, then rebinds. Because forecastItem is set
                    // beforehand, bind renders this new item even though its null check would
                    // otherwise keep the old one.
                    forecastItem = item;
                    bind(item);
                }
            });
            // The listener goes on the insert holder's root view, not on any inner view.
            insert().view().setOnClickListener(listener);
        }


    }

    /**
     * A null list returns before any listener is set, so listeners from an earlier bind stay on
     * the slots. Each slot's lambda calls the handler for its own index with the captured list.
     */
    private void setForecastClickListeners(final List<Prediction> list) {
        if (list == null) {
            return;
        }
        final MatchForecastView view = MatchForecastView.this;

        forecast1Binder().view().setOnClickListener((v) -> view.onFirstForecastClick(list, v));
        forecast2Binder().view().setOnClickListener((v) -> view.onSecondForecastClick(list, v));
        forecast3Binder().view().setOnClickListener((v) -> view.onThirdForecastClick(list, v));
        forecast4Binder().view().setOnClickListener((v) -> view.onFourthForecastClick(list, v));


    }

    /**
     * Copies the first prediction's home and away values into the pickers, via String.valueOf. It
     * returns early when the list is empty or its first entry is null.
     */
    private void onFirstForecastClick(List list, View v) {

        if (list.size() < 1 || ((Prediction) list.get(0)) == null) {
            return;
        }
        fillPickers(String.valueOf(((Prediction) list.get(0)).usersForecast().home()),
                String.valueOf(((Prediction) list.get(0)).usersForecast().away()));
    }

    /**
     * Same as onFirstForecastClick for index 1, so it needs at least two entries.
     */
    private void onSecondForecastClick(List list, View v) {
        if (list.size() < 2 || ((Prediction) list.get(1)) == null) {
            return;
        }

        fillPickers(String.valueOf(((Prediction) list.get(1)).usersForecast().home()),
                String.valueOf(((Prediction) list.get(1)).usersForecast().away()));

    }

    /**
     * Same as onFirstForecastClick for index 2, so it needs at least three entries.
     */
    private void onThirdForecastClick(List list, View v) {
        if (list.size() < 3 || ((Prediction) list.get(2)) == null) {
            return;
        }

        fillPickers(String.valueOf(((Prediction) list.get(2)).usersForecast().home()),
                String.valueOf(((Prediction) list.get(2)).usersForecast().away()));

    }

    /**
     * Same as onFirstForecastClick for index 3, so it needs at least four entries.
     */
    private void onFourthForecastClick(List list, View v) {
        if (list.size() < 4 || ((Prediction) list.get(3)) == null) {
            return;
        }
        fillPickers(String.valueOf(((Prediction) list.get(3)).usersForecast().home()),
                String.valueOf(((Prediction) list.get(3)).usersForecast().away()));

    }

    /**
     * A "?" on either side leaves both pickers unchanged. Otherwise each side is converted and
     * parsed, and the values are set straight on the inner picker views, bypassing
     * NumberPickerBinder2.bind. For example, home "۲" and away "1" set the pickers to 2 and 1. A
     * string that is still not an integer after conversion makes parseInt throw
     * NumberFormatException, which is not caught here.
     */
    private void fillPickers(String homeValue, String awayValue) {

        if ("?".equals(homeValue) || "?".equals(awayValue)) {
            return;
        }

        Integer awayNum = Integer.parseInt(toLatinDigits(awayValue));
        Integer homeNum = Integer.parseInt(toLatinDigits(homeValue));

        startNumberPicker().vPicker()
                .setValue(homeNum);
        endNumberPicker().vPicker()
                .setValue(awayNum);


    }

    /**
     * Replaces a string that is exactly one Extended Arabic-Indic digit with the matching ASCII
     * digit. Any other string, including several such digits together, is returned unchanged.
     */
    private String toLatinDigits(String s) {
        switch (s) {
            case "۰":
                s = "0";
                break;
            case "۱":
                s = "1";
                break;
            case "۲":
                s = "2";
                break;
            case "۳":
                s = "3";
                break;
            case "۴":
                s = "4";
                break;
            case "۵":
                s = "5";
                break;
            case "۶":
                s = "6";
                break;
            case "۷":
                s = "7";
                break;
            case "۸":
                s = "8";
                break;

            case "۹":
                s = "9";
                break;
        }
        return s;
    }

    /**
     * Skips items without a user forecast and ids already in the shared list. For example, items A
     * and C with forecasts, B without, and a shared list of [A] give [C]. The result is a new
     * list; this method does not add to the shared one.
     */
    private List<String> collectNewIds() {
        List<String> viewedId = new ArrayList<>();
        for (int i = 0; i < dataSource.forecastList().size(); i++) {
            if (dataSource.forecastList().get(i).userForecast() == null) {
                continue;
            }

            if (viewedIds.contains(dataSource.forecastList().get(i).id())) {
                continue;
            }

            viewedId.add(dataSource.forecastList().get(i).id());
        }

        return viewedId;
    }


    /**
     * Accessors for the binders set through the builder. bind and its helpers reach every widget
     * only through these.
     */
    public abstract TextBinder2 date();

    public abstract TextBinder2 rankTitle();

    public abstract TextBinder2 awayRank();

    public abstract TextBinder2 homeRank();

    public abstract NumberPickerBinder2 startNumberPicker();

    public abstract NumberPickerBinder2 endNumberPicker();

    public abstract TextBinder2 awayName();

    public abstract ImageViewBinder awayIcon();

    public abstract TextBinder2 homeName();

    public abstract ImageViewBinder homeIcon();

    public abstract TextBinder2 game();

    public abstract DividerBinder divider1();

    public abstract DividerBinder divider2();

    /**
     * Binder for the "top predictions" header text, not the item's own user forecast.
     */
    public abstract TextBinder2 userForecast();

    public abstract TextDrawableViewHolder forecast1Binder();

    public abstract TextBinder2 forecastPercent1();

    public abstract TextDrawableViewHolder forecast2Binder();

    public abstract TextBinder2 forecastPercent2();

    public abstract TextDrawableViewHolder forecast3Binder();

    public abstract TextBinder2 forecastPercent3();

    public abstract TextDrawableViewHolder forecast4Binder();

    public abstract TextBinder2 forecastPercent4();

    public abstract HomeHistoryStatusView homeStatusView();

    public abstract AwayHistoryStatusView awayStatusView();

    /**
     * Its view() is both the click target and the view handed to PredictionClickHandler.
     */
    public abstract ButtonLogoTitleViewHolder insert();

    /**
     * The listener given to create, used only as an argument to PredictionClickHandler.
     */
    public abstract SlideListener insertSelectedListener();

    public abstract TextBinder2 info();

    /**
     * Each setter stores one binder for the accessor of the same name. create sets all of them,
     * plus the root view, before calling build.
     */
    public abstract static class Builder extends Binder2.BinderBuilder<Builder,
            MatchForecastView> {

        public abstract Builder date(TextBinder2 date);

        public abstract Builder rankTitle(TextBinder2 rankTitle);

        public abstract Builder awayRank(TextBinder2 awayRank);

        public abstract Builder homeRank(TextBinder2 homeRank);

        public abstract Builder startNumberPicker(NumberPickerBinder2 start);

        public abstract Builder endNumberPicker(NumberPickerBinder2 end);

        public abstract Builder awayName(TextBinder2 awayName);

        public abstract Builder awayIcon(ImageViewBinder awayIcon);

        public abstract Builder homeName(TextBinder2 homeName);

        public abstract Builder homeIcon(ImageViewBinder homeIcon);

        public abstract Builder game(TextBinder2 game);

        public abstract Builder divider1(DividerBinder divider1);

        public abstract Builder divider2(DividerBinder divider2);

        public abstract Builder userForecast(TextBinder2 userForecast);

        public abstract Builder forecast1Binder(TextDrawableViewHolder forecast1);

        public abstract Builder forecast2Binder(TextDrawableViewHolder forecast2);

        public abstract Builder forecast3Binder(TextDrawableViewHolder forecast3);

        public abstract Builder forecast4Binder(TextDrawableViewHolder forecast4);

        public abstract Builder forecastPercent1(TextBinder2 percent1);

        public abstract Builder forecastPercent2(TextBinder2 percent2);

        public abstract Builder forecastPercent3(TextBinder2 percent3);

        public abstract Builder forecastPercent4(TextBinder2 percent4);

        public abstract Builder homeStatusView(HomeHistoryStatusView view);

        public abstract Builder awayStatusView(AwayHistoryStatusView view);

        public abstract Builder insert(ButtonLogoTitleViewHolder insert);

        public abstract Builder insertSelectedListener(SlideListener insertSelectedListener);

        public abstract Builder info(TextBinder2 info);
    }
}
