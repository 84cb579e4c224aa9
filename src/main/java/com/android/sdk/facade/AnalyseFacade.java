/*
 * Keeps one shared list of analytics back ends and passes each tracking call on to every one of
 * them. onCreate builds the list from a JSON array, asking BaseObjFactory for one back end per
 * object based on its "api" field. The track, onResume and payment methods then loop over that
 * list in insertion order. Until onCreate has run with a non-null array, every forwarding method
 * does nothing.
 */
package com.android.sdk.facade;

import android.content.Context;

import com.android.sdk.base.BaseAnalyse;
import com.android.sdk.base.BaseObjFactory;
import com.android.sdk.interfaces.IAnalyse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AnalyseFacade {

    /**
     * Null until onCreate receives a non-null array, which is why each forwarding method checks
     * for null or empty before looping.
     */
    protected ArrayList<IAnalyse> analyses;

    public void onCreate(Context context, JSONArray jsonArray) {
        if (jsonArray != null) {
            // A fresh list replaces any earlier one, so a second onCreate call drops the back ends
            // built before it; a null array leaves the old list in place.
            analyses = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject itemObject = jsonArray.optJSONObject(i);
                if (itemObject != null) {
                    // Errors are caught per item, so one bad entry is skipped without stopping the
                    // rest; a missing "api" key gives an empty string from optString.
                    try {
                        String api = itemObject.optString("api");
                        BaseAnalyse analyse = BaseObjFactory.getInstance().createAnalyse(context, api, itemObject);
                        if (analyse != null) {
                            analyses.add(analyse);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void track(String eventName) {
        if (analyses != null && analyses.size() > 0) {
            for (IAnalyse a : analyses) {
                a.track(eventName);
            }
        }
    }

    public void track(String eventName, String property, String stringValue, long intValue) {
        if (analyses != null && analyses.size() > 0) {
            for (IAnalyse a : analyses) {
                a.track(eventName, property, stringValue, intValue);
            }
        }
    }

    public void onResume(Context context) {
        if (analyses != null && analyses.size() > 0) {
            for (IAnalyse a : analyses) {
                a.onResume(context);
            }
        }
    }

    public void trackSubscribe(String sku, String subscriptionId, String token, float price) {
        if (analyses != null && analyses.size() > 0) {
            for (IAnalyse a : analyses) {
                a.trackSubscribe(sku, subscriptionId, token, price);
            }
        }
    }

    public void trackPayment(String sku, float price, String currency) {
        if (analyses != null && analyses.size() > 0) {
            for (IAnalyse a : analyses) {
                a.trackPayment(sku, price, currency);
            }
        }
    }

    public void trackPaymentBeforePaid(String sku, boolean success, float price, String currency) {
        if (analyses != null && analyses.size() > 0) {
            for (IAnalyse a : analyses) {
                a.trackPaymentBeforePaid(sku, success, price, currency);
            }
        }
    }



    private final static AnalyseFacade _instance = new AnalyseFacade();

    public static AnalyseFacade instance() {
        return _instance;
    }

    private AnalyseFacade() {
    }

}
