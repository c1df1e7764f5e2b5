package com.kotlin.mNative.hyperlocal.home.view.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.kotlin.mNative.hyperlocal.home.view.textScreen

/** The markers of "jobMarkerList", listed with their coordinates (no map renderer here). */
class MapMarkerFragment : Fragment() {
    /**
     * One line per marker, e.g. "Stop (12.5, 77.25)". With no list the text is null and the screen
     * is blank.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        textScreen(arguments?.getParcelableArrayList<ShowMapMarker>("jobMarkerList")
            ?.joinToString("\n") { "${it.mLabel} (${it.mLatitude}, ${it.mLongitude})" })
}
