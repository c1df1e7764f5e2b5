/*
 * A map marker with an index, a label and coordinates that moves between screens as a Parcelable.
 * It writes its four fields in a fixed order, and CREATOR reads them back in that same order.
 */
package com.kotlin.mNative.hyperlocal.home.view.maps;

import android.os.Parcel;
import android.os.Parcelable;

/** A labelled point to show on the map screen. */
public class ShowMapMarker implements Parcelable {

    private int index;
    private String mLabel;
    private double mLatitude;
    private double mLongitude;

    public ShowMapMarker() {
    }

    /**
     * Kotlin callers see these getters as properties named mLabel, mLatitude and mLongitude, as in
     * it.mLabel.
     */
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public String getMLabel() { return mLabel; }
    public void setMLabel(String label) { this.mLabel = label; }
    public double getMLatitude() { return mLatitude; }
    public void setMLatitude(double latitude) { this.mLatitude = latitude; }
    public double getMLongitude() { return mLongitude; }
    public void setMLongitude(double longitude) { this.mLongitude = longitude; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match createFromParcel exactly: int, string, double, double.
        // Reordering either side shifts every later read.
        dest.writeInt(index);
        dest.writeString(mLabel);
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
    }

    public static final Creator<ShowMapMarker> CREATOR = new Creator<ShowMapMarker>() {
        @Override
        public ShowMapMarker createFromParcel(Parcel in) {
            // The creator sets fields directly on a new instance from the no-argument constructor,
            // and a null label round-trips as null through writeString and readString.
            ShowMapMarker marker = new ShowMapMarker();
            marker.index = in.readInt();
            marker.mLabel = in.readString();
            marker.mLatitude = in.readDouble();
            marker.mLongitude = in.readDouble();
            return marker;
        }

        @Override
        public ShowMapMarker[] newArray(int size) { return new ShowMapMarker[size]; }
    };
}
