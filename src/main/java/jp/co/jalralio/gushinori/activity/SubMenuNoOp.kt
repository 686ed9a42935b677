/*
 * Shared singleton callback whose invocation has no effect.
 */
package jp.co.jalralio.gushinori.activity

/**
 * サブメニュー遅延時何もしない処理クラス
 */
internal object SubMenuNoOp: Function0<Unit> {

    override fun invoke() {
        // 何もしない
    }
}
