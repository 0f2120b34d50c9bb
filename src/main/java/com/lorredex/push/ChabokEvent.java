/*
 * Holds an event's revenue, optional currency and extra data as JSON. Revenue and currency are
 * stored only after validation, and a rejected value is logged and leaves the earlier fields as
 * they were, so revenue stays null when the constructor gets a negative amount.
 */
package com.lorredex.push;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class ChabokEvent {

    protected Double revenue;
    protected String currency;
    protected JSONObject data;

    public ChabokEvent(double revenue) {
        setRevenue(revenue);
    }

    public ChabokEvent(double revenue, String currency) {
        setRevenue(revenue, currency);
    }

    public void setRevenue(double revenue) {
        if (!checkRevenue(revenue)) return;
        this.revenue = revenue;

    }

    public void setRevenue(double revenue, String currency) {
        // Both values are checked before either is stored, so a valid revenue with a null or empty
        // currency sets neither; for example (5.0, "") leaves revenue null.
        if (!checkRevenue(revenue)) return;
        if (!checkCurrency(currency)) return;

        this.revenue = revenue;
        this.currency = currency;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public void setData(Bundle extras) {
        // A null Bundle leaves any data set earlier unchanged.
        if (extras==null) return;

        JSONObject jsonData = new JSONObject();
        for (String key: extras.keySet()) {
            try {
                Object obj = extras.get(key);
                // A key whose value fails to convert is skipped while the rest are still copied,
                // and the new object then replaces data as a whole.
                jsonData.put(key, ScheduledItem.convertValue(obj));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        data = jsonData;
    }

    private boolean checkRevenue(Double revenue) {
        if (revenue == null) {
            PushLogger.e(PushLogger.TAG, "Amount is null");
            return false;
        }
        if (revenue < 0) {
            PushLogger.e(PushLogger.TAG, "Invalid amount " + revenue);
            return false;
        }
        return true;
    }

    private boolean checkCurrency(String currency) {
        if (currency == null) {
            PushLogger.e(PushLogger.TAG, "Currency must be set with revenue");
            return false;
        }
        if (currency.equals("")) {
            PushLogger.e(PushLogger.TAG, "Currency is empty");
            return false;
        }
        return true;
    }
}
