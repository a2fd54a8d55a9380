/*
 * Plays short trivia sound effects through one shared MediaPlayer held by a lazily created
 * singleton. Callers pass one of the companion's raw resource ids to play, along with a context.
 */
package com.norlaria.trivia.impl.utils

import android.content.Context
import android.media.MediaPlayer
import com.norlaria.trivia.R

class TriviaSounds private constructor() {
    var mediaPlayer: MediaPlayer? = null

    companion object {
        val INSTANCE: TriviaSounds by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TriviaSounds()
        }

        var readyForNextQuestion = R.raw.pre_question
        var timeForQuestion = R.raw.tic_tac
        var bell = R.raw.bell
        var endGame = R.raw.end_game
        var winTrivia = R.raw.win_trivia
        var correctAnswer = R.raw.success_option
        var incorrectAnswer = R.raw.error_option
    }

    /**
     * A new player is created only when none exists or the current one has stopped, so a sound
     * requested while another is still playing is skipped.
     */
    fun play(context: Context, sound: Int) {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(context, sound)
            mediaPlayer?.start()
        } else if (mediaPlayer != null && !mediaPlayer!!.isPlaying) {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(context, sound)
            mediaPlayer?.start()
        }
    }
}
