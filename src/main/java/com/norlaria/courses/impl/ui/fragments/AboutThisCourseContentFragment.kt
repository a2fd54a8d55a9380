/*
 * Fills the course "about" screen with its text, teacher header, fixed access list, review
 * testimonials and related courses for one course. setupView wires five lists to their adapters,
 * then requests detail, reviews and related courses for the course id, and each result comes back
 * through an observer registered in setupObservers. Every observer renders on Success and shows
 * the hosting BaseActivity's error dialog on Error. Tapping a related course reads whether a user
 * exists, then opens checkout, sends a guest to login, or builds a course Plan and starts a
 * product lookup through buyPlan, whose purchase opens Play and is validated with the backend.
 */
package com.norlaria.courses.impl.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.BaseView
import com.norlaria.base.ui.extensions.EMPTY
import com.norlaria.base.ui.extensions.load
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.base.ui.utils.BillingProductType
import com.norlaria.base.ui.utils.fromHtml
import com.norlaria.base.ui.utils.getListItemsFromHTML
import com.norlaria.base.ui.utils.getWordsFromHTML
import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.checkout.impl.ui.activities.CheckoutActivity
import com.norlaria.checkout.impl.ui.activities.PurchaseSuccessActivity
import com.norlaria.courses.databinding.FragmentAboutThisCourseContentBinding
import com.norlaria.courses.impl.data.response.CourseReviewsPaginationResponse
import com.norlaria.courses.impl.data.response.RelatedCoursesResponse
import com.norlaria.courses.impl.ui.adapters.RelatedCoursesAdapter
import com.norlaria.courses.impl.ui.adapters.TestimonialsAdapter
import com.norlaria.courses.impl.ui.adapters.TextCheckAdapter
import com.norlaria.courses.impl.ui.adapters.TextSimpleCheckAdapter
import com.norlaria.courses.impl.viewmodel.AboutThisCourseViewModel
import com.norlaria.courses.impl.viewmodel.model.CourseDetailModel
import com.norlaria.courses.impl.viewmodel.model.CourseModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The optional course supplies the id for all three requests in setupView; newInstance is the
 * factory that puts it in arguments, which the framework restores when it re-creates the fragment.
 */
class AboutThisCourseContentFragment : BaseFragment<FragmentAboutThisCourseContentBinding>() {

    private val course: CourseModel? get() = arguments?.getParcelable(COURSE_KEY_EXTRA)

    /**
     * toWhom and preRequisites use separate instances of the same adapter type, so each list keeps
     * its own items.
     */
    private val toWhomAdapter: TextCheckAdapter by lazy { TextCheckAdapter() }
    private val preRequisitesAdapter: TextCheckAdapter by lazy { TextCheckAdapter() }
    /**
     * These six access features are fixed here and do not come from the course detail response.
     */
    private val detailAccessAdapter: TextSimpleCheckAdapter by lazy {
        TextSimpleCheckAdapter(
            mutableListOf(
                "Material de descarga de los cursos",
                "Certicado de aprobación por curso",
                "Proyecto del curso",
                "Audio en español",
                "Disponible las veces que quieras",
                "Tú decides como llevar el curso"
            )
        )
    }
    private val testimonialsAdapter: TestimonialsAdapter by lazy { TestimonialsAdapter() }
    /**
     * The click lambda receives the tapped related course; no list is passed to the constructor,
     * and items arrive later through observerRelatedCourses.
     */
    private val relatedCoursesAdapter: RelatedCoursesAdapter by lazy {
        RelatedCoursesAdapter {
            // Read on each tap, so a guest who has logged in since the tab opened buys instead.
            isUserLogged = viewModel.hasUser()
            if (isUserLogged) {
                // Courses flagged applyUpgrade skip building a Plan and open CheckoutActivity
                // directly with the tapped item.
                if (it.applyUpgrade) {
                    CheckoutActivity.start(requireContext(), it)
                } else {
                    // The Plan copies the item's id and price and marks itself as a Course
                    // product, so the type sent by buyPlan is that billing value.
                    plan = Plan(
                        id = it.id,
                        name = getString(com.norlaria.checkout.R.string.original_purchase),
                        benefits = listOf(getString(com.norlaria.checkout.R.string.course_purchase_access)),
                        price = it.price,
                        recommended = false,
                        promo = false,
                        type = BillingProductType.Course.value,
                        freeMessage = "",
                        peopleCoverage = 0,
                    )

                    // Kept in internal fields so code outside this listener can tell which course
                    // is being bought.
                    courseId = it.id
                    courseName = it.name

                    // plan was assigned just above, so this block always runs; a missing
                    // googlePlayId is sent as an empty string.
                    plan?.let { plan ->
                        buyPlan(plan.price?.googlePlayId.orEmpty())
                    }
                }
            } else {
                NavigationActivity.goToAuthActivityArgs(requireContext(), justFinishActivity = true)
            }
        }
    }

