/*
 * Renders a vertical RadioGroup from (id, label, checked) triples and keeps the checked flag in
 * those triples in step with taps. makeList draws the full list, findRadioButton draws a
 * label-filtered subset held in listCopy, and retrievePrincipal redraws the full list. The group
 * holds a single change listener, so whichever setter ran last decides whether taps update the
 * lists or go to onItemSelected.
 */
package com.norlaria.components.radiogroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.content.res.AppCompatResources
import com.norlaria.base.R
import com.norlaria.base.ui.extensions.getColorCompat
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.components.databinding.ComponentRadioGroupBinding

class NorlariaRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Full backing data; button ids in the group equal the first values, which is how listeners
     * map a tapped view back to its entry.
     */
    private var list: MutableList<Triple<Int, String, Boolean>> = mutableListOf()

    // Filtered subset of [list] shown while searching
    private val listCopy: MutableList<Triple<Int, String, Boolean>> = mutableListOf()
    /**
     * Invoked only by the listener installed through setOnCheckedChangeListener2.
     */
    var onItemSelected: OnItemSelected? = null
    private var binding: ComponentRadioGroupBinding

    init {
        binding = ComponentRadioGroupBinding.inflate(LayoutInflater.from(context), this, false)
        binding.radioGroup.orientation = VERTICAL
        addView(binding.root)
    }

    fun addRadioButton(
        id: Int,
        label: String,
        checked: Boolean,
        textColor: Int = context.getColorCompat(R.color.textDark)
    ) {
        makeRadioButton(
            binding.radioGroup,
            id,
            label,
            checked,
            textColor
        )
    }

    fun addRadioButton2(
        radioGroupId: Int,
        id: Int,
        label: String,
        checked: Boolean,
        textColor: Int = context.getColorCompat(R.color.textDark)
    ) {
        // This id is what setOnCheckedChangeListener2 reports as radioGroupId.
        binding.radioGroup.id = radioGroupId
        makeRadioButton(
            binding.radioGroup,
            id,
            label,
            checked,
            textColor
        )
    }

    fun makeList(
        items: List<Triple<Int, String, Boolean>>,
        checkedId: Int
    ) {
        binding.radioGroup.removeAllViews()
        list.clear()
        list.addAll(items)
        // first throws NoSuchElementException when checkedId is not among items, and other entries
        // keep their incoming flags. Example: items [(1,A,false),(2,B,false)] with checkedId 2
        // leave list as [(1,A,false),(2,B,true)].
        val item = list.first { it.first == checkedId }.copy(third = true)
        item.let { _ ->
            list.apply {
                indexOfFirst { it.first == item.first }.also { index ->
                    this[index] =
                        this@apply[index].copy(third = item.third)
                }
            }
            list.map {
                makeRadioButton(
                    binding.radioGroup,
                    it.first,
                    it.second,
                    it.third
                )
            }
            // Replaces any earlier listener, so taps now update list through removeAllChecked.
            setOnCheckedChangeListener()
        }
    }

    private fun makeListCopy(
        checkedId: Int
    ) {
        // With an empty filter result nothing is drawn and the listener is left as it was, so the
        // group stays empty.
        if (listCopy.isNotEmpty()) {
            // Uses find because the checked entry may have been filtered out, in which case no
            // entry of listCopy is marked.
            val item = listCopy.find { it.first == checkedId }?.copy(third = true)
            item?.let { _ ->
                listCopy.apply {
                    indexOfFirst { it.first == item.first }.also { index ->
                        this[index] =
                            this@apply[index].copy(third = item.third)
                    }
                }
            }
            listCopy.map {
                makeRadioButton(
                    binding.radioGroup,
                    it.first,
                    it.second,
                    it.third
                )
            }
            setOnCheckedChangeListenerCopy()
        }
    }

    fun retrievePrincipal(): List<RadioButton> {
        // Redraws every entry of list with its current flag and returns the new buttons, without
        // changing the listener.
        binding.radioGroup.removeAllViews()
        return list.map {
            makeRadioButton(
                binding.radioGroup,
                it.first,
                it.second,
                it.third
            )
        }
    }

    fun findRadioButton(textSearched: String) {
        binding.radioGroup.removeAllViews()
        listCopy.clear()
        // Case-insensitive substring match. Example: list
        // [(1,Banana,false),(2,Apple,true),(3,Mango,false)] with "an" gives listCopy [Banana,
        // Mango], and since id 2 is absent, both are drawn unchecked.
        val filtrado = list.filter { it.second.contains(textSearched, true) }
        if (filtrado.isNotEmpty()) listCopy.addAll(filtrado)
        val checked = list.find { it.third }
        // With nothing checked, 0 is passed and matches no entry unless an item uses id 0.
        makeListCopy(checked?.first.orZero())
    }

    private fun setOnCheckedChangeListener() {
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, id ->
            val isCheckedItem = (radioGroup.findViewById<View?>(id) as? RadioButton)?.isChecked
            run {
                // Reacts only to a button becoming checked, and removeAllChecked then needs an
                // entry in list already checked.
                if (isCheckedItem.orFalse()) {
                    removeAllChecked(id)
                }
            }
        }
    }

    fun setOnCheckedChangeListener2() {
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, id ->
            val isCheckedItem = (radioGroup.findViewById<View?>(id) as? RadioButton)?.isChecked
            run {
                // Reports the newly checked button without touching list.
                if (isCheckedItem.orFalse()) {
                    onItemSelected?.let {
                        it.itemSelected(radioGroup.id, id)
                    }
                }
            }
        }
    }

    private fun setOnCheckedChangeListenerCopy() {
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, id ->
            val isCheckedItem = (radioGroup.findViewById<View?>(id) as? RadioButton)?.isChecked
            run {
                // The safe cast and orFalse make a missing view count as unchecked, and list is
                // updated too so the choice survives retrievePrincipal.
                if (isCheckedItem.orFalse()) {
                    if (listCopy.any { it.first == id }) removeAllCheckedCopy(id)
                    removeAllChecked(id)
                }
            }
        }
    }

    private fun checkItem(
        checkedId: Int
    ) {
        val item = list.first {
            it.first == checkedId
        }
        item.copy(third = true).let { check ->
            val ixIndex = list.indexOfFirst {
                it.first == check.first
            }
            list[ixIndex] = check
        }
    }

    private fun removeAllChecked(
        checkedId: Int
    ) {
        // Throws when nothing is checked yet. Example: [(1,A,true),(2,B,false)] with checkedId 2
        // becomes [(1,A,false),(2,B,true)], and checkItem throws if checkedId has no entry.
        val item = list.first { it.third }
        item.copy(third = false).let { uncheck ->
            val ixIndexUnchecked = list.indexOfFirst { it.first == uncheck.first }
            list[ixIndexUnchecked] = uncheck
            checkItem(checkedId)
        }
    }

    private fun checkItemCopy(
        checkedId: Int
    ) {
        val item = listCopy.first {
            it.first == checkedId
        }
        item.copy(third = true).let { check ->
            val ixIndex = listCopy.indexOfFirst { it.first == check.first }
            listCopy[ixIndex] = check
        }
    }

    private fun removeAllCheckedCopy(
        checkedId: Int
    ) {
        // Tolerates a subset with no checked entry, but checkItemCopy still requires checkedId in
        // listCopy.
        val item = listCopy.find { it.third }
        if (item != null) {
            item.copy(third = false).let { uncheck ->
                val ixIndexUnchecked = listCopy.indexOfFirst { it.first == uncheck.first }
                listCopy[ixIndexUnchecked] = uncheck
            }
        }
        checkItemCopy(checkedId)
    }

    fun checkRadioForDefault(id: Int) {
        // The first call throws unless id is in list; listCopy may be empty, as before any search.
        // check(id) then selects the button and fires the current listener.
        list.first { it.first == id }.copy(third = true)
        listCopy.find { it.first == id }?.copy(third = true).also { _ ->
            binding.radioGroup.check(id)
        }
    }

    fun checkSimpleRadioForDefault(id: Int) = binding.radioGroup.check(id)

    fun getCheckedRadioButtonId(): Int {
        // RadioGroup reports -1 when no button is checked.
        binding.radioGroup.checkedRadioButtonId.let {
            return if (it == -1) {
                list.find { item -> item.third }?.first.orZero()
            } else it
        }
    }

    private fun makeRadioButton(
        radioGroup: RadioGroup,
        radioButtonId: Int,
        label: String,
        checked: Boolean,
        textColor: Int = radioGroup.context.getColorCompat(R.color.textDark)
    ): RadioButton =
        RadioButton(radioGroup.context).apply {
            id = radioButtonId
            text = label
            isChecked = checked
            isClickable = true
            isFocusable = true
            // Set before setTextColor so the explicit colour overrides the style's.
            setTextAppearance(com.norlaria.components.R.style.RadioGroup_TextAppearance)
            setTextColor(textColor)
            buttonTintList = AppCompatResources.getColorStateList(context, R.color.color_rb_answer)
            // Adds to the group directly, so callers clear it first to avoid duplicates.
            radioGroup.addView(this)
        }

}
