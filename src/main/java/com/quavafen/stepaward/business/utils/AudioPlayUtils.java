/*
 * Keeps one shared MediaPlayer. prepareAudio builds it and prepares it asynchronously. playAudio
 * starts it at once if it is ready, or otherwise sets a listener that starts it when preparing
 * ends.
 */
package com.quavafen.stepaward.business.utils;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays the audio a web page asks for. A prepared audio starts on the next play of the same URL.
 */
public class AudioPlayUtils {
    private static MediaPlayer player;
    private static String preparedUrl;
    private static boolean autoRelease = true;
    private static boolean prepared;

    public static void playAudio(String url) {
        // No player, or a different URL, triggers a fresh prepare with auto-release, which drops
        // any old player.
        if (player == null || !url.equals(preparedUrl)) {
            prepareAudio(url, true);
        }
        if (player != null && prepared) {
            player.start();
        } else if (player != null) {
            // Replaces the listener that prepareAudio set, so this one both marks the player
            // prepared and starts it.
            player.setOnPreparedListener(mp -> {
                prepared = true;
                mp.start();
            });
        }
    }

    public static void prepareAudio(String url, boolean release) {
        // Each prepare releases the old player first, so at most one player exists at a time.
        releasePlayer();
        autoRelease = release;
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
            player.setOnPreparedListener(mp -> prepared = true);
            // With release true, the player is freed after it finishes, so the next play of the
            // same URL prepares again. With release false, the player is kept and can be replayed.
            player.setOnCompletionListener(mp -> {
                if (autoRelease) {
                    releasePlayer();
                }
            });
            player.prepareAsync();
            preparedUrl = url;
        } catch (IOException | IllegalStateException e) {
            // On a bad source the player is released and preparedUrl stays null, so playAudio then
            // finds no player and does nothing.
            releasePlayer();
        }
    }

    private static void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
            preparedUrl = null;
            prepared = false;
        }
    }
}
