// Stand-in for the Realm database library (io.realm, realm-android), which cannot load here:
// a query over the in-process store. Conditions are ANDed; or() starts a new alternative, so
// a.or().b.c matches a OR (b AND c), as in Realm (AND binds tighter than OR).
package io.realm

class RealmQuery<E : RealmObject> internal constructor(private val source: () -> List<E>) {

	private val alternatives = mutableListOf(mutableListOf<(E) -> Boolean>())

	private fun add(condition: (E) -> Boolean): RealmQuery<E> {
		alternatives.last().add(condition)
		return this
	}

	fun equalTo(fieldName: String, value: String?): RealmQuery<E> = add { fieldValue(it, fieldName) == value }

	fun equalTo(fieldName: String, value: Int?): RealmQuery<E> = add { fieldValue(it, fieldName) == value }

	fun contains(fieldName: String, value: String): RealmQuery<E> =
		add { (fieldValue(it, fieldName) as String?)?.contains(value) == true }

	fun or(): RealmQuery<E> {
		alternatives.add(mutableListOf())
		return this
	}

	fun findAll(): RealmResults<E> {
		val conditions = alternatives.map { it.toList() }
		return RealmResults { source().filter { row -> conditions.any { all -> all.all { it(row) } } } }
	}

	fun findFirst(): E? = findAll().firstOrNull()

	companion object {
		/** Reads a field through its getter: "orderNum" -> getOrderNum(), "isX" -> isX(). */
		internal fun fieldValue(row: Any, fieldName: String): Any? {
			// Realm rejects an unknown field name as soon as the condition is added. Here it
			// throws only when a row is tested, so a query on an empty table never throws.
			val getter = row.javaClass.methods.firstOrNull {
				it.parameterCount == 0 && (it.name == "get" + fieldName.replaceFirstChar(Char::uppercaseChar) || it.name == fieldName)
			} ?: throw IllegalArgumentException("Invalid field name: '$fieldName' in ${row.javaClass.simpleName}")
			return getter.invoke(row)
		}
	}
}
