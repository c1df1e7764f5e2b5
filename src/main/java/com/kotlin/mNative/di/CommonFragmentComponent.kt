/*
 * Dagger component with fragment scope that builds on CoreComponent's bindings to inject
 * AppReviewCommonFragment.
 */
package com.kotlin.mNative.di

import com.brivenia.core.di.CoreComponent
import com.brivenia.core.di.FragmentScope
import com.kotlin.mNative.activity.home.fragments.review.view.AppReviewCommonFragment
import dagger.Component

@FragmentScope
@Component(dependencies = [CoreComponent::class])
interface CommonFragmentComponent {
    fun inject(fragment: AppReviewCommonFragment)
}
