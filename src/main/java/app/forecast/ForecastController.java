/*
 * Shows a forecast page as a swipeable slide pager and tracks the current slide in currentPage,
 * which every posted scroll step shares. After each bind it jumps the pager to a start slide and
 * posts one-slide animated steps, and the direction of each step flips in right-to-left layouts.
 * It watches the signed-in user. When the role changes, it fetches the page again from the
 * element's URL or from the URL saved with the view state, and binds the result into the same
 * pager. Dialog button clicks are routed to close, login or subscription navigation.
 */
package app.forecast;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.atom.Universe;
import app.basic.ContentElement;
import app.basic.LoadingContentController;
import app.binder.Binder2;
import app.sword.listener.Callback;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.fenvidor.smx.content.login.LoginContent;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.medal.misc.user.UserManager;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.nargeel.sword.Sword;
import com.lanravia.universe.core.atom.Atom;
import dialog.OnButtonClickListener;
import app.element4.BasicElement;
import app.login.source.LoginScene;
import app.operation.OperationTask;
import app.net.ApiClient;
import okhttp3.Request;

/**
 * A controller for handling MedalForecast
 * {@link Forecast}
 */
public class ForecastController extends LoadingContentController<Forecast> implements OnButtonClickListener{
    /**
     * Item count of the last bound forecast; initPosition uses it to pick the right-to-left start
     * slide.
     */
    private int forecastCount =0;
    private int currentPage = 0;
    /**
     * Name of the last entering change type seen in onChangeEnded; it stays empty until the first
     * entry, and only while it is empty does initPosition run.
     */
    private String lastRouteName ="";
    private SlidesPager binder2;
    /**
     * Pager position captured on entry; later binds restore it only once entryCount is at least 1.
     */
    private Integer savedPage;
    private int entryCount = 0;
    private ForecastContentListener contentListener;
    /**
     * Page URL kept across view state saves; loadForecast uses it when no element has been handed
     * to provideOperation.
     */
    String url;
    private ContentElement pendingElement;
    /**
     * Set when the user changes while no view exists, so that onViewCreated can run the deferred
     * reload.
     */
    private boolean pendingReload;
    /**
     * Last user whose role was acted on; onUserChanged compares roles against it.
     */
    private AppUser user = null;

    public ForecastController(Bundle args) {
        super(args);
    }

    public ForecastController(ContentElement forecast) {
        super(forecast);
    }

