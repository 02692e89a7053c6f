// Stand-in for the Firebase Realtime Database client (a server that can't be had here). The
// in-process tree never fails a read, so nothing creates one.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
