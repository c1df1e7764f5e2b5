/*
 * Holds a loading flag for the job details screen and turns numeric charge unit codes into unit
 * names in the page's language.
 */
package com.kotlin.mNative.hyperlocal.home.view.fragments.jobdetails.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.kotlin.mNative.hyperlocal.home.model.HyperLocalPageResponse
import com.kotlin.mNative.hyperlocal.home.view.language

class HLJobDetailsVM : ViewModel() {

    private val isLoading = MutableLiveData(false)

    /**
     * Returns the backing MutableLiveData itself, so callers can both observe and change the flag.
     */
    fun getIsLoading(): MutableLiveData<Boolean>? = isLoading

    /** The name of a charge unit ("1" hour .. "5" year) in the page's language. */
    fun getUnitValue(pageResponse: HyperLocalPageResponse, unit: String): String {
        // Codes outside "1" to "5" come back unchanged. For example, "3" looks up the key "week"
        // in languageSetting and falls back to "Week".
        val name = mapOf("1" to "Hour", "2" to "Day", "3" to "Week", "4" to "Month", "5" to "Year")[unit] ?: return unit
        return language(pageResponse, name.lowercase(), name)
    }
}
