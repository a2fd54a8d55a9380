/*
 * Wraps a Material ChipGroup in a LinearLayout, so callers add chips by id and label, check one
 * from code, and hear selection changes through one settable listener. The group's checked-change
 * events pass straight through to onCheckedChangeListener, and every chip gets the same styling in
 * makeChip.
 */
package com.norlaria.components.chipgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.shape.ShapeAppearanceModel
import com.norlaria.base.R
import com.norlaria.components.databinding.ComponentChipGroupBinding

class NorlariaChipGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
): LinearLayout(context, attrs, defStyle, defStyleRes) {

    var onCheckedChangeListener: OnCheckedChangeListener? = null

    /**
     * Inflated with attachToParent false, so the root is added exactly once, by addView in init.
     */
    private val binding: ComponentChipGroupBinding = ComponentChipGroupBinding.inflate(
        LayoutInflater.from(context), this, false
    )

    init {
        addView(binding.root)
        // The lambda reads the property on each event, so a listener set after construction still
        // gets events; while it is null, events are dropped.
        binding.chipGroup.setOnCheckedChangeListener { group, i ->
            onCheckedChangeListener?.onCheckedChanged(group, i)
        }
    }

    fun addChip(id: Int, label: String){
        binding.chipGroup.makeChip(id, label)
    }

    /**
     * The id is the one given to addChip, so call this after that chip has been added.
     */
    fun checkChipForDefault(id: Int) {
        binding.chipGroup.check(id)
    }

    private fun ChipGroup.makeChip(chipId: Int, label: String): Chip {
        val chip = Chip(context)
        // The caller's id is the one that check and checkedId refer to, so ids should be unique
        // within the group.
        chip.id = chipId
        chip.text = label
        chip.isClickable = true
        chip.isCheckable = true
        // The chip can be checked but shows no check icon, so only the background selector shows
        // which chip is selected.
        chip.isCheckedIconVisible = false
        chip.isFocusable = true

        chip.shapeAppearanceModel = ShapeAppearanceModel()
            .withCornerSize(chip.resources.getDimension(R.dimen.ds_radius_xsmall))

        chip.setTextAppearance(com.norlaria.components.R.style.Chip_TextAppearance)

        // Color selector for the chip background
        chip.setChipBackgroundColorResource(com.norlaria.components.R.color.selector_chip_background)

        // Add Border
        chip.apply {
            chipStrokeWidth = 1f
            setChipStrokeColorResource(R.color.box_category_stroke)
        }

        addView(chip)
        return chip
    }

}
