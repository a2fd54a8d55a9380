/*
 * Renders a home screen list in a RecyclerView where each Section's data variant picks one of four
 * row layouts: a user header with points and ranking place, a course card, a horizontal video
 * carousel, and a trivia card with a countdown. getItemViewType and onCreateViewHolder map the
 * variant to an inflated holder, and onBindViewHolder casts the same variant back and passes it to
 * that holder's bind. The holders never navigate themselves; every tap is forwarded to one of the
 * lambdas given to the constructor. The caller pushes new data through updateSections and
 * updatePosition, and the header reads the shared ranking field each time it binds. Trivia rows
 * also collect a shared time-remaining flow in the supplied coroutine scope, one collection at a
 * time.
 */
package com.norlaria.home.impl.ui

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.norlaria.home.R
import com.norlaria.home.impl.core.model.Course
import com.norlaria.home.impl.core.model.Section
import com.norlaria.home.impl.core.model.SectionData
import com.norlaria.home.impl.core.model.Trivia
import com.norlaria.home.impl.core.model.User
import com.norlaria.home.impl.core.model.Video
import com.norlaria.home.impl.data.raw.MyPositionAtRankingResponse
import com.norlaria.trivia.impl.utils.TriviaGameFirebaseUtils
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Positions map one-to-one onto sections, so getItemCount, getItemViewType and onBindViewHolder
 * all index the same list; ranking is kept apart because only the header row reads it.
 */
