/*
 * Holds one playlist item: title, description, file, image, media id, sources, tracks, ad
 * schedule, HTTP headers, recommendations, start time and several settings objects. Items come
 * from the nested builder, from JSON through the static b and a parsers, or by copying another
 * item, and a() turns an item back into JSON using the keys the parser reads. Every constructor
 * that sets the schedule passes it through a(List), which also sets the u flag; calling b(List)
 * alone leaves u unchanged.
 */
package com.longtailvideo.jwplayer.x.g;

import android.util.Log;

import com.longtailvideo.jwplayer.u.l_2;
import com.longtailvideo.jwplayer.u.m_2;
import com.longtailvideo.jwplayer.x.b.f_2;
import com.longtailvideo.jwplayer.x.b.j_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class d_2 implements m_2 {
    private String k;
    private String l;
    private String m;
    private String n;
    private String o;
    private List<b> q;
    private List<com.longtailvideo.jwplayer.x.d.a> r;
    private List<com.longtailvideo.jwplayer.l.b> z;
    private List<com.longtailvideo.jwplayer.x.b.a> s;
    /**
     * The 14-argument constructor never sets w; only the builder path and the copy constructor do,
     * and a() reports only whether it is non-null.
     */
    private com.longtailvideo.jwplayer.x.e.a w;
    private Map<String, String> v;
    /**
     * Boxed so it can stay null for items made by the no-argument or file-only constructor; a()
     * then writes starttime as 0.0.
     */
    private Double t;
    private String p;
    private com.longtailvideo.jwplayer.s.a.a.b x;
    private com.longtailvideo.jwplayer.x.b.m.b y;
    /**
     * True only when the last list given to a(List) held an IMA preroll; a() writes it as
     * hasimapreroll.
     */
    private boolean u = false;

    public d_2() {
    }


    /**
     * Builder fields map by position: a title, b description, c file, d image, e mediaId, g
     * sources, h tracks, i schedule, l headers, f recommendations, m and n settings, k start time,
     * o metadata. j is assigned to w afterwards because the 14-argument constructor has no slot
     * for it.
     */
    private d_2(a builder) {
        this(builder.a, builder.b, builder.c, builder.d, builder.e, builder.g, builder.h, builder.i, builder.l, builder.f, builder.m, builder.n, builder.k, builder.o);
        this.w = builder.j;
    }

    /**
     * The header map is rebuilt as a new HashMap, so putting or removing headers on one item does
     * not show in the other; the lists pass through their element types' static helpers. The
     * schedule goes through a(List), so u is recomputed rather than copied, and t keeps the
     * source's Double, null included.
     */
    public d_2(d_2 item) {
        this.k = item.k;
        this.l = item.l;
        this.m = item.m;
        this.n = item.n;
        this.o = item.o;
        this.p = item.p;
        this.q = b.a(item.q);
        this.r = com.longtailvideo.jwplayer.x.d.a.a(item.r);
        this.a(com.longtailvideo.jwplayer.x.b.a.a(item.s));
        this.w = item.i();
        Map<String, String> httpHeaders;
        if (item.f() != null) {
            httpHeaders = new HashMap<>();
            for (Map.Entry<String, String> entry : item.f().entrySet()) {
                httpHeaders.put(entry.getKey(), entry.getValue());
            }
        } else {
            httpHeaders = null;
        }
        this.v = httpHeaders;
        this.w = item.w;
        this.x = item.d();
        this.y = item.y;
        this.z = com.longtailvideo.jwplayer.l.b.a(item.z);
        this.t = item.t;
    }

    /**
     * Only file is set; every other field stays null, t stays null and u false.
     */
    public d_2(String file) {
        this.m = file;
    }

    public d_2(String title, String description, String file, String image, String mediaId, List<b> sources, List<com.longtailvideo.jwplayer.x.d.a> tracks, List<com.longtailvideo.jwplayer.x.b.a> adSchedule, Map<String, String> httpHeaders, String recommendations, com.longtailvideo.jwplayer.s.a.a.b fwSettings, com.longtailvideo.jwplayer.x.b.m.b imaDaiSettings, double startTime, List<com.longtailvideo.jwplayer.l.b> externalMetadata) {
        this.k = title;
        this.l = description;
        this.m = file;
        this.n = image;
        this.o = mediaId;
        this.q = sources;
        this.r = tracks;
        this.a(adSchedule);
        this.v = httpHeaders;
        this.p = recommendations;
        this.x = fwSettings;
        this.y = imaDaiSettings;
        this.t = Double.valueOf(startTime);
        this.z = externalMetadata;
        List<com.longtailvideo.jwplayer.l.b> metadata = this.z;
        // With 7 metadata entries, a warning is logged and only the first 5 are kept, as a subList
        // view of the list passed in.
        if (metadata != null && metadata.size() > 5) {
            Log.w("JWPlayer", "Only 5 External Metadata are allowed.  Ignoring any past the limit");
            this.z = this.z.subList(0, 5);
        }
    }

    /**
     * Each element is parsed on its own; one that throws JSONException is printed and skipped, so
     * 3 elements with one bad give a list of 2. A non-object element counts as bad because
     * getJSONObject throws.
     */
    public static List<d_2> a(JSONArray items) {
        List<d_2> result = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            try {
                result.add(b(items.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Throws when the object has no playlist array.
     */
    public static List<d_2> a(JSONObject playlist) throws JSONException {
        return a(playlist.getJSONArray("playlist"));
    }

    public static d_2 b(String json) throws JSONException {
        return b(new JSONObject(json));
    }

    /**
     * Missing text keys become null and a missing starttime 0.0; sources, tracks,
     * externalMetadata, imaDaiSettings and httpheaders must have the right JSON type when present,
     * or the whole item fails with JSONException.
     */
    public static d_2 b(JSONObject jso) throws JSONException {
        JSONArray scheduleArray;
        List<b> sources = null;
        List<com.longtailvideo.jwplayer.l.b> externalMetadata = null;
        List<com.longtailvideo.jwplayer.x.b.a> adSchedule = null;
        String title = jso.optString("title", null);
        String description = jso.optString("description", null);
        String file = jso.optString("file", null);
        String image = jso.optString("image", null);
        String mediaId = jso.optString("mediaid", null);
        String recommendations = jso.optString("recommendations", null);
        double startTime = jso.optDouble("starttime", 0.0);
        if (jso.has("sources")) {
            sources = new ArrayList();
            JSONArray sourcesArray = jso.getJSONArray("sources");
            for (int i = 0; i < sourcesArray.length(); i++) {
                sources.add(b.a(sourcesArray.getJSONObject(i)));
            }
        }
        List<com.longtailvideo.jwplayer.x.d.a> tracks = null;
        if (jso.has("tracks")) {
            tracks = new ArrayList();
            JSONArray tracksArray = jso.getJSONArray("tracks");
            for (int i2 = 0; i2 < tracksArray.length(); i2++) {
                tracks.add(com.longtailvideo.jwplayer.x.d.a.a(tracksArray.getJSONObject(i2)));
            }
        }
        // Either key opens a schedule; the array form and the object form are read separately,
        // each preferring adschedule over schedule. For example, adschedule as an object with
        // schedule as an array gives the array entries first, then one entry per object key.
        if (jso.has("adschedule") || jso.has("schedule")) {
            adSchedule = new ArrayList();
            scheduleArray = jso.optJSONArray("adschedule");
            if (scheduleArray == null) {
                scheduleArray = jso.optJSONArray("schedule");
            }
            JSONObject scheduleObject = jso.optJSONObject("adschedule");
            if (scheduleObject == null) {
                scheduleObject = jso.optJSONObject("schedule");
            }
            if (scheduleArray != null) {
                for (int index = 0; index < scheduleArray.length(); index++) {
                    adSchedule.add(com.longtailvideo.jwplayer.x.b.a.a(scheduleArray.getJSONObject(index)));
                }
            }
            if (scheduleObject != null) {
                Iterator<String> keys = scheduleObject.keys();
                while (keys.hasNext()) {
                    adSchedule.add(com.longtailvideo.jwplayer.x.b.a.a(scheduleObject.getJSONObject(keys.next())));
                }
            }
        }
        com.longtailvideo.jwplayer.s.a.a.b fwSettings = null;
        if (jso.has("fwsettings")) {
            // j_2.a receives the whole item object, not just the fwsettings value.
            fwSettings = j_2.a(jso);
        }
        com.longtailvideo.jwplayer.x.b.m.b imaDaiSettings = null;
        if (jso.has("imaDaiSettings")) {
            imaDaiSettings = com.longtailvideo.jwplayer.x.b.m.b.a(jso.getJSONObject("imaDaiSettings"));
        }
        if (jso.has("externalMetadata")) {
            externalMetadata = new ArrayList();
            JSONArray metadataArray = jso.getJSONArray("externalMetadata");
            for (int i3 = 0; i3 < metadataArray.length(); i3++) {
                externalMetadata.add(com.longtailvideo.jwplayer.l.b.a(metadataArray.getJSONObject(i3)));
            }
        }
        Map<String, String> httpHeaders = null;
        // Each header key's value is read with getString, and a later duplicate key in the JSON
        // cannot occur since JSONObject keeps one value per key.
        if (jso.has("httpheaders")) {
            httpHeaders = new HashMap<>();
            JSONObject headersObject = jso.getJSONObject("httpheaders");
            Iterator<String> headerKeys = headersObject.keys();
            while (headerKeys.hasNext()) {
                String key = headerKeys.next();
                httpHeaders.put(key, headersObject.getString(key));
            }
        }
        return new d_2(title, description, file, image, mediaId, sources, tracks, adSchedule, httpHeaders, recommendations, fwSettings, imaDaiSettings, startTime, externalMetadata);
    }

    /**
     * A null list stays null; otherwise each item is copied with the copy constructor into a new
     * list in the same order.
     */
    public static List<d_2> c(List<d_2> list) {
        if (list == null) {
            return null;
        }
        List<d_2> copies = new ArrayList();
        for (d_2 item : list) {
            copies.add(new d_2(item));
        }
        return copies;
    }

    @Override
    public JSONObject a() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("title", this.k);
            json.putOpt("description", this.l);
            json.putOpt("file", this.m);
            json.putOpt("image", this.n);
            json.putOpt("mediaid", this.o);
            json.putOpt("starttime", this.t != null ? this.t : Double.valueOf(0.0));
            json.putOpt("recommendations", this.p);
            json.putOpt("sources", l_2.a(this.q));
            json.putOpt("tracks", l_2.a(this.r));
            json.putOpt("adschedule", l_2.a(this.s));
            // Put with a null value removes the key, so an item without headers has no httpheaders
            // entry at all.
            if (this.v != null) {
                json.put("httpheaders", new JSONObject(this.v));
            } else {
                json.put("httpheaders", null);
            }
            // useswidevine is true exactly when w is set; externalMetadata below is written only
            // when non-empty.
            json.put("useswidevine", this.w != null);
            json.put("hasimapreroll", this.u);
            if (this.x != null) {
                json.putOpt("fwsettings", this.x.a());
            }
            if (this.y != null) {
                json.putOpt("imaDaiSettings", this.y.a());
            }
            if (this.z != null && this.z.size() > 0) {
                json.putOpt("externalMetadata", l_2.a(this.z));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public void a(String image) {
        this.n = image;
    }

    // Stores the schedule and remembers whether it contains an IMA preroll
    public void a(List<com.longtailvideo.jwplayer.x.b.a> list) {
        if (list != null) {
            boolean hasImaPreroll = false;
            for (com.longtailvideo.jwplayer.x.b.a ad : list) {
                // Lower-casing with Locale.US makes "PRE" and "Pre" match too; the loop stops at
                // the first entry that is both preroll and of type f_2.IMA from x.b, so a "pre"
                // entry of another type leaves u false.
                boolean isPreroll = ad.b() != null && ad.b().toLowerCase(Locale.US).equals("pre");
                if ((ad.c() != null && ad.c() == f_2.IMA) && isPreroll) {
                    hasImaPreroll = true;
                    break;
                }
            }
            this.u = hasImaPreroll;
            b(list);
            return;
        }
        // A null list clears u and stores null as the schedule.
        this.u = false;
        b(list);
    }

    public List<com.longtailvideo.jwplayer.x.b.a> b() {
        return this.s;
    }

    public void b(List<com.longtailvideo.jwplayer.x.b.a> list) {
        this.s = list;
    }

    public List<com.longtailvideo.jwplayer.l.b> c() {
        return this.z;
    }

    public com.longtailvideo.jwplayer.s.a.a.b d() {
        return this.x;
    }

    public String e() {
        return this.m;
    }

    public Map<String, String> f() {
        return this.v;
    }

    public com.longtailvideo.jwplayer.x.b.m.b g() {
        return this.y;
    }

    public String h() {
        return this.n;
    }

    public com.longtailvideo.jwplayer.x.e.a i() {
        return this.w;
    }

    public String j() {
        return this.o;
    }

    /**
     * When sources or tracks are unset, a new empty list is returned each call, so additions to it
     * are not kept on the item.
     */
    public List<b> k() {
        if (this.q != null) {
            return this.q;
        }
        return new ArrayList();
    }

    public List<com.longtailvideo.jwplayer.x.d.a> l() {
        if (this.r != null) {
            return this.r;
        }
        return new ArrayList();
    }


    /**
     * Only c has a setter here; every other field keeps its default, so a built item has just a
     * file, start time 0.0 and u false.
     */
    public static class a {
        private String a;
        private String b;
        private String c;
        private String d;
        private String e;
        private List<b> g;
        private List<com.longtailvideo.jwplayer.x.d.a> h;
        private List<com.longtailvideo.jwplayer.x.b.a> i;
        private com.longtailvideo.jwplayer.x.e.a j;
        private Map<String, String> l;
        private double k;
        private String f;
        private com.longtailvideo.jwplayer.s.a.a.b m;
        private com.longtailvideo.jwplayer.x.b.m.b n;
        private List<com.longtailvideo.jwplayer.l.b> o;

        public a() {
        }

        public a a(String c) {
            this.c = c;
            return this;
        }

        public d_2 a() {
            return new d_2(this);
        }
    }
}
