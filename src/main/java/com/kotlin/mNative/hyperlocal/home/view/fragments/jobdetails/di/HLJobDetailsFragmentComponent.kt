/*
 * Dagger wiring that gives HLJobDetailsFragment its HLJobDetailsVM, taking CoreComponent as a
 * dependency and building the module around the fragment.
 */
package com.kotlin.mNative.hyperlocal.home.view.fragments.jobdetails.di

import androidx.lifecycle.ViewModelProvider
import com.brivenia.core.di.CoreComponent
import com.brivenia.core.di.FragmentScope
import com.kotlin.mNative.hyperlocal.home.view.fragments.jobdetails.view.HLJobDetailsFragment
import com.kotlin.mNative.hyperlocal.home.view.fragments.jobdetails.viewmodel.HLJobDetailsVM
import dagger.Component
import dagger.Module
import dagger.Provides

@FragmentScope
@Component(dependencies = [CoreComponent::class], modules = [HLJobDetailsFragmentModule::class])
interface HLJobDetailsFragmentComponent {
    fun inject(fragment: HLJobDetailsFragment)
}

@Module
class HLJobDetailsFragmentModule(private val fragment: HLJobDetailsFragment) {
    @Provides
    fun provideViewModel(): HLJobDetailsVM = ViewModelProvider(fragment)[HLJobDetailsVM::class.java]
}
