package app.sync;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanravia.coffin.model.data.otp.talvedor.DeviceInfoFactory;

import app.sync.FlowModels.Flow;
import app.sync.FlowModels.FlowDeserializer;
import app.sync.ServiceConfigs.WebServiceConfiguration;
import app.sync.WebServices.TalvedorService;
import app.sync.WebServices.ClientRegistry;
import app.sync.WebServices.HeaderResolver;
import app.sync.WebServices.IabIoVerifier;
import app.sync.WebServices.MplClient;
import app.sync.WebServices.OtpVerifier;
import app.sync.WebServices.PaymentChecker;
import app.sync.WebServices.SepMplClient;
import app.sync.WebServices.SyncService;
import app.sync.WebServices.Synchronizer;
import app.sync.WebServices.TpayClient;
import http.HttpClient;

public class ServiceGraph implements ClientRegistry {
    private final HeaderResolver headerApi;
    private final PaymentChecker checkApi;
    private final OtpVerifier otpApi;
    private final TalvedorService talvedorApi;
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
        HttpClient client = new HttpClient();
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
    public TalvedorService talvedor() {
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
