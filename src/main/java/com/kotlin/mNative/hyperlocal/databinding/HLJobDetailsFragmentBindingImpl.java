/*
 * Implements the job details binding with a single boolean in place of per-variable flags. The
 * constructor maps the tagged views, variable changes in the Kotlin parent reach
 * onVariableChanged, and executeBindings pushes every variable onto its view through three static
 * helpers that wrap the core binding adapters. The included progress view is invalidated and
 * executed along with this one. setVariable accepts no ids, so variables are set only through the
 * typed properties.
 */
package com.kotlin.mNative.hyperlocal.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brivenia.core.views.CoreIconView;
import com.brivenia.core.views.CoreRatingBar;
import com.kotlin.mNative.hyperlocal.R;

import static com.brivenia.core.bindingadapter.CoreBindingAdapter.*;

/**
 * Binds the job details screen: every variable is shown by the view it names. One dirty flag: a
 * change to any variable rebinds them all.
 */
public class HLJobDetailsFragmentBindingImpl extends HLJobDetailsFragmentBinding {

    /**
     * Sized 45 to match the binding array; slot 44 takes the included progress view, whose parent
     * is the view at index 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(45);
    static {
        sIncludes.setIncludes(0, new String[]{"hl_progress_view"}, new int[]{44}, new int[]{R.layout.hl_progress_view});
    }

    private boolean mDirty = true;

    public HLJobDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 45 slots from the layout's tags: the root at 0, views at 1 to 43, and
        // the included binding at 44.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, null));
    }

    private HLJobDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0,
            (ViewPager2) b[1], (TextView) b[2], (CoreIconView) b[3], (TextView) b[4], (LinearLayout) b[5],
            (TextView) b[6], (CoreRatingBar) b[7], (TextView) b[8], (TextView) b[9], (TextView) b[10],
            (LinearLayout) b[11], (TextView) b[12], (TextView) b[13], (CoreIconView) b[14], (TextView) b[15],
            (LinearLayout) b[16], (LinearLayout) b[17], (CoreIconView) b[18], (TextView) b[19],
            (TextView) b[20], (CoreIconView) b[21], (RecyclerView) b[22], (LinearLayout) b[23],
            (CoreIconView) b[24], (TextView) b[25], (LinearLayout) b[26], (CoreIconView) b[27],
            (TextView) b[28], (LinearLayout) b[29], (CoreIconView) b[30], (TextView) b[31],
            (LinearLayout) b[32], (CoreIconView) b[33], (TextView) b[34], (View) b[35], (View) b[36],
            (RecyclerView) b[37], (RecyclerView) b[38], (RecyclerView) b[39], (RecyclerView) b[40],
            (ImageView) b[41], (TextView) b[42], (TextView) b[43], (HLProgressViewBinding) b[44]);
        // Clears each mapped view's tag; the included binding is not a View, so instanceof skips
        // it.
        for (Object view : b) {
            if (view instanceof View) ((View) view).setTag(null);
        }
        setContainedBinding(progressBarContainer);
        // Must follow the loop, which also clears the root's tag through b[0]; in the other order
        // the root would lose its binding reference.
        setRootTag(root);
        // The constructor ends with a full rebind request, so the first pass applies all
        // variables, still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        // Also invalidates the included binding, so a full refresh reaches the progress view.
        progressBarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    protected void onVariableChanged() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variables are typed Kotlin properties, so a generic setVariable call sets nothing
        // and reports that.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing before reading means a variable set during this pass marks the binding dirty
        // again and gets its own rebind.
        synchronized (this) {
            mDirty = false;
        }
        String font = getContentFont();
        String headSize = getSubHeadingTextSize();
        String contentSize = getContentTextSize();
        Integer headColor = getSubHeadingTextColor();
        Integer contentColor = getContentTextColor();
        Integer activeColor = getActiveColor();
        // Headings take the sub-heading color and size and body texts the content ones; e.g.
        // jobHeading gets headColor and headSize, jobLocation gets contentColor and contentSize.
        text(jobHeading, getJobHeadingText(), headColor, headSize, font);
        text(jobLocation, getJobLocationText(), contentColor, contentSize, font);
        text(ratingsReviewTitle, getRatingsReviewTitleText(), headColor, headSize, font);
        text(ratingCountsView, getRatingOutOfTotalCounts(), headColor, headSize, font);
        text(ratingTotalView, getRatingOutOfTotalTxt(), contentColor, contentSize, font);
        text(writeAReview, getWriteAReviewText(), activeColor, contentSize, font);
        text(summaryTitle, getSummaryTitleTxt(), headColor, headSize, font);
        text(summaryDetails, getSummaryDetailsTxt(), contentColor, contentSize, font);
        text(chargingCostView, getChargingCost(), contentColor, contentSize, font);
        // The schedule heading gets style only, keeping the text the layout gave it, with the
        // heading color but the content size.
        style(scheduleTimeHeading, headColor, contentSize, font);
        text(scheduledTodayTimings, getScheduledTodayTimingsTxt(), contentColor, contentSize, font);
        text(callTxtView, getCallTxt(), activeColor, contentSize, font);
        text(websiteTxtView, getWebsiteTxt(), activeColor, contentSize, font);
        text(directionTxtView, getDirectionTxt(), activeColor, contentSize, font);
        text(sendEquiryHeader, getSendEquiryHeaderTxt(), headColor, headSize, font);
        text(mSendEquiryView, getSendEquiryText(), getButtonTextColor(), getButtonTextSize(), font);
        text(mBtnView, getSendButtonText(), getButtonTextColor(), getButtonTextSize(), font);
        // The enquiry text and the send button both get the button background color through the
        // round-corner helper.
        setRoundCornerViewWithBorder(mSendEquiryView, null, getButtonBgColor(), null, null, null);
        setRoundCornerViewWithBorder(mBtnView, null, getButtonBgColor(), null, null, null);
        Integer iconColor = getIconColor();
        Integer iconBg = getIconBGColor();
        // Only the call, website and direction icons get a background color; the others pass null,
        // which icon() skips.
        icon(locationIcon, getLocationIconz(), contentSize, iconColor, null);
        icon(chargingCostIcon, getChargingCostIconz(), contentSize, iconColor, null);
        icon(scheduleTimeIcon, getScheduleTimeIconz(), contentSize, iconColor, null);
        icon(downArrow, getDownArrowIcon(), contentSize, iconColor, null);
        icon(callIcon, getCallIconz(), contentSize, iconColor, iconBg);
        icon(websiteIcon, getWebsiteIconz(), contentSize, iconColor, iconBg);
        icon(directionIcon, getDirectionIconz(), contentSize, iconColor, iconBg);
        icon(sendEnquiryIcon, getSendEnquiryIconz(), contentSize, iconColor, null);
        mRating.setStarColors(getStarActiveBgColor(), getStarDefaultColor());
        setRoundCornerViewWithBorder(sendEnquiryBottomLine, null, getBorderColor(), 0f, null, null);
        setRoundCornerViewWithBorder(enquiryLineView, null, getBorderColor(), 0f, null, null);
        // Boolean.TRUE.equals treats null as false, so a view hides only when its flag is true.
        mCallView.setVisibility(Boolean.TRUE.equals(isDisablePhone()) ? View.GONE : View.VISIBLE);
        mWebsiteView.setVisibility(Boolean.TRUE.equals(isDisableUrl()) ? View.GONE : View.VISIBLE);
        emailView.setVisibility(Boolean.TRUE.equals(isEmailEmpty()) ? View.GONE : View.VISIBLE);
        otherView.setVisibility(Boolean.TRUE.equals(isOtherEmpty()) ? View.GONE : View.VISIBLE);
        executeBindingsOn(progressBarContainer);
    }

    /**
     * Sets the text, then the style; TextView.setText(null) shows empty text, so an unset variable
     * blanks the view.
     */
    private static void text(TextView view, String text, Integer color, String size, String font) {
        view.setText(text);
        style(view, color, size, font);
    }

    private static void style(TextView view, Integer color, String size, String font) {
        setTextColor(view, color, null, null, null);
        setCoreContentTextSize(view, size, null);
        setCoreFont(view, font, null, null);
    }

    private static void icon(CoreIconView view, String code, String size, Integer color, Integer background) {
        setUpCoreIconView(view, code, size, null, color, null, null);
        // A null background leaves the view's current background untouched.
        if (background != null) setRoundCornerViewWithBorder(view, null, background, null, null, null);
    }
}
