/*
 * Inflates the fitness home layout and shows the screen title, which is the hosting page's
 * pageNewid.
 */
package com.kotlin.mNative.fitness.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.kotlin.mNative.R
import com.kotlin.mNative.fitness.base.FitnessBaseFragment

/** The fitness start screen: the page's name on the page's background. */
class FitnessHomeFragment : FitnessBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fitness_home_fragment, container, false).apply {
            findViewById<TextView>(R.id.fitness_page_name)?.text = provideScreenTitle()
        }

    /**
     * The ?: "" keeps the title non-null when there is no host activity or no page.
     */
    override fun provideScreenTitle() = deeplinkActivity()?.providePage()?.pageNewid ?: ""

    override fun onPageResponseUpdated() {
    }
}
