// Stand-in for the Realm database library (io.realm, realm-android), which cannot load here.
// An in-process store: one list of objects per model class, shared by every Realm instance for
// the life of the JVM (deleteAll empties it, e.g. before each test). As Realm keeps its data on
// the device, the store is kept in the file that the system property gushinori.realm names, when
// it is set: read at the first use, written after every change.
package io.realm

import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class Realm private constructor() {

	fun interface Transaction {
		fun execute(realm: Realm)
	}

	/**
	 * Unlike Realm, which cancels the transaction when the code throws, any change made before an
	 * exception here is kept.
	 */
	fun executeTransaction(transaction: Transaction) {
		synchronized(tables) { transaction.execute(this) }
	}

	fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> = RealmQuery { rows(clazz) }

	/**
	 * Keeps and returns the very object passed, not a managed copy as Realm does, and needs no
	 * open transaction.
	 */
	fun <E : RealmObject> copyToRealm(obj: E): E {
		synchronized(tables) {
			tables.getOrPut(obj.javaClass) { mutableListOf() }.add(obj)
			changed()
		}
		return obj
	}

	fun deleteAll() {
		synchronized(tables) {
			tables.clear()
			changed()
		}
	}

	companion object {
		private val file = System.getProperty("gushinori.realm")?.let { File(it) }

		@Suppress("UNCHECKED_CAST")
		private val tables: HashMap<Class<*>, MutableList<RealmObject>> =
			if (file?.exists() == true) ObjectInputStream(file.inputStream()).use { it.readObject() as HashMap<Class<*>, MutableList<RealmObject>> } else HashMap()

		private fun changed() {
			version++
			file?.let { f -> ObjectOutputStream(f.outputStream()).use { it.writeObject(tables) } }
		}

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
				changed()
			}
		}
	}
}
