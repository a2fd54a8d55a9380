/*
 * Runs one shared countdown at a time: startTimer builds an Android CountDownTimer that ticks
 * every second and relays each tick and the finish to the listener, and cancelTimer stops
 * whichever timer was stored last.
 */
package com.norlaria.trivia.impl.utils

import android.os.CountDownTimer

object CountDownTriviaGame {

    private var countDownTimer: CountDownTimer? = null

    interface CountDownListener {
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }

    fun startTimer(millisInFuture: Long, listener: CountDownListener) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                listener.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                listener.onFinish()
            }
        }
        countDownTimer?.start()
    }
    fun cancelTimer() {
        countDownTimer?.cancel()
    }
}
