/*
 * Stand-in for the Firebase Realtime Database client and its server. The database is a JSON tree
 * in the database's own export format, in the file that the system property
 * firebase.database.file names. Each listener added reads that file and gets what it holds on the
 * main thread, as the real client's listeners do; a file that can't be read reaches onCancelled.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONTokener;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

/**
 * None of Firebase's ordering or limiting methods, such as orderByChild or limitToFirst, exist
 * here.
 */
public class Query {
    private static final String DATABASE_FILE = "firebase.database.file";

    final String path;
    private final Set<ValueEventListener> valueListeners = new HashSet<>();
    private final Set<ChildEventListener> childListeners = new HashSet<>();

    Query(String path) {
        this.path = path;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        deliver(valueListeners, listener, new Delivery() {
            @Override
            void onRead(DataSnapshot node) {
                listener.onDataChange(node);
            }

            @Override
            void onError(DatabaseError error) {
                listener.onCancelled(error);
            }
        });
        return listener;
    }

    /**
     * Each existing child goes to onChildAdded in key order, with the key of the child before it.
     */
    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        deliver(childListeners, listener, new Delivery() {
            @Override
            void onRead(DataSnapshot node) {
                String previousChildKey = null;
                for (DataSnapshot child : node.children()) {
                    listener.onChildAdded(child, previousChildKey);
                    previousChildKey = child.getKey();
                }
            }

            @Override
            void onError(DatabaseError error) {
                listener.onCancelled(error);
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        valueListeners.remove(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        childListeners.remove(listener);
    }

    private abstract static class Delivery {
        abstract void onRead(DataSnapshot node);

        abstract void onError(DatabaseError error);
    }

    /**
     * Adds the listener, reads the file now and hands what it holds to the listener on the main
     * thread, unless the listener has been removed by then.
     */
    private <T> void deliver(final Set<T> listeners, final T listener, final Delivery delivery) {
        // The file is read only once, on the caller's thread, when the listener is added. Later
        // changes to the file never reach the listener, whereas Firebase's client calls it again
        // on each change.
        listeners.add(listener);
        final Object read = read();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Removing a listener before the posted delivery runs drops that delivery. Because
                // the sets hold each listener once, a listener added twice is also dropped by a
                // single removal.
                if (!listeners.contains(listener)) {
                    return;
                }
                if (read instanceof DatabaseError) {
                    delivery.onError((DatabaseError) read);
                } else {
                    delivery.onRead((DataSnapshot) read);
                }
            }
        });
    }

    /**
     * The snapshot of this query's path, or the error that kept the file from being read.
     */
    private Object read() {
        String file = System.getProperty(DATABASE_FILE);
        try {
            Object node = new JSONTokener(
                    new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).nextValue();
            for (String key : path.split("/")) {
                if (!key.isEmpty()) {
                    node = DataSnapshot.child(node, key);
                }
            }
            return new DataSnapshot(new DatabaseReference(path), node);
        } catch (Exception e) {
            return new DatabaseError("Can't read the database file " + file + ": " + e);
        }
    }
}
