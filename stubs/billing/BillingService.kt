/*
 * Stands in for the store's billing service (Google Play Billing). Every purchase answers unpaid;
 * only a test's own call to markPaid(productId) makes that product answer paid.
 */
package billing

object BillingService {

    private val paidProductIds = mutableSetOf<String>()

    /** Asks the store to buy productId: true when paid, false when unpaid. */
    @Synchronized
    fun purchase(productId: String, isSubscription: Boolean): Boolean = productId in paidProductIds

    /** For tests only: the store answers paid for productId from now on. */
    @Synchronized
    fun markPaid(productId: String) {
        paidProductIds.add(productId)
    }

    /** For tests only: every product answers unpaid again. */
    @Synchronized
    fun reset() {
        paidProductIds.clear()
    }
}
