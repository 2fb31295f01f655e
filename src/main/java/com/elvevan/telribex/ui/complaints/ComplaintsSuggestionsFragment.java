/*
 * Drives a two-tab feedback screen. One tab shows a web page loaded from the qa_url config value;
 * the other collects a feedback type, a text, a contact and up to five images. Radio and
 * text-watcher callbacks keep three flags that enable the commit button only when all are set. On
 * commit, handleClick validates the contact and the network and checks every image size. It then
 * hands each image to the presenter as a multipart upload, or, with no images, calls showImages
 * directly to build and submit a FeedBackBean.
 */
package com.elvevan.telribex.ui.complaints;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevan.telribex.R;
import com.elvevan.telribex.bean.request.FeedBackBean;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.currency.CustomWebView;
import com.elvevan.telribex.widget.ClickRecyclerView;
import com.elvevan.telribex.widget.ProgressDialog;
import com.elvevan.telribex.widget.image.ImageSelectorCustomActivity;
import com.donkingliang.imageselector.entry.RequestConfig;
import com.blankj.utilcode.util.FileUtils;

import app.ui.complaints.mvp.ComplaintsPresenter;
import app.ui.complaints.mvp.ComplaintsView;
import app.di.base.CommonUtils;
import app.di.base.PreferenceHelper;
import app.di.base.StatusBarUtils;
import app.di.base.StringUtils;
import app.util.ErrorReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Registers itself with the presenter through attachView in initViews and acts as the RadioGroup
 * listener for the type choice.
 */
public class ComplaintsSuggestionsFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, ComplaintsView {
    public Button commitBtn;
    public TextView commonProblemTv;
    public View commonProblemView;
    public TextView changeSizeTv;
    public EditText contactInformationEt;
    public RadioGroup mRadioGroup;
    public ClickRecyclerView mRvImage;
    @Inject
    public ComplaintsSuggestionsActivity hostActivity;
    public EditText feedbackEt;
    public LinearLayout feedbackLayout;
    public View feedbackBottomView;
    public TextView feedbackTittleTv;
    public RadioButton suggestionRadioBtn;
    public RadioButton performanceIssuesRadioBtn;
    public RadioButton problemFeedbackRadioBtn;
    @Inject
    public ComplaintsPresenter feedbackPresenter;
    @Inject
    public PreferenceHelper configManager;
    public CustomWebView mWebView;
    public RelativeLayout emptyLayout;
    public ImageView mEmptyImg;
    public TextView mEmptyText;
    public LinearLayout webLayout;
    public ProgressDialog progressDialog;
    /**
     * Holds the picked image paths. It is null until initViews creates it, so openImageSelector,
     * onActivityResult and the commit branch of handleClick all depend on initViews having run.
     */
    public ListRecyclerAdapter imageAdapter = null;
    /**
     * These three flags decide in updateCommitButton whether commit is enabled. The two text flags
     * follow their watchers; radioChecked is only ever set to true.
     */
    public boolean feedbackFilled = false;
    public boolean contactFilled = false;
    public boolean radioChecked = false;
    /**
     * -1 means no type has been chosen. onCheckedChanged sets 0, 1 or 2, and handleClick refuses
     * to submit while the value is still -1.
     */
    public int feedbackType = -1;
    /**
     * When connectivity drops, swaps the web page for the error panel. Only the connectivity
     * action is acted on, although initViews also registers two Wi-Fi actions.
     */
    public final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra("networkInfo");
                // Starts as connected, so a broadcast without a networkInfo extra leaves the page
                // alone. Only a NetworkInfo that is present and not both CONNECTED and available
                // flips it; for example, state DISCONNECTED gives false and shows the error panel.
                boolean connected = true;
                if (networkInfo != null && !(NetworkInfo.State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable())) {
                    connected = false;
                }
                if (!connected) {
                    // 8 is View.GONE and 0 is View.VISIBLE. Nothing in this receiver brings the
                    // page back; that happens through the network_retry branch of handleClick.
                    ComplaintsSuggestionsFragment.this.mWebView.setVisibility(8);
                    ComplaintsSuggestionsFragment.this.emptyLayout.setVisibility(0);
                    ComplaintsSuggestionsFragment.this.mEmptyImg.setImageResource(R.mipmap.ic_new_net_error);
                    ComplaintsSuggestionsFragment.this.mEmptyText.setText(2131689900);
                }
            }
        }
    };

    /**
     * Caps the selection at five images and seeds the selector with the current adapter list.
     * Request code 2 is the value that onActivityResult matches.
     */
    public final void openImageSelector() {
        RequestConfig requestConfig = new RequestConfig();
        requestConfig.maxSelectCount = 5;
        requestConfig.selected = (ArrayList) this.imageAdapter.getData();
        ImageSelectorCustomActivity.openForResult(this.hostActivity, 2, requestConfig);
    }

    /**
     * Enables commit only when a type is chosen and both texts are non-empty. For example,
     * radioChecked true with an empty contact takes the inner else and disables the button;
     * radioChecked false skips straight to the disabled state.
     */
    public final void updateCommitButton() {
        if (this.radioChecked) {
            if (this.contactFilled && this.feedbackFilled) {
                this.commitBtn.setBackgroundResource(R.drawable.shape_btn_confirm_enable);
                this.commitBtn.setEnabled(true);
                return;
            } else {
                this.commitBtn.setBackgroundResource(R.drawable.shape_btn_confirm_disable);
                this.commitBtn.setEnabled(false);
                return;
            }
        }
        this.commitBtn.setBackgroundResource(R.drawable.shape_btn_confirm_disable);
        this.commitBtn.setEnabled(false);
    }

    @Inject
    public ComplaintsSuggestionsFragment() {
    }

    /**
     * Called from the image adapter's add-click listener set up in initViews.
     */
    public static void launchImageSelector(ComplaintsSuggestionsFragment fragment) {
        fragment.openImageSelector();
    }

    @Override
    public void lazyLoad() {
        StatusBarUtils.setStatusBarColor(this.hostActivity, true, this.hostActivity.getColor(R.color.white));
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 2 is the selector request code and -1 is Activity.RESULT_OK; a cancelled result or a
        // result for any other request is ignored.
        if (i == 2) {
            if (i2 == -1) {
                ArrayList<String> arrayList = intent.getStringArrayListExtra("select_result");
                if (arrayList != null) {
                    // Appends the returned paths to the adapter list, which openImageSelector had
                    // passed to the selector as the starting selection.
                    this.imageAdapter.addData(arrayList);
                    this.imageAdapter.getData().size();
                    updateCommitButton();
                }
            }
        }
    }

    @Override
    public void showImages(List<String> list, boolean z) {
        showProgress(R.string.loading);
        FeedBackBean feedBackBean = new FeedBackBean();
        if (!StringUtils.isEmpty(this.feedbackEt.getText().toString())) {
            feedBackBean.setContent(this.feedbackEt.getText().toString());
        }
        if (!StringUtils.isEmpty(this.contactInformationEt.getText().toString())) {
            feedBackBean.setEmail(this.contactInformationEt.getText().toString());
        }
        feedBackBean.setType(this.feedbackType);
        if (z) {
            String str = "";
            for (String str2 : list) {
                str = ErrorReporter.concat(str, str2, ",");
            }
            feedBackBean.setImg(str.substring(0, str.length() - 1));
        }
        this.feedbackPresenter.submitFeedBack(feedBackBean);
    }

    /**
     * Uses the ConnectivityManager's active network; when there is no active network at all, the
     * result is false.
     */
    public final boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.hostActivity.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null ? activeNetworkInfo.isAvailable() : false;
    }

    /**
     * Dispatches on the id of whichever of the five views the binding class wired to this method.
     * i is the index that the image-size loop in the commit branch advances.
     */
    public void handleClick(View view) {
        int id = view.getId();
        int i = 0;
        if (id != R.id.commit_btn) {
            if (id != R.id.common_problem) {
                if (id != R.id.feedback_tittle) {
                    if (id != R.id.network_retry) {
                        // Back navigates through the activity first, then saves a draft through
                        // the presenter.
                        if (id == R.id.tv_back) {
                            this.hostActivity.onBackPressed();
                            this.feedbackPresenter.saveDraft("", "");
                        }
                    } else {
                        // Retry reloads the configured page when online; otherwise it shows a
                        // toast and leaves the current panel as is.
                        if (isNetworkAvailable()) {
                            loadWebUrl(this.configManager.getConfig("qa_url"));
                        } else {
                            showMessageRes(2131689830, new Object[0]);
                        }
                        this.feedbackPresenter.saveDraft("", "");
                    }
                    return;
                }
                // Feedback tab: hides the web panel, shows the form, and marks the active title
                // with size 18 against 16 for the other.
                this.webLayout.setVisibility(8);
                this.commonProblemView.setVisibility(8);
                this.feedbackLayout.setVisibility(0);
                this.feedbackBottomView.setVisibility(0);
                this.commonProblemTv.setTextSize(16.0f);
                this.feedbackTittleTv.setTextSize(18.0f);
                this.feedbackPresenter.saveDraft("", "");
            } else {
                // Common-problem tab is the mirror image. It is the only branch that passes a
                // non-empty label to saveDraft.
                this.webLayout.setVisibility(0);
                this.commonProblemView.setVisibility(0);
                this.feedbackLayout.setVisibility(8);
                this.feedbackBottomView.setVisibility(8);
                this.commonProblemTv.setTextSize(18.0f);
                this.feedbackTittleTv.setTextSize(16.0f);
                this.feedbackPresenter.saveDraft("点击常见问题按钮", "");
            }
        } else if (!Pattern.matches("1[3-9]\\d{9}|[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+", this.contactInformationEt.getText().toString())) {
            showMessageRes(R.string.please_enter_valide_contact, new Object[0]);
        } else if (!CommonUtils.isNetworkAvailable(this.hostActivity)) {
            showMessageRes(2131689980, new Object[0]);
        } else {
            // The remaining guards run in order: type chosen, feedback text, then contact text.
            if (this.feedbackType == -1) {
                showMessage("");
            } else if (StringUtils.isEmpty(this.feedbackEt.getText().toString())) {
                showMessage("");
            } else if (StringUtils.isEmpty(this.contactInformationEt.getText().toString())) {
                showMessage("");
            } else {
                // The progress dialog is shown before the size scan; the too-large branch hides it
                // again.
                showProgress(R.string.loading);
                if (this.imageAdapter.getData().size() > 0) {
                    // The while loop walks i over the list, and both of its branches end in break.
                    // The upload branch is reached only when i equals the list size.
                    while (true) {
                        if (i < this.imageAdapter.getData().size()) {
                            File file = new File((String) this.imageAdapter.getData().get(i));
                            // An image larger than 8 MB stops the submit before any image is uploaded
                            if (file.length() > 8388608) {
                                hideLoading();
                                showMessage(getString(R.string.warning_image_too_large));
                                break;
                            }
                            i++;
                        } else {
                            for (String path : this.imageAdapter.getData()) {
                                File file = new File(path);
                                // Each file becomes one multipart form part named file, carrying
                                // its own name and a generic binary media type. The total image
                                // count is passed along with every upload.
                                this.feedbackPresenter.uploadImage2(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file)).build(), this.imageAdapter.getData().size());
                            }
                            break;
                        }
                    }
                } else {
                    // With no images, the form is submitted straight away, without an image list.
                    showImages(null, false);
                }
            }
            // A draft is saved after every attempt that passes the contact and network checks,
            // including one stopped by a large image.
            this.feedbackPresenter.saveDraft("", "");
        }
    }

    /**
     * When online, shows the web view and loads the URL after clearing the WebView cache,
     * including disk files because of the true argument. When offline, shows the empty panel
     * without changing its image or text.
     */
    public final void loadWebUrl(String str) {
        if (isNetworkAvailable()) {
            this.mWebView.setVisibility(0);
            this.emptyLayout.setVisibility(8);
            this.mWebView.clearCache(true);
            this.mWebView.loadUrl(str);
            return;
        }
        this.mWebView.setVisibility(8);
        this.emptyLayout.setVisibility(0);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        this.radioChecked = true;
        updateCommitButton();
        if (i == R.id.problem_feedback_radio_btn) {
            updateRadioButtons(false, false, true);
            this.feedbackType = 2;
        } else if (i == R.id.performance_issues_radio_btn) {
            updateRadioButtons(false, true, false);
            this.feedbackType = 1;
        } else if (i == R.id.suggestion_radio_btn) {
            updateRadioButtons(true, false, false);
            this.feedbackType = 0;
        }
    }

    /**
     * Each flag drives its button's checked state, its checked or unchecked background, and a
     * white or tx_up_2 text colour. Each caller in this fragment passes exactly one true.
     */
    public final void updateRadioButtons(boolean z1, boolean z2, boolean z3) {
        this.suggestionRadioBtn.setChecked(z1);
        this.performanceIssuesRadioBtn.setChecked(z2);
        this.problemFeedbackRadioBtn.setChecked(z3);
        this.suggestionRadioBtn.setBackgroundResource(z1 ? R.drawable.shape_btn_reason_option_checked : R.drawable.shape_btn_reason_option_unchecked);
        this.performanceIssuesRadioBtn.setBackgroundResource(z2 ? R.drawable.shape_btn_reason_option_checked : R.drawable.shape_btn_reason_option_unchecked);
        this.problemFeedbackRadioBtn.setBackgroundResource(z3 ? R.drawable.shape_btn_reason_option_checked : R.drawable.shape_btn_reason_option_unchecked);
        this.suggestionRadioBtn.setTextColor(z1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.tx_up_2));
        this.performanceIssuesRadioBtn.setTextColor(z2 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.tx_up_2));
        this.problemFeedbackRadioBtn.setTextColor(z3 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.tx_up_2));
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter and deletes a laopai folder at the root of external storage. It
        // then unregisters the receiver from the same activity that initViews registered it on.
        this.feedbackPresenter.detachView();
        FileUtils.delete(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/laopai/"));
        super.onDestroy();
        this.hostActivity.unregisterReceiver(this.networkReceiver);
    }

    @Override
    public void finishPage() {
    }

    @Override
    public void onSubmitSuccess() {
        // Dismisses the progress dialog if it is showing, then finishes the host activity, which
        // closes the whole screen.
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        this.hostActivity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_complaints_suggestions;
    }

    @Override
    public void initViews() {
        // Order matters here: the receiver and page load come first, and the presenter is attached
        // before the progress dialog is created.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.hostActivity.registerReceiver(this.networkReceiver, intentFilter);
        loadWebUrl(this.configManager.getConfig("qa_url"));
        this.mRadioGroup.setOnCheckedChangeListener(this);
        this.feedbackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Shows the current length out of 100; for example, 42 typed characters display as
                // 42/100.
                ComplaintsSuggestionsFragment.this.changeSizeTv.setText(String.valueOf(charSequence.length()).concat("/100"));
                ComplaintsSuggestionsFragment.this.setFeedbackFilled(charSequence.length() > 0);
            }
        });
        this.contactInformationEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                ComplaintsSuggestionsFragment.this.setContactFilled(charSequence.length() > 0);
            }
        });
        ArrayList<String> arrayList = new ArrayList<>();
        // The adapter starts from an empty list; picked paths are appended later in
        // onActivityResult.
        this.imageAdapter = new ListRecyclerAdapter(this.hostActivity);
        this.imageAdapter.addData(arrayList);
        this.mRvImage.setAdapter(this.imageAdapter);
        this.imageAdapter.setOnItemClickListener(new ListRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onImageClick(int position, ImageView view) {
            }

            @Override
            public void onDeleteClick(int position, ImageView view) {
                // Removing an image does not touch the commit button, because images are not part
                // of its enabling condition.
                ComplaintsSuggestionsFragment.this.imageAdapter.removeItem(position);
            }

            @Override
            public void onAddClick(int position, RelativeLayout view) {
                ComplaintsSuggestionsFragment.launchImageSelector(ComplaintsSuggestionsFragment.this);
            }
        });
        // The dialog is created only after this line, and showProgress checks for null, so an
        // earlier call simply shows nothing.
        this.feedbackPresenter.attachView(this);
        this.progressDialog = new ProgressDialog(this.hostActivity);
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public boolean handleKeyUp(int i, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void showMessage(String str) {
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.hostActivity, str, 0).show();
    }

    @Override
    public void showMessageRes(int i, Object... objArr) {
        // Formats the string resource with objArr before showing it as a short toast.
        Toast.makeText(this.hostActivity, getString(i, objArr), 0).show();
    }

    public void showProgress(int i) {
        // Does nothing until initViews has created the dialog; otherwise sets the message from the
        // resource id and shows it.
        if (this.progressDialog != null) {
            this.progressDialog.setMessage(getString(i));
            this.progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    public void setContactFilled(boolean contactFilled2) {
        // Each setter stores its flag and immediately re-evaluates the commit button, so typing
        // and clearing a field keep the button in step.
        this.contactFilled = contactFilled2;
        updateCommitButton();
    }

    public void setFeedbackFilled(boolean feedbackFilled2) {
        this.feedbackFilled = feedbackFilled2;
        updateCommitButton();
    }
}
