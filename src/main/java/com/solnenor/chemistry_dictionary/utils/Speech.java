/*
 * Plays spoken audio for a text by streaming it from Google Translate's speech endpoint. The
 * AsyncTask wrapper runs the blocking static textToSpeech call off the calling thread, which
 * encodes the text, builds the URL, and plays it through a MediaPlayer that releases itself after
 * playback or on an IO error.
 */
package com.solnenor.chemistry_dictionary.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Speech extends AsyncTask<Void, Void, Void> {


    private String input;
    private String language;


    public Speech(String input, String language) {
        this.input = input;
        this.language = language;
    }

    @Override
    protected Void doInBackground(Void... params) {
        textToSpeech(input, language);
        return null;
    }

    public static void textToSpeech(String input, String language) {
        String preparedInput = "";
        try {
            // URL-encodes the text so spaces and symbols survive in the query, e.g. "H2 O" becomes
            // "H2+O".
            preparedInput = URLEncoder.encode(input, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "http://translate.google.com/translate_tts?ie=UTF-8&total=1&idx=0&textlen=100&client=tw-ob"
                + "&q=" + preparedInput + "&tl=" + language;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url);
            // Frees the player once playback ends, since no reference to it is kept.
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            // Synchronous prepare blocks on the network fetch, so this belongs on a background
            // thread.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
        }
    }
}
