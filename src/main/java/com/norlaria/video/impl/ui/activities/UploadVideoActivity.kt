/*
 * Lets a user publish a video that arrives as the launching intent's data. The user adds a
 * description, chosen categories and a privacy chip, and teachers can also pick an advertising
 * target. onCreate takes the video Uri and writes a PNG cover frame in the background, which fills
 * uriFoto. setupView wires the category dialog, the publish checks and the advertising chips, and
 * for teachers it starts the course load. The courses observer then asks for specializations, and
 * only the specializations result reveals the advertising chip group. The three advertising fields
 * are cleared on every chip change and sent with publishVideo, whose observer shows a loader, a
 * success dialog or an error.
 */
package com.norlaria.video.impl.ui.activities

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.dialogs.AlertDialogFragment
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.visible
import com.norlaria.components.chipgroup.OnCheckedChangeListener
import com.norlaria.video.R
import com.norlaria.video.databinding.UploadVideoActivityBinding
import com.norlaria.video.impl.ui.dialogs.SelectAdvertisingCourseBottomSheetDialog
import com.norlaria.video.impl.ui.dialogs.SelectAdvertisingSpecializationBottomSheetDialog
import com.norlaria.video.impl.ui.dialogs.VideoCategoriesBottomSheetDialog
import com.norlaria.video.impl.viewmodel.UploadVideoViewModel
import com.norlaria.video.impl.viewmodel.model.CategoryVideoModel
import com.norlaria.video.impl.viewmodel.model.CourseModel
import com.norlaria.video.impl.viewmodel.model.PrivacyEnum
import com.norlaria.video.impl.viewmodel.model.SpecializationModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class UploadVideoActivity : BaseActivity<UploadVideoActivityBinding>(UploadVideoActivityBinding::inflate) {

    private val viewModel: UploadVideoViewModel by viewModel<UploadVideoViewModel>()

    /**
     * Categories chosen in the dialog. It is created in setupView, so it cannot be used before
     * that runs. The same list instance is passed to the dialog and edited in place.
     */
    internal lateinit var categoriesSelected: MutableList<CategoryVideoModel>

    private var uriVideo: Uri? = null

    /**
     * File Uri of the generated cover image. It stays null until the background write in
     * createFileFromBitmap finishes, and until then publishing sends Uri.EMPTY instead.
     */
    internal var uriFoto: Uri? = null

    /**
     * At most one advertising target is set at a time, because the chip listener nulls all three
     * fields before it fills one. When all three are null, no advertising is sent.
     */
    internal var advertisedSpecializationId: Int? = null

    internal var advertisedAllCourses: Boolean? = null

    internal var advertisedCourseId: Int? = null

    /**
     * Size of the last course list, which decides which advertising chips are added.
     */
    private var coursesCount: Int = 0

    private var specializationsCount: Int = 0

    internal var coursesResult: List<CourseModel> = emptyList()

    internal var specializationsResult: List<SpecializationModel> = emptyList()

    private lateinit var btnSheetCourseDialog: SelectAdvertisingCourseBottomSheetDialog

    private var courseSelected: CourseModel? = null

    /**
     * Last position picked in the course dialog, passed back when the dialog reopens so the
     * earlier choice is preselected. It starts at 0.
     */
    private var courseSelectedPosition: Int = 0

    private lateinit var btnSheetSpecializationDialog: SelectAdvertisingSpecializationBottomSheetDialog

    private var specializationSelected: SpecializationModel? = null

    private var specializationSelectedPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The video comes in as the intent's data Uri. A thumbnail failure is only logged, so the
        // screen still opens without a cover image.
        if (intent != null) {
            val data = intent.data
            val dataString = intent.dataString
            Log.d("UploadVideoActivity", " intent data = $data dataString= $dataString")
            uriVideo = intent.data
            try {
                val thumbnail = createThumbnail(this, uriVideo.toString())
                if (thumbnail != null) {
                    createFileFromBitmap(thumbnail)
                }
            } catch (ex: Exception) {
                Log.e("EXCEPTION", "", ex)
            }
        }
    }

    override fun setupObservers() {
        viewModel.uploadVideoObserver.observe(this) {
            observer(it)
        }
        viewModel.getCourses.observe(this) {
            observerCourses(it)
        }
        viewModel.getSpecializations.observe(this) {
            observerSpecializations(it)
        }
    }

    override fun setupView() {
        categoriesSelected = arrayListOf()
        initToolbar()
        // The dialog gets the current selection. Its callback replaces the list contents rather
        // than the reference, so the close-icon listener keeps working on the same list.
        binding.btnCategories.setOnClickListener {
            val dialog = VideoCategoriesBottomSheetDialog.newInstance(categoriesSelected) {
                categoriesSelected.clear()
                categoriesSelected.addAll(it)
                updateChipsItemsSelected()
            }
            dialog.show(supportFragmentManager, dialog.tag)
        }
        binding.btnPublish.setOnClickListener {
            val description = binding.etDescription.text
            // Checks run in order: a blank description is reported before an empty category list,
            // and nothing is sent until both pass.
            if (description.isNullOrBlank()) {
                alertMessage(getString(R.string.video_upload_description_error_empty))
            } else if (categoriesSelected.isNullOrEmpty()) {
                alertMessage(getString(R.string.video_upload_categories_error_empty))
            } else {
                // The checked chip's view id is mapped through PrivacyEnum.getEnumById to the
                // privacy id that is sent to the view model.
                val privacyId = binding.chipGroup.checkedChipId
                viewModel.publishVideo(binding.etDescription.text.toString(), uriFoto ?: Uri.EMPTY,
                        uriVideo ?: Uri.EMPTY, PrivacyEnum.getEnumById(privacyId).id, binding.checkPrivacy.isChecked, categoriesSelected,
                        advertisedCourseId, advertisedSpecializationId, advertisedAllCourses)
            }
        }
        // Only the "teacher" role sees advertising. Other roles never load courses, so the chip
        // group stays hidden and all three advertising fields stay null.
        if (viewModel.getRole() == "teacher") {
            binding.advertisingContainer.visible()
            viewModel.getCourses()
        }
        binding.advertisingChipGroup.onCheckedChangeListener = object : OnCheckedChangeListener {
            override fun onCheckedChanged(chipGroup: ChipGroup, checkedId: Int) {
                // Every check change first hides the card and clears the three fields. If no chip
                // matches checkedId, chipId is null and no branch runs, leaving no advertising
                // target.
                binding.advertisingSelectedCardView.gone()
                advertisedCourseId = null
                advertisedSpecializationId = null
                advertisedAllCourses = null
                val chip = chipGroup.findViewById<Chip>(checkedId)
                val chipId = chip?.id
                when (chipId) {
                    // Chip ids are enum ordinals, so GoToMyProfile is 0 and ACourse is 4. The
                    // single-course profile chip and the all-courses chip both set
                    // advertisedAllCourses.
                    AdvertisingChips.GoToMyProfile.ordinal -> {
                        advertisedAllCourses = true
                    }
                    AdvertisingChips.AllMyCourses.ordinal -> {
                        advertisedAllCourses = true
                    }
                    AdvertisingChips.OnlySpecialization.ordinal -> {
                        // first() is reached only when this chip exists, and
                        // observerSpecializations adds it only for exactly one specialization, so
                        // the list is not empty here.
                        advertisedSpecializationId = specializationsResult.first().id
                    }
                    AdvertisingChips.OnlyCourse.ordinal -> {
                        advertisedCourseId = coursesResult.first().id
                    }
                    // The pick-one chips open a dialog at once and show a card that reopens it.
                    // The id is set only when the user picks an item, so dismissing the dialog
                    // leaves it null.
                    AdvertisingChips.ACourse.ordinal -> {
                        createBottomSheetCourseDialog()
                        binding.advertisingSelectedCardView.visible()
                        binding.advertisingSelectedCardView.setOnClickListener {
                            createBottomSheetCourseDialog()
                        }
                    }
                    AdvertisingChips.ASpecialization.ordinal -> {
                        createBottomSheetSpecializationDialog()
                        binding.advertisingSelectedCardView.visible()
                        binding.advertisingSelectedCardView.setOnClickListener {
                            createBottomSheetSpecializationDialog()
                        }
                    }
                }
            }
        }
    }

    fun createBottomSheetCourseDialog() {
        // Each call builds a new dialog seeded with the last chosen position. The callback stores
        // the item and position, shows the item's name on the card and sets advertisedCourseId.
        btnSheetCourseDialog = SelectAdvertisingCourseBottomSheetDialog.newInstance(
                getString(R.string.bottom_sheet_dialog_choose_a_course), courseSelectedPosition) { itemSelected, position ->
            courseSelected = itemSelected
            courseSelectedPosition = position
            binding.advertisingSelectedTextView.text = itemSelected.name
            advertisedCourseId = itemSelected.id
        }
        btnSheetCourseDialog.show(supportFragmentManager, btnSheetCourseDialog.tag)
    }

    fun createBottomSheetSpecializationDialog() {
        // Works like the course dialog but for specializations, filling advertisedSpecializationId
        // and reusing the same card text.
        btnSheetSpecializationDialog = SelectAdvertisingSpecializationBottomSheetDialog.newInstance(
                getString(R.string.bottom_sheet_dialog_choose_a_specialization), specializationSelectedPosition) { itemSelected, position ->
            specializationSelected = itemSelected
            specializationSelectedPosition = position
            binding.advertisingSelectedTextView.text = itemSelected.name
            advertisedSpecializationId = itemSelected.id
        }
        btnSheetSpecializationDialog.show(supportFragmentManager, btnSheetSpecializationDialog.tag)
    }

    /**
     * Rebuilds every chip from the list. Each chip's view id is set to the category id so the
     * close listener can find the matching entry.
     */
    internal fun updateChipsItemsSelected() {
        binding.chgpCategories.removeAllViews()
        categoriesSelected.forEach {
            val chip = layoutInflater.inflate(R.layout.chip_category_close, binding.chgpCategories, false) as Chip
            chip.id = it.id
            chip.text = it.name
            chip.isCheckedIconVisible = false
            chip.setOnCloseIconClickListener(onClickRemoveChipCategories)
            binding.chgpCategories.addView(chip)
        }
    }

    private val onClickRemoveChipCategories = View.OnClickListener {
        Log.d("ITEM_SELECTEDS", "MMM = $categoriesSelected id= ${it.id}")
        // Matches on the clicked chip's view id. An index of -1 leaves both the view and the list
        // unchanged.
        val index = categoriesSelected.indexOfFirst { item -> item.id == it.id }
        if (index != -1) {
            binding.chgpCategories.removeView(it)
            categoriesSelected.removeAt(index)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // onBackPressed runs before the superclass handler is asked.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById(com.norlaria.base.R.id.topAppBar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.video_upload_title)
    }

    private fun createThumbnail(activity: Activity, path: String?): Bitmap? {
        var bitmap: Bitmap? = null
        var retriever: MediaMetadataRetriever? = null
        try {
            retriever = MediaMetadataRetriever()
            // path is the string form of the video Uri and is parsed back here. getFrameAtTime
            // takes microseconds, so 1000 asks for the sync frame nearest 1 ms. Any failure
            // returns null, and release runs either way.
            retriever.setDataSource(activity, Uri.parse(path))
            bitmap = retriever.getFrameAtTime(1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            retriever?.release()
        }
        return bitmap
    }

    private fun createFileFromBitmap(bitmap: Bitmap) {
        // The work runs on the IO dispatcher in its own new scope, not on the activity's thread.
        CoroutineScope(Dispatchers.IO).launch {
            val fileDirectory = File(filesDir, "imagenVideoPortada")
            if (!fileDirectory.exists()) {
                fileDirectory.mkdir()
            }
            // The name uses the current time in milliseconds, so a time of 12345 gives
            // portada_12345.png and each run adds a new file to the folder.
            val file = File(fileDirectory, "portada_".plus(Date().time).plus(".png"))
            file.createNewFile()
            val bos = ByteArrayOutputStream()
            // PNG is lossless, so compress ignores the quality argument 0. The bytes are buffered
            // in memory first and then written to the file in one call.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos)
            val bitmapData = bos.toByteArray()
            bos.close()
            try {
                FileOutputStream(file).use { fos ->
                    fos.write(bitmapData)
                    fos.flush()
                }
            } catch (ex: Exception) {
                Log.e("EXCEPTION", "", ex)
                return@launch
            }
            uriFoto = Uri.fromFile(file)
            // The ImageView is only touched on the main dispatcher, after uriFoto has been set.
            launch(Dispatchers.Main) {
                binding.ivThumbnailVideo.setImageURI(uriFoto)
            }
            Log.d("PHOTO_URI", "uriFoto = $uriFoto , uriFotoToString = ${uriFoto.toString()}")
        }
    }

    /**
     * Loading shows or hides the loader by its flag. Success and error both hide it first, then
     * show the success dialog or the error.
     */
    internal fun observer(result: ResultViewState<Unit>) {
        when (result) {
            is ResultViewState.Loading -> loader(result.show)
            is ResultViewState.Success -> {
                loader(false)
                showSuccessUploadVideoPublishMessage()
            }
            is ResultViewState.Error -> {
                loader(false)
                showErrorDialog(result.resultError)
            }
        }
    }

    internal fun observerCourses(result: ResultViewState<out List<CourseModel>>) {
        when (result) {
            is ResultViewState.Loading -> binding.advertisingProgressLoader.visibility = if (result.show) View.VISIBLE else View.INVISIBLE
            is ResultViewState.Success -> {
                // Zero courses adds no chips. One course adds the profile chip plus a chip named
                // after that course. Two or more add the all-courses and pick-a-course chips.
                // Specializations are requested only after this success, so they always load
                // second.
                coursesCount = result.data.size
                coursesResult = result.data
                when (coursesCount) {
                    0 -> { /*Ignore*/
                    }
                    1 -> {
                        binding.advertisingChipGroup.addChip(AdvertisingChips.GoToMyProfile.ordinal,
                                getString(R.string.video_upload_chip_bring_students_to_my_profile))
                        binding.advertisingChipGroup.addChip(AdvertisingChips.OnlyCourse.ordinal, coursesResult.first().name)
                    }
                    else -> {
                        binding.advertisingChipGroup.addChip(AdvertisingChips.AllMyCourses.ordinal,
                                getString(R.string.video_upload_chip_of_all_my_courses))
                        binding.advertisingChipGroup.addChip(AdvertisingChips.ACourse.ordinal,
                                getString(R.string.video_upload_chip_of_a_course))
                    }
                }
                viewModel.getSpecializations()
            }
            is ResultViewState.Error -> {
                // After a course error no specialization request is made, so the advertising chip
                // group is never revealed.
                showErrorDialog(result.resultError)
            }
        }
    }

    internal fun observerSpecializations(result: ResultViewState<out List<SpecializationModel>>) {
        when (result) {
            is ResultViewState.Loading -> binding.advertisingProgressLoader.visibility = if (result.show) View.VISIBLE else View.INVISIBLE
            is ResultViewState.Success -> {
                // Exactly one specialization adds a fixed chip, and two or more add a pick-one
                // chip. These chips follow any course chips already added, and the group becomes
                // visible on both success and error.
                specializationsCount = result.data.size
                specializationsResult = result.data
                when (specializationsCount) {
                    0 -> { /*Ignore*/
                    }
                    1 -> {
                        binding.advertisingChipGroup.addChip(AdvertisingChips.OnlySpecialization.ordinal,
                                getString(R.string.video_upload_chip_bring_students_to_my_specialization))
                    }
                    else -> {
                        binding.advertisingChipGroup.addChip(AdvertisingChips.ASpecialization.ordinal,
                                getString(R.string.video_upload_chip_of_a_specialization))
                    }
                }
                binding.advertisingChipGroup.visible()
            }
            is ResultViewState.Error -> {
                binding.advertisingChipGroup.visible()
                showErrorDialog(result.resultError)
            }
        }
    }

    private fun showSuccessUploadVideoPublishMessage() {
        val dialog = AlertDialogFragment.newInstance()
        dialog.title = getString(R.string.video_upload_title_success)
        dialog.message = getString(R.string.video_upload_body_success)
        // Pressing OK closes the screen through onBackPressed.
        dialog.onClickBtnOk = {
            onBackPressed()
        }
        dialog.show(supportFragmentManager, dialog.tag)
    }

    /**
     * Ordinals double as chip view ids, both in addChip and in the check listener, so reordering
     * the entries changes the ids both of them use.
     */
    enum class AdvertisingChips {
        GoToMyProfile, OnlyCourse, OnlySpecialization, AllMyCourses, ACourse, ASpecialization
    }

}
