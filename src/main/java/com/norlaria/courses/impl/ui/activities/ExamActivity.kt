/*
 * Runs a timed course exam: it loads the exam for the course id passed in the launching intent,
 * lists its questions and records each chosen answer. It then saves the exam and shows the result
 * dialog. Data flows through the view model in a chain: getExam feeds handleGetExam, the finish
 * button calls saveExam, a successful save calls examDetail, and handleExamDetail opens the pass
 * dialog. The answer map, question count and exam id are shared by the adapter callback, the
 * finish button and every handler. A countdown timer drives the progress bar and the clock text
 * until the activity is destroyed.
 */
package com.norlaria.courses.impl.ui.activities

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.extensions.visible
import com.norlaria.courses.databinding.ActivityExamBinding
import com.norlaria.courses.impl.ui.adapters.QuestionAdapter
import com.norlaria.courses.impl.ui.dialogs.ErrorTakeExamBottomSheetDialog
import com.norlaria.courses.impl.ui.dialogs.UnansweredQuestionsBottomSheetDialog
import com.norlaria.courses.impl.ui.dialogs.YouPassedBottomSheetDialog
import com.norlaria.courses.impl.viewmodel.ExamViewModel
import com.norlaria.courses.impl.viewmodel.model.Exam
import com.norlaria.courses.impl.viewmodel.model.ExamDetailModel
import com.norlaria.network.api.result.ResultError
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExamActivity : BaseActivity<ActivityExamBinding>(ActivityExamBinding::inflate) {

    companion object {

        /**
         * Intent extra keys; NewMessage is the key of the extra returned to the caller when the
         * exam cannot be taken.
         */
        const val COURSE_ID = "COURSE_ID"
        const val COURSE_NAME = "COURSE_NAME"
        const val SCORE_MINIMUM = "SCORE_MINIMUM"
        const val NewMessage = "NewMessage"

        /**
         * Every later read of these extras falls back to 0, or to an empty title, when the caller
         * did not supply them.
         */
        fun start(context: Context, courseId: Long, courseName: String, scoreMinimum: Int) {
            val intent = Intent(context, ExamActivity::class.java)
            intent.putExtra(COURSE_ID, courseId)
            intent.putExtra(COURSE_NAME, courseName)
            intent.putExtra(SCORE_MINIMUM, scoreMinimum)
            context.startActivity(intent)
        }
    }

    /**
     * Held so that onDestroy can cancel the timer.
     */
    private var countDownTimer: CountDownTimer? = null
    private val viewModel by viewModel<ExamViewModel>()
    /**
     * Stays 0 until the exam loads, and is then sent with every checkAnswer, saveExam and
     * examDetail call.
     */
    private var examId: Long = 0
    private var isRotated = false
    /**
     * Set only after the questions load, so the answered counter and the finish check compare
     * against 0 until then.
     */
    private var questionsSize: Int = 0

    /**
     * Maps a question key to its selected answer; choosing again for the same question overwrites
     * the entry, so size counts distinct answered questions, for example 3 of 5.
     */
    val selectedAnswers = HashMap<Int, Int>()
    /**
     * Lazy so the adapter is built on first use, when setupView attaches it; each selection
     * updates the counter and reports the single answer to the view model right away.
     */
    private val questionsAdapter by lazy {
        QuestionAdapter(
            onRadioButtonSelected = { key, value ->
                selectedAnswers[key] = value

                binding.tvAnsweredCount.text = "${selectedAnswers.size} de $questionsSize"

                val id = intent.getLongExtra(COURSE_ID, 0)

                viewModel.checkAnswer(id, examId, value.toLong())
            }
        )
    }

    /**
     * Each LiveData drives one handler, and the handlers call the next view model step in turn.
     */
    override fun setupObservers() {
        viewModel.getExam.observe(this, ::handleGetExam)
        viewModel.saveExam.observe(this, ::handleSaveExam)
        viewModel.examDetail.observe(this, ::handleExamDetail)
    }

    override fun setupView() {
        binding.toolbar.topAppBar.title = intent.getStringExtra(COURSE_NAME)

        binding.toolbar.topAppBar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Nested scrolling is off so the list scrolls with its parent rather than on its own.
        with(binding.rvQuestions) {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            clearOnScrollListeners()
            adapter = questionsAdapter
        }

        // Saves only when every question has an answer; if no questions loaded, both counts are 0
        // and the save goes ahead.
        binding.btnFinishExam.setOnClickListener {
            if (selectedAnswers.size == questionsSize) {
                viewModel.saveExam(
                    courseId = intent.getLongExtra(COURSE_ID, 0),
                    examId = examId,
                )
            } else {
                // Any unanswered question routes through this dialog instead of saving, passing
                // along what it needs to continue with this exam.
                UnansweredQuestionsBottomSheetDialog.newInstance(
                    courseId = intent.getLongExtra(COURSE_ID, 0),
                    courseName = intent.getStringExtra(COURSE_NAME).orEmpty(),
                    examId = examId,
                    scoreMinimum = intent.getIntExtra(SCORE_MINIMUM, 0),
                    questionsSize = questionsSize,
                ).show(supportFragmentManager, "UnansweredQuestionsBottomSheetDialog")
            }
        }

        // Starts the chain that ends in handleGetExam.
        val id = intent.getLongExtra(COURSE_ID, 0)
        viewModel.getExam(courseId = id)
    }

    /**
     * On success this fills the list, starts the clock and sets up the panel toggle; two error
     * kinds get their own dialogs.
     */
    private fun handleGetExam(result: ResultViewState<Exam>) {
        when (result) {
            is ResultViewState.Loading -> {}
            is ResultViewState.Success -> {
                val exam = result.data
                val notBeenFullyDisplay = exam.notBeenFullyDisplay
                val days = exam.maxDailyCertificates
                val data = exam.questions

                examId = exam.id.orZero()

                // Null questions leave the adapter untouched.
                data?.let(questionsAdapter::addItems)

                // The exam time is treated as seconds: for example 125 becomes a 125000 ms timer
                // and a progress bar with a maximum of 125.
                val durationInMillis = exam.time.orZero().toInt()

                binding.progressBar.max = durationInMillis
                binding.progressBar.progress = durationInMillis

                // The multiplication by 1000L is done in Long, so large second counts do not
                // overflow Int; ticks come about every second.
                countDownTimer = object : CountDownTimer(durationInMillis * 1000L, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // At 125000 ms left this gives seconds 125, minutes 2 and seconds 5, so
                        // the clock shows 02:05 and the bar shows 125.
                        val seconds = millisUntilFinished / 1000
                        val minutesLeft = seconds / 60
                        val secondsLeft = seconds % 60

                        // Actualizamos la barra
                        binding.progressBar.progress = seconds.toInt()

                        // Formateamos en MM:SS
                        val formattedTime = String.format("%02d:%02d", minutesLeft, secondsLeft)
                        binding.tvTimeCount.text = formattedTime
                    }

                    // Forces a clean zero at the end, because the last tick may have shown 00:01.
                    override fun onFinish() {
                        binding.progressBar.progress = 0
                        binding.tvTimeCount.text = "00:00"
                    }
                }.start()

                // The tag records the panel state: "up" means groupExamBottom is visible, "down"
                // means it is hidden.
                binding.ivArrowDown.tag = "up"
                binding.ivArrowDown.setOnClickListener {
                    // Each click flips the tag, toggles the panel and rotates the arrow 180
                    // degrees in the matching direction.
                    if (binding.ivArrowDown.tag == "up") {
                        binding.ivArrowDown.tag = "down"
                        binding.groupExamBottom.gone()
                        val rotateAnim = RotateAnimation(
                            0f, 180f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                        ).apply {
                            duration = 300
                            // fillAfter keeps the arrow at its final angle after the 300 ms
                            // animation ends.
                            fillAfter = true
                            setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation) {}
                                override fun onAnimationRepeat(animation: Animation) {}
                                override fun onAnimationEnd(animation: Animation) {
                                    // Flipped only when an animation finishes.
                                    isRotated = !isRotated
                                }
                            })
                        }
                        binding.ivArrowDown.animation = rotateAnim
                    } else {
                        // Reverse path: shows the panel again and turns the arrow back from 180 to
                        // 0 degrees.
                        binding.ivArrowDown.tag = "up"
                        binding.groupExamBottom.visible()
                        val rotateAnim = RotateAnimation(
                            180f, 0f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                        ).apply {
                            duration = 300
                            fillAfter = true
                            setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation) {}
                                override fun onAnimationRepeat(animation: Animation) {}
                                override fun onAnimationEnd(animation: Animation) {
                                    isRotated = !isRotated
                                }
                            })
                        }
                        binding.ivArrowDown.animation = rotateAnim
                    }
                }

                // Null questions give 0; the counter restarts at "0 de N" for the loaded exam.
                questionsSize = data?.size.orZero()
                binding.tvAnsweredCount.text = "0 de $questionsSize"
            }

            is ResultViewState.Error -> {
                // For both known blocking errors, closing the dialog ends the activity with
                // RESULT_OK and a NewMessage text for the caller to show.
                if (result.resultError == ResultError.NotFullyDisplayedError) {
                    ErrorTakeExamBottomSheetDialog.newInstance(
                        title = "Aún no puedes dar el examen",
                        description = "Hemos identificado que has visto menos del 80% del tiempo del curso.\n\nRecuerda ver tus cápsulas sin adelantarlas.",
                        listener = {
                            val data = Intent().apply {
                                putExtra(NewMessage, "El examen de este curso se habilitará en\n22 hrs 50 mins 34 seg")
                            }
                            setResult(RESULT_OK, data)
                            finish()
                        }
                    ).show(supportFragmentManager, "ErrorTakeExamBottomSheetDialog")
                } else if (result.resultError == ResultError.MaxDailyCertificatesError) {
                    ErrorTakeExamBottomSheetDialog.newInstance(
                        title = "Te mereces un descanso \uD83E\uDD29",
                        description = "¡Felicidades! te has certificado en 3 cursos en menos de un día.\n\nPara rendir un siguiente examen, necesitarás esperar 24 horas.",
                        listener = {
                            val data = Intent().apply {
                                putExtra(NewMessage, "El examen de este curso se habilitará en\n22 hrs 50 mins 34 seg")
                            }
                            setResult(RESULT_OK, data)
                            finish()
                        }
                    ).show(supportFragmentManager, "ErrorTakeExamBottomSheetDialog")
                } else {
                    // Any other error uses the base activity's generic dialog.
                    showErrorDialog(result.resultError)
                }
            }
        }
    }

    /**
     * A saved exam, whatever its JSON body, triggers the request for the exam detail.
     */
    private fun handleSaveExam(result: ResultViewState<JsonObject>) {
        when (result) {
            is ResultViewState.Loading -> {}
            is ResultViewState.Success -> {
                val id = intent.getLongExtra(COURSE_ID, 0)
                viewModel.examDetail(
                    courseId = id,
                    examId = examId
                )
            }

            is ResultViewState.Error -> {
                showErrorDialog(result.resultError)
            }
        }
    }

    /**
     * Final step: the detail model and the loaded question count go to the pass dialog.
     */
    private fun handleExamDetail(result: ResultViewState<ExamDetailModel>) {
        when (result) {
            is ResultViewState.Loading -> {}
            is ResultViewState.Success -> {
                val data = result.data
                YouPassedBottomSheetDialog(
                    courseId = intent.getLongExtra(COURSE_ID, 0),
                    courseName = intent.getStringExtra(COURSE_NAME).orEmpty(),
                    examDetail = data,
                    totalQuestions = questionsSize,
                ).show(supportFragmentManager, "YouPassedBottomSheetDialog")
            }

            is ResultViewState.Error -> {
                showErrorDialog(result.resultError)
            }
        }
    }

    /**
     * Cancelling stops ticks from writing into the binding after the activity is gone; the timer
     * is null if no exam ever loaded.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }
}
