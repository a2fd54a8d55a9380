/*
 * Keeps a countdown to the start of the active trivia, measured against the server clock.
 * initialize reads the server time offset once, then subscribes to the active_trivia node. Each
 * update is parsed into currentTrivia, shared through CurrentTrivia, and restarts a single
 * CountDownTimer whose ticks feed _currentTimeRemaining. Observers read that value through
 * currentTimeRemaining, remainingTime or getCurrentTimeRemainingFlow. initialize must run first,
 * because every countdown uses the offset it stores.
 */
package com.norlaria.trivia.impl.utils

import android.os.CountDownTimer
import com.google.firebase.Timestamp
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.norlaria.trivia.impl.data.mappers.TriviaMapper
import com.norlaria.trivia.impl.data.repository.TriviaRepository
import com.norlaria.trivia.impl.viewmodel.model.Trivia
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object TriviaGameFirebaseUtils : TriviaTimerManager {

    private const val TAG = "NTCountDownTimerForTrivia"

    private val firebaseDatabase = FirebaseDatabase.getInstance().reference

    internal var currentTrivia: Trivia? = null

    /**
     * Milliseconds added to the device clock to approximate server time; it becomes 0 when the
     * stored offset is null.
     */
    private var serverTimeOffset: Long = 0

    /**
     * Keyed by trivia id; startTimer clears it before adding, so it holds at most one timer.
     */
    private val timers = mutableMapOf<Int, CountDownTimer>()

    private var repository: TriviaRepository? = null
    private var activeTriviaRef: DatabaseReference? = null
    private var triviaListener: ValueEventListener? = null
    /**
     * Holds milliseconds left while counting, -1 once a countdown finishes, and 0 before any tick.
     */
    internal val _currentTimeRemaining = MutableStateFlow(0L)

    val currentTimeRemaining: StateFlow<Long> = _currentTimeRemaining

    /**
     * The active trivia listener is attached only inside the offset callback, so no countdown
     * starts before the offset is known; if the offset read is cancelled, no listener is attached.
     */
    fun initialize(onTriviaIdReceived: (Long) -> Unit) {
        val offsetRef = firebaseDatabase.child(".info/serverTimeOffset")
        offsetRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                serverTimeOffset = snapshot.getValue(Long::class.java) ?: 0
                listenForActiveTriviaUpdates(onTriviaIdReceived)
            }

            override fun onCancelled(error: DatabaseError) {
                println("Error al obtener el offset del servidor: ${error.message}")
            }
        })
    }

    /**
     * Observes the same node but only updates currentTrivia and forwards the parsed trivia; it
     * starts no timer and keeps no handle to its listener.
     */
    fun observeActiveTrivia(onTriviaUpdate: (Trivia) -> Unit) {
        firebaseDatabase.child("active_trivia").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val trivia = TriviaMapper.parseTrivia(snapshot)
                currentTrivia = trivia
                onTriviaUpdate(trivia)
            }

            override fun onCancelled(error: DatabaseError) {
                println("Error al observar actualizaciones: ${error.message}")
            }
        })
    }

    private fun listenForActiveTriviaUpdates(onTriviaIdReceived: (Long) -> Unit) {
        activeTriviaRef = firebaseDatabase.child("active_trivia")

        triviaListener = activeTriviaRef?.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Only a non-null parse result restarts the timer and reports the id.
                currentTrivia = TriviaMapper.parseTrivia(snapshot)
                currentTrivia?.let {
                    CurrentTrivia.setCurrentTrivia(currentTrivia)
                    startCountdownTimer(it.date)
                    onTriviaIdReceived(it.id)
                }
            }

            override fun onCancelled(error: DatabaseError) {
                println("Error al escuchar actualizaciones de active_trivia: ${error.message}")
            }
        })
    }

    private fun startCountdownTimer(triviaDate: Timestamp) {
        // Example: a trivia starting at server time 12:00:30, with device time plus offset at
        // 12:00:00, gives countdownMillis of 30000, a 30 second countdown.
        val currentTime = System.currentTimeMillis() + serverTimeOffset
        val countdownMillis = triviaDate.toDate().time - currentTime
        currentTrivia?.let { startTimer(it.id.toInt(), countdownMillis) }
    }

    private fun startTimer(triviaId: Int, countdownMillis: Long) {
        // Cancelling first means each update replaces the earlier countdown, even when no new
        // timer is started.
        cancelAllTimers()

        // A start time already reached gives no timer, so _currentTimeRemaining keeps its last
        // value.
        if (countdownMillis > 1) {
            val timer = object : CountDownTimer(countdownMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    _currentTimeRemaining.value = millisUntilFinished
                }

                override fun onFinish() {
                    _currentTimeRemaining.value = -1
                }
            }
            timers[triviaId] = timer
            timer.start()
        }
    }

    private fun cancelAllTimers() {
        timers.forEach { (_, timer) -> timer.cancel() }
        timers.clear()
        println("Todos los temporizadores han sido cancelados y el diccionario ha sido limpiado.")
    }

    val remainingTime: Long
            get() = _currentTimeRemaining.value

    interface CountDownTimerListener {
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }

    override fun getCurrentTimeRemainingFlow(): Flow<Long> {
        return currentTimeRemaining
    }

}
