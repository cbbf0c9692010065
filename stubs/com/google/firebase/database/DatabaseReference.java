/*
 * Stand-in for the Firebase Realtime Database client: a reference is a query on one path.
 */
package com.google.firebase.database;

/**
 * It has no child, push or setValue here, unlike Firebase's DatabaseReference.
 */
public class DatabaseReference extends Query {
    DatabaseReference(String path) {
        super(path);
    }
}
