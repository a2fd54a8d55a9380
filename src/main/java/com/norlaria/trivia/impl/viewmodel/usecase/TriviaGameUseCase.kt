/*
 * Tracks a player's part in the current trivia over Firebase Realtime Database and saves winners
 * to Firestore. enrollToGame starts a connection listener that marks the player's enroll state as
 * playing and arms a server-side disconnected write, and forceLoseGame removes both before writing
 * eliminated. observeResults and fetchTriviaStatistics share one listener slot, so starting either
 * one detaches the listener the other attached. The trivia is read once, when the object is built,
 * except in the two Firestore methods, which read it again on each call.
 */
package com.norlaria.trivia.impl.viewmodel.usecase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.trivia.impl.utils.CurrentTrivia
import com.norlaria.trivia.impl.viewmodel.model.NTQuestionResult

class TriviaGameUseCase(
  private val sessionRepository: SessionRepository,
) {
  private val firebaseFireStore = Firebase.firestore
  private var refQuestionsResults: DatabaseReference? = null
  private var handle: ValueEventListener? = null
  private val firebaseDatabase = FirebaseDatabase.getInstance()
  private var triviaDatabaseReference: DatabaseReference? = null
  private val currentTrivia = CurrentTrivia.getCurrentTrivia()
  private var statisticsRef: DatabaseReference? = null
  private var statisticsHandle: ValueEventListener? = null
  /**
   * The enroll reference is set only when a trivia is current. It points at the parent of
   * stateRef, so forceLoseGame later writes to the same state node that the connection listener
   * manages.
   */
  fun enrollToGame() {
    setupConnectionListener()
    currentTrivia?.let { trivia ->
      val databasePath = "trivias/${trivia.id}/enrolls"
      triviaDatabaseReference =  firebaseDatabase.reference.child(databasePath)
    }
  }

  fun startListeningForStatistics(completion: (Int, Int) -> Unit) {
    currentTrivia?.let { trivia ->
      statisticsHandle?.let { statisticsRef?.removeEventListener(it) }
      statisticsRef = firebaseDatabase.reference.child("trivia_statistics").child(trivia.id.toString())
      statisticsHandle = statisticsRef?.addValueEventListener(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
          val inCompetition = snapshot.child("in_competition").getValue(Int::class.java) ?: 0
          val eliminated = snapshot.child("eliminated").getValue(Int::class.java) ?: 0
          completion(inCompetition, eliminated)
        }

        override fun onCancelled(error: DatabaseError) {
          completion(0, 0) // Manejo de error: devolver ceros
        }
      })
    }
  }

  fun forceLoseGame() {
    // The order matters. The connection listener is removed first so that a reconnect cannot write
    // playing again. The pending onDisconnect is cancelled so that a later drop cannot overwrite
    // eliminated with disconnected. Nothing is written when there is no user.
    connectedHandle?.let { connectedRef?.removeEventListener(it) }
    connectedHandle = null
    stateRef?.onDisconnect()?.cancel()
    sessionRepository.getUser()?.let { user ->
      triviaDatabaseReference?.child("${user.idUser}/state")?.setValue("eliminated")
    }
  }
  fun didTapOption(
    questionID: String,
    optionID: String,
    isCorrect: Boolean,
    time: Double,
    completion: () -> Unit
  ) {
    // When there is no user or no current trivia, nothing is written and the completion is never
    // called.
    sessionRepository.getUser()?.let { user ->
      currentTrivia?.let { trivia ->
        val databasePath = "trivias/${trivia.id}/responses/${user.idUser}/$questionID"
        // questionID and optionID must be numeric strings, for example "3" becomes 3; toInt throws
        // on anything else. ServerValue.TIMESTAMP is replaced by the server's write time in
        // milliseconds.
        val data = mapOf(
          "question_number" to questionID.toInt(),
          "selected_option" to optionID.toInt(),
          "is_correct" to isCorrect,
          "timestamp" to ServerValue.TIMESTAMP
        )

        firebaseDatabase.reference.child(databasePath)
          .setValue(data)
          .addOnSuccessListener {
            println("Respuesta enviada correctamente.")
            completion()
          }
          .addOnFailureListener { error ->
            println("Error al enviar la respuesta: ${error.message}")
            // The completion runs on failure as well as on success, so the caller moves on either
            // way.
            completion()
          }
      }
    }
  }

  fun observeResults(questionNumber: Int, completion: (Map<String, Int>) -> Unit) {
    // Removes whatever listener occupies the shared slot, including one attached by
    // fetchTriviaStatistics.
    stopListening()
    currentTrivia?.let { trivia ->
      val databasePath = "trivia_statistics/${trivia.id}/questions/$questionNumber/options"
      refQuestionsResults = firebaseDatabase.reference.child(databasePath)

      handle = refQuestionsResults?.addValueEventListener(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
          val results = mutableMapOf<String, Int>()
          // Each child of options becomes one entry, for example {"1":4,"2":7} gives a map with
          // those two pairs. A null key becomes "" and a value that is not an integer becomes 0.
          for (child in snapshot.children) {
            val key = child.key ?: ""
            val value = child.getValue(Int::class.java) ?: 0
            results[key] = value
          }
          completion(results)
        }

        override fun onCancelled(error: DatabaseError) {
          println("Error al escuchar resultados: ${error.message}")
          completion(emptyMap())
        }
      })
    }
  }

  fun fetchTriviaStatistics(
    questionNumber: Int,
    completion: (Int, Pair<List<NTQuestionResult>, Int>) -> Unit
  ) {
    stopListening()
    currentTrivia?.let { trivia ->
      val databasePath = "trivia_statistics/${trivia.id}/questions/question_$questionNumber"
      refQuestionsResults = firebaseDatabase.reference.child(databasePath)

      handle = refQuestionsResults?.addValueEventListener(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
          val eliminatedCount = snapshot.child("eliminated_count").getValue(Int::class.java) ?: 0
          val optionsDict = mutableMapOf<String, Int>()
          val optionsSnapshot = snapshot.child("options")
          // Each option's count is read from its count child. For example, options 1:{count:3} and
          // 2:{count:5} with eliminated_count 2 give completion(2, ([("1",3),("2",5)] to 8)).
          for (child in optionsSnapshot.children) {
            val key = child.key ?: "0"
            val count = child.child("count").getValue(Int::class.java) ?: 0
            optionsDict[key] = count
          }

          val (results, totalResponses) = convertDictionaryToResults(optionsDict)
          completion(eliminatedCount, results to totalResponses)
        }

        override fun onCancelled(error: DatabaseError) {
          println("Error al escuchar estadísticas de trivia: ${error.message}")
          completion(0, emptyList<NTQuestionResult>() to 0)
        }
      })
    }
  }

  /**
   * Results keep the map's iteration order, and the total is the sum of the counts, which wraps on
   * Int overflow. An empty map gives an empty list and 0.
   */
  fun convertDictionaryToResults(dictionary: Map<String, Int>): Pair<List<NTQuestionResult>, Int> {
    val results = mutableListOf<NTQuestionResult>()
    var totalCount = 0
    dictionary.forEach { (key, value) ->
      results.add(NTQuestionResult(key, value))
      totalCount += value
    }
    return results to totalCount
  }

  /**
   * The fields are not cleared here; the next listener simply overwrites them.
   */
  private fun stopListening() {
    refQuestionsResults?.let { ref ->
      handle?.let { listener ->
        ref.removeEventListener(listener)
      }
    }
  }

  private var connectedRef: DatabaseReference? = null
  private var stateRef: DatabaseReference? = null
  private var connectedHandle: ValueEventListener? = null
  private fun setupConnectionListener() {
    sessionRepository.getUser()?.let { user ->
      currentTrivia?.let { trivia ->
        connectedHandle?.let { connectedRef?.removeEventListener(it) }
        connectedRef = firebaseDatabase.reference.child(".info/connected")
        stateRef =
          firebaseDatabase.reference.child("trivias/${trivia.id}/enrolls/${user.idUser}/state")
        // .info/connected reports true on every connect and reconnect. Because of that, playing is
        // written again and the disconnect write is armed again each time the connection returns.
        connectedHandle = connectedRef?.addValueEventListener(object : ValueEventListener {
          override fun onDataChange(snapshot: DataSnapshot) {
            val connected = snapshot.getValue(Boolean::class.java) ?: false
            if (connected) {
              // Mark as playing now; the server switches it to disconnected if the client drops
              stateRef?.setValue("playing")
              stateRef?.onDisconnect()?.setValue("disconnected")
            }
          }

          override fun onCancelled(error: DatabaseError) {
            println("Error al escuchar conexión: ${error.message}")
          }
        })
      }
    }
  }

  fun loadNumberWinners(completion: (Int) -> Unit) {
    val trivia = CurrentTrivia.getCurrentTrivia()
    // Counts the winner documents of the trivia read at call time. A failed query reports 0.
    firebaseFireStore.collection("trivias_results").document("${trivia?.id}").collection("winners")
      .get().addOnSuccessListener {
        completion(it.count())
      }.addOnFailureListener {
        it.printStackTrace()
        completion(0)
      }
  }

  fun saveUserWinner(time: Double) {
    val user = sessionRepository.getUser()
    val trivia = CurrentTrivia.getCurrentTrivia()
    if (user == null || trivia == null) {
      return
    }
    // A missing photo is stored as an empty string, and the full name joins first and last name
    // with a space.
    val userData = hashMapOf<String, Any>(
      "time" to time, "user_id" to user.idUser.toString(),
      "full_name" to user.firstName + " " + user.lastName,
      "photo" to (user.photo ?: "")
    )
    // add creates a document with a generated ID, so each call stores a separate winner entry even
    // for the same user.
    firebaseFireStore.collection("trivias_results").document("${trivia.id}").collection("winners")
      .add(userData).addOnCompleteListener {
        if (it.isSuccessful) {

        }
      }
  }
}
