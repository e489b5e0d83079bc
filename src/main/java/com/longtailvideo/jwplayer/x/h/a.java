/*
 * Maps a stream type or MIME string, case-insensitively, to a code: mpd or application/dash+xml
 * give 1, hls or application/x-mpegurl give 2, ism gives 0 and anything else 3. For example, "HLS"
 * lower-cases to hls, index 2, result 2. A null type throws at toLowerCase.
 */
package com.longtailvideo.jwplayer.x.h;

public class a {

    public static int a(String type) {
        int index;
        switch (type.toLowerCase()) {

            case "mpd":
                index = 0;
                break;

            case "application/dash+xml":
                index = 1;
                break;

            case "hls":
                index = 2;
                break;

            case "application/x-mpegurl":
                index = 3;
                break;

            case "ism":
                index = 4;
                break;

            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
            case 1:
                return 1;
            case 2:
            case 3:
                return 2;
            case 4:
                return 0;
            default:
                return 3;
        }
    }
}
