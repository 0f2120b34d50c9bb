package app.sync;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanravia.coffin.model.data.otp.talvedor.DeviceInfoFactory;

import flow.model.Flow;
import flow.model.FlowDeserializer;
import flow.config.WebServiceConfiguration;
import payment.sdk.ClientRegistry;
import payment.sdk.HeaderResolver;
import payment.sdk.IabIoVerifier;
import payment.sdk.MplClient;
import payment.sdk.OtpVerifier;
import payment.sdk.PaymentChecker;
import payment.sdk.SepMplClient;
import payment.sdk.SyncService;
import payment.sdk.Synchronizer;
import payment.sdk.TpayClient;
import okhttp3.OkHttpClient;

public class ServiceGraph implements ClientRegistry {
    private final HeaderResolver headerApi;
    private final PaymentChecker checkApi;
    private final OtpVerifier otpApi;
    private final payment.sdk.TalvedorClient talvedorApi;
    private final Synchronizer talvedorClassicApi;
    private final MplClient mplApi;
    private final SepMplClient sepMplApi;
    private final IabIoVerifier iabIoApi;
    private final TpayClient tpayApi;
    private final SyncService authApi;

    public ServiceGraph(WebServiceConfiguration config, DeviceInfoFactory dif) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Flow.class, new FlowDeserializer())
                .create();

        // all clients share one HTTP client and deliver results on the main thread
        OkHttpClient client = app.net.ServerSetting.apply(new OkHttpClient.Builder()).build();
        Handler handler = new Handler(Looper.getMainLooper());
        checkApi = new CheckClient(client, handler, gson, config);
        otpApi = new OtpApi(client, handler, gson);
        talvedorApi = new MtnPaymentApi(client, handler, gson, dif);
        talvedorClassicApi = new TalvedorClient(client, handler, gson);
        mplApi = new MplSender(client, handler, gson);
        sepMplApi = new ProfileSender(client, handler, gson);
        iabIoApi = new PurchaseSender(client, handler, gson);
        tpayApi = new OtpClient(client, handler, gson);
        headerApi = new HeaderClient(client, handler, gson);
        authApi = new AuthSender(client, handler, gson);
    }

    @Override
    public HeaderResolver header() {
        return headerApi;
    }

    @Override
    public PaymentChecker check() {
        return checkApi;
    }

    @Override
    public OtpVerifier otp() {
        return otpApi;
    }

    @Override
    public payment.sdk.TalvedorClient talvedor() {
        return talvedorApi;
    }

    @Override
    public Synchronizer talvedorClassic() {
        return talvedorClassicApi;
    }

    @Override
    public MplClient mpl() {
        return mplApi;
    }

    @Override
    public IabIoVerifier iabIo() {
        return iabIoApi;
    }

    @Override
    public SepMplClient sepMpl() {
        return sepMplApi;
    }

    @Override
    public TpayClient tpay() {
        return tpayApi;
    }

    @Override
    public SyncService auth() {
        return authApi;
    }
}
