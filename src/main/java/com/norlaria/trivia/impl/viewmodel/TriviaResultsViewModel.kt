/*
 * Exposes the statistics for a finished trivia round: how many users competed, how many won, and
 * the winners list, read from Firestore in pages of 20. On creation the ViewModel subscribes to
 * the use case's counters and attaches a live listener for the first page of winners, keyed by the
 * trivia held in CurrentTrivia. Paging is driven by shared mutable state: each snapshot records a
 * cursor that continueDataWinners resumes from, guarded by a flag so only one page request runs at
 * a time.
 */
package com.norlaria.trivia.impl.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.trivia.impl.model.NTUserStatePlayTrivia
import com.norlaria.trivia.impl.utils.CurrentTrivia
import com.norlaria.trivia.impl.viewmodel.model.NTTriviaWinner
import com.norlaria.trivia.impl.viewmodel.usecase.TriviaGameUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TriviaResultsViewModel(
    private val sessionRepository: SessionRepository,
    private val triviaGameUseCase: TriviaGameUseCase,
) : ViewModel() {

    /**
     * Holds the last document of the most recent page only when that page came back full, and is
     * null otherwise, which stops further paging.
     */
    private var cursorForWinners: DocumentSnapshot? = null
    private var triviaDatabaseReference: DatabaseReference? = null
    private var winnersRegistration: ListenerRegistration? = null
    private var winnersPageRegistration: ListenerRegistration? = null

    private val _usersInCompetition = MutableStateFlow(0)
    val usersInCompetition: StateFlow<Int> = _usersInCompetition

    private val _numberWinners = MutableStateFlow(0)
    val numberWinners: StateFlow<Int> = _numberWinners

    private val _winners = MutableStateFlow<List<NTTriviaWinner>>(listOf())
    val winners: StateFlow<List<NTTriviaWinner>> = _winners

    private val firebaseFireStore: FirebaseFirestore = Firebase.firestore
    private val firebaseDatabase = FirebaseDatabase.getInstance()

    private val pageSizeWinners = 20
    /**
     * Cleared while a follow-up page request is outstanding and set back once its first snapshot
     * arrives.
     */
    private var dataMayContinue: Boolean = true

    init {

        // The counters and the first page are requested together in one coroutine, so all three
        // flows begin filling as soon as the ViewModel exists.
        viewModelScope.launch {

            triviaGameUseCase.startListeningForStatistics { numberUsersInCompetition, _ ->
                _usersInCompetition.value = numberUsersInCompetition
            }

            triviaGameUseCase.loadNumberWinners {
                _numberWinners.value = it
            }

            // Because the listener is live, every later change to the first page replaces the
            // whole winners list.
            loadWinners { _winners.value = it }
        }

    }

    // --- Functions ---

    private fun startTriviaConnected() {
        viewModelScope.launch {
            val meUser = sessionRepository.getUser()
            val currentTrivia = CurrentTrivia.getCurrentTrivia()

            // The enrollment entry is written only when both a signed-in user and a current trivia
            // are known.
            if (meUser != null && currentTrivia != null) {
                // The user's entry lives at trivias/{triviaId}/enrolls/{userId} in the Realtime
                // Database.
                triviaDatabaseReference = firebaseDatabase.reference
                    .child("trivias")
                    .child("${currentTrivia.id}")
                    .child("enrolls")
                triviaDatabaseReference?.let { database ->
                    database.child("${meUser.idUser}")?.let { child ->
                        // Connected the user to trivia.
                        child.updateChildren(
                            mapOf(
                                "connected" to NTUserStatePlayTrivia.playing.rawValue
                            )
                        )
                    }
                }
            }
        }
    }

    fun loadWinners(completion: (List<NTTriviaWinner>) -> Unit) {
        // With no current trivia no query is made and completion is never called.
        CurrentTrivia.getCurrentTrivia()?.let { trivia ->
            winnersRegistration = firebaseFireStore.collection("trivias_results").document("${trivia.id}")
                .collection("winners")
                .limit(pageSizeWinners.toLong())
                .addSnapshotListener { snapshot, firebaseFirestoreException ->
                    if (firebaseFirestoreException != null) {
                        return@addSnapshotListener
                    }
                    cursorForWinners =
                        if (snapshot?.count().orZero() >= pageSizeWinners)
                            snapshot?.documents?.last()
                        else
                            null

                    formatSnapshot(snapshot, completion)
                }
        }
    }

    fun continueDataWinners(completion: (List<NTTriviaWinner>) -> Unit) {
        CurrentTrivia.getCurrentTrivia()?.let { trivia ->
            if (dataMayContinue && cursorForWinners != null) {
                dataMayContinue = false
                winnersPageRegistration = firebaseFireStore.collection("trivias_results").document("${trivia.id}")
                    .collection("winners")
                    .limit(pageSizeWinners.toLong())
                    .startAfter(cursorForWinners)
                    .addSnapshotListener { snapshot, firebaseFirestoreException ->
                        winnersPageRegistration?.remove()
                        winnersPageRegistration = null
                        if (firebaseFirestoreException != null) {
                            dataMayContinue = true
                            return@addSnapshotListener
                        }
                        cursorForWinners =
                            if (snapshot?.count().orZero() >= pageSizeWinners)
                                snapshot?.documents?.last()
                            else
                                null

                        formatSnapshot(snapshot, completion)

                        dataMayContinue = true
                    }
            }
        }
    }

    override fun onCleared() {
        winnersRegistration?.remove()
        winnersPageRegistration?.remove()
        super.onCleared()
    }

    private fun formatSnapshot(query: QuerySnapshot?, completion: (List<NTTriviaWinner>) -> Unit) {
        val winnerList = mutableListOf<NTTriviaWinner>()
        // Documents with no data, or that NTTriviaWinner.mapper cannot map, are skipped, and the
        // rest keep the query's order.
        query?.documents?.forEach { snapshot ->
            snapshot.data?.let { data ->
                NTTriviaWinner.mapper(data)?.let { user ->
                    winnerList.add(user)
                }
            }
        }
        // Completion is called even when nothing mapped, passing an empty list.
        completion(winnerList)
    }
}
