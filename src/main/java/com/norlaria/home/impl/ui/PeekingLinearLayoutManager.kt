/*
 * Makes each RecyclerView child span 90% of the available space along the scroll axis, so the next
 * item peeks in at the edge. Every layout-params factory routes through scaledLayoutParams. That
 * method overrides only the width for horizontal lists or only the height for vertical ones. The
 * cross axis keeps whatever value the superclass produced.
 */
package com.norlaria.home.impl.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PeekingLinearLayoutManager : LinearLayoutManager{
    private val ratio = 0.9f

    /**
     * Lets callers omit the orientation and reverseLayout arguments, which gives a vertical,
     * non-reversed list.
     */
    @JvmOverloads
    constructor(context: Context?, orientation: Int = VERTICAL, reverseLayout: Boolean = false)
            : super(context, orientation, reverseLayout)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return scaledLayoutParams(super.generateDefaultLayoutParams())
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return scaledLayoutParams(super.generateLayoutParams(lp))
    }

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        return scaledLayoutParams(super.generateLayoutParams(c, attrs))
    }

    private fun scaledLayoutParams(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        when (orientation) {
            // For a 1000 px wide list with 20 px padding on each side, the item width is (1000 -
            // 40) * 0.9 = 864 px.
            HORIZONTAL -> layoutParams.width = (getHorizontalSpace() * ratio).toInt()
            VERTICAL -> layoutParams.height = (getVerticalSpace() * ratio).toInt()
        }
        return layoutParams
    }

    private fun getHorizontalSpace() = width - paddingStart - paddingEnd

    private fun getVerticalSpace() = height - paddingTop - paddingBottom
}
