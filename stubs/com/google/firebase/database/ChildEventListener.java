/*
 * Stand-in for the Firebase Realtime Database client: gets a node's children one by one. The
 * data file doesn't change while it is read, so children are only ever added.
 */
package com.google.firebase.database;

/**
 * Declares only onChildAdded and onCancelled, where Firebase's interface also has onChildChanged,
 * onChildRemoved and onChildMoved.
 */
public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
