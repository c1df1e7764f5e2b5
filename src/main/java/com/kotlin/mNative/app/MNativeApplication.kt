/*
 * Both provider methods return fields that onCreate sets, so neither may be called before it runs;
 * provideCoreComponent would throw on the unset lateinit.
 */
package com.kotlin.mNative.app

import android.app.Application
import com.brivenia.core.di.CoreComponent
import com.brivenia.core.di.CoreComponentProvider
import com.brivenia.core.di.DaggerCoreComponent
import com.brivenia.core.extensions.convertIntoModel
import com.brivenia.core.globalmodel.BaseData

/**
 * Reads the app's manifest data (assets/manifest_data.json) and builds the core component.
 */
class MNativeApplication : Application(), CoreComponentProvider {

    private var manifestData: BaseData? = null
    private lateinit var coreComponent: CoreComponent

    override fun onCreate() {
        super.onCreate()
        // use closes the stream even if reading fails; a missing asset or a read error throws and
        // stops onCreate.
        manifestData = assets.open("manifest_data.json").bufferedReader().use { it.readText() }
            .convertIntoModel(BaseData::class.java)
        coreComponent = DaggerCoreComponent.factory().create(this)
    }

    override fun provideManifestData(): BaseData? = manifestData

    override fun provideCoreComponent(): CoreComponent = coreComponent
}
