/*
 * init turns an InitiateInfo into a MerchantInfo. sync combines both with a SepMplResult and
 * reports a URL or an error. SepMplResult holds four result strings and can turn them into a map.
 */
package payment.sdk;

import java.util.HashMap;
import java.util.Map;
import payment.InitiateInfo;
import payment.MerchantInfo;

public interface SepMplClient {


    void init(InitiateInfo initiateInfo, SepMplInitListener initListener);

    void sync(InitiateInfo initiateInfo, MerchantInfo merchantInfo, SepMplResult result, SepMplSyncListener syncListener);


    class SepMplResult {
        String resultCode;
        String message;
        String userRef;
        String merchantRef;

        /**
         * The fields are package-private, so code outside this package creates instances through
         * this factory; each argument is stored as given, including null.
         */
        public static SepMplResult from(
                String resultCode, String message, String userRef, String merchantRef
        ) {
            SepMplResult result = new SepMplResult();
            result.resultCode = resultCode;
            result.message = message;
            result.userRef = userRef;
            result.merchantRef = merchantRef;
            return result;
        }


        /**
         * Builds a new HashMap on each call under four fixed keys; a null field becomes a null
         * value, which HashMap permits, and the caller may modify the returned map.
         */
        public Map<String, String> keyValue() {
            Map<String, String> keyValue = new HashMap<>();
            keyValue.put("sepmpl-result-code", resultCode);
            keyValue.put("sepmpl-message", message);
            keyValue.put("sepmpl-user-ref", userRef);
            keyValue.put("sepmpl-merchant-ref", merchantRef);
            return keyValue;
        }


    }

    interface SepMplInitListener {
        void onInitComplete(MerchantInfo merchantInfo);

        void onInitError(Exception error);
    }


    interface SepMplSyncListener {
        void onSyncComplete(String cafeBazaarUrl);

        void onSyncFailed(Exception error);
    }
}
