// Stand-in for the Realm database library (io.realm, realm-android), which cannot load here:
// the sort order of RealmResults.sort.
package io.realm

enum class Sort { ASCENDING, DESCENDING }
