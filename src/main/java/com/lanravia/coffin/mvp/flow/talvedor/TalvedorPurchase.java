/*
 * Carries one purchase result between the billing activity, the fragment and the presenter's sync
 * call. create copies the twelve fields of a billing Purchase; the Parcel constructor and
 * writeToParcel move the same fields in one fixed order through intents and bundles; asMap
 * flattens them to string pairs. The Gson names on the fields are the same keys asMap writes, so
 * JSON and map forms share key names.
 */
package com.lanravia.coffin.mvp.flow.talvedor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.android.billingclient.util.Purchase;

import java.util.HashMap;
import java.util.Map;

public class TalvedorPurchase implements Parcelable
{
    /**
     * These names match the asMap keys; changing one side without the other makes the two forms
     * disagree.
     */
    @SerializedName("item-type")
    private String itemType;
    @SerializedName("order-id")
    private String orderId;
    @SerializedName("package-name")
    private String packageName;
    @SerializedName("sku")
    private String sku;
    @SerializedName("purchase-time")
    private long purchaseTime;
    @SerializedName("purchase-state")
    private int purchaseState;
    @SerializedName("developer-payload")
    private String developerPayload;
    @SerializedName("token")
    private String token;
    @SerializedName("original-json")
    private String originalJson;
    @SerializedName("signature")
    private String signature;
    @SerializedName("auto-renewing")
    private boolean autoRenewing;
    @SerializedName("msisdn")
    private String msisdn;

    /**
     * Used by create; leaves the strings null, the numbers zero and autoRenewing false.
     */
    public TalvedorPurchase()
    {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value into the wrong field.
     */
    public TalvedorPurchase(Parcel src)
    {
        itemType = src.readString();
        orderId = src.readString();
        packageName = src.readString();
        sku = src.readString();
        purchaseTime = src.readLong();
        purchaseState = src.readInt();
        developerPayload = src.readString();
        token = src.readString();
        originalJson = src.readString();
        signature = src.readString();
        // The boolean travels as one byte, written as 1 or 0; any non-zero byte reads as true.
        autoRenewing = src.readByte() != 0;
        msisdn = src.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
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
        dest.writeByte((byte) (autoRenewing ? 1 : 0));
        dest.writeString(msisdn);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Required by Parcelable so getParcelableExtra can rebuild instances through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<TalvedorPurchase> CREATOR
            = new Parcelable.Creator<TalvedorPurchase>()
    {
        @Override
        public TalvedorPurchase createFromParcel(Parcel source)
        {
            return new TalvedorPurchase(source);
        }

        @Override
        public TalvedorPurchase[] newArray(int size)
        {
            return new TalvedorPurchase[size];
        }
    };

    /**
     * Copies each field one to one with no checks; a null purchase throws NullPointerException at
     * the first getter.
     */
    public static TalvedorPurchase create(Purchase purchase)
    {
        TalvedorPurchase p = new TalvedorPurchase();
        p.itemType = purchase.getItemType();
        p.orderId = purchase.getOrderId();
        p.packageName = purchase.getPackageName();
        p.sku = purchase.getSku();
        p.purchaseTime = purchase.getPurchaseTime();
        p.purchaseState = purchase.getPurchaseState();
        p.developerPayload = purchase.getDeveloperPayload();
        p.token = purchase.getToken();
        p.originalJson = purchase.getOriginalJson();
        p.signature = purchase.getSignature();
        p.autoRenewing = purchase.isAutoRenewing();
        p.msisdn = purchase.getMSISDN();
        return p;
    }

    public String getItemType()
    {
        return itemType;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public String getPackageName()
    {
        return packageName;
    }

    public String getSku()
    {
        return sku;
    }

    public long getPurchaseTime()
    {
        return purchaseTime;
    }

    public int getPurchaseState()
    {
        return purchaseState;
    }

    public String getDeveloperPayload()
    {
        return developerPayload;
    }

    public String getToken()
    {
        return token;
    }

    public String getOriginalJson()
    {
        return originalJson;
    }

    public String getSignature()
    {
        return signature;
    }

    public boolean isAutoRenewing()
    {
        return autoRenewing;
    }

    public String getMsisdn()
    {
        return msisdn;
    }

    /**
     * Builds a new HashMap in which all twelve keys are always present: null strings become "",
     * numbers become decimal text and the flag becomes "true" or "false". For example,
     * purchaseTime 1500, purchaseState 0 and autoRenewing false give "1500", "0" and "false".
     */
    public Map<String, String> asMap()
    {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("item-type", itemType == null ? "" : itemType);
        parameters.put("order-id", orderId == null ? "" : orderId);
        parameters.put("package-name", packageName == null ? "" : packageName);
        parameters.put("sku", sku == null ? "" : sku);
        parameters.put("purchase-time", Long.toString(purchaseTime));
        parameters.put("purchase-state", Integer.toString(purchaseState));
        parameters.put("developer-payload", developerPayload == null ? "" : developerPayload);
        parameters.put("token", token == null ? "" : token);
        parameters.put("original-json", originalJson == null ? "" : originalJson);
        parameters.put("signature", signature == null ? "" : signature);
        parameters.put("auto-renewing", Boolean.toString(autoRenewing));
        parameters.put("msisdn", msisdn == null ? "" : msisdn);
        return parameters;
    }
}
