// Stand-in for Realm (io.realm; the real one runs on Android devices only): an in-process object store.
// Objects are kept per model class and written on each commit to <files dir>/realm/<class name>.json
// (the class's own simple fields: strings, numbers, booleans), so they survive a restart. init(Context)
// drops the cache, and each class is read back from its file when first used.
package io.realm;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unlike Realm, where each getDefaultInstance call gives a reference-counted instance tied to its
 * thread, every call here returns one shared instance until the next init. Stored objects are
 * plain Java objects with no change tracking: setting a field on one outside a transaction does
 * not throw, as it does in Realm. Such a change reaches the file only when a later committed
 * transaction also adds or deletes an object of that class.
 */
public class Realm {

    /** A unit of work run inside one write transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static File dir;
    private static Realm instance;
    private static final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private static final Set<Class<?>> changed = new HashSet<>();
    private static boolean inTransaction;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        dir = new File(context.getFilesDir(), "realm");
        tables.clear();
        changed.clear();
        inTransaction = false;
        instance = null;
    }

    public static synchronized Realm getDefaultInstance() {
        if (dir == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        if (instance == null) {
            instance = new Realm();
        }
        return instance;
    }

    public void beginTransaction() {
        synchronized (Realm.class) {
            if (inTransaction) {
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            inTransaction = true;
        }
    }

    /** Ends the transaction and writes every class it changed to its file. */
    public void commitTransaction() {
        synchronized (Realm.class) {
            checkInTransaction();
            inTransaction = false;
            for (Class<?> clazz : changed) {
                save(clazz);
            }
            changed.clear();
        }
    }

    /** Runs the transaction and commits; on an exception its changes are dropped and it is rethrown. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            synchronized (Realm.class) {
                if (inTransaction) {
                    inTransaction = false;
                    for (Class<?> clazz : changed) {
                        tables.remove(clazz); // read back from the file when next used
                    }
                    changed.clear();
                }
            }
            throw e;
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /** Stores a copy of the object and returns that stored copy. */
    public <E extends RealmObject> E copyToRealm(E object) {
        synchronized (Realm.class) {
            checkInTransaction();
            E copy = copy(object);
            table(object.getClass()).add(copy);
            changed.add(object.getClass());
            return copy;
        }
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealm(object));
        }
        return stored;
    }

    /** Detached copies: changing them does not touch the store. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        // Any object is copied, stored or not, where Realm throws IllegalArgumentException for an
        // unmanaged one; the copy is shallow, so object-typed fields stay shared with the stored
        // object, unlike Realm's deep copy.
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    static synchronized void delete(RealmObject object) {
        checkInTransaction();
        List<RealmObject> table = table(object.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                changed.add(object.getClass());
                return;
            }
        }
        throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
    }

    @SuppressWarnings("unchecked")
    static synchronized <E extends RealmObject> List<E> all(Class<E> clazz) {
        return new ArrayList<>((List<E>) table(clazz));
    }

    /** The named field of the model class or a superclass below RealmObject, or null. */
    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) return f;
        }
        return null;
    }

    private static void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a no-arg constructor", e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        E copy = newInstance((Class<E>) object.getClass());
        try {
            for (Field f : fields(object.getClass())) {
                f.set(copy, f.get(object));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return copy;
    }

    private static File file(Class<?> clazz) {
        return new File(dir, clazz.getName() + ".json");
    }

    private static boolean simple(Class<?> type) {
        return (type.isPrimitive() && type != char.class) || type == String.class || Number.class.isAssignableFrom(type) || type == Boolean.class;
    }

    private static List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = load(clazz);
            tables.put(clazz, table);
        }
        return table;
    }

    private static List<RealmObject> load(Class<?> clazz) {
        List<RealmObject> table = new ArrayList<>();
        File file = file(clazz);
        if (dir == null || !file.exists()) {
            return table;
        }
        try {
            JSONArray rows = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                RealmObject object = (RealmObject) newInstance(clazz);
                for (Field f : fields(clazz)) {
                    if (!simple(f.getType()) || !row.has(f.getName()) || row.isNull(f.getName())) continue;
                    f.set(object, value(f.getType(), row.get(f.getName())));
                }
                table.add(object);
            }
        } catch (IOException | JSONException | IllegalAccessException | RuntimeException e) {
            android.util.Log.w("Realm", "unreadable store " + file + ", starting empty", e);
            table.clear();
        }
        return table;
    }

    private static Object value(Class<?> type, Object json) {
        if (type == String.class) return json.toString();
        if (type == boolean.class || type == Boolean.class) return (Boolean) json;
        Number n = (Number) json;
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        if (type == short.class || type == Short.class) return n.shortValue();
        if (type == byte.class || type == Byte.class) return n.byteValue();
        return json;
    }

    private static void save(Class<?> clazz) {
        try {
            JSONArray rows = new JSONArray();
            for (RealmObject object : table(clazz)) {
                JSONObject row = new JSONObject();
                for (Field f : fields(clazz)) {
                    Object v = f.get(object);
                    // Only fields that pass simple() are written, so links, lists, char fields and
                    // other object fields live only in memory and are gone after a restart,
                    // whereas Realm persists them.
                    if (v != null && simple(f.getType())) row.put(f.getName(), v);
                }
                rows.put(row);
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File tmp = new File(dir, clazz.getName() + ".json.tmp");
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                out.write(rows.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (!tmp.renameTo(file(clazz))) {
                throw new IOException("cannot write " + file(clazz));
            }
        } catch (IOException | JSONException | IllegalAccessException e) {
            throw new IllegalStateException("Realm could not write " + clazz.getName(), e);
        }
    }
}
