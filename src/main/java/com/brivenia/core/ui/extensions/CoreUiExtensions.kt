/*
 * Shortcuts from activities and fragments to the Application's manifest data and core component.
 */
package com.brivenia.core.ui.extensions

import android.app.Activity
import androidx.fragment.app.Fragment
import com.brivenia.core.di.CoreComponent
import com.brivenia.core.extensions.coreComponentProvider
import com.brivenia.core.globalmodel.BaseData

fun Activity.coreManifest(): BaseData? = coreComponentProvider()?.provideManifestData()

/**
 * Never null: a missing manifest becomes an empty BaseData.
 */
fun Fragment.coreManifest(): BaseData = requireActivity().coreManifest() ?: BaseData()

/**
 * Throws when the Application does not implement CoreComponentProvider.
 */
fun Fragment.coreComponent(): CoreComponent = requireContext().coreComponentProvider()!!.provideCoreComponent()
