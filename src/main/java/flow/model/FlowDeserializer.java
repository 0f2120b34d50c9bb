/*
 * Gson deserializer that reads a flow's type code and hands the same JSON object back to Gson as
 * the matching concrete class. The code is read from "t" first and then "type", mirroring the
 * names on Flow.type. flowClassForType maps each known code to one class.
 */
package flow.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lanravia.coffin.model.data.otp.talvedor.TalvedorFlow;

import app.auth.SyncedAuthCredentials;
import billing.ServiceRequest;
import consentconfig.ConsentFlow;
import app.payment.PaymentInitiation;
import payment.InitiateInfo;
import app.telco.BillingInfo;
import verification.VerificationInitiation;
import verification3.InitiateVerificationResponse;

import java.lang.reflect.Type;

public class FlowDeserializer implements JsonDeserializer<Flow> {

    @Override
    public Flow deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final JsonObject data = json.getAsJsonObject();
        JsonElement type = data.get("t");
        if(null == type)
            type = data.get("type");
        if(null == type)
            throw new NullPointerException("field 'type' or 't' not set on flow object");
        // Objects and arrays are rejected here; a primitive that is not a number still fails later
        // in getAsInt.
        if(!type.isJsonPrimitive())
            throw new RuntimeException("field 'type' or 't' is not a JSON primitive. Must be an integer");

        // For example, {"t":5,...} resolves to PaymentInitiation, and the whole object, including
        // the type field, is deserialized as that class.
        return context.deserialize(data, flowClassForType(type.getAsInt()));
    }

    private Class flowClassForType(final int type){
        switch (type){
            case Flow.TYPE_NO_OP : return NoOpFlow.class;
            case Flow.TYPE_OTP: return VerificationInitiation.class;
            case Flow.TYPE_CONSENT: return ConsentFlow.class;
            case Flow.TYPE_TALVEDOR: return TalvedorFlow.class;
            case Flow.TYPE_MPL: return PaymentInitiation.class;
            case Flow.TYPE_TALVEDOR_CLASSIC: return BillingInfo.class;
            case Flow.TYPE_TPAY: return InitiateVerificationResponse.class;
            case Flow.TYPE_IN_APP_BILLING: return ServiceRequest.class;

            case Flow.TYPE_MPL_SEP: return InitiateInfo.class;
            case Flow.TYPE_AUTH: return SyncedAuthCredentials.class;
            // Unknown codes throw rather than falling back to NoOpFlow, so a new type code makes
            // deserialization throw.
            default: throw new IllegalArgumentException("flow type unknown: " + type);
        }
    }

}
