// Stand-in for the Realm database library (io.realm, realm-android), which cannot load here:
// the base class of the app's stored model classes.
package io.realm

/**
 * Empty here, unlike Realm's class, which has deleteFromRealm.
 */
abstract class RealmObject : java.io.Serializable
