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
	private var connected = false

	fun initialize(activity: Activity, onSuccess: () -> Unit, onFailure: () -> Unit) {
		this.onSuccess = onSuccess
		this.onFailure = onFailure
		connected = true
	}

	fun startPurchase(activity: Activity, productId: String, isSubscription: Boolean) {
		Handler(Looper.getMainLooper()).post {
			if (connected && BillingService.purchase(productId, isSubscription)) {
				onSuccess()
			} else {
				onFailure()
			}
		}
	}

	fun endConnection() {
		connected = false
	}
}
