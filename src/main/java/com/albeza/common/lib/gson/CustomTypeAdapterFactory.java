/*
 * Gives Gson a wrapper adapter for primitive fields only, so boxed fields and every other type
 * keep their usual handling. The wrapper reads JSON null as the type's zero and, for number types,
 * reads a blank string as zero. Everything else goes to Gson's normal adapter for the type, and
 * writing is left unchanged.
 */
package com.albeza.common.lib.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lets a number field take the empty string or null the server sends for "no value": it reads as
 * 0 (false for a boolean field) instead of failing the whole answer.
 */
public class CustomTypeAdapterFactory<T> implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        Class<? super R> raw = type.getRawType();
        if (!raw.isPrimitive()) {
            return null;
        }
        // The delegate is the adapter Gson would pick without this factory, so reading does not
        // loop back into the wrapper.
        final TypeAdapter<R> delegate = gson.getDelegateAdapter(this, type);
        final Object zero = zeroOf(raw);
        return new TypeAdapter<R>() {
            @Override
            public void write(JsonWriter out, R value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public R read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return (R) zero;
                }
                // Only number types take this path; a string for a boolean or char field goes to
                // the delegate. The text is trimmed first, so " 12 " reads as 12 and "  " reads as
                // 0.
                if (in.peek() == JsonToken.STRING && zero instanceof Number) {
                    String text = in.nextString().trim();
                    if (text.isEmpty()) {
                        return (R) zero;
                    }
                    return delegate.fromJsonTree(new com.google.gson.JsonPrimitive(text));
                }
                return delegate.read(in);
            }
        };
    }

    private static Object zeroOf(Class<?> raw) {
        if (raw == boolean.class) return false;
        if (raw == long.class) return 0L;
        if (raw == double.class) return 0d;
        if (raw == float.class) return 0f;
        if (raw == short.class) return (short) 0;
        if (raw == byte.class) return (byte) 0;
        if (raw == char.class) return '\0';
        return 0;
    }
}
