/*
 * Turns the result of a reward forecast request into the screen that shows it. On a response, it
 * first closes the last controller through ControllerNavigator. It then pushes either a
 * ForecastController or a RewardPackagesController on its own router, building each from the
 * response's target and seeding it with the loaded data through setCache. On failure, it shows a
 * short error toast and closes the last controller the same way.
 */
package app.forecast.model;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import app.forecast.ForecastController;
import app.navigation.ControllerNavigator;

import com.bluelinelabs.conductor.RouterTransaction;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.rewardpackages.rewardpackage.RewardPackagesController;
import com.lanravia.nargeel.toolbar.ToolbarHost;
import com.lanravia.universe.operation.BaseOperation;
import com.lanravia.universe.operation.WebserviceElement;

public class PackagePredictionController extends BaseOperation<RewardForecast> {

    public PackagePredictionController(int requestCode, WebserviceElement target) {
        super(requestCode, target);
    }

    public PackagePredictionController(Bundle args) {
        super(args);
    }

    @Override
    protected void onResponse(RewardForecast element) {
        // The close happens before any push, so it runs even when the response holds neither
        // payload.
        ControllerNavigator.closeLast();
        // The medal forecast is checked first, so when both payloads are set only the medal
        // forecast screen opens. When neither is set, nothing is pushed.
        if (element.medalForecast() != null) {
            showMedalForecast(element);
        } else if (element.rewardPackageData() != null) {
            showRewardPackage(element);
        }
    }


    private void showMedalForecast(RewardForecast rewardpackageprediction) {
        final ForecastController controller = new ForecastController(
                rewardpackageprediction.medalForecastTarget()
        );
        // The controller is built from the target alone, and the response's forecast is attached
        // to it separately through setCache.
        controller.setCache(rewardpackageprediction.medalForecast());
        final RouterTransaction transit = RouterTransaction.with(controller);
        getRouter().pushController(transit);
    }

    private void showRewardPackage(RewardForecast rewardPrediction) {
        final RewardPackagesController controller = new RewardPackagesController(
                rewardPrediction.rewardPackageTarget()
        );
        controller.setCache(rewardPrediction.rewardPackageData());
        final RouterTransaction transit = RouterTransaction.with(controller);
        getRouter().pushController(transit);
    }


    @Override
    protected void onFailure(Exception e) {
        // The message comes from the activity's resources, so getActivity() must be non-null when
        // a failure arrives.
        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.mdl_st_common_sentence_error_try_again), Toast.LENGTH_SHORT).show();
        ControllerNavigator.closeLast();
    }
    @Override
    protected ToolbarHost provideToolbar(LayoutInflater inflater, ViewGroup scope) {
        return null;
    }
}
