/*
 * Hands out view ids and remembers the last one, so that each new view can be placed relative to
 * it.
 */
package jp.co.jalralio.gushinori.model

import android.view.View

/**
 * 動的に作るViewのID
 * newId hands out a fresh view id on every read; beforeId is the id handed out last, which the
 * next view is laid out against (BELOW / RIGHT_OF). Callers use both the property and the getter
 * form, so both are provided.
 */
class IdManager {

	val beforeId: Int
		@JvmName("beforeId") get() = lastId

	val newId: Int
		@JvmName("newId") get() {
			lastId = View.generateViewId()
			return lastId
		}

	/**
	 * Starts at 0, so beforeId reads 0 until newId has been read once.
	 */
	private var lastId = 0

	fun getBeforeId(): Int = beforeId

	fun getNewId(): Int = newId
}
