/*
 * Playback screen: keeps the screen on, closes on the back image, and plays one URL read from
 * preferences. The URL goes into a single d_2 item built by d_2.a, that list goes into an f_2
 * config, and the view is set up with it after a listener that finishes the activity is attached.
 * Each lifecycle callback calls super and then one method on jwPlayer, which onCreate assigns.
 */
package com.ixlatia.player.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.luckymusiclive.R;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.l.f_2;
import com.longtailvideo.jwplayer.q.h0;
import com.longtailvideo.jwplayer.q.o1.m0;
import com.longtailvideo.jwplayer.x.g.d_2;

import java.util.ArrayList;
import java.util.List;

public class PlayerActivity extends AppCompatActivity {

    JWPlayerView jwPlayer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        try {
            // A failure to add the keep-screen-on flag is printed and setup carries on.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e){
            e.printStackTrace();
        }
        ImageView back = findViewById(R.id.imageViewBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              finish();
            }
        });

        // Reads key "link" from the "ixlatia" preferences and falls back to a fixed URL. This
        // is not the "StreamUrl" key written by StreamUrlCallback.
        SharedPreferences pref = getSharedPreferences("ixlatia", MODE_PRIVATE);
        String url = pref.getString("link","http://203.0.113.10:1935/edge/livestream/playlist.m3u8");
        jwPlayer = findViewById(R.id.jwplayer);

        d_2.a builder = new d_2.a();
        // Sets the item's file; the built item keeps every other field null and its start time
        // 0.0.
        builder.a(url);
        d_2 item = builder.a();
        List<d_2> list = new ArrayList<>();
        list.add(item);

        f_2.a configBuilder = new f_2.a();
        configBuilder.a(true);
        configBuilder.a(list);
        f_2 config = configBuilder.a();

        // Registered before setup, this listener ends the activity whenever the view passes it an
        // h0 event.
        jwPlayer.a(new m0() {
            @Override
            public void a(h0 event) {
               PlayerActivity.this.finish();
            }
        });
        jwPlayer.setup(config);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        jwPlayer.a();
    }
    @Override
    protected void onPause() {
        super.onPause();
        jwPlayer.b();
    }
    @Override
    protected void onResume() {
        super.onResume();
        jwPlayer.c();
    }
    @Override
    protected void onStart() {
        super.onStart();
        jwPlayer.d();
    }
    @Override
    protected void onStop() {
        super.onStop();

        jwPlayer.e();
    }
}
