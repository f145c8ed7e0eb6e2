/*
 * Checks the backend's promotion and reward rules directly through the app's request wrappers,
 * with no screens. setUp logs in demo01 so each request runs as that member, and each test chains
 * requests, reading results with Await.value and refusals with Await.error. The helpers wrap the
 * postpaid bonus redeem and the bonus list, which is fetched fresh on each call.
 */
package com.obraro.obraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkActivitiesApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkApplyActivityApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkGetPostpaidBonusApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkLoginApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRedPocketInfoApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRedeemPostpaidBonusApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkRedeemRedPocketApi;
import com.obraro.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitDepositPrepaidCardApi;
import com.renvara.entity.ActivityItem;
import com.renvara.entity.PostpaidBonus;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInBackend;

/** The rules the promotion and reward jobs rest on, through the app's own request wrappers. */
@RunWith(RobolectricTestRunner.class)
public class PromotionRulesTest {
    private StandInBackend backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.freshBackend();
        context = RuntimeEnvironment.getApplication();
        // The login result is not kept; the call matters for the member session later requests run
        // under.
        Await.value(new GetKZSdkLoginApi(context, "demo01", "pass1234", null, null, null).execute());
    }

    /**
     * Gives back the error the redeem ends with, for the steps that expect a refusal.
     */
    private Throwable redeemError(String dno) {
        GetKZSdkRedeemPostpaidBonusApi redeem = new GetKZSdkRedeemPostpaidBonusApi(context);
        redeem.setDno(dno);
        return Await.error(redeem.execute());
    }

    private PostpaidBonus cashback() {
        List<PostpaidBonus> bonuses = Await.value(new GetKZSdkGetPostpaidBonusApi(context).execute());
        // Index 1 is the bonus whose amounts the stage test follows; each call fetches the list
        // again, so each reading reflects the latest deposits and bets.
        return bonuses.get(1);
    }

    @Test
    public void aPostpaidBonusIsRedeemableOnlyOncePaidDepositsAndBetsReachItsStage() {
        assertEquals("This bonus cannot be redeemed yet", redeemError("PB7002").getMessage());
        // Once the prepaid card deposit is submitted, still unpaid, the available amount reads
        // 120.00.
        Await.value(new GetKZSdkSubmitDepositPrepaidCardApi(context).setSerialId("PC-1000-0001").execute());
        assertEquals("120.00", cashback().getAvailableDptAmt());

        // A bet of 200 raises it to 120 + 200 = 320, leaving 180 to the next stage, so that stage
        // sits at 500.
        backend.recordBet("demo01", "201912240001", 200, 0);
        assertEquals("320.00", cashback().getAvailableDptAmt());
        assertEquals("180.00", cashback().getNextStageAmt());
        // Still refused at 320; only the refusal matters here.
        redeemError("PB7002");

        List<String> deposits = backend.getDepositIds("demo01");
        // Marking the latest deposit paid brings the amount to 500.00, the stage, and the status
        // to "22", after which the redeem succeeds and pays 50.
        assertTrue(backend.markDepositPaid(deposits.get(deposits.size() - 1)));
        assertEquals("500.00", cashback().getAvailableDptAmt());
        assertEquals("22", cashback().getStatus());
        double before = backend.getBalance("demo01");
        GetKZSdkRedeemPostpaidBonusApi redeem = new GetKZSdkRedeemPostpaidBonusApi(context);
        redeem.setDno("PB7002");
        Await.value(redeem.execute());
        assertEquals(before + 50, backend.getBalance("demo01"), 0.001);
    }

    @Test
    public void theRedPocketDrawsOnlyWhileChancesAreLeft() {
        for (int left = 2; left >= 0; left--) {
            // Three draws succeed, reporting 2, 1 and 0 chances left; the fourth is refused and
            // the info call reports the pocket as not redeemable.
            assertEquals(left, Await.value(new GetKZSdkRedeemRedPocketApi(context).execute()).getChance().intValue());
        }
        assertEquals("No chances left", Await.error(new GetKZSdkRedeemRedPocketApi(context).execute()).getMessage());
        assertFalse(Await.value(new GetKZSdkRedPocketInfoApi(context).execute()).isRedeemable());
    }

    @Test
    public void aPromotionIsAppliedOnceAndThenListedAsApplied() {
        Await.value(new GetKZSdkApplyActivityApi(context, "301").execute());
        // A second apply for the same promotion "301" is refused.
        assertEquals("You have already applied for this promotion",
                Await.error(new GetKZSdkApplyActivityApi(context, "301").execute()).getMessage());

        // Item 0 of the list is the promotion just applied for, now shown as Applied and no longer
        // joinable.
        ActivityItem welcome = Await.value(new GetKZSdkActivitiesApi(context).execute()).get(0);
        assertEquals("Applied", welcome.getShow());
        assertFalse(welcome.canJoin());
    }
}
