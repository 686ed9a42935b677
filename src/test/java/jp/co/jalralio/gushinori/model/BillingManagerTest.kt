package jp.co.jalralio.gushinori.model

import android.app.Activity
import android.os.Looper
import billing.BillingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {

    @After
    fun tearDown() {
        BillingService.reset()
    }

    @Test
    fun purchaseAnswersUnpaidUntilTheTestMarksTheProductPaid() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val answers = mutableListOf<String>()
        val billingManager = BillingManager()
        billingManager.initialize(activity, { answers.add("paid") }, { answers.add("unpaid") })

        billingManager.startPurchase(activity, "zaam0000600", false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("unpaid"), answers)

        BillingService.markPaid("zaam0000600")
        billingManager.startPurchase(activity, "member.zaam0000600", false)
        billingManager.startPurchase(activity, "zaam0000600", false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("unpaid", "unpaid", "paid"), answers)
    }
}
