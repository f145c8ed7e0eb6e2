/*
 * Sends a transfer request and reduces its outcome to a Boolean. The constructor is private, so
 * instances come only from the two nested subclasses. TransferToMode supplies an account id and a
 * parsed amount, while TransferBackMode supplies neither. execute hands off to baseExecute, and
 * doRequest builds the request through getApi from the stored fields.
 */
package com.obraro.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.renvara.requests.ObraroAPI;
import com.renvara.requests.TransferToGameAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class GetKZSdkTransferToGameApi extends BaseKzSdkRx<Boolean> {





    private String gameAccountId = null;
    private Double gameAmount = null;


    private GetKZSdkTransferToGameApi(Context context, String gameAccountId, Double gameAmount) {
        super(context);

        this.gameAccountId = gameAccountId;
        this.gameAmount = gameAmount;

    }





    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return transferToGame();
    }



    private Observable<Boolean> transferToGame() {

        // The response string is discarded, and any emission becomes true. onErrorReturnItem turns
        // any request error into a single false, so subscribers see failure as a value rather than
        // as an error.
        return getApi().requestRx(context)
                .map( new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String s) throws Exception {
                        return true;
                    }
                })
                .onErrorReturnItem(false);

    }




    @Override
    protected TransferToGameAPI getApi() {

        // Create
        TransferToGameAPI api = ObraroAPI.transferToGame();

        // Set API parameters
        if(TextUtils.isEmpty(gameAccountId)) {
            api.setParamGpAccountId("10000");
        }
        else {
            api.setParamGpAccountId(gameAccountId);
        }

        // A null amount is left off the request. TransferToMode never passes null, because a parse
        // failure becomes 0.
        if(gameAmount != null) {
            api.setParamTransferAmount(gameAmount);
        }

        return api;

    }


    public static class TransferToMode extends GetKZSdkTransferToGameApi {

        public TransferToMode(Context context, String gameAccountId, String gameAmount) {
            super(context, gameAccountId, safeParseGameAmount(gameAmount));
        }

        // Truncates to two decimals; unparsable input becomes 0
        private static Double safeParseGameAmount(String gameAmount) {
            Double result;
            try {
                // Double.parseDouble throws on null or non-numeric text, and BigDecimal.valueOf
                // throws on NaN or infinity; both cases land in the catch. For example, "12.349"
                // becomes 12.34, and "-1.005" becomes -1.0 because DOWN moves toward zero.
                double transferAmount = Double.parseDouble(gameAmount);
                result = BigDecimal.valueOf(transferAmount).setScale(2, RoundingMode.DOWN).doubleValue();
            } catch (Exception e) {
                e.printStackTrace();
                result = (double)0;
            }
            return result;
        }

    }



    public static class TransferBackMode extends GetKZSdkTransferToGameApi {

        public TransferBackMode(Context context) {
            // Passing null for both fields makes getApi send the fixed account id and no amount.
            super(context, null, null);
        }

    }

}
