/*
 * Lists the entries of a review page and routes taps to the in-app review screen or to a web page.
 * The page JSON arrives as a fragment argument and is parsed once in onViewCreated into
 * reviewPageResponse. Each provideList entry becomes a CommonPageModel row for the inherited
 * recycler view, unless the 404 flag is set. onRecyclerViewItemClick reads the same parsed list by
 * position, so row positions line up with provideList indices. The screen title and the web view
 * title both come from the manifest page whose id is pageIdentifier.
 */
package com.kotlin.mNative.activity.home.fragments.review.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.google.gson.Gson
import com.kotlin.mNative.activity.home.fragments.pages.commonpage.model.CommonPageModel
import com.kotlin.mNative.activity.home.fragments.pages.commonpage.view.ui.CommonPageRecyclerViewFragment
import com.kotlin.mNative.activity.home.fragments.pages.errorpage.ErrorPage404Fragment
import com.kotlin.mNative.activity.home.fragments.pages.website.common.CommonWebViewFragment
import com.kotlin.mNative.activity.home.fragments.review.model.pagedata.ReviewPageData
import com.kotlin.mNative.di.DaggerCommonFragmentComponent
import com.brivenia.core.database.roomdatabase.AppDatabase
import com.brivenia.core.extensions.toJSONObject
import com.brivenia.core.extensions.isValidForCommonWebView
import com.brivenia.core.extensions.providePageData
import com.brivenia.core.ui.extensions.coreComponent
import com.brivenia.core.utils.AppySharedPreference

import javax.inject.Inject

class AppReviewCommonFragment: CommonPageRecyclerViewFragment() {

    var pageIdentifier    : String? = null
    var pageData : String? = null

    @Inject
    lateinit var appDatabase : AppDatabase

    @Inject
    lateinit var appSyncClient    : AWSAppSyncClient

    @Inject
    lateinit var appyPreference   : AppySharedPreference

    var reviewPageResponse:ReviewPageData?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = super.onCreateView(inflater, container, savedInstanceState)

    /**
     * Injection runs here, before onViewCreated, so the injected fields are set before any view
     * work uses them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerCommonFragmentComponent
                .builder()
                .coreComponent(coreComponent())
                .build()
                .inject(this)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mProgress.visibility = View.GONE
        pageIdentifier = arguments?.getString("pageIdentifier")
        pageData  = arguments?.getString("pageData","")
        // If the fragment has no arguments, pageData is null, Gson returns null and the page shows
        // as an empty list.
        reviewPageResponse = Gson().fromJson<ReviewPageData>(
            pageData,
            ReviewPageData::class.java
        )
        val adapterData: MutableList<CommonPageModel> = mutableListOf()

        // A missing response or a null provideList leaves the list empty.
        if (reviewPageResponse?.provideList?.isNotEmpty() == true) {
            // Entries are added in provideList order, so adapter position i is entry i; the click
            // handler depends on this.
            for (i in 0 until reviewPageResponse!!.provideList!!.size) {
                val jsonObject = reviewPageResponse?.provideList?.get(i)?.toJSONObject()
                val model = CommonPageModel()
                jsonObject!!.let {
                    // optString gives an empty string for a missing key, so an entry without a
                    // name still produces a row.
                    model.name = it.optString("name")
                    model.identifire = it.optString("identifire")
                    model.iconName = it.optString("iconName")
                    model.iconType = it.optString("iconType")
                    adapterData.add(model)
                }
            }
        }

        // A null flag becomes the text "null", which fails this check, so only a value of "1"
        // shows the 404 page instead of the list.
        if (reviewPageResponse?.provideShow404Page.toString().equals("1",ignoreCase = true))
            addFragmentWithOutBackStack(ErrorPage404Fragment())
        else
            doRefresh(adapterData)

    }

    override fun onRecyclerViewItemClick(view: View, position: Int) {
        // Identifiers other than "review" and "yelp" do nothing on tap.
        when (reviewPageResponse?.provideList?.get(position)?.identifire) {

            "review" -> {
                val bundle = Bundle()
                bundle.putString("pageIdentifier", pageIdentifier)
                val fragment = ReviewFragment()
                // Only pageIdentifier is passed on, and ReviewFragment gets the common-page
                // navigation flag added to its arguments.
                fragment.arguments = addCommonPageNavigationFlag(bundle)
                addFragment(fragment)
            }
            "yelp" -> {

                val page = manifestData.providePageData(pageIdentifier)
                page?.let {
                    // This return leaves the whole click handler, because let is inline, when the
                    // page has no pageNewid.
                    val title = it.pageNewid?:return
                    if (activity == null) return@let
                    // The entry's provideValue is used as the URL; a missing value becomes an
                    // empty string before it is checked.
                    if (activity!!.isValidForCommonWebView(reviewPageResponse?.provideList?.get(position)?.provideValue?:"")) {

                        addFragment(
                            CommonWebViewFragment.newInstance(
                                title,
                                reviewPageResponse?.provideList?.get(position)?.provideValue ?: "",
                                "1"
                            ).also { fragment ->
                                fragment.arguments = addCommonPageNavigationFlag(fragment.arguments ?: Bundle())
                            }
                        )
                    }
                }

            }


        }
    }


    @SuppressLint("CheckResult")
    override fun doRefresh(adapterData: MutableList<*>) {
        super.doRefresh(adapterData)
    }

    override fun isBackIconVisible(): Boolean  = true

    /**
     * This is the same pageNewid that the yelp branch uses as the web view title.
     */
    override fun provideScreenTitle() = manifestData.providePageData(pageIdentifier)?.pageNewid

}