    /**
     * Holds the last Plan built by the click handler; buyPlan reads its type.
     */
    internal var plan: Plan? = null
    internal var isUserLogged = false
    /**
     * Review paging state, overwritten by each reviews response in observerCourseReviews.
     */
    private var hasNextItems = false
    /**
     * Null until a response carries a next link with an offset, so the first reviews request is
     * sent with null.
     */
    private var nextOffSet: Int? = null
    private var totalItemCount: Int? = null

    private val viewModel: AboutThisCourseViewModel by viewModel()
    internal var courseId = String.EMPTY
    internal var courseName = String.EMPTY

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAboutThisCourseContentBinding =
        FragmentAboutThisCourseContentBinding.inflate(inflater, container, false)

    override fun setupObservers() {
        // Bound to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        viewModel.getCourseDetail.observe(viewLifecycleOwner) { observerCourseDetail(it) }
        viewModel.getCourseReviews.observe(viewLifecycleOwner) { observerCourseReviews(it) }
        viewModel.getRelatedCourses.observe(viewLifecycleOwner) { observerRelatedCourses(it) }
        // As on the course landing: Play's flow opens for the looked-up product, and an
        // acknowledged purchase is validated with the backend, which enrolls the course.
        viewModel.productWithProductDetails.observe(viewLifecycleOwner) { productWithProductDetails ->
            productWithProductDetails?.values?.firstOrNull()?.let { productDetails ->
                viewModel.launchBillingFlow(requireActivity(), productDetails, plan?.type.orEmpty())
            } ?: Toast.makeText(requireContext(), com.norlaria.base.R.string.msg_default_error, Toast.LENGTH_LONG).show()
        }
        viewModel.isNewPurchaseAcknowledged.observe(viewLifecycleOwner) { token ->
            token?.let { viewModel.validatePurchase(plan, courseId, it) }
        }
        viewModel.purchase.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultViewState.Success -> if (result.data) plan?.let {
                    PurchaseSuccessActivity.start(requireContext(), it, courseName, BillingProductType.Course.value)
                }
                is ResultViewState.Error -> Toast.makeText(requireContext(), com.norlaria.base.R.string.msg_default_error, Toast.LENGTH_LONG).show()
                else -> Unit
            }
        }
    }

    override fun setupView() {
        with(binding) {
            rvWhoIsThisCourseFor.apply {
                // Each list has nested scrolling turned off and previous scroll listeners cleared
                // before its adapter is attached.
                isNestedScrollingEnabled = false

                layoutManager = LinearLayoutManager(context)
                clearOnScrollListeners()

                adapter = toWhomAdapter
            }

            rvRequirements.apply {
                isNestedScrollingEnabled = false

                layoutManager = LinearLayoutManager(context)
                clearOnScrollListeners()

                adapter = preRequisitesAdapter
            }

            rvAboutThisCourseDetailAccess.apply {
                isNestedScrollingEnabled = false

                layoutManager = LinearLayoutManager(context)
                clearOnScrollListeners()

                adapter = detailAccessAdapter
            }

            rvAboutThisCourseDetailTestimonials.apply {
                isNestedScrollingEnabled = false

                // Testimonials and related courses scroll sideways, unlike the three vertical text
                // lists.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                clearOnScrollListeners()
                addOnScrollListener(rvScrollListener)

                adapter = testimonialsAdapter
            }

            rvAboutThisCourseDetailRelatedCourses.apply {
                isNestedScrollingEnabled = false

                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                clearOnScrollListeners()

                adapter = relatedCoursesAdapter
            }
        }

        // Opened before any related course can be tapped, so queryProductDetails finds it ready.
        viewModel.connectToBillingService()

        viewModel.getCourseDetail(course?.id.orZero())
        // Reviews are requested with the current nextOffSet, which is null at this point on the
        // first setup.
        viewModel.getCourseReviews(course?.id.orZero(), nextOffSet)
        viewModel.getRelatedCourses(course?.id.orZero())
    }

    /**
     * Sends a single product id along with the plan type; if plan is null, the type becomes an
     * empty string.
     */
    internal fun buyPlan(googlePlayId: String) {
        viewModel.queryProductDetails(
            listOf(googlePlayId),
            plan?.type.orEmpty()
        )
    }

    internal fun observerCourseDetail(data: ResultViewState<CourseDetailModel>) = with(binding) {
        when (data) {
            is ResultViewState.Success -> {
                // Each HTML field is converted for display; mainProject is nullable, so that text
                // is cleared when it is missing.
                tvAboutThisCourseContent.text = data.data.about.fromHtml()
                tvAboutThisCourseContent2.text = data.data.mainProject?.description?.fromHtml()
                toWhomAdapter.addItems(data.data.toWhom.getWordsFromHTML())
                tvAboutThisCourseContent3.text = data.data.whatToAcomplish.fromHtml()
                preRequisitesAdapter.addItems(data.data.preRequisites.getListItemsFromHTML())

                // Detail Header
                tvAboutThisCourseDetailTitle.text = data.data.name
                tvAboutThisCourseDetailTeacher.text = "Dictado por: ${data.data.teacher.firstName} ${data.data.teacher.lastName}"
                tvAboutThisCourseDetailLevel.text = getLevelName(data.data.level)
                tvAboutThisCourseDetailDuration.text = data.data.duration
                // Shows how many modules the course has, not their names.
                tvAboutThisCourseDetailModules.text = data.data.modules.size.toString()
                tvAboutThisCourseDetailStudents.text = data.data.students.toString()

                sivAboutThisCourseDetailTeacher.load(data.data.teacher.thumbnail)
                tvAboutThisCourseDetailTeacherName.text = "${data.data.teacher.firstName} ${data.data.teacher.lastName}"
                tvAboutThisCourseDetailTeacherDescription.text = data.data.teacher.bio.fromHtml()
            }
            is ResultViewState.Error -> (activity as? BaseActivity<*>)?.showErrorDialog(data.resultError)
            else -> Unit
        }
    }

    internal fun observerCourseReviews(result: ResultViewState<CourseReviewsPaginationResponse>) {
        when (result) {
            is ResultViewState.Success -> {
                val nextUrl = result.data.next
                totalItemCount = result.data.count
                // A null or blank next link marks the last page; nextOffSet then keeps its
                // previous value.
                hasNextItems = !nextUrl.isNullOrBlank()
                if (hasNextItems) {
                    val uri = nextUrl?.let { Uri.parse(it) }
                    // For a next link ending in "?limit=10&offset=20", nextOffSet becomes 20; a
                    // link without an offset parameter gives null.
                    nextOffSet = uri?.getQueryParameter("offset")?.toInt()
                }

                result.data.results?.let { rows ->
                    if (testimonialsAdapter.itemCount == 0) {
                        // An empty adapter takes the first page through addAll, and any later page
                        // goes through addMore, which first removes the loading row.
                        testimonialsAdapter.addAll(rows)
                    } else {
                        testimonialsAdapter.addMore(rows)
                    }
                }

                if (hasNextItems) {
                    // The loading row follows the new rows whenever more pages exist.
                    testimonialsAdapter.addLoading()
                }
            }
            is ResultViewState.Error -> (activity as? BaseActivity<*>)?.showErrorDialog(result.resultError)
            else -> Unit
        }
    }

    // Requests the next reviews page once the last testimonial or the loading row is visible
    private val rvScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            if (hasNextItems && mLayoutManager.findLastVisibleItemPosition() >= mLayoutManager.itemCount - 1) {
                // Cleared before the request, so each page is asked for once; the next reviews
                // response sets it again.
                hasNextItems = false
                viewModel.getCourseReviews(course?.id.orZero(), nextOffSet)
            }
        }
    }

    /**
     * A Success with a null relatedCourses list leaves the adapter untouched.
     */
    internal fun observerRelatedCourses(data: ResultViewState<RelatedCoursesResponse>) {
        when (data) {
            is ResultViewState.Success -> data.data.relatedCourses?.let { relatedCoursesAdapter.addItems(it) }
            is ResultViewState.Error -> (activity as? BaseActivity<*>)?.showErrorDialog(data.resultError)
            else -> Unit
        }
    }

    /**
     * Maps the level codes "1" to "3" to Spanish labels; any other value, such as "4", gives an
     * empty string.
     */
    private fun getLevelName(level: String): String {
        return when (level) {
            "1" -> "Básico"
            "2" -> "Intermedio"
            "3" -> "Avanzado"
            else -> ""
        }
    }

    companion object {
        private const val COURSE_KEY_EXTRA = "COURSE_KEY_EXTRA"

        /**
         * Keeps the course in arguments for the requests made in setupView, so it survives the
         * fragment's re-creation.
         */
        fun newInstance(course: CourseModel?) =
            AboutThisCourseContentFragment().apply { arguments = Bundle().apply { putParcelable(COURSE_KEY_EXTRA, course) } }
    }
}
