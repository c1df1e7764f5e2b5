/*
 * Models of a job listing that pass between screens as Parcelables by writing the whole object as
 * one Gson JSON string. Job and JobInfo extend JsonParcelable and take their CREATOR from
 * jsonCreator, which parses that string back into the reified class. WorkingHours, one list of
 * time strings per weekday, and WorkingHoursEditable ride inside that JSON without being
 * Parcelable themselves.
 */
package com.kotlin.mNative.hyperlocal.home.view.fragments.subcategory.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/** A job (listing) of a hyperlocal page. */
class Job : JsonParcelable() {
    var header: String? = null
    var address: String? = null
    var summary: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var chargingCost: String? = null
    var charge_unit: String? = null
    var other_value: String? = null
    var avgReview: String? = null
    var totalReview: String? = null
    var hideCalls: Int? = null
    var hideUrls: Int? = null
    var images: List<String>? = null
    var jobInfo: List<JobInfo>? = null
    /** The opening hours as 12-hour ranges ("9:00 AM - 1:00 PM") and as 24-hour ones. */
    var workingHours: List<WorkingHours>? = null
    var displayWorkingHours: List<WorkingHours>? = null
    var workingHoursEditable: WorkingHoursEditable? = null

    companion object {
        @JvmField
        val CREATOR = jsonCreator<Job>()
    }
}

/** A contact line of a job: type is call, email, url or otherInfo. */
class JobInfo(var type: String? = null, var icon: String? = null, var label: String? = null, var value: String? = null) :
    JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = jsonCreator<JobInfo>()
    }
}

class WorkingHours {
    var monday: List<String>? = null
    var tuesday: List<String>? = null
    var wednesday: List<String>? = null
    var thursday: List<String>? = null
    var friday: List<String>? = null
    var saturday: List<String>? = null
    var sunday: List<String>? = null
}

class WorkingHoursEditable {
    var app_schedule_status: Int? = null
}

/** Parcels a model as its JSON. */
abstract class JsonParcelable : Parcelable {
    override fun describeContents() = 0
    /**
     * The whole object, nested lists included, becomes a single string, so the reading side must
     * use the matching CREATOR to parse it back into the same class.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))
}

/**
 * The reified type needs an inline function, and each call site builds a Creator for its own
 * concrete class.
 */
inline fun <reified T> jsonCreator() = object : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = Gson().fromJson(source.readString(), T::class.java)
    // Returns an array of the requested size filled with nulls, as Parcelable.Creator expects.
    override fun newArray(size: Int) = arrayOfNulls<T>(size)
}