    @Override protected Binder2<Forecast> provideBinder(ViewGroup container, Atom atom) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.m_forecast_controller, container, false);
        container.addView(view);
        // Capturing the current user before observation starts means a first observed value with
        // the same role does not trigger a reload.
        if (user==null)
            user = UserManager.get().getUser().getValue();
        contentListener = new ForecastContentListener((ViewGroup) view.findViewById(R.id.v_forecastContent));

        return SlidesPager.create(view.findViewById(R.id.v_forecast), contentListener);
    }

    @Override protected OperationTask<Forecast> provideOperation(ContentElement element, Callback<Forecast> callback) {
        // Remembered so that loadForecast can refetch the same URL later.
        pendingElement = element;
        return super.provideOperation(element, callback);
    }

    @Override protected void bind(Binder2<Forecast> binder, Forecast forecast) {
        super.bind(binder, forecast);

        App.environment().analytics().predictionAnalytics().predictionPage(null);


        forecastCount=forecast.forecastList().size();
        // Refreshed whenever the binder changes; posted steps and reloads always use this pager.
        if (binder2 == null || binder2 != getBinder()){
            binder2 = (SlidesPager) getBinder();
        }
        SlidesPager binder1 = (SlidesPager)binder;

        binder1.vpSlides().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPage holds the pager position in both layout directions.
                if (RtlUtils.isRtl()){
                    currentPage = position;
                }
                else
                    currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Only after a recorded entry is the pager returned to the slide it showed at that entry.
        if (savedPage != null && entryCount>=1){
            binder2.vpSlides().setCurrentItem(savedPage);
        }
        // initPosition queues its step before notifyTargetController queues its own, so the posted
        // rewind runs before the posted advance.
        initPosition();
        notifyTargetController();
        UserManager.get().getUser().observe(this, this::onUserChanged);
    }

    private void onUserChanged(@Nullable AppUser appUser) {
        // A null user, or one with the same role as the stored user, changes nothing; with no
        // stored user, any non-null user counts as a change.
        if (appUser==null || (user!=null && appUser.role().equals(user.role())))  return;
        user = appUser;
        // Without a view the reload waits for onViewCreated, because reloadForecast posts to the
        // view.
        if (getView()==null) pendingReload=true;
        else reloadForecast();
    }

    private void notifyTargetController() {
        // Jumps without animation to currentPage, then posts a single animated step forward in
        // reading direction that runs once the current message finishes.
        binder2.vpSlides().setCurrentItem(currentPage);
        new Handler().post(()->{
            advancePage();
        });
    }

    private void advancePage() {

        if (RtlUtils.isRtl()){
            currentPage--;
        }
        else
            currentPage++;

        binder2.vpSlides().setCurrentItem(currentPage,true);
    }

    /**
     * Example with 5 items in a right-to-left layout: the pager jumps to slide 3, a rewind is
     * posted, and currentPage is left at 4 for notifyTargetController to jump to; in a
     * left-to-right layout both values are 0.
     */
    private void initPosition() {
        if (!lastRouteName.equals(""))
            return;
        if (RtlUtils.isRtl()){
            currentPage =forecastCount - 2;
        }
        else
            currentPage =0;
        binder2.vpSlides().setCurrentItem(currentPage);
        new Handler().post(()->{
            rewindPage();
        });

        if (RtlUtils.isRtl()){
            currentPage =forecastCount - 1;
        }
        else
            currentPage =0;
    }

    /**
     * Moves one slide back in reading direction, with animation: the index goes up in
     * right-to-left layouts and down in left-to-right ones.
     */
    private void rewindPage() {
        if (RtlUtils.isRtl()){
            currentPage++;
        }
        else
            currentPage--;
        binder2.vpSlides().setCurrentItem(currentPage,true);
    }

    @Override protected void onChangeEnded(@NonNull ControllerChangeHandler changeHandler, @NonNull ControllerChangeType changeType) {
        super.onChangeEnded(changeHandler, changeType);
        // Counts only entering changes whose type name differs from the last one recorded, and
        // resyncs savedPage and currentPage to the slide the pager shows.
        if (changeType.isEnter && binder2!=null && !lastRouteName.equals(changeType.name())){
            lastRouteName=changeType.name();
            entryCount++;
            savedPage = binder2.vpSlides().getCurrentItem();

            currentPage = binder2.vpSlides().getCurrentItem();
        }
    }

    @Override protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        if (pendingReload){
            pendingReload=false;
            reloadForecast();
        }
    }

    @Override protected void onSaveViewState(@NonNull View view, @NonNull Bundle outState) {
        super.onSaveViewState(view, outState);
        // Without an element, the URL from an earlier restore is saved again.
        if (element()!= null)
            url = element().url();
        outState.putString("PAGE_URL",url);
    }

    @Override protected void onRestoreViewState(@NonNull View view, @NonNull Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);
        url = savedViewState.getString("PAGE_URL");
    }

    private class ForecastContentListener implements SlideListener {
        private ViewGroup contentView;

        public ForecastContentListener(ViewGroup contentView) {
            this.contentView = contentView;
        }

        @Override
        public void onItemUpdated(Forecast item) {
            // Each content update reruns the jump-and-advance step on the shared pager.
            notifyTargetController();
        }
    }

    private void reloadForecast() {
        // Posted to the view so that the request starts after the current message.
        view().post(()->{
            loadForecast();
        });
    }

    private void loadForecast() {
        // An element from provideOperation wins over the restored URL; with neither, nothing is
        // fetched.
        String pageUrl = pendingElement==null?url:pendingElement.url();
        if (pageUrl==null) return;
        Sword.builder(ApiClient.newRequest(pageUrl).build(), Forecast.class, new ForecastResponseCallback()).build().start();
    }
    private class ForecastResponseCallback implements Callback<Forecast> {
        @Override public void onResponse(Forecast response) {
            if (response == null) return;
            // A null response, or one arriving after teardown or while there is no view, is
            // dropped.
            if (!isBeingDestroyed() && getView() != null) {
                bind(getBinder(), response);
            }
        }

        /**
         * Failures are ignored and the current content stays.
         */
        @Override public void onFailure(Exception failure) {
        }
    }

    @Override public void onButtonClick(@org.jetbrains.annotations.Nullable DialogInterface dialog, int id, int button) {
        // Id 2020 navigates to the Close atom whatever button was pressed. The other ids act only
        // for button 1: 1001 opens login from the prediction scene, and 10002 opens the
        // subscription landing.
        if (id == 2020)
            Universe.navigator(BasicElement.create(Universe.atom("Close"))).navigate();

        if (button != 1)
            return;
        if (id == 1001)
            Universe.navigator(LoginContent.builder().loginFrom(LoginScene.PREDICTION).build()).navigate();
        else if (id == 10002)
            AppNavigation.SubscribeLandingNavigation.navigate();
    }
}
