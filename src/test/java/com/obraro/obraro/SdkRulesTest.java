/*
 * Checks basic member rules through the app's request wrappers, with no screens: bad input is
 * refused before sending, a refused login surfaces as a toast, member requests need the login
 * token, and money moves only within the balance and once deposits are paid. Each test gets a new
 * backend in setUp; tests that need a member call login() first, and amounts are read back from
 * the backend to see what actually moved.
 */
package com.obraro.obraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkLoginApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitDepositPrepaidCardApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitWithdrawApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkTransferToGameApi;
import com.renvara.core.ObraroException;
import com.renvara.core.RenvaRa;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInBackend;

/** The rules the jobs rest on, through the app's own request wrappers against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SdkRulesTest {
    /**
     * A game account of demo01 that starts at 200, as the transfer of 100 that ends at 300 shows.
     */
    private static final String SPORTS_ACCOUNT = "201912240000";
    private StandInBackend backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.freshBackend();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Leaves the token that RenvaRa.getInstance().hasToken() reports, which member-only requests
     * need.
     */
    private void login() {
        Await.value(new GetKZSdkLoginApi(context, "demo01", "pass1234", null, null, null).execute());
    }

    private static String last(java.util.List<String> ids) {
        // The last of the ids, the newest in the order the backend lists them; throws on an empty
        // list.
        return ids.get(ids.size() - 1);
    }

    @Test
    public void badInputIsRefusedBeforeSending() {
        // An empty password makes the wrapper fail with an ObraroException, and the action log
        // shows no login request went out.
        Throwable error = Await.error(new GetKZSdkLoginApi(context, "demo01", "", null, null, null).execute());

        assertTrue(error instanceof ObraroException);
        assertFalse(backend.getActionLog().contains("login"));
    }

    @Test
    public void refusedLoginShowsTheServersMessage() {
        Throwable error = Await.error(new GetKZSdkLoginApi(context, "demo01", "wrong-password", null, null, null).execute());

        // The toast shows the server's refusal message unchanged, and no token is kept.
        assertEquals(error.getMessage(), ShadowToast.getTextOfLatestToast());
        assertFalse(RenvaRa.getInstance().hasToken());
    }

    @Test
    public void loginTokenOpensMemberOnlyRequests() {
        // Fails before login, since no token is held yet.
        Await.error(new GetKZSdkMemberInfoApi(context).execute());

        login();

        assertTrue(RenvaRa.getInstance().hasToken());
        assertEquals("demo01", Await.value(new GetKZSdkMemberInfoApi(context).execute()).getPlayerName());
    }

    @Test
    public void moneyMovesOnlyWithinTheBalance() {
        login();

        // 5000 is above demo01's 1000, so the transfer reports false and the withdrawal fails,
        // leaving the balance at 1000.
        assertFalse(Await.value(new GetKZSdkTransferToGameApi.TransferToMode(context, SPORTS_ACCOUNT, "5000").execute()));
        GetKZSdkSubmitWithdrawApi withdraw = new GetKZSdkSubmitWithdrawApi(context);
        withdraw.setAmount(5000.0);
        withdraw.setPlayerBankId("5001");
        withdraw.setWithdrawPassword("8888");
        Await.error(withdraw.execute());
        assertEquals(1000, backend.getBalance("demo01"), 0.001);

        // 100 fits: the balance drops to 1000 - 100 = 900 and the game account rises to 200 + 100
        // = 300.
        assertTrue(Await.value(new GetKZSdkTransferToGameApi.TransferToMode(context, SPORTS_ACCOUNT, "100").execute()));
        assertEquals(900, backend.getBalance("demo01"), 0.001);
        assertEquals(300, backend.getGameBalance("demo01", SPORTS_ACCOUNT), 0.001);
    }

    @Test
    public void depositIsCreditedOnlyOncePaid() {
        login();

        // Submitting the card deposit alone leaves the balance at 1000; marking it paid adds 1000,
        // giving 2000.
        Await.value(new GetKZSdkSubmitDepositPrepaidCardApi(context).setSerialId("PC-1000-0001").execute());
        assertEquals(1000, backend.getBalance("demo01"), 0.001);

        assertTrue(backend.markDepositPaid(last(backend.getDepositIds("demo01"))));
        assertEquals(2000, backend.getBalance("demo01"), 0.001);
    }
}
