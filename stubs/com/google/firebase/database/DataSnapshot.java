/*
 * Stand-in for the Firebase Realtime Database client: a snapshot holds one node of the JSON tree
 * that Query reads.
 */
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    /**
     * The database's key order: keys that are 32-bit integers first, by value, then the others
     * as strings.
     */
    private static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = asInteger(a);
            Integer y = asInteger(b);
            if (x != null && y != null) {
                return x.compareTo(y);
            }
            if (x != null || y != null) {
                return x != null ? -1 : 1;
            }
            return a.compareTo(b);
        }
    };

    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = JSONObject.NULL.equals(value) ? null : value;
    }

    public String getKey() {
        // For the root path this gives the empty string, where Firebase gives null for the root's
        // key.
        return ref.path.substring(ref.path.lastIndexOf('/') + 1);
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /**
     * Fills a new instance of the class from this node's JSON object: each key sets the field of
     * that name declared by the class, and other keys are skipped. An absent node gives null.
     */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        try {
            JSONObject object = (JSONObject) value;
            T bean = valueType.getConstructor().newInstance();
            // Every declared field is set directly, private ones too, with the JSON value as it
            // comes. Firebase's own mapper instead goes through setters and public fields and
            // converts each value to the field's type.
            for (Field field : valueType.getDeclaredFields()) {
                if (object.has(field.getName())) {
                    field.setAccessible(true);
                    field.set(bean, object.opt(field.getName()));
                }
            }
            return bean;
        } catch (ClassCastException | ReflectiveOperationException e) {
            throw new DatabaseException("Can't convert " + value + " to type " + valueType.getName());
        }
    }

    List<DataSnapshot> children() {
        List<String> keys = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
        } else if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                if (!((JSONArray) value).isNull(i)) {
                    keys.add(String.valueOf(i));
                }
            }
        }
        Collections.sort(keys, KEY_ORDER);
        List<DataSnapshot> children = new ArrayList<>();
        for (String key : keys) {
            children.add(new DataSnapshot(new DatabaseReference(ref.path + "/" + key), child(value, key)));
        }
        return children;
    }

    /**
     * The child of a JSON object or array under a key, or null where there is none.
     */
    static Object child(Object node, String key) {
        if (node instanceof JSONObject) {
            return ((JSONObject) node).opt(key);
        }
        Integer index = asInteger(key);
        return node instanceof JSONArray && index != null ? ((JSONArray) node).opt(index) : null;
    }

    private static Integer asInteger(String key) {
        try {
            Integer number = Integer.valueOf(key);
            return number.toString().equals(key) ? number : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
