/*
 * Signs the user in anonymously with Firebase Auth, then streams a trivia's live chat from
 * Firestore into chatList, newest message first, and loads older pages on request. getChats must
 * run first, because it records the last document of the first page, and getLoadMoreChats starts
 * after that document. isLoading and isEndOfList gate both loaders, so a request made while a load
 * is pending, or after an empty page, does nothing. sendMessage writes a new document under the
 * same trivia and clears the message state once the write succeeds.
 */
package com.norlaria.trivia.impl.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.trivia.impl.viewmodel.model.ChatTrivia
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TriviaFirebaseViewModel(
    internal val sessionRepository: SessionRepository
): ViewModel() {
    private val TAG = "TriviaFirebaseViewModel"

    /**
     * Used for the anonymous sign-in and as the source of the uid stored in each sent message.
     */
    internal var auth: FirebaseAuth = FirebaseAuth.getInstance()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _isEndOfList = MutableStateFlow(false)
    val isEndOfList: StateFlow<Boolean> = _isEndOfList

    private val _chatList = MutableStateFlow<List<ChatTrivia>>(emptyList())
    val chatList: StateFlow<List<ChatTrivia>> = _chatList

    private val _message = MutableStateFlow("")
    val message: StateFlow<String> = _message

    private val _fetchNewItems = MutableStateFlow(false)
    val fetchNewItems: StateFlow<Boolean> = _fetchNewItems

    /**
     * Both queries take at most this many messages. The end is detected only by an empty page:
     * with 45 messages, the pages hold 20, 20 and 5, and only a fourth request returns 0 and sets
     * isEndOfList.
     */
    private val pageSize = 20

    internal val firebaseFireStore: FirebaseFirestore = Firebase.firestore
    /**
     * Paging cursor that holds the oldest message of the latest page, because results are sorted
     * newest first.
     */
    private var lastVisibleDocument: DocumentSnapshot? = null

    private val listenerRegistrations = mutableListOf<ListenerRegistration>()

    private val chatsByDocumentId = mutableMapOf<String, Pair<Date?, ChatTrivia>>()

    private fun mergeChats(documents: List<DocumentSnapshot>) {
        documents.forEach { doc ->
            doc.toObject(ChatTrivia::class.java)?.let {
                chatsByDocumentId[doc.id] = doc.getDate("created") to it
            }
        }
        _chatList.value = chatsByDocumentId.values.sortedByDescending { it.first }.map { it.second }
    }

    //Llamar a la autenticación de firebase
    fun getChats(triviaId: Long) {
        viewModelScope.launch {
            // The Firestore listener is attached only after sign-in succeeds. On failure nothing
            // loads and isLoading stays false.
            auth.signInAnonymously()
                .addOnSuccessListener {
                    getChatsInRealTime(triviaId)
                }
                .addOnFailureListener { e ->
                    Log.e(TAG, "Falló Auth con Firebase", e)
                }
        }
    }

    fun getLoadMoreChats(triviaId: Long) {
        viewModelScope.launch {
            getMoreChatsInRealTime(triviaId)
        }
    }

    internal fun getChatsInRealTime(triviaId: Long) {
        if (!_isLoading.value && !_isEndOfList.value) {
            _isLoading.value = true
            val query = firebaseFireStore.collection("trivia_chat")
                .document(triviaId.toString())
                .collection("live_chat")
                .orderBy("created", Query.Direction.DESCENDING)
                .limit(pageSize.toLong())

            listenerRegistrations += query.addSnapshotListener { snapshot, exception ->
                _isLoading.value = false
                if (exception != null) {
                    return@addSnapshotListener
                }

                val newChatList = snapshot?.toObjects(
                    ChatTrivia::class.java
                ) ?: emptyList()

                if (newChatList.isNotEmpty()) {
                    // In descending order the last document is the oldest one, which is where the
                    // next page starts.
                    if (lastVisibleDocument == null) {
                        lastVisibleDocument = snapshot?.documents?.last()
                    }
                    // Tells observers that fresh items arrived. It stays true until
                    // updateFetchNewItems resets it.
                    _fetchNewItems.value = true
                } else {
                    _isEndOfList.value = true
                }
                // The listener fires again on later changes to the newest page, and each firing
                // merges its messages into the list by document id.
                mergeChats(snapshot?.documents ?: emptyList())
            }
        }
    }

    fun updateFetchNewItems(newValue: Boolean) {
        _fetchNewItems.value = newValue
    }

    private fun getMoreChatsInRealTime(triviaId: Long) {
        if (!_isLoading.value && !_isEndOfList.value) {
            _isLoading.value = true

            var query = firebaseFireStore.collection("trivia_chat")
                .document(triviaId.toString())
                .collection("live_chat")
                .orderBy("created", Query.Direction.DESCENDING)

            // This call requires a first page already loaded by getChatsInRealTime, because the
            // cursor is set only there.
            query = query.startAfter(lastVisibleDocument!!)
            query = query.limit(pageSize.toLong())

            listenerRegistrations += query.addSnapshotListener { snapshot, exception ->
                _isLoading.value = false
                if (exception != null) {
                    return@addSnapshotListener
                }

                val newChatList = snapshot?.toObjects(ChatTrivia::class.java) ?: emptyList()

                if (newChatList.isNotEmpty()) {
                    lastVisibleDocument = snapshot?.documents?.last()
                } else {
                    _isEndOfList.value = true
                }
                // Older messages are merged by document id, and the list is kept newest first.
                mergeChats(snapshot?.documents ?: emptyList())
            }
        }
    }

    fun sendMessage(triviaId: Long, message: String) {
        viewModelScope.launch {
            // An empty message is ignored and nothing is written.
            if (message.length > 0) {
                // document() with no path creates a reference with a new generated id, so each
                // send adds a separate message.
                val uuid = firebaseFireStore.collection("trivia_chat")
                    .document(triviaId.toString())
                    .collection("live_chat").document()

                // If the session user is null, toString() stores the text "null" for senderID, and
                // senderName is stored as null.
                val data = hashMapOf(
                    "content" to message,
                    "created" to Calendar.getInstance().getTime(),
                    "id" to auth.currentUser?.uid.toString(),
                    "senderID" to sessionRepository.getUser()?.idUser.toString(),
                    "senderName" to sessionRepository.getUser()?.username,
                    "photo" to (sessionRepository.getUser()?.photo ?: "")
                )
                uuid.set(data).addOnSuccessListener {
                    // The message text is cleared only after a successful write, so a failed send
                    // keeps the typed text.
                    setMessageValue("")
                }
            }
        }
    }

    fun setMessageValue(newValue: String) {
        _message.value = newValue
    }

    override fun onCleared() {
        listenerRegistrations.forEach { it.remove() }
        listenerRegistrations.clear()
        super.onCleared()
    }
}
