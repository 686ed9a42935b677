/*
 * Invoking this object does nothing; it only fills a () -> Unit slot.
 */
package jp.co.jalralio.gushinori.activity

private object ReleasedItemcdsNoOp : () -> Unit {
    override fun invoke() {}
}
