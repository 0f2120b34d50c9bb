/*
 * Wraps one purchase receipt. The constructor keeps the raw JSON and the signature, and copies
 * selected receipt keys into typed fields. The object can then be mapped by Gson or passed through
 * a Parcel. The exact received text stays in originalJson next to the parsed values, and toString
 * prints it with the item type.
 */
package billing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class PurchaseInfo implements Parcelable {

    @SerializedName("item_type")
    private String itemType;

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("package_name")
    private String packageName;

    @SerializedName("sku")
    private String sku;

    @SerializedName("purchase_time")
    private long purchaseTime;

    @SerializedName("purchase_state")
    private int purchaseState;

    @SerializedName("developer_payload")
    private String developerPayload;

    @SerializedName("token")
    private String token;

    @SerializedName("original_json")
    private String originalJson;

    @SerializedName("signature")
    private String signature;

    public PurchaseInfo(String itemType, String inAppPurchaseData, String inAppDataSignature) {
        try {
            this.itemType = itemType;
            this.originalJson = inAppPurchaseData;

            // The opt getters return an empty string or 0 for absent keys instead of throwing, so
            // a receipt with no orderId gives an empty orderId. Only input the JSONObject
            // constructor rejects, such as malformed text, fails.
            JSONObject receipt = new JSONObject(this.originalJson);

            this.orderId = receipt.optString("orderId");
            this.packageName = receipt.optString("packageName");
            this.sku = receipt.optString("productId");
            this.purchaseTime = receipt.optLong("purchaseTime");
            this.purchaseState = receipt.optInt("purchaseState");
            this.developerPayload = receipt.optString("developerPayload");
            // The token key wins, with purchaseToken as the fallback. For example,
            // {"purchaseToken":"x"} gives token x, and a receipt with neither key gives an empty
            // token.
            this.token = receipt.optString("token", receipt.optString("purchaseToken"));

            this.signature = inAppDataSignature;
        } catch (Exception e) {
            // Any parse failure is rethrown unchecked, wrapping the original cause, so callers get
            // an exception rather than a partly filled object.
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the ten fields in exactly the order writeToParcel writes them. Changing one side
     * without the other shifts every later value.
     */
    protected PurchaseInfo(Parcel in) {
        itemType = in.readString();
        orderId = in.readString();
        packageName = in.readString();
        sku = in.readString();
        purchaseTime = in.readLong();
        purchaseState = in.readInt();
        developerPayload = in.readString();
        token = in.readString();
        originalJson = in.readString();
        signature = in.readString();
    }

    public String itemType() {
        return itemType;
    }

    public String orderId() {
        return orderId;
    }

    public String packageName() {
        return packageName;
    }

    public String sku() {
        return sku;
    }

    public long purchaseTime() {
        return purchaseTime;
    }

    public int purchaseState() {
        return purchaseState;
    }

    public String developerPayload() {
        return developerPayload;
    }

    public String token() {
        return token;
    }

    public String originalJson() {
        return originalJson;
    }

    public String signature() {
        return signature;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + itemType + "):" + originalJson;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemType);
        dest.writeString(orderId);
        dest.writeString(packageName);
        dest.writeString(sku);
        dest.writeLong(purchaseTime);
        dest.writeInt(purchaseState);
        dest.writeString(developerPayload);
        dest.writeString(token);
        dest.writeString(originalJson);
        dest.writeString(signature);
    }

    public static final Creator<PurchaseInfo> CREATOR = new Creator<PurchaseInfo>() {
        @Override
        public PurchaseInfo createFromParcel(Parcel in) {
            return new PurchaseInfo(in);
        }

        @Override
        public PurchaseInfo[] newArray(int size) {
            return new PurchaseInfo[size];
        }
    };
}
