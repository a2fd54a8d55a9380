/*
 * Shows a bottom sheet that explains how points are earned, lists the rules and shows the top two
 * entries, with buttons whose text and action depend on whether a session is active. The session
 * flag arrives in the arguments Bundle built by newInstance and is read in onCreate, before any
 * view exists. onViewCreated wires the buttons, asks PointsViewModel to fetch, and observes its
 * LiveData: Loading shows the shimmer, Success fills the list and calls setup, and Error hides
 * both the shimmer and the content. onStart sizes and expands the sheet once the dialog exists.
 */
package com.norlaria.home.impl.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.base.ui.utils.TabChangeNotifier
import com.norlaria.home.R
import com.norlaria.home.databinding.FragmentRulesBinding
import com.norlaria.home.impl.core.model.Points
import org.koin.androidx.viewmodel.ext.android.viewModel

class PointsFragment : BottomSheetDialogFragment() {
    private val viewModel: PointsViewModel by viewModel()
    private lateinit var binding: FragmentRulesBinding
    private lateinit var shimmerLayout: ShimmerFrameLayout
    /**
     * Stays false when no arguments were set, so a fragment built without newInstance acts as if
     * no session is active.
     */
    private var isSessionActive: Boolean = false

    companion object {
        private const val ARG_SESSION_ACTIVE = "arg_session_active"

        /**
         * Use this instead of the constructor, because the framework restores arguments when it
         * re-creates a fragment but does not restore fields.
         */
        fun newInstance(isSessionActive: Boolean): PointsFragment {
            val fragment = PointsFragment()
            val args = Bundle()
            args.putBoolean(ARG_SESSION_ACTIVE, isSessionActive)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isSessionActive = it.getBoolean(ARG_SESSION_ACTIVE, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRulesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before the observer is registered below, because every branch of that observer
        // reads this lateinit field.
        shimmerLayout = view.findViewById(R.id.shimmer_view_container)

        binding.pointsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        shimmerLayout.startShimmer()
        binding.closeButton.setOnClickListener {
            dismiss()  // Cierra el BottomSheetDialogFragment
        }

        // Textos de los botones según haya sesión activa
        binding.btnRegister.text =
            if (isSessionActive) "Conocer mi puesto del ranking" else "Iniciar Sesión"
        binding.btnLogIn.text = if (isSessionActive) "Entendido" else "Registrar con tu email"

        // Both buttons dismiss in every branch. With an active session this one switches the tab
        // through TabChangeNotifier first; otherwise it opens the auth screen.
        binding.btnRegister.setOnClickListener {
            if (isSessionActive) {
                // Lógica para conocer mi puesto del ranking
                val tabIndex = 2
                TabChangeNotifier.changeTab(tabIndex)
                dismiss()
            } else {
                NavigationActivity.goToAuthActivity(requireContext())
                dismiss()
            }
        }

        // Without a session both buttons open the same auth screen and differ only in their text.
        binding.btnLogIn.setOnClickListener {
            if (isSessionActive) {
                // Lógica para entendido si la sesión está activa
                dismiss()  // Solo cierra el diálogo
            } else {
                NavigationActivity.goToAuthActivity(requireContext())
                dismiss()  // Cierra el diálogo después de navegar
            }
        }

        // The fetch starts before the observer is attached. LiveData gives its newest value to an
        // observer once that observer becomes active, so a result set before observe still reaches
        // it.
        viewModel.fetchPointsData()
        viewModel.pointsData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultViewState.Loading -> {
                    // Mostrar shimmer
                    shimmerLayout.visibility = View.VISIBLE
                    // This branch runs only if the repository itself returns Loading, because the
                    // view model emits nothing else before the result. Until a result arrives, the
                    // shimmer started above keeps running.
                    binding.mainContainer.visibility = View.GONE
                }

                is ResultViewState.Success -> {
                    // Ocultar shimmer y mostrar datos
                    shimmerLayout.visibility = View.GONE
                    binding.mainContainer.visibility = View.VISIBLE
                    // Rules come from the first section, while setup takes winners from the last,
                    // so with a single section both read the same one. A missing section or
                    // content gives an empty list, not an error.
                    val rules = result.data.sections.firstOrNull()?.content?.rules ?: emptyList()
                    // A new adapter is set on every Success and replaces the previous one.
                    binding.pointsRecyclerView.adapter = PointsAdapter(rules)
                    setup(result.data)
                }

                is ResultViewState.Error -> {
                    // Ocultar shimmer y contenido
                    shimmerLayout.visibility = View.GONE
                    binding.mainContainer.visibility = View.GONE
                }
            }
        }
    }

    private fun setup(points: Points) {

        val descriptionText = binding.descriptionText
        // Falls back to 0, so a missing value still builds the text, with 0 as the number of
        // places.
        val totalWinners = points.sections.firstOrNull()?.content?.totalWinners ?: 0
        descriptionText.text =
            "Gana puntos en el app por ver cursos, noticias, ganar trivias, etc. Al final de cada mes los primeros $totalWinners puestos que más puntos acumulen, ganarán premios en productos, cursos, etc."

        // Obtener los primeros datos (posición 1) -> ganador principal
        val firstWinner = points.sections.lastOrNull()?.content?.topUsers?.firstOrNull()

        // firstWinner and lastWinner come from the same topUsers list. With one user both slots
        // show that user; with an empty or missing list neither slot is filled.
        if (firstWinner != null) {
            binding.winnerName1.text = "${firstWinner.firstName} ${firstWinner.lastName}"
            binding.winnerPoints.text = " ${firstWinner.points} pts"
            binding.winnerNameRaffle.text = firstWinner.raffleName.toString()

            // Cargar la imagen del ganador principal con Glide
            if (firstWinner.photoUrl != null) {
                // Skipped when photoUrl is null, so the image view keeps whatever it showed
                // before.
                Glide.with(requireContext())
                    .load(firstWinner.photoUrl)
                    .into(binding.winnerImage1)
            }
        }

        // Obtener el último en la lista -> segundo ganador
        val lastWinner = points.sections.lastOrNull()?.content?.topUsers?.lastOrNull()

        if (lastWinner != null) {
            binding.winnerName2.text = "${lastWinner.firstName} ${lastWinner.lastName}"
            binding.winnerPoints2.text = " ${lastWinner.points} pts"
            binding.winnerNameRaffle2.text = lastWinner.raffleName.toString()

            // Cargar la imagen del segundo ganador con Glide
            if (lastWinner.photoUrl != null) {
                Glide.with(requireContext())
                    .load(lastWinner.photoUrl)
                    .into(binding.winnerImage2)
            }
        }


    }

    override fun onStart() {
        super.onStart()

        // Obtén el behavior del BottomSheet
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // If the dialog or its sheet view is missing, the let block does nothing.
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Alto del BottomSheet: 90% de la pantalla
            val layoutParams = it.layoutParams
            // For example, a display 2000 px tall gives 1800 px, and toInt drops any fraction.
            layoutParams.height = (resources.displayMetrics.heightPixels * 0.9).toInt()
            it.layoutParams = layoutParams

            // No ajustarse al contenido; se puede arrastrar y ocultar
            behavior.isFitToContents = false
            behavior.isDraggable = true
            behavior.isHideable = true
        }
    }
}
