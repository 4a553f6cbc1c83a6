/*
 * Plays a ringtone list handed over in the launching intent, starting at the given index. Each
 * play() call releases the previous MediaPlayer, shows the item's name, and prepares its
 * screenshot URL asynchronously; playback starts once preparation finishes. The play button
 * toggles pause and resume on the current player. Previous and next move the index around the
 * list, wrapping at either end. onStop pauses a playing track, and onDestroy releases the player.
 */
package com.daldavex.shivastatus;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daldavex.shivastatus.models.Images;

import java.io.IOException;
import java.util.List;

/**
 * Plays the ringtones of "ringlist" from "position", with play/pause and previous/next through
 * the list.
 */
public class MusicPlayerActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "MusicPlayerActivity";

    private List<Object> ringlist;
    private int position;
    private MediaPlayer mediaPlayer;
    private TextView txt_ringtone;
    private Button btnplay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_player);
        // play() casts every entry to Images, so the list must hold only Images.
        ringlist = (List<Object>) getIntent().getSerializableExtra("ringlist");
        position = getIntent().getIntExtra("position", 0);
        txt_ringtone = (TextView) findViewById(R.id.txt_ringtone);
        btnplay = (Button) findViewById(R.id.btnplay);
        btnplay.setOnClickListener(this);
        findViewById(R.id.btnprevious).setOnClickListener(this);
        findViewById(R.id.btnnext).setOnClickListener(this);
        play();
    }

    private void play() {
        // Releasing first keeps a single player alive; otherwise each skip would leave the old
        // track running.
        release();
        Images ringtone = (Images) ringlist.get(position);
        txt_ringtone.setText(ringtone.getName());
        // The button reads pause at once because onPrepared starts playback without further input.
        btnplay.setText(R.string.pause);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            // An IOException is only logged, and the player stays unprepared.
            mediaPlayer.setDataSource(ringtone.getScreenshot());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e(TAG, "play: " + e);
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnplay:
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    btnplay.setText(R.string.play);
                } else {
                    mediaPlayer.start();
                    btnplay.setText(R.string.pause);
                }
                break;
            case R.id.btnprevious:
                // Adding size before subtracting keeps the value non-negative: with 4 items,
                // position 0 gives (0 + 4 - 1) % 4 = 3, the last item.
                position = (position + ringlist.size() - 1) % ringlist.size();
                play();
                break;
            case R.id.btnnext:
                // With 4 items, position 3 gives (3 + 1) % 4 = 0, wrapping to the first.
                position = (position + 1) % ringlist.size();
                play();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a playing track is paused, and the button switches to play so a later tap resumes
        // it.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            btnplay.setText(R.string.play);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        release();
    }
}
