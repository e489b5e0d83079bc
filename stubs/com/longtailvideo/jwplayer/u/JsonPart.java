package com.longtailvideo.jwplayer.u;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

// Stand-in for JW Player, which can't be had: see JWPlayerView.
/** A playlist part read from JSON: it keeps the keys it knows and writes them back. */
public abstract class JsonPart implements m_2 {
    private final JSONObject json = new JSONObject();

    protected JsonPart(JSONObject source, String... keys) throws JSONException {
        for (String key : keys) {
            if (source.has(key)) {
                json.put(key, source.get(key));
            }
        }
    }

    protected final String string(String key) {
        return json.optString(key, null);
    }

    @Override
    public JSONObject a() {
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface Reader<T> {
        T read(JSONObject json) throws JSONException;
    }

    /** Copies each part through its JSON; a null list stays null. */
    protected static <T extends JsonPart> List<T> copy(List<T> parts, Reader<T> reader) {
        if (parts == null) {
            return null;
        }
        List<T> copies = new ArrayList<>();
        try {
            for (T part : parts) {
                copies.add(reader.read(part.a()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return copies;
    }
}
