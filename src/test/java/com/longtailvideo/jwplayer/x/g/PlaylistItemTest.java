/*
 * Exercises d_2 under Robolectric, so org.json runs its Android implementation instead of the
 * android.jar one, whose methods throw. Each test builds items from single-quoted JSON, which
 * org.json's tokener accepts. The tests check that every key is written out again and that the ad
 * schedule is read under either key and in either form. They also cover the ima preroll flag,
 * skipping of list entries that fail, a cap of five on external metadata, copies that don't share
 * headers, and the number each stream type name maps to.
 */
package com.longtailvideo.jwplayer.x.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.longtailvideo.jwplayer.x.b.a;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaylistItemTest {
    /**
     * Fills every key the write-back test compares, and schedules an ima ad at offset PRE so
     * hasimapreroll is expected true.
     */
    private static final String ITEM = "{'title': 'T', 'description': 'D', 'file': 'f.m3u8', 'image': 'i.png',"
            + " 'mediaid': 'M', 'starttime': 12.5, 'recommendations': 'r.json',"
            + " 'sources': [{'file': 's.m3u8', 'label': 'HD'}], 'tracks': [{'file': 't.vtt', 'kind': 'captions'}],"
            + " 'adschedule': [{'offset': 'PRE', 'tag': 'pre.xml', 'source': 'ima'}], 'httpheaders': {'X-Key': '1'},"
            + " 'fwsettings': {'networkid': 42, 'serverid': 's1'}, 'imaDaiSettings': {'videoId': 'v1'},"
            + " 'externalMetadata': [{'id': 'e1'}]}";

    /**
     * Gathers each entry's tag in order; optString turns a missing tag into an empty string.
     */
    private static List<String> tags(d_2 item) {
        List<String> tags = new ArrayList<>();
        for (a ad : item.b()) {
            tags.add(ad.a().optString("tag"));
        }
        return tags;
    }

    @Test
    public void writingBackKeepsEveryField() throws Exception {
        JSONObject source = new JSONObject(ITEM);
        JSONObject written = d_2.b(source).a();
        for (String key : new String[] {"title", "description", "file", "image", "mediaid", "starttime",
                "recommendations", "sources", "tracks", "adschedule", "httpheaders", "fwsettings",
                "imaDaiSettings", "externalMetadata"}) {
            // JSONObject has no value equality, so each side is compared by its JSON text; the key
            // names the failing assertion.
            assertEquals(key, source.get(key).toString(), written.get(key).toString());
        }
        // Neither flag is in ITEM, so both are expected to be worked out when writing back.
        assertTrue(written.getBoolean("hasimapreroll"));
        assertFalse(written.getBoolean("useswidevine"));
    }

    @Test
    public void theScheduleIsReadFromEitherKeyInEitherForm() throws Exception {
        // With both keys present, only adschedule's entry is expected.
        d_2 both = d_2.b("{'adschedule': [{'tag': 'a'}], 'schedule': [{'tag': 'b'}]}");
        assertEquals(List.of("a"), tags(both));
        // The object form is read too; Android's JSONObject keeps insertion order, so c before d
        // can be checked.
        d_2 object = d_2.b("{'schedule': {'one': {'tag': 'c'}, 'two': {'tag': 'd'}}}");
        assertEquals(List.of("c", "d"), tags(object));
    }

    @Test
    public void theImaPrerollFlagFollowsTheSchedule() throws Exception {
        d_2 item = d_2.b("{'adschedule': [{'offset': 'pre', 'source': 'vast'}, {'offset': 'post', 'source': 'ima'}]}");
        // Neither entry is an ima preroll: the pre one has source vast and the ima one is post.
        assertFalse(item.a().getBoolean("hasimapreroll"));
        // ITEM's schedule has an ima ad at PRE, so the flag turns true; a null schedule turns it
        // false again.
        item.a(d_2.b(ITEM).b());
        assertTrue(item.a().getBoolean("hasimapreroll"));
        item.a((List<a>) null);
        assertFalse(item.a().getBoolean("hasimapreroll"));
    }

    @Test
    public void aListSkipsItemsThatFailAndKeepsOrder() throws Exception {
        // The entry 5 is not an object, and the third entry's source 7 is not an object either.
        // Both are expected to be dropped, leaving files 1 and 3 in order.
        List<d_2> items = d_2.a(new JSONArray("[{'file': '1'}, 5, {'file': '2', 'sources': [7]}, {'file': '3'}]"));
        assertEquals(2, items.size());
        assertEquals("1", items.get(0).e());
        assertEquals("3", items.get(1).e());
    }

    @Test
    public void moreThanFiveExternalMetadataAreCutToFive() throws Exception {
        // Seven entries go in and five are expected back.
        d_2 item = d_2.b("{'externalMetadata': [{'id': 1}, {'id': 2}, {'id': 3}, {'id': 4}, {'id': 5}, {'id': 6}, {'id': 7}]}");
        assertEquals(5, item.c().size());
    }

    @Test
    public void aCopyHasItsOwnHeaders() throws Exception {
        d_2 item = d_2.b(ITEM);
        d_2 copy = new d_2(item);
        // The copy must hold its own header map, so writing X-Key into it leaves the original's
        // value.
        assertNotSame(item.f(), copy.f());
        copy.f().put("X-Key", "2");
        assertEquals("1", item.f().get("X-Key"));
    }

    @Test
    public void typeNamesMapAsWritten() {
        String[] names = {"mpd", "application/dash+xml", "HLS", "application/x-mpegURL", "ism", "mp4"};
        int[] types = {1, 1, 2, 2, 0, 3};
        for (int i = 0; i < names.length; i++) {
            // names[i] must map to types[i]; the name is the message of a failing assertion.
            assertEquals(names[i], types[i], com.longtailvideo.jwplayer.x.h.a.a(names[i]));
        }
    }
}
