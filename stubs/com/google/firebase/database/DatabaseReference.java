// Stand-in for the Firebase Realtime Database client (a server that can't be had here): a
// reference is a "/"-separated path into the in-process JSON tree of FirebaseDatabase; Gson turns
// values into JSON and back. Listeners are called on the main thread after the call returns.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {
    static final Gson gson = new Gson();

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /** Writes the value at this path, creating the parents; null removes the node. */
    public void setValue(Object value) {
        String[] names = path.split("/");
        synchronized (database.root) {
            JsonObject node = database.root;
            for (int i = 0; i < names.length - 1; i++) {
                JsonElement next = node.get(names[i]);
                if (next == null || !next.isJsonObject()) {
                    next = new JsonObject();
                    node.add(names[i], next);
                }
                node = next.getAsJsonObject();
            }
            if (value == null) {
                node.remove(names[names.length - 1]);
            } else {
                node.add(names[names.length - 1], gson.toJsonTree(value));
            }
        }
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot snapshot = new DataSnapshot(read());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    private JsonElement read() {
        synchronized (database.root) {
            JsonElement node = database.root;
            for (String name : path.split("/")) {
                if (node == null || !node.isJsonObject()) {
                    return null;
                }
                node = node.getAsJsonObject().get(name);
            }
            return node == null ? null : node.deepCopy();
        }
    }
}