class HomeAdapter(
    private val coroutineScope: CoroutineScope,
    private var sections: List<Section>,
    private var ranking: MyPositionAtRankingResponse?,
    private val onTriviaLink: () -> Unit,
    private val onTriviaClickListener: (Trivia) -> Unit,
    private val onNewsLink: () -> Unit,
    private val onNewClickListener: (Video) -> Unit,
    private val onMoreCourseClick: () -> Unit,
    private val onCourseClickListener: (Course) -> Unit,
    private val onHeaderAction: () -> Unit,
    private val onNavigateRanking: () -> Unit,
    private val onRulesPointsInfo: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType; any other value, including the -1 for a section
     * without data, falls through to the empty layout in onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_COURSE = 1
        private const val VIEW_TYPE_NEWS = 2
        private const val VIEW_TYPE_TRIVIA = 3
    }

    private val items = mutableListOf<SectionData.TriviaData>()
    /**
     * Held by the adapter rather than by each holder, so at most one time-remaining collection
     * runs at once: binding any trivia row cancels the job started by the previously bound one.
     */
    private var timeRemainingJob: Job? = null

    override fun getItemViewType(position: Int): Int {
        val section = sections[position]
        // A section whose data is null gets -1, which produces an EmptyViewHolder and matches no
        // branch of onBindViewHolder, so nothing is bound for it.
        return when (section.data) {
            is SectionData.HeaderData -> VIEW_TYPE_HEADER
            is SectionData.CourseData -> VIEW_TYPE_COURSE
            is SectionData.NewsData -> VIEW_TYPE_NEWS
            is SectionData.TriviaData -> VIEW_TYPE_TRIVIA
            null -> -1
        }
    }

    /**
     * Replaces the whole list and redraws every row, so all rows rebind and trivia rows restart
     * their time-remaining collection.
     */
    fun updateSections(newSections: List<Section>) {
        sections = newSections
        notifyDataSetChanged()
    }

    /**
     * Only position 0 is refreshed, which relies on the header section being first; the header
     * holder picks up the new value from the ranking field when it rebinds.
     */
    fun updatePosition(ranking: MyPositionAtRankingResponse) {
        this.ranking = ranking
        notifyItemChanged(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_header, parent, false)
                HeaderViewHolder(view)
            }

            VIEW_TYPE_COURSE -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_course, parent, false)
                CourseViewHolder(view)
            }

            VIEW_TYPE_NEWS -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false)
                NewsViewHolder(view)
            }

            VIEW_TYPE_TRIVIA -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_trivia, parent, false)
                TriviaViewHolder(view)
            }

            else -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_empty_layout, parent, false)
                EmptyViewHolder(view)
            }
        }
    }

    /**
     * The casts rely on RecyclerView handing back a holder created for the view type that
     * getItemViewType reported for this position, which is decided by the same data variant tested
     * here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = sections[position]
        when {
            item.data is SectionData.HeaderData -> {
                val user = item.data
                val headerViewHolder = holder as HeaderViewHolder
                headerViewHolder.bind(user.user)
            }

            item.data is SectionData.CourseData -> {
                val course = item.data
                val courseHolder = holder as CourseViewHolder
                courseHolder.bind(course)
            }

            item.data is SectionData.NewsData -> {
                val video = item.data
                val newsViewHolder = holder as NewsViewHolder
                newsViewHolder.bind(video)
            }

            item.data is SectionData.TriviaData -> {
                val trivia = item.data
                val triviaViewHolder = holder as TriviaViewHolder
                // Collection is started before bind; bind sets the countdown from the trivia's
                // start time, and later emissions of the shared flow overwrite that text.
                triviaViewHolder.observeTimeRemaining(trivia.trivia.id.toLong(), coroutineScope)
                triviaViewHolder.bind(trivia)
            }
        }

    }

    override fun getItemCount(): Int {
        return sections.size
    }

    /**
     * The inner class reaches the adapter's callbacks directly, and every view is looked up again
     * on each bind.
     */
    inner class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(course: SectionData.CourseData) {
            val courseName = itemView.findViewById<TextView>(R.id.text_course_name)
            val courseRating = itemView.findViewById<TextView>(R.id.text_course_rating)
            val numberStudents = itemView.findViewById<TextView>(R.id.text_number_students)
            val courseProgress = itemView.findViewById<TextView>(R.id.text_course_progress)
            val otherCourses = itemView.findViewById<TextView>(R.id.text_other_courses)
            val progressBar = itemView.findViewById<ProgressBar>(R.id.progress_bar)
            val courseImage = itemView.findViewById<ImageView>(R.id.image_course)
            val progressContainer = itemView.findViewById<View>(R.id.progress_container)
            val ratingContainer = itemView.findViewById<View>(R.id.rating_container)
            val courseContainer = itemView.findViewById<View>(R.id.container_course)
            val earnPoints = itemView.findViewById<TextView>(R.id.text_earn_points)

            earnPoints.setOnClickListener {
                onRulesPointsInfo()
            }
            earnPoints.text = "Gana ${course.points} pts"

            courseName.text = course.course.name

            // Con inscripción se muestra el progreso; sin ella, la valoración.
            course.course.enrollment?.let {
                ratingContainer.visibility = View.GONE
                progressContainer.visibility = View.VISIBLE
                courseProgress.text = "${it.progress}% VISTO"
                // The label shows the progress value as it is, while the bar receives it through
                // toInt().
                progressBar.progress = it.progress.toInt()
            } ?: run {
                progressContainer.visibility = View.GONE
                ratingContainer.visibility = View.VISIBLE
            }

            courseContainer.setOnClickListener {
                onCourseClickListener(course.course)
            }

            otherCourses.setOnClickListener {
                onMoreCourseClick()
            }

            courseRating.text = course.course.rating.toString()

            numberStudents.text = course.course.students.toString()

            // RoundedCorners takes its radius in pixels, so the corners are 4 px whatever the
            // screen density.
            Glide.with(itemView.context)
                .load(course.course.image)
                .transform(RoundedCorners(4))
                .into(courseImage)
        }
    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * With a null user, taps on the logged-in block and on the invitation call onHeaderAction
         * instead of onNavigateRanking; the points and place texts depend only on the adapter's
         * ranking field, not on the user.
         */
        fun bind(user: User?) {
            val textGreeting = itemView.findViewById<TextView>(R.id.text_greeting)
            val textPoints = itemView.findViewById<TextView>(R.id.text_points)
            val textWhatArePointsFor = itemView.findViewById<TextView>(R.id.text_what_are_points_for)
            val textRankingPlace = itemView.findViewById<TextView>(R.id.text_ranking_place)
            val textInvitation = itemView.findViewById<View>(R.id.text_invitation)
            val linearLoggedInInfo = itemView.findViewById<View>(R.id.linear_logged_in_info)

            textGreeting.text = user?.let {
                "Hola ${user.firstName} \uD83D\uDC4B\uD83C\uDFFD"
            } ?: run {
                "Hola 👋🏽"
            }

            // A missing points value shows as 0 and a missing position as the fallback 9999, so a
            // ranking with points 120 and no position reads "120 pts" and "Puesto 9999". INVISIBLE
            // keeps the invitation's space in the layout, unlike GONE.
            ranking?.let { newRanking ->
                val points = newRanking.points ?: 0
                val place = newRanking.position ?: 9999

                textPoints.text = "$points pts"
                textRankingPlace.text = "Puesto $place"

                textInvitation.visibility = View.INVISIBLE
            } ?: run {
                // Si ranking es null, mostrar "-"
                textPoints.text = "-"
                textRankingPlace.text = "-"

                textInvitation.visibility = View.VISIBLE
            }

            linearLoggedInInfo.setOnClickListener {
                if(user != null){
                    onNavigateRanking()
                }else{
                    onHeaderAction()
                }
            }

            textInvitation.setOnClickListener {
                if(user != null){
                    onNavigateRanking()
                }else{
                    onHeaderAction()
                }
            }

            textWhatArePointsFor.setOnClickListener {
                onRulesPointsInfo()
            }
        }
    }

    inner class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(videos: SectionData.NewsData) {
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.recycler_view_videos)
            val otherVideos = itemView.findViewById<TextView>(R.id.text_other_videos)
            val earnPoints = itemView.findViewById<TextView>(R.id.text_earn_points)

            earnPoints.text = "Gana ${videos.points} pts"

            earnPoints.setOnClickListener {
                onRulesPointsInfo()
            }

            // attachToRecyclerView throws IllegalStateException when the RecyclerView already has
            // a different fling listener, which a rebound holder keeps from its previous snap
            // helper; clearing onFlingListener first lets a fresh LinearSnapHelper attach on every
            // bind.
            val snapHelper = LinearSnapHelper()
            recyclerView.onFlingListener = null // Asegura que no haya conflictos previos
            snapHelper.attachToRecyclerView(recyclerView)

            recyclerView.layoutManager = PeekingLinearLayoutManager(
                itemView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            // Agregar divisor, once: a rebound holder keeps the one its first bind added.
            if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(
                DividerItemDecoration(
                    recyclerView.context,
                    LinearLayoutManager.HORIZONTAL
                )
            )

            otherVideos.setOnClickListener {
                onNewsLink()
            }

            // A new adapter is built on each bind with this section's videos; a tapped video is
            // forwarded unchanged to onNewClickListener.
            val adapter = NewsVideoAdapter(videos.videos) {
                onNewClickListener(it)
            }

            recyclerView.adapter = adapter
        }
    }

    /**
     * Shows a trivia's name, enrolment count and a countdown to its start; the description and the
     * button both call onTriviaClickListener with the same trivia.
     */
    inner class TriviaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var countDownTimer: CountDownTimer? = null
        fun bind(trivia: SectionData.TriviaData) {
            val description = itemView.findViewById<TextView>(R.id.text_trivia_description)
            val enrolledNumber = itemView.findViewById<TextView>(R.id.text_enrolled_number)
            val seeMore = itemView.findViewById<TextView>(R.id.text_see_more)
            val button = itemView.findViewById<Button>(R.id.button_enroll)
            val earnPoints = itemView.findViewById<TextView>(R.id.text_earn_points)

            val countdown = itemView.findViewById<TextView>(R.id.text_countdown)

            description.text = trivia.trivia.name

            // The countdown set here is a one-off snapshot against the device clock: a start
            // 3,723,000 ms ahead gives "COMIENZA EN 1H 2M 3S", while a start already passed, or a
            // parse that yielded 0, gives "¡Comenzó!".
            val startTimeMillis = parseDateToMillis(trivia.trivia.startDatetime)

            val currentTimeMillis = System.currentTimeMillis()

            val timeRemaining = startTimeMillis - currentTimeMillis

            earnPoints.setOnClickListener {
                onRulesPointsInfo()
            }

            earnPoints.text = "Gana ${trivia.points} pts"

            description.text = trivia.trivia.name

            enrolledNumber.text = trivia.trivia.enrolled.toString()
            if (trivia.trivia.amEnrolled) {
                button.text = "¡Ya estás inscrito!"
            } else {
                button.text = "¡Inscribirme!"
            }

            seeMore.setOnClickListener {
                onTriviaLink()
            }

            description.setOnClickListener {
                onTriviaClickListener(trivia.trivia)
            }

            button.setOnClickListener {
                onTriviaClickListener(trivia.trivia)
            }

            if (timeRemaining > 0) {
                val timeText = formatTime(timeRemaining)
                countdown.text = timeText
            } else {
                countdown.text = "¡Comenzó!"
            }
        }

        /**
         * Cancels whatever job the adapter holds before launching a new one in the caller's scope;
         * each emission looks up the countdown view again and applies the same rule as bind,
         * positive values formatted and anything else shown as started.
         */
        fun observeTimeRemaining(triviaId: Long, scope: CoroutineScope) {
            timeRemainingJob?.cancel()

            timeRemainingJob = scope.launch {
                TriviaGameFirebaseUtils.currentTimeRemaining.collect { timeRemaining ->
                    if (timeRemaining > 0) {
                        val timeText = formatTime(timeRemaining)
                        val countdown = itemView.findViewById<TextView>(R.id.text_countdown)
                        countdown.text = timeText
                    } else {
                        val countdown = itemView.findViewById<TextView>(R.id.text_countdown)
                        countdown.text = "¡Comenzó!"
                    }
                }
            }
        }

        /**
         * Integer division splits the millis into units, each reduced modulo the next larger unit:
         * 90,061,000 ms is 1 day, 1 hour, 1 minute and 1 second, giving "COMIENZA EN 1D 1H 1M 1S".
         * The day part is left out when it is zero.
         */
        fun formatTime(millis: Long): String {

            val days = millis / (1000 * 60 * 60 * 24)
            val hours = (millis / (1000 * 60 * 60)) % 24
            val minutes = (millis / (1000 * 60)) % 60
            val seconds = (millis / 1000) % 60

            return if (days > 0) {
                "COMIENZA EN ${days}D ${hours}H ${minutes}M ${seconds}S"
            } else {
                "COMIENZA EN ${hours}H ${minutes}M ${seconds}S"
            }
        }

        /**
         * The XXX pattern accepts an ISO 8601 offset such as +02:00 or Z after the seconds. The 0L
         * fallback applies only when parse returns null; text that does not match makes parse
         * throw ParseException. A new formatter is built on every call.
         */
        fun parseDateToMillis(dateString: String): Long {
            // Define el formato esperado
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())

            return format.parse(dateString)?.time ?: 0L
        }

        /**
         * Called from onViewRecycled; it stops only this holder's countDownTimer and leaves the
         * adapter's timeRemainingJob running.
         */
        fun release() {
            countDownTimer?.cancel()
        }

    }

    /**
     * Recycled trivia holders are released before reuse; the other holder types need no cleanup.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is TriviaViewHolder) {
            holder.release()
        }
    }


}
