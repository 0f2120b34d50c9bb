/*
 * Runs one in-app purchase through IabHelper and returns it to the calling fragment as an activity
 * result. A PurchaseLoader owns a PurchaseSession holding the helper and both listeners, so setup
 * and purchase survive activity recreation, and each new activity instance rebinds itself to the
 * listeners through setup. Control goes from startSetup to SetupFinishedListener, which may attach
 * an MSISDN and then launches the purchase flow; onActivityResult forwards to the helper, and
 * PurchaseFinishedListener sets RESULT_OK with a TalvedorPurchase or RESULT_CANCELED. A mock flow
 * skips all of this and returns the flow's mock data after a delay.
 */
package com.lanravia.coffin.mvp.flow.talvedor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;

import com.android.billingclient.util.IabHelper;
import com.android.billingclient.util.IabResult;
import com.android.billingclient.util.Purchase;

import app.telco.BillingInfo;
import com.lanravia.coffin.services.Helpers.StringUtils;
import net.melsafen.jhub.CharkhoneSdkApp;
import net.melsafen.jhub.util.AccountUtil;

public class TalvedorClassicActivity extends AppCompatActivity
    implements LoaderManager.LoaderCallbacks<TalvedorClassicActivity.PurchaseSession>
{
    /**
     * Request code for the helper's purchase flow, separate from the fragment's code used to start
     * this activity.
     */
    public static final int REQUEST_CODE = 1547;

    private BillingInfo flow;

    /**
     * The flow goes into the extras under "flow", which onCreate reads back; the result reaches
     * the fragment's onActivityResult with requestCode.
     */
    static void startForResult(Fragment fragment, BillingInfo flow, int requestCode)
    {
        Intent intent = new Intent(fragment.getActivity(), TalvedorClassicActivity.class);
        intent.putExtra("flow", flow);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        flow = getIntent().getParcelableExtra("flow");
        // Mock flows never initialize the SDK or create a loader, so onActivityResult later finds
        // no loader and falls through to super.
        if(flow.mock())
        {
            scheduleMockResult();
            return;
        }
        // Initialized with the flow's mod and exp values before any helper is created or reused.
        CharkhoneSdkApp.initSdk(getApplicationContext(), new String[] {flow.mod(), flow.exp()});
        Loader loader
            = getSupportLoaderManager().getLoader(PurchaseLoader.ID);
        // A null loader means a first start: create the session and begin setup. An existing
        // loader means recreation while setup or purchase is under way, so only the new activity
        // is bound and setup is not started a second time.
        if(loader == null)
        {
            Bundle args = new Bundle();
            args.putString("pk", flow.pk());
            // A missing msisdn becomes an empty string, which attachMsisdn treats as nothing to
            // attach.
            args.putString("msisdn", flow.msisdn() == null? "": flow.msisdn());
            PurchaseLoader purchaseLoader = (PurchaseLoader)getSupportLoaderManager().initLoader(PurchaseLoader.ID, args, this);
            // setup must precede start so both listeners already hold this activity when the
            // helper reports setup finished.
            purchaseLoader.setup(this);
            purchaseLoader.start();
        }
        else
        {
            PurchaseLoader purchaseLoader = (PurchaseLoader) loader;
            purchaseLoader.setup(this);
        }
    }

    private void scheduleMockResult()
    {
        // Posts to the main looper and, after 2000 ms, finishes with the flow's mock purchase
        // data.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                finishWithPurchase(flow.mockData());
            }
        }, 2000);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putBoolean("mock", flow != null && flow.mock());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The helper sees the result only when a loader exists and its helper is non-null;
        // otherwise, or when the helper does not claim the request code, the result goes to super.
        Loader loader
            = getSupportLoaderManager().getLoader(PurchaseLoader.ID);
        if(loader == null)
        {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        PurchaseLoader purchaseLoader = (PurchaseLoader) loader;
        IabHelper helper = purchaseLoader.session.helper;
        if(helper == null)
        {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (!helper.handleActivityResult(requestCode, resultCode, data))
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sets RESULT_CANCELED with no data; the fragment answers that with goBack.
     */
    private void finishCancelled()
    {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void finishWithPurchase(TalvedorPurchase purchase)
    {
        Intent intent = new Intent();
        intent.putExtra("purchase", purchase);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Left empty and without calling super, so back does not close the activity; it ends only
     * through one of the finish paths.
     */
    @Override
    public void onBackPressed()
    {

    }

    /**
     * Turns the helper's purchase result into this activity's result. Failure cancels; success
     * returns a TalvedorPurchase under "purchase". The activity reference is replaced through
     * setup after every recreation.
     */
    static class PurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener
    {

        private TalvedorClassicActivity activity;

        public void setup(TalvedorClassicActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase)
        {
            if(result.isFailure())
            {
                activity.finishCancelled();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("purchase", TalvedorPurchase.create(purchase));
            activity.setResult(RESULT_OK, intent);
            activity.finish();
        }
    }

    /**
     * Reacts to helper setup: failure cancels, success attaches the optional MSISDN and launches
     * the purchase for the flow's sku and payload, with purchaseListener receiving the outcome.
     * Its activity reference is rebound through setup just as the purchase listener's is.
     */
    static class SetupFinishedListener implements IabHelper.OnIabSetupFinishedListener
    {

        private final PurchaseSession session;
        private final String msisdn;

        SetupFinishedListener(PurchaseSession session, String msisdn)
        {
            this.session = session;
            this.msisdn = msisdn;
        }

        private TalvedorClassicActivity activity;

        public void setup(TalvedorClassicActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onIabSetupFinished(IabResult result)
        {
            if (!result.isSuccess())
            {
                activity.finishCancelled();
                return;
            }
            //setup succeeded: attach the msisdn, then launch the purchase flow
            attachMsisdn();
            try {
                session.helper.launchPurchaseFlow(
                        activity,
                        activity.flow.sku(),
                        REQUEST_CODE,
                        session.purchaseListener,
                        activity.flow.payload());
            }
            catch (IabHelper.IabAsyncInProgressException ignore)
            {
                // An async operation already running in the helper ends this activity as cancelled
                // instead of waiting.
                activity.finishCancelled();
            }
        }

        private void attachMsisdn()
        {
            // A null or empty msisdn leaves the helper's account handling untouched.
            if(StringUtils.isNullOrEmpty(msisdn))
                return;
            //remove current account data and manually setup new MSISDN
            AccountUtil.removeAccount();
            Intent intent = new Intent();
            intent.putExtra("msisdn", msisdn);
            // Hands the helper a fill-in intent carrying the number under "msisdn".
            session.helper.setFillInIntent(intent);
        }
    }

    /**
     * Acts only as a holder that outlives activity recreation; it never delivers data, which is
     * why onLoadFinished is empty. The helper is built from the context and pk that onCreateLoader
     * passes in.
     */
    public static class PurchaseLoader extends Loader<PurchaseSession>
    {

        private final PurchaseSession session;

        public static final int ID = 1447;

        PurchaseLoader(Context context, String pk, String msisdn)
        {
            super(context);
            session = new PurchaseSession(new IabHelper(context, pk) ,msisdn);
        }

        public void setup(TalvedorClassicActivity activity)
        {
            session.setup(activity);
        }

        public void start()
        {
            session.helper.startSetup(session.setupListener);
        }

        @Override protected void onReset()
        {
            super.onReset();
            IabHelper helper = session.helper;
            if(helper == null)
                return;
            // Disposes the helper once any async operation it is running has finished.
            helper.disposeWhenFinished();
        }
    }

    /**
     * Groups the helper with its two listeners; created once per loader, while setup rebinds both
     * listeners to the current activity.
     */
    public static class PurchaseSession
    {
        private final IabHelper helper;
        private final SetupFinishedListener setupListener;
        private final PurchaseFinishedListener purchaseListener;

        PurchaseSession(IabHelper helper, String msisdn)
        {
            this.helper = helper;
            setupListener = new SetupFinishedListener(this, msisdn);
            purchaseListener = new PurchaseFinishedListener();
        }

        public void setup(TalvedorClassicActivity activity)
        {
            setupListener.setup(activity);
            purchaseListener.setup(activity);
        }
    }

    @Override
    public Loader<PurchaseSession> onCreateLoader(int id, Bundle args)
    {
        // Reads the pk and msisdn that onCreate put into args.
        return new PurchaseLoader(getApplicationContext(), args.getString("pk"), args.getString("msisdn"));
    }

    @Override
    public void onLoadFinished(Loader<PurchaseSession> loader, PurchaseSession data)
    {

    }

    @Override
    public void onLoaderReset(Loader<PurchaseSession> loader)
    {
        IabHelper helper = ((PurchaseLoader)loader).session.helper;
        if(helper == null)
            return;
        // Disposes the helper when the loader manager resets this loader, the same step onReset
        // takes.
        helper.disposeWhenFinished();
    }
}
