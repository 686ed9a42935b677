/*
 * Sets the stored isReviewd flag, which stops ReviewRequestAction's review dialog from showing.
 */
package jp.co.jalralio.gushinori.activity

internal class MarkReviewedOnDismiss(
    private val activity: TopActivity
) : () -> Unit {

    override fun invoke() {
        activity.spm.isReviewd = true
    }
}
