/*
 * Binds the fragment's views and click handlers to an inflated layout in the ButterKnife style.
 * The constructor looks up each required view by id, casts it where a typed field is expected, and
 * stores it on the fragment. Five clickable views get debouncing listeners that all route to
 * handleClick, which tells them apart by id. The view fields keep those five views so that unbind
 * can detach their listeners and null every fragment field. A second call to unbind throws.
 */
package com.elvevan.telribex.ui.complaints;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.currency.CustomWebView;
import com.elvevan.telribex.widget.ClickRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ComplaintsSuggestionsFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    public ComplaintsSuggestionsFragment target;
    /**
     * Each of these five fields holds one clickable view: back, commit, common problem, network
     * retry and feedback title. unbind uses them to remove the listeners.
     */
    public View view2131296376;
    public View view2131296475;
    public View view2131296478;
    public View view2131296574;
    public View view2131296602;

    @UiThread
    public ComplaintsSuggestionsFragment_ViewBinding(final ComplaintsSuggestionsFragment complaintsSuggestionsFragment, View view) {
        this.target = complaintsSuggestionsFragment;
        complaintsSuggestionsFragment.mRadioGroup = Utils.findRequiredViewAsType(view, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
        complaintsSuggestionsFragment.suggestionRadioBtn = Utils.findRequiredViewAsType(view, R.id.suggestion_radio_btn, "field 'suggestionRadioBtn'", RadioButton.class);
        complaintsSuggestionsFragment.performanceIssuesRadioBtn = Utils.findRequiredViewAsType(view, R.id.performance_issues_radio_btn, "field 'performanceIssuesRadioBtn'", RadioButton.class);
        complaintsSuggestionsFragment.problemFeedbackRadioBtn = Utils.findRequiredViewAsType(view, R.id.problem_feedback_radio_btn, "field 'problemFeedbackRadioBtn'", RadioButton.class);
        complaintsSuggestionsFragment.feedbackEt = Utils.findRequiredViewAsType(view, R.id.feedback_et, "field 'feedbackEt'", EditText.class);
        complaintsSuggestionsFragment.changeSizeTv = Utils.findRequiredViewAsType(view, R.id.change_size_tv, "field 'changeSizeTv'", TextView.class);
        complaintsSuggestionsFragment.contactInformationEt = Utils.findRequiredViewAsType(view, R.id.contact_info_et, "field 'contactInformationEt'", EditText.class);
        // Looked up once as a plain View, so the same reference serves both the commitBtn field
        // and the click listener.
        View commitView = Utils.findRequiredView(view, R.id.commit_btn, "field 'commitBtn' and method 'handleClick'");
        complaintsSuggestionsFragment.commitBtn = Utils.castView(commitView, R.id.commit_btn, "field 'commitBtn'", Button.class);
        this.view2131296475 = commitView;
        // DebouncingOnClickListener ignores further clicks on any bound view until the main thread
        // re-enables it, so a quick double tap on commit reaches handleClick only once.
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                complaintsSuggestionsFragment.handleClick(view);
            }
        });
        complaintsSuggestionsFragment.mRvImage = Utils.findRequiredViewAsType(view, R.id.rv_image, "field 'mRvImage'", ClickRecyclerView.class);
        // These two need no cast because their fields are plain Views; the tab switch in
        // handleClick only shows and hides them.
        complaintsSuggestionsFragment.commonProblemView = Utils.findRequiredView(view, R.id.common_problem_view, "field 'commonProblemView'");
        complaintsSuggestionsFragment.feedbackBottomView = Utils.findRequiredView(view, R.id.feedback_bottom_view, "field 'feedbackBottomView'");
        View feedbackTittleView = Utils.findRequiredView(view, R.id.feedback_tittle, "field 'feedbackTittleTv' and method 'handleClick'");
        complaintsSuggestionsFragment.feedbackTittleTv = Utils.castView(feedbackTittleView, R.id.feedback_tittle, "field 'feedbackTittleTv'", TextView.class);
        this.view2131296602 = feedbackTittleView;
        feedbackTittleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                complaintsSuggestionsFragment.handleClick(view);
            }
        });
        View commonProblemTitleView = Utils.findRequiredView(view, R.id.common_problem, "field 'commonProblemTv' and method 'handleClick'");
        complaintsSuggestionsFragment.commonProblemTv = Utils.castView(commonProblemTitleView, R.id.common_problem, "field 'commonProblemTv'", TextView.class);
        this.view2131296478 = commonProblemTitleView;
        commonProblemTitleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                complaintsSuggestionsFragment.handleClick(view);
            }
        });
        // The web view and the empty panel views are used by loadWebUrl and by the fragment's
        // network receiver.
        complaintsSuggestionsFragment.mWebView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'mWebView'", CustomWebView.class);
        complaintsSuggestionsFragment.feedbackLayout = Utils.findRequiredViewAsType(view, R.id.feedback_layout, "field 'feedbackLayout'", LinearLayout.class);
        complaintsSuggestionsFragment.webLayout = Utils.findRequiredViewAsType(view, R.id.web_layout, "field 'webLayout'", LinearLayout.class);
        complaintsSuggestionsFragment.emptyLayout = Utils.findRequiredViewAsType(view, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
        complaintsSuggestionsFragment.mEmptyImg = Utils.findRequiredViewAsType(view, R.id.empty_img, "field 'mEmptyImg'", ImageView.class);
        complaintsSuggestionsFragment.mEmptyText = Utils.findRequiredViewAsType(view, R.id.empty_text, "field 'mEmptyText'", TextView.class);
        // Back and retry are bound for clicks only and have no fragment field, so the view field
        // here is their only reference.
        View backView = Utils.findRequiredView(view, R.id.tv_back, "method 'handleClick'");
        this.view2131296376 = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                complaintsSuggestionsFragment.handleClick(view);
            }
        });
        View networkRetryView = Utils.findRequiredView(view, R.id.network_retry, "method 'handleClick'");
        this.view2131296574 = networkRetryView;
        networkRetryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                complaintsSuggestionsFragment.handleClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clears target first, so that a repeated call falls through to the exception.
        if (this.target != null) {
            ComplaintsSuggestionsFragment complaintsSuggestionsFragment = this.target;
            this.target = null;
            // Nulls all 19 view fields that the constructor assigned on the fragment.
            complaintsSuggestionsFragment.mRadioGroup = null;
            complaintsSuggestionsFragment.suggestionRadioBtn = null;
            complaintsSuggestionsFragment.performanceIssuesRadioBtn = null;
            complaintsSuggestionsFragment.problemFeedbackRadioBtn = null;
            complaintsSuggestionsFragment.feedbackEt = null;
            complaintsSuggestionsFragment.changeSizeTv = null;
            complaintsSuggestionsFragment.contactInformationEt = null;
            complaintsSuggestionsFragment.commitBtn = null;
            complaintsSuggestionsFragment.mRvImage = null;
            complaintsSuggestionsFragment.commonProblemView = null;
            complaintsSuggestionsFragment.feedbackBottomView = null;
            complaintsSuggestionsFragment.feedbackTittleTv = null;
            complaintsSuggestionsFragment.commonProblemTv = null;
            complaintsSuggestionsFragment.mWebView = null;
            complaintsSuggestionsFragment.feedbackLayout = null;
            complaintsSuggestionsFragment.webLayout = null;
            complaintsSuggestionsFragment.emptyLayout = null;
            complaintsSuggestionsFragment.mEmptyImg = null;
            complaintsSuggestionsFragment.mEmptyText = null;
            // Each listener is removed before its reference is dropped, so the views no longer
            // hold the fragment through the anonymous listeners.
            this.view2131296475.setOnClickListener(null);
            this.view2131296475 = null;
            this.view2131296602.setOnClickListener(null);
            this.view2131296602 = null;
            this.view2131296478.setOnClickListener(null);
            this.view2131296478 = null;
            this.view2131296376.setOnClickListener(null);
            this.view2131296376 = null;
            this.view2131296574.setOnClickListener(null);
            this.view2131296574 = null;
            return;
        }
        // Reached only when target is already null, that is, on a second unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
