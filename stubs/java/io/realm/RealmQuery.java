// Stand-in for Realm's RealmQuery (io.realm): equality conditions on named fields, read by reflection,
// over the stored objects of one class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Only String equality is offered, and findAll gives a fixed snapshot, where Realm's RealmQuery
 * has many condition types and its results update live.
 */
public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field field = Realm.field(clazz, fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
        }
        fields.add(field);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E item : Realm.all(clazz)) {
            if (matches(item)) found.add(item);
        }
        return new RealmResults<>(found);
    }

    /** The first match in insertion order, or null. */
    public E findFirst() {
        for (E item : Realm.all(clazz)) {
            if (matches(item)) return item;
        }
        return null;
    }

    private boolean matches(E item) {
        try {
            for (int i = 0; i < fields.size(); i++) {
                if (!Objects.equals(fields.get(i).get(item), values.get(i))) return false;
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
