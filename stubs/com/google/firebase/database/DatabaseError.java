// Stand-in for the Firebase Realtime Database's error (the local tree never fails).
package com.google.firebase.database;

/**
 * Lacks Firebase's getMessage.
 */
public class DatabaseError {
}
