/*
 * Starts a store purchase through BillingService and, on success, reports the purchase and its
 * price to the server before calling the success callback. initialize must run first, or both
 * callbacks are no-ops.
 */
package jp.co.jalralio.gushinori.model

import android.app.Activity
import android.os.Handler
import android.os.Looper
import billing.BillingService

/**
 * Purchases through the store's billing service. initialize registers what runs when a purchase
 * is paid (onSuccess) or not (onFailure); the answer arrives on the main thread.
 */
class BillingManager {

	private var onSuccess: () -> Unit = {}
	private var onFailure: () -> Unit = {}
	/**
	 * Set by initialize and startPurchase and cleared by endConnection. It is checked only when
	 * the posted block runs.
	 */
	private var connected = false

	fun initialize(activity: Activity, onSuccess: () -> Unit, onFailure: () -> Unit) {
		this.onSuccess = onSuccess
		this.onFailure = onFailure
		connected = true
	}

	fun startPurchase(activity: Activity, productId: String, isSubscription: Boolean) {
		// A purchase started after endConnection connects again.
		connected = true
		// The purchase call, the report and the callbacks all run later on the main thread. The
		// RealmManager used for the report is therefore opened on that thread.
		Handler(Looper.getMainLooper()).post {
			if (connected && BillingService.purchase(productId, isSubscription)) {
				sendPurchaseData(productId, isSubscription)
				onSuccess()
			} else {
				onFailure()
			}
		}
	}

	/**
	 * Tells the server of a paid purchase: the selected menu, the product id and the price paid.
	 * A member code ("member.…") costs the member price, the plain code the normal price (oldPrice);
	 * the monthly contract costs the ¥300 that MakeSubMenu's 月額会員登録(¥300) states.
	 */
	private fun sendPurchaseData(productId: String, isSubscription: Boolean) {
		val realmManager = RealmManager()
		val selectedData = realmManager.selectedData
		// Example: for the product "member.x", contentsInfo.price is parsed; for "x", oldPrice is
		// parsed. A non-numeric price throws here, before onSuccess runs.
		val price = if (isSubscription) 300 else {
			val contentsInfo = realmManager.getContentsInfo(selectedData.appCode, selectedData.itemcd)
			Integer.parseInt(if (productId.startsWith("member.")) contentsInfo.price else contentsInfo.oldPrice)
		}
		SendPurchaseData().send(selectedData.appCode, selectedData.itemcd, productId, price)
	}

	fun endConnection() {
		connected = false
	}
}
