/*
 * Feeds a country spinner whose rows show each country's image, loaded with Coil. The same list is
 * handed to ArrayAdapter, so the superclass's clear and addAll in addItems change the very list
 * that getCount, getItem and getItems read. The closed spinner and its open drop-down use
 * different layouts but fill them the same way, reusing a recycled view when one is passed in.
 */
package com.norlaria.auth.impl.ui.adapters

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import coil.ImageLoader
import coil.request.ImageRequest
import com.norlaria.base.R
import com.norlaria.base.ui.model.CountryModel

class CountrySpinnerAdapter(context: Activity,
                            private var list: MutableList<CountryModel> = mutableListOf(),
                            private val imageLoaderCoil: ImageLoader
                            ) : ArrayAdapter<CountryModel>(context, R.layout.sp_image_country, R.id.tvSpinnerCountry, list) {

    private val layoutInflater: LayoutInflater = context.layoutInflater

    /**
     * Reads `list` directly. addItems keeps it current because the superclass edits this same list
     * object.
     */
    override fun getCount(): Int  = this.list.size

    override fun getItem(position: Int): CountryModel = this.list[position]

    fun addItems(list: List<CountryModel>){
        clear()
        addAll(list)
        notifyDataSetChanged()
    }

    fun getItems(): List<CountryModel> = list

    /**
     * A recycled view is kept and only its image is reloaded; a new drop-down row is inflated only
     * when none is passed in. The Coil request is queued and returns at once, so the image appears
     * after the view has been returned.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var createdView = convertView
        if(createdView == null){
            Log.d("SP_ADAPTER", "getDropDownView == null")
            createdView = layoutInflater.inflate(R.layout.sp_dropdown_image_country, parent, false)
        }
        val item = getItem(position)
        createdView?.findViewById<ImageView>(R.id.ivCountry)?.let { view->
            imageLoaderCoil.enqueue(
                ImageRequest.Builder(view.context)
                    .data(item.image)
                    .target(view)
                    .build()
            )
        }
        // The inflate above guarantees a view here whenever none was passed in.
        return createdView!!
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = initView(position, convertView, parent)

    /**
     * Loads the image the same way as the drop-down, but on the closed-spinner layout
     * sp_image_country.
     */
    private fun initView(position: Int, convertView: View?, parent: ViewGroup): View {
        var createdView = convertView
        if(createdView == null){
            createdView = layoutInflater.inflate(R.layout.sp_image_country, parent, false)
        }
        val item = getItem(position)
        createdView?.findViewById<ImageView>(R.id.ivCountry)?.let { view->
            imageLoaderCoil.enqueue(
                ImageRequest.Builder(view.context)
                    .data(item.image)
                    .target(view)
                    .build()
            )
        }
        return createdView!!
    }
}
