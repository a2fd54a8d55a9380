/*
 * Models a trivia game with its questions and answer options, built either from an API response
 * through mapper or from string-keyed maps through the fromMap factories, and passed between
 * Android components as Parcelable. Each class writes its fields to a Parcel in a fixed order, and
 * its private parcel constructor reads them back in exactly that order. Nested lists are written
 * as a count followed by each element's fields inline, so the Trivia, Question and Option layouts
 * must change together. The map factories turn every value into text with toString before parsing
 * it.
 */
package com.norlaria.trivia.impl.viewmodel.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.utils.parseToDate
import com.norlaria.trivia.impl.data.response.TriviaResponse
import kotlinx.parcelize.parcelableCreator

data class Trivia(
    var id: Long = 0L,
    val name: String = "",
    val description: String = "",
    val category: String? = "",
    val tips: String = "",
    val rules: String = "",
    var date: Timestamp,
    val responseTimePerQuestion: Int = 0,
    val rewards: List<RewardTrivia> = emptyList(),
    val numberOfEnrolled: Int = 0,
    var amIEnrolled: Boolean = false,
    var questions: List<Question> = emptyList(),
    val isActive: Boolean = true,
    val streamingUrl: String = "",
    val streamingUrlEnd: String = "",
) : Parcelable {

    /**
     * Reads fields in the same order that writeToParcel writes them. The !! calls expect every
     * string except category to have been written non-null. Each List(count) call builds count
     * elements, reading them one after another from the same parcel position.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(Trivia::class.java.classLoader)!!,
        parcel.readInt(),
        List(parcel.readInt()) { parcelableCreator<RewardTrivia>().createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readInt() != 0,
        List(parcel.readInt()) { Question.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    /**
     * Rewards and questions are written as a size followed by each element's own fields, not
     * through writeParcelable, so no class name or null marker precedes them. For two rewards the
     * parcel holds 2 and then both rewards' fields, and the reader must call the element CREATOR
     * directly. Booleans are stored as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(category)
        parcel.writeString(tips)
        parcel.writeString(rules)
        // writeParcelable records the Timestamp's class name, which readParcelable resolves with
        // the class loader that the reader passes.
        parcel.writeParcelable(date, flags)
        parcel.writeInt(responseTimePerQuestion)
        parcel.writeInt(rewards.size)
        for (reward in rewards) {
            reward.writeToParcel(parcel, flags)
        }
        parcel.writeInt(numberOfEnrolled)
        parcel.writeInt(if (amIEnrolled) 1 else 0)
        parcel.writeInt(questions.size)
        for (question in questions) {
            question.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(streamingUrl)
        parcel.writeString(streamingUrlEnd)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The selected, result and total fields are mutable and are never set by fromMap, so only the
     * parcel carries their values. The student votes are not parcelled.
     */
    data class Option(
        val idQuestion: Int = 0,
        val isCorrect: Boolean = false,
        val position: Int = 0,
        val text: String = "",
        var id: String = "",
        var selected: Boolean = false,
        var result: NTQuestionResult? = null,
        var total: Int = 0,
        val students: List<StudentVote> = emptyList(),
        val studentsTotal: Int = 0,
        val votePercentage: Double = 0.0,
    ) : Parcelable {

        /**
         * The int read before result is the null marker written by writeToParcel. A 0 yields null,
         * and any other value makes the reader parse a NTQuestionResult.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcelableCreator<NTQuestionResult>().createFromParcel(parcel),
            parcel.readInt(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(idQuestion)
            parcel.writeInt(if (isCorrect) 1 else 0)
            parcel.writeInt(position)
            parcel.writeString(text)
            parcel.writeString(id)
            parcel.writeInt(if (selected) 1 else 0)
            // The 0 or 1 marker keeps the reader in step. Without it, the reader could not tell
            // whether result fields follow.
            if (result == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                result?.writeToParcel(parcel, flags)
            }
            parcel.writeInt(total)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Option> = Creator()

            /**
             * Each value passes through toString. Numbers that fail toIntOrNull fall back through
             * orZero. toBoolean is true only for "true" in any letter case, so "TRUE" gives true
             * while "1" gives false. The caller's idOption becomes the string id.
             */
            fun fromMap(idOption: Int, map: Map<String, Any?>): Option {
                return Option(
                    idQuestion = map["id_question"].toString().toIntOrNull().orZero(),
                    isCorrect = map["is_correct"].toString().toBoolean(),
                    position = map["position"].toString().toIntOrNull().orZero(),
                    text = map["text"].toString(),
                    id = idOption.toString(),
                )
            }
        }

        class Creator : Parcelable.Creator<Option> {
            override fun createFromParcel(parcel: Parcel): Option {
                return Option(parcel)
            }

            override fun newArray(size: Int): Array<Option?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * fromMap leaves options empty. Because options is a var, the list can be filled in
     * afterwards.
     */
    data class Question(
        val idQuestion: Int = 0,
        val idTrivia: String = "",
        val position: Int = 0,
        val text: String = "",
        var options: List<Option> = emptyList(),
        val isActive: Boolean = false,
        val answerExplanation: String = "",
    ) : Parcelable {

        private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            List(parcel.readInt()) { Option.CREATOR.createFromParcel(parcel) },
            parcel.readInt() != 0,
            parcel.readString()!!,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(idQuestion)
            parcel.writeString(idTrivia)
            parcel.writeInt(position)
            parcel.writeString(text)
            // The count goes first so that List(parcel.readInt()) in the parcel constructor knows
            // how many Option entries to read.
            parcel.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(parcel, flags)
            }
            parcel.writeInt(if (isActive) 1 else 0)
            parcel.writeString(answerExplanation)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Question> = Creator()

            /**
             * idQuestion comes from the argument, not from the map. The isActive flag follows the
             * same toBoolean rule as Option.
             */
            fun fromMap(idQuestion: Int, map: Map<String, Any?>): Question {
                return Question(
                    idQuestion = idQuestion,
                    idTrivia = map["id_trivia"].toString(),
                    position = map["position"].toString().toIntOrNull().orZero(),
                    text = map["text"].toString(),
                    isActive = map["is_active"].toString().toBoolean(),
                    answerExplanation = map["answer_explanation"].toString()
                )
            }
        }

        class Creator : Parcelable.Creator<Question> {
            override fun createFromParcel(parcel: Parcel): Question {
                return Question(parcel)
            }

            override fun newArray(size: Int): Array<Question?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Trivia> = Creator()

        /**
         * Converts the API response. questions stays empty and isActive keeps its default of true.
         * startDateTime is parsed with parseToDate and wrapped in a Timestamp, and null streaming
         * URLs become empty strings.
         */
        fun mapper(response: TriviaResponse): Trivia {
            return Trivia(
                id = response.id,
                name = response.name,
                description = response.description,
                category = response.category,
                tips = response.tips,
                rules = response.rules,
                date = Timestamp(response.startDateTime.parseToDate()),
                responseTimePerQuestion = response.responseTimePerQuestion,
                rewards = response.rewards.map { reward -> RewardTrivia.mapper(reward) },
                numberOfEnrolled = response.numberOfEnrolled,
                amIEnrolled = response.amIEnrolled,
                streamingUrl = response.streamingUrl.orEmpty(),
                streamingUrlEnd = response.streamingUrlEnd.orEmpty()
            )
        }

        /**
         * Builds a Trivia from map data. id stays 0, date is set to the current time and rewards
         * and questions stay empty. category is filled through toString, so it is always a
         * non-null string here. The end URL is read from the "streaming_end_url" key.
         */
        fun fromMap(map: Map<String, Any?>): Trivia {
            return Trivia(
                name = map["name"].toString(),
                description = map["description"].toString(),
                category = map["category"].toString(),
                tips = map["tips"].toString(),
                rules = map["rules"].toString(),
                date = Timestamp.now(),
                responseTimePerQuestion = map["response_time_per_question"].toString()
                    .toIntOrNull().orZero(),
                rewards = emptyList(),
                numberOfEnrolled = map["number_of_enrolled"].toString().toIntOrNull().orZero(),
                isActive = map["is_active"].toString().toBoolean(),
                streamingUrl = map["streaming_url"].toString(),
                streamingUrlEnd = map["streaming_end_url"].toString()
            )
        }
    }

    /**
     * Reached through the CREATOR field. It delegates to the private parcel constructor.
     */
    class Creator : Parcelable.Creator<Trivia> {
        override fun createFromParcel(parcel: Parcel): Trivia {
            return Trivia(parcel)
        }

        override fun newArray(size: Int): Array<Trivia?> {
            return arrayOfNulls(size)
        }
    }
}
