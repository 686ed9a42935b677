// Stand-in for the Realm database library (io.realm, realm-android), which cannot load here.
// An in-process store: one list of objects per model class, shared by every Realm instance for
// the life of the JVM (deleteAll empties it, e.g. before each test).
package io.realm

class Realm private constructor() {

	fun interface Transaction {
		fun execute(realm: Realm)
	}

	fun executeTransaction(transaction: Transaction) {
		synchronized(tables) { transaction.execute(this) }
	}

	fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> = RealmQuery { rows(clazz) }

	fun <E : RealmObject> copyToRealm(obj: E): E {
		synchronized(tables) {
			tables.getOrPut(obj.javaClass) { mutableListOf() }.add(obj)
			version++
		}
		return obj
	}

	fun deleteAll() {
		synchronized(tables) {
			tables.clear()
			version++
		}
	}

	companion object {
		private val tables = HashMap<Class<*>, MutableList<RealmObject>>()

		/** Bumped on every change, so that results know when to run their query again. */
		@Volatile
		internal var version = 0L
			private set

		fun getDefaultInstance(): Realm = Realm()

		@Suppress("UNCHECKED_CAST")
		internal fun <E : RealmObject> rows(clazz: Class<E>): List<E> =
			synchronized(tables) { (tables[clazz] ?: emptyList<RealmObject>()).toList() as List<E> }

		internal fun remove(objects: Collection<RealmObject>) {
			synchronized(tables) {
				tables.values.forEach { table -> table.removeAll { row -> objects.any { it === row } } }
				version++
			}
		}
	}
}
