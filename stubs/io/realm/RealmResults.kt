// Stand-in for the Realm database library (io.realm, realm-android), which cannot load here:
// the result of a query. Like Realm's, it is live: it runs its query again after the store
// changes.
package io.realm

class RealmResults<E : RealmObject> internal constructor(private val query: () -> List<E>) : AbstractList<E>() {

	private var rows: List<E> = emptyList()
	private var rowsVersion = -1L

	private fun rows(): List<E> {
		val version = Realm.version
		if (version != rowsVersion) {
			rows = query()
			rowsVersion = version
		}
		return rows
	}

	override val size: Int get() = rows().size

	override fun get(index: Int): E = rows()[index]

	fun first(): E = if (isEmpty()) throw IndexOutOfBoundsException("No results were found.") else get(0)

	fun last(): E = if (isEmpty()) throw IndexOutOfBoundsException("No results were found.") else get(size - 1)

	fun last(defaultValue: E?): E? = if (isEmpty()) defaultValue else get(size - 1)

	@Suppress("UNCHECKED_CAST")
	fun sort(fieldName: String, sortOrder: Sort): RealmResults<E> {
		val ascending = compareBy<E> { RealmQuery.fieldValue(it, fieldName) as Comparable<Any>? }
		return RealmResults { query().sortedWith(if (sortOrder == Sort.ASCENDING) ascending else ascending.reversed()) }
	}

	fun where(): RealmQuery<E> = RealmQuery { rows() }

	/**
	 * Needs no open transaction here, while Realm throws IllegalStateException outside one.
	 */
	fun deleteAllFromRealm(): Boolean {
		val doomed = rows()
		Realm.remove(doomed)
		return doomed.isNotEmpty()
	}
}
