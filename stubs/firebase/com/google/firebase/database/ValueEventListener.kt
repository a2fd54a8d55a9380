/** Stand-in for Firebase Realtime Database (not served here): value listener. */
package com.google.firebase.database

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    /** Never called here: the in-memory tree has no access rules that could refuse a read. */
    fun onCancelled(error: DatabaseError)
}
