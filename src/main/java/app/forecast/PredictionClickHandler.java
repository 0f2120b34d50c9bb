/*
 * Handles taps on a match's predict button. A logged-out user gets a login dialog; otherwise the
 * scores from the two number pickers are posted as a form to the item's submit URL. While the
 * request runs, the button is disabled with a waiting label, and it is restored afterwards. The
 * updated item and rebuilt button are handed to the PredictionCallback. A success response updates
 * analytics, the slide listener, the predicted-id list and the cached live match data; auth and
 * payment responses open the matching dialogs.
 */
package app.forecast;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.atom.Universe;
import app.basic.ContentElement;
import app.color2.ColorValue;
import app.element4.BasicElement;
import app.factory2.ViewUtils;
import okhttp3.FormBody;
import app.logobutton.ButtonLogoTitle;
import app.match.MatchScore;
import app.match.model.ForecastState;
import app.model3.MatchItem;
import app.net.ApiClient;
import app.sword.listener.Callback;
import app.theme.AndroidUtils;

import analytics3.UserPropertiesManager;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.user.UserManager;
import com.lanravia.nargeel.sword.Sword;
import com.lanravia.universe.text.TextEntity;

import dialog.DialogConfig;

import java.util.List;

public class PredictionClickHandler implements View.OnClickListener {


    /**
     * Shared list of ids already predicted; this handler adds to it and compares its size with
     * maxPredictions.
     */
    private List<String> predictedIds;
    private int maxPredictions;
    /**
     * Form field names for the home and away scores in the submit request.
     */
    public static String HOME_TEAM = "home_team";
    public static String AWAY_TEAM = "away_team";
    private MedalForecastItem forecastItem;
    private PredictionCallback callback;
    /**
     * Last scores sent, used to block an identical resubmit; null until the first submit and -1
     * after a reset.
     */
    private Integer savedAwayScore;
    private Integer savedHomeScore;
    private View view;
    private ButtonLogoTitle button = null;
    private MatchForecastView viewHolder;
    private SlideListener listener;

    PredictionClickHandler(MedalForecastItem forecastItem, ButtonLogoTitle button, MatchForecastView viewHolder, SlideListener listener, View view, List<String> predictedIds, int maxPredictions, PredictionCallback callback) {
        this.forecastItem = forecastItem;
        this.button = button;
        this.viewHolder = viewHolder;
        this.listener = listener;
        this.view = view;
        this.predictedIds = predictedIds;
        this.maxPredictions = maxPredictions;
        this.callback = callback;
    }


    @Override
    public void onClick(View v) {

        // The forecast comes from a static field on SlidesPager, not from this handler's item; it
        // supplies the analytics id and the listener update.
        Forecast forecast = SlidesPager.MEDAL_FORECAST;

        if (!UserManager.get().isLogin()) {
            AppServices.DialogHelper.showLoginLocalDialog(1001, v);
            return;
        }
        if (UserManager.get().isLogin()) {
            submitPrediction(v, forecast);
        }

    }

