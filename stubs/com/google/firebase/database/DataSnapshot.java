// Stand-in for the Firebase Realtime Database client (a server that can't be had here): the value
// read at one path, or null where no node stands.
package com.google.firebase.database;

import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : DatabaseReference.gson.fromJson(value, valueType);
    }
}
