// Stand-in for the Firebase Realtime Database's value listener: onDataChange on data, onCancelled on failure.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
