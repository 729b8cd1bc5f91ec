package com.albeza.common.lib.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON text for the request log.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * Indents a JSON object or array; other text comes back as it is.
     */
    public static String format(String json) {
        try {
            String trimmed = json.trim();
            if (trimmed.startsWith("{")) {
                // toString(2) indents each level by two spaces; invalid JSON falls through to the
                // original text.
                return new JSONObject(trimmed).toString(2);
            }
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(2);
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    /**
     * Replaces \\uXXXX escapes with the characters they stand for.
     */
    public static String unescape(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '\\' && i + 6 <= text.length() && text.charAt(i + 1) == 'u') {
                try {
                    sb.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException ignored) {
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }
}
