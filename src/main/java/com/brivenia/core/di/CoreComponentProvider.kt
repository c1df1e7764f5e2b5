package com.brivenia.core.di

import com.brivenia.core.globalmodel.BaseData

/**
 * Implemented by the Application: the manifest data and the core Dagger component.
 */
interface CoreComponentProvider {
    /**
     * May return null. Fragment.coreManifest then falls back to an empty BaseData.
     */
    fun provideManifestData(): BaseData?
    fun provideCoreComponent(): CoreComponent
}
