/*
 * Converts JSON flags to Boolean for Gson by peeking at the next token's type. Every branch
 * consumes exactly one value, so the reader stays aligned on the field that follows. Writes go out
 * as JSON booleans, or null for a null value.
 */
package com.jallemex.will.base.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a flag sent as true/false, 1/0 or "1"/"0" ("true"/"false" too); null reads as false.
 * Writes true/false.
 */
public class BooleanJsonAdapter extends TypeAdapter<Boolean> {

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BOOLEAN:
                return in.nextBoolean();
            case NUMBER:
                // Any non-zero integer counts as true: 2 gives true, 0 gives false.
                return in.nextInt() != 0;
            case STRING:
                String s = in.nextString().trim();
                // After trimming, " TRUE " matches; any other text, such as "yes" or "2", reads as
                // false.
                return "1".equals(s) || "true".equalsIgnoreCase(s);
            case NULL:
                in.nextNull();
                return false;
            default:
                // Arrays and objects are skipped whole, so parsing continues after them.
                in.skipValue();
                return false;
        }
    }
}
