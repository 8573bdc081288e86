/*
 * Tests that Speech streams the URL-encoded text and language to a media player, and that it
 * always leaves the player ended. Robolectric's shadow media player stands in for playback. Each
 * test calls speak, which captures the player Speech creates and waits for the task to finish
 * before asserting.
 */
package com.solnenor.chemistry_dictionary.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.util.DataSource.toDataSource;

import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest {
    /**
     * The text arrives with spaces as plus signs and parentheses percent-encoded.
     */
    private static final String URL = "http://translate.google.com/translate_tts?ie=UTF-8&total=1"
            + "&idx=0&textlen=100&client=tw-ob&q=Sodium+chloride+%28NaCl%29&tl=de";
    private ShadowMediaPlayer player;

    private void speak() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The player field stays null until Speech builds its MediaPlayer.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
        // get() blocks until the background work ends, so the asserts see its final state.
        new Speech("Sodium chloride (NaCl)", "de").execute().get();
    }

    @Test
    public void speaksTheEncodedTextInTheLanguage() throws Exception {
        speak();
        assertEquals(toDataSource(URL), player.getDataSource());
        assertEquals(State.STARTED, player.getState());
        // Firing completion must end the player, so Speech releases it after playback.
        player.invokeCompletionListener();
        assertEquals(State.END, player.getState());
    }

    @Test
    public void refusedStreamEndsQuietlyWithoutPlaying() throws Exception {
        // This makes setting this data source throw, so playback never starts.
        ShadowMediaPlayer.addException(toDataSource(URL), new IOException("refused"));
        speak();
        assertEquals(State.END, player.getState());
    }
}
