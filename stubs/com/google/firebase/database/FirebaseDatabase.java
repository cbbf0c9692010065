/*
 * Stand-in for the Firebase Realtime Database client, which no registry here serves: a small
 * working replacement of the client and its server. See Query for where the data comes from.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * The path is kept as given, with no check, unlike Firebase, which rejects keys holding
     * characters such as '.' or '#'.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
