/*
 * Fetches the withdraw field list for one ppid under the "getWithdrawFields" action. setPpid must
 * be called with a non-empty value before requestRx, because validateParams checks it. The value
 * is then added as "ppid" to the base parameters, and the "response" array of the result is turned
 * into WithdrawField objects.
 */
package com.renvara.requests;

import android.content.Context;

import com.renvara.core.CoreRequest;
import com.renvara.entity.WithdrawField;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetWithdrawFieldsAPI extends CoreRequest {

    private String ppid;

    GetWithdrawFieldsAPI() {
        super();
    }

    @Override
    protected Observable<String> validateParams() {
        // Null and empty are both rejected; the returned Observable emits this error text instead
        // of going on to the base checks.
        if (ppid == null || ppid.length() == 0) {
            return Observable.just("E-wallet is not valid");
        }
        return super.validateParams();
    }

    @Override
    protected JSONObject generateParamsJson() {
        JSONObject params = super.generateParamsJson();
        try {
            params.put("ppid", ppid);
            return params;
        } catch (JSONException e) {
            // do nothing
        }
        // Only reached if the put throws; the fresh base object carries no ppid.
        return super.generateParamsJson();
    }

    @Override
    protected String getAction() {
        return "getWithdrawFields";
    }

    @Override
    public Observable<ArrayList<WithdrawField>> requestRx(Context context) {
        return super.baseExecute(context)
                .map(result -> {
                    ArrayList<WithdrawField> list = new ArrayList<>();
                    // A missing or non-array "response" gives an empty list, and a non-object
                    // element reaches newInstance as null.
                    JSONArray array = result.optJSONArray("response");
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            list.add(WithdrawField.newInstance(array.optJSONObject(i)));
                        }
                    }
                    return list;
                });
    }

    public GetWithdrawFieldsAPI setPpid(String ppid) {
        this.ppid = ppid;
        return this;
    }
}
