// Stand-in for Realm's RealmObject (io.realm; the real one runs on Android devices only): the base of
// stored model classes (plain beans with a no-arg constructor); deleteFromRealm removes a stored one.
package io.realm;

public abstract class RealmObject {

    /** Removes this stored object; must run inside a write transaction. */
    public void deleteFromRealm() {
        Realm.delete(this);
    }
}
