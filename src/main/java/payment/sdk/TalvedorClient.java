/*
 * Declares the Talvedor vendor calls: initialize, verify, makeFactor, finalizePurchase and
 * checkPayment. Each takes a Signer and answers through a typed callback. Those callbacks all
 * extend ResponseCallback, so every delivered response is a TalvedorResponse. sync differs: it
 * takes no Signer and reports a plain URL.
 */
package payment.sdk;

import signing.Signer;
import com.lanravia.coffin.model.data.otp.talvedor.vendor.TalvedorResponse;
import com.lanravia.coffin.model.data.otp.talvedor.vendor.CheckPaymentResponse;
import com.lanravia.coffin.model.data.otp.talvedor.vendor.FactorResponse;
import com.lanravia.coffin.model.data.otp.talvedor.vendor.RegisterSignResponse;
import com.lanravia.coffin.model.data.otp.talvedor.vendor.VerifySignResponse;

import java.util.Map;

public interface TalvedorClient {

    /**
     * Every identifier here is a String, and the result arrives as a VerifySignResponse.
     */
    void verify(Signer credentials, final String merchantId, final String orderId, final String purchaseId, final String purchaseTime, final VerifySignCallback callback);

    /**
     * finalPrice is a boxed Long, so null can be passed; the callback receives the base
     * TalvedorResponse type.
     */
    void finalizePurchase(Signer credentials, final String orderId, final String token, final Long finalPrice, final TalvedorCallback callback);

    void checkPayment(Signer credentials, final String token, final String purchaseId, final String purchaseTime, final String pkgName, final CheckPaymentCallback callback);

    /**
     * Takes a merchant id and token and answers with a RegisterSignResponse.
     */
    void initialize(Signer credentials, String merchantId, String token, RegisterSignCallback callback);

    /**
     * purchaseId is a Long here, while verify and checkPayment take it as a String; totalPrice is
     * a String.
     */
    void makeFactor(Signer credentials, String token, final String totalPrice, final Long purchaseId, String packageName, FactorCallback callback);

    /**
     * Uses HeaderSyncCallback rather than ResponseCallback, so a success carries only a URL
     * string.
     */
    void sync(String url, Map<String, String> lst, Map<String, String> keyValue, HeaderSyncCallback headerSyncCallback);

    /**
     * Shared callback shape. The bound limits responses to TalvedorResponse types, and each
     * sub-interface below fixes one concrete response.
     */
    interface ResponseCallback<T extends TalvedorResponse> {

        void onResponse(T response);

        void onError(Exception exception);
    }

    interface RegisterSignCallback extends ResponseCallback<RegisterSignResponse> {
    }

    interface VerifySignCallback extends ResponseCallback<VerifySignResponse> {
    }

    interface FactorCallback extends ResponseCallback<FactorResponse> {
    }

    /**
     * Binds T to the base type itself, so onResponse accepts any TalvedorResponse subtype.
     */
    interface TalvedorCallback extends ResponseCallback<TalvedorResponse> {
    }

    interface CheckPaymentCallback extends ResponseCallback<CheckPaymentResponse> {
    }

    interface HeaderSyncCallback {
        void onSyncComplete(String url);
        void onError(Exception e);
    }
}
