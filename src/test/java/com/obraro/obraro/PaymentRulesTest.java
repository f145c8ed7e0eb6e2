/*
 * Checks the payment rules through the app's request wrappers, without any screens. Each test logs
 * in as demo01 and uses a fresh backend. Refused deposits, e-wallet currency and field rules, and
 * the withdraw password and cancel rules are each tested through Await.value for success and
 * Await.error for refusals.
 */
package com.obraro.obraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkAddEWalletBankCardApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkCancelWithdrawalApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkDepositOptionApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkDepositSubmitAtmAPI;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkDepositSubmitThirdPartyAPI;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGetPlayerEWalletCardApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGetWithdrawEWalletApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkLoginApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitWithdrawApi;
import com.renvara.entity.WithdrawEWallet;
import com.renvara.entity.WithdrawField;
import com.renvara.entity.deposit.AtmPayment;
import com.renvara.entity.deposit.DepositOption;
import com.renvara.entity.deposit.ThirdPartyPayment;
import com.renvara.entity.deposit.ThirdPartyPaymentBank;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInBackend;

/** The rules the payment jobs rest on, through the app's own request wrappers against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRulesTest {
    private StandInBackend backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.freshBackend();
        context = RuntimeEnvironment.getApplication();
        // Logs in straight through the login request so every wrapper below runs as demo01.
        Await.value(new GetKZSdkLoginApi(context, "demo01", "pass1234", null, null, null).execute());
    }

    @Test
    public void refusedDepositsLeaveNoRecord() throws Exception {
        DepositOption option = Await.value(new GetKZSdkDepositOptionApi(context).execute());
        // Refused in order: no Ecobanq ID, an ID that is too short, a coin not offered, and two
        // ATM method ids the backend does not have.
        String[] refusals = {
                submit(option, 1, new JSONObject().put("ecobanqpaypw", "secret")),
                submit(option, 1, new JSONObject().put("ecobanqpayid", "abc").put("ecobanqpaypw", "secret")),
                submit(option, 2, new JSONObject().put("coption", "ETH")),
                atm("7702"),
                atm("3136")};
        assertEquals("[Please enter your Ecobanq ID, Too short, Please choose a cryptocurrency, "
                + "Payment method not found, Payment method not found]", java.util.Arrays.toString(refusals));
        // No refusal leaves a deposit record.
        assertTrue(backend.getDepositIds("demo01").isEmpty());

        // BTC is accepted for the same group and comes back as the deposit's coin, making the only
        // record.
        assertEquals("BTC", Await.value(new GetKZSdkDepositSubmitThirdPartyAPI(context).setParamAmount(2000)
                .setParamThirdPartyPaymentChannel(bank(option, 2)).setFormData(new JSONObject().put("coption", "BTC"))
                .execute()).getSubmitDataCrypto().getCryptoCurrency());
        assertEquals(1, backend.getDepositIds("demo01").size());
    }

    @Test
    public void eWalletsFollowTheCurrencyAndTheirFieldRules() throws Exception {
        // The e-wallets listed depend on the currency: inr gives two and usd gives one.
        assertEquals("[AstroPay, Sticpay]", names("inr").toString());
        assertEquals("[ecoPayz]", names("usd").toString());

        // Letters, too few digits and empty input are each refused.
        for (String account : new String[]{"80012AB", "123", ""}) {
            WithdrawField field = WithdrawField.newInstance(new JSONObject().put("type", "text"));
            field.setInput(account);
            ArrayList<WithdrawField> fields = new ArrayList<>();
            fields.add(field);
            Await.error(new GetKZSdkAddEWalletBankCardApi(context).setBid("1455").setWithdrawFieldList(fields).execute());
        }
        // Only demo01's existing wallet remains.
        assertEquals(1, Await.value(new GetKZSdkGetPlayerEWalletCardApi(context).execute()).size());
    }

    @Test
    public void aWithdrawalNeedsTheWalletPasswordAndIsCancelledOnce() {
        // A wrong password leaves no withdrawal.
        assertEquals("Wrong withdraw password", Await.error(withdraw("1111").execute()).getMessage());
        assertTrue(backend.getWithdrawalIds("demo01").isEmpty());

        Await.value(withdraw("8888").execute());
        String dno = backend.getWithdrawalIds("demo01").get(0);
        Await.value(new GetKZSdkCancelWithdrawalApi(context).setDno(dno).execute());
        // A second cancel of the same withdrawal is refused.
        Await.error(new GetKZSdkCancelWithdrawalApi(context).setDno(dno).execute());
        // 400 is taken and then returned, so the balance is back to 1000.
        assertEquals(1000, backend.getBalance("demo01"), 0.001);
    }

    private GetKZSdkSubmitWithdrawApi withdraw(String password) {
        GetKZSdkSubmitWithdrawApi withdraw = new GetKZSdkSubmitWithdrawApi(context);
        withdraw.setAmount(400.0);
        withdraw.setPlayerBankId("5001");
        withdraw.setWithdrawPassword(password);
        return withdraw;
    }

    private static ThirdPartyPaymentBank bank(DepositOption option, int group) {
        // The first payment of the group and its first bank.
        return ((ThirdPartyPayment) option.getPaymentGroupList().get(group).getPaymentList().get(0)).getPaymentBankList().get(0);
    }

    private String submit(DepositOption option, int group, JSONObject formData) {
        // Amount 2000, and returns the refusal's message.
        return Await.error(new GetKZSdkDepositSubmitThirdPartyAPI(context).setParamAmount(2000)
                .setParamThirdPartyPaymentChannel(bank(option, group)).setFormData(formData).execute()).getMessage();
    }

    private String atm(String methodId) throws Exception {
        // A method built locally with amount limits, so only its id decides whether the backend
        // finds it.
        JSONObject method = new JSONObject().put("id", methodId).put("minAmount", 500).put("maxAmount", 200000);
        return Await.error(new GetKZSdkDepositSubmitAtmAPI(context).setParamAtmPayment(AtmPayment.newInstance(method))
                .setParamAmount(5000.0).setParamDepositorName("Demo Player").execute()).getMessage();
    }

    private List<String> names(String currency) {
        List<String> names = new ArrayList<>();
        for (WithdrawEWallet wallet : Await.value(new GetKZSdkGetWithdrawEWalletApi(context).setCurrency(currency).execute()).getWalletList()) {
            names.add(wallet.getBankName());
        }
        return names;
    }
}