    /**
     * Shows a dialog with the prediction title, the server message and a single close button,
     * under request code 2020.
     */
    private void showPredictionDialog(Context ctxt, String message) {
        DialogConfig.Button button2 = DialogConfig.Button.create(
                ctxt.getString(R.string.mdl_st_common_close), ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(ctxt,
                        R.attr.textColorSecondary)), null, true, 2
        );
        DialogConfig dialogConfig = DialogConfig.builder().title(ctxt.getString(R.string.mdl_st_common_lower_prediction)).message(message).endButton(button2).requestCode(2020).build();
        Universe.navigator(dialogConfig).navigate();
    }

    private void submitPrediction(View v, Forecast forecast) {
        Integer homeScore = viewHolder.startNumberPicker().vPicker().getValue();
        Integer awayScore = viewHolder.endNumberPicker().vPicker().getValue();
        // When both picked values compare equal to the last ones sent, only a toast is shown and
        // no request is made.
        if (homeScore == savedHomeScore && awayScore == savedAwayScore) {
            Toast.makeText(v.getContext(), v.getResources().getString(R.string.mdl_st_common_sentence_error_already_predicted), Toast.LENGTH_LONG).show();
            return;
        }
        // Saved before the request completes. clearSavedScores resets them without network, on a
        // failure, or after an auth or payment response, so the same score can be sent again.
        savedHomeScore = homeScore;
        savedAwayScore = awayScore;
        setButtonState(false, this.view);
        // The item gets the new scores before the request. When setButtonState re-enables the
        // button, it sees a user forecast and shows the edit label, even if the request fails.
        forecastItem = forecastItem.toBuilder().userForecast(MedalForecastItem.ForecastSplit.create(homeScore, awayScore)).build();
        callback.forecastItem(forecastItem);

        if (!ForecastUtils.isNetworkConnected(this.view)) {
            setButtonState(true, this.view);
            clearSavedScores();
            return;
        }

        App.environment().analytics().predictionAnalytics().predictionEvent(forecast.id(),null);

        FormBody requestBody = new FormBody.Builder()
                .add(HOME_TEAM, String.valueOf(homeScore))
                .add(AWAY_TEAM, String.valueOf(awayScore))
                .build();

        // The submit target is cast to ContentElement to get its URL; a target of any other type
        // throws ClassCastException here.
        String submitUrl = ((ContentElement) forecastItem.submitTarget()).url();

        Sword.<ResponseModel>builder().request(ApiClient.newRequest(submitUrl).post(requestBody)
                        .build())
                .callback(new Callback<ResponseModel>() {
                    @Override
                    public void onResponse(ResponseModel apiResponse) {
                        // The button is re-enabled on every response; a null body or null status
                        // then ends handling without telling the user anything.
                        setButtonState(true, PredictionClickHandler.this.view);
                        if (apiResponse == null)
                            return;
                        if (apiResponse.status() == null)
                            return;
                        int apiStatus = apiResponse.status();
                        // On success, stats, the listener and the predicted ids are updated first,
                        // then the optional server message is shown, and then the live match data
                        // is updated.
                        if (apiStatus == ResponseModel.RESPONSE_SUCCESS) {
                            recordPredictionStats();
                            listener.onItemUpdated(forecast);
                            addPredictedMatch();
                            if (apiResponse.message() != null) {
                                showPredictionDialog(v.getContext(), apiResponse.message());
                                if (apiResponse.target() != null) {
                                    ViewUtils.setOnClickListener(PredictionClickHandler.this.view,
                                            apiResponse.target());
                                }
                            }

                            MatchScore forecastScore = new MatchScore(ForecastState.CAN_EDIT_FORECAST.getValue(), homeScore, awayScore);

                            // Live match data is keyed by "match" followed by the item id.
                            MatchItem matchItem = App.environment().matchLiveDataSystem().lastValue("match" + forecastItem.id());

                            // For a cached match, its existing forecast score is changed in place,
                            // or the new score is used, then marked editable and stored back. An
                            // uncached match is left alone.
                            if (matchItem != null) {
                                MatchScore score = matchItem.forecast() != null ? matchItem.forecast() : forecastScore;
                                score.status = ForecastState.CAN_EDIT_FORECAST.getValue();
                                score.homeScore = forecastScore.homeScore;
                                score.awayScore = forecastScore.awayScore;
                                matchItem = matchItem.toBuilder().forecast(score).build();
                                App.environment().matchLiveDataSystem().setLastValue(matchItem);

                            }
                        } else if (apiStatus == ResponseModel.RESPONSE_UNAUTHORIZED) {
                            //Authentication error
                            AppServices.DialogHelper.showLoginLocalDialog(1001, v);
                            clearSavedScores();
                        } else if (apiStatus == ResponseModel.RESPONSE_PAYMENT_REQUIRED) {
                            // Payment-required opens the subscribe dialog with request code 10002.
                            // Any other status only re-enables the button and keeps the saved
                            // scores.
                            AppServices.DialogHelper.showSubscribeLocalDialog(10002, v);
                            clearSavedScores();
                        }
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        // A failed request restores the button and resets the saved scores.
                        setButtonState(true, PredictionClickHandler.this.view);
                        clearSavedScores();
                    }
                })
                .type(ResponseModel.class)
                .build().start();
    }

    private void recordPredictionStats() {
        UserPropertiesManager.INSTANCE.sendByUserAction(UserPropertiesManager.ActionTypes.PredictionAction.PREDICTION_COUNT);
        UserPropertiesManager.INSTANCE.send(UserPropertiesManager.PropertyGroup.LAST_PREDICTION_TIME);
    }

    private void clearSavedScores() {
        savedAwayScore = savedHomeScore = -1;
    }

    /**
     * Three looks: enabled with a user forecast shows the edit label and colors, enabled without
     * one shows the predict label and new-button colors, and disabled shows the waiting label with
     * the edit colors.
     */
    private void setButtonState(boolean value, View itemView) {
        itemView.setEnabled(value);
        String text;
        ColorValue back;
        ColorValue textColor;
        if (value) {
            if (forecastItem.userForecast() != null) {
                text = itemView.getResources().getString(R.string.mdl_st_common_phrase_edit_prediction);
                back = ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(),
                        R.attr.mdl_forecast_register_data_button_edit_background_color));
                textColor = ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(),
                        R.attr.mdl_forecast_register_data_button_edit_text_color));
            } else {
                text = itemView.getResources().getString(R.string.mdl_st_common_predict);
                back = ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(),
                        R.attr.mdl_forecast_register_data_button_new_background_color));
                textColor = ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(),
                        R.attr.mdl_forecast_register_data_button_new_text_color));
            }
        } else {
            text = itemView.getResources().getString(R.string.mdl_st_common_phrase_waiting_for_response);
            back = ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(),
                    R.attr.mdl_forecast_register_data_button_edit_background_color));
            textColor = ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(itemView.getContext(),
                    R.attr.mdl_forecast_register_data_button_edit_text_color));
        }

        // A rebuilt copy replaces the button field, is bound into the holder's insert view and is
        // handed to the callback. This handler is then set again as that view's click listener.
        button =
                button.toBuilder().backColor(back).text(TextEntity.builder().atom(Universe.atom("TextTitle")).text(text).color(textColor).fontStyle("BOLD_UI").build())
                        .build();

        viewHolder.insert().bind(button);
        callback.insertButton(button);
        viewHolder.insert().view().setOnClickListener(this);
    }

    private void addPredictedMatch() {
        try {
            // The size is checked before adding. With maxPredictions 3 and two ids stored, the
            // third id is added without closing; the close navigation runs on the next success,
            // once the list holds 3.
            if (predictedIds.size() == maxPredictions)
                Universe.navigator(BasicElement.create(Universe.atom("Close"))).navigate();
            else {
                if (!predictedIds.contains(forecastItem.id()))
                    predictedIds.add(forecastItem.id());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the owner keep the latest item and button after each change made here.
     */
    public interface PredictionCallback {
        void forecastItem(MedalForecastItem item);

        void insertButton(ButtonLogoTitle button);
    }
}
