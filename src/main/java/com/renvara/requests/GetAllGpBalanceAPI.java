/*
 * Sends a "getAllGpBalance" request with no extra parameters and turns the "response" object into
 * a map that holds one GpBalanceStatus per key, wrapping that key's value as text. The
 * LinkedHashMap keeps the order in which keys() yields them.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class GetAllGpBalanceAPI extends CoreRequest {

    GetAllGpBalanceAPI() {
        super();
    }

    @Override
    protected String getAction() {
        return "getAllGpBalance";
    }

    @Override
    public Observable<Map<String, GpBalanceStatus>> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> {
                    Map<String, GpBalanceStatus> map = new LinkedHashMap<>();
                    JSONObject response = result.optJSONObject("response");
                    // A missing or non-object response gives an empty map.
                    if (response != null) {
                        Iterator<String> keys = response.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // optString turns non-string values into text, so a numeric 12.5 is
                            // stored as "12.5".
                            map.put(key, new GpBalanceStatus(response.optString(key)));
                        }
                    }
                    return map;
                });
    }

    /**
     * Immutable holder for one balance value as text; its constructor is package-private, so only
     * this package creates it.
     */
    public static class GpBalanceStatus {

        private final String value;

        GpBalanceStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
