/*
 * Implements the feature loader by returning an explicit Intent for SearchCourseActivity built
 * from the caller's Context, leaving it to the caller to start it.
 */
package com.norlaria.search.impl.ui.featureloader

import android.content.Context
import android.content.Intent
import com.norlaria.base.ui.loader.FeatureActivityLoader
import com.norlaria.search.impl.ui.activities.SearchCourseActivity

class SearchActivityLoader: FeatureActivityLoader {
    override fun getIntent(context: Context): Intent {
        return Intent(context, SearchCourseActivity::class.java)
    }
}
