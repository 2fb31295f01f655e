/*
 * Runs the account-and-password login form. The presenter is attached in initViews and detached in
 * onDestroy, and its results come back through the PasswordLoginView callbacks. fillHistory loads
 * saved accounts into a dropdown, showMessageRes and hideLoading drive a progress dialog, and
 * finishLogin opens MainActivity. Text watchers enable the commit button only while both fields
 * hold text and show or hide the dropdown and clear button as the account changes. handleClick,
 * wired from the binding class, routes every tap.
 */
package com.elvevan.telribex.ui.password;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.forget.ForgetActivity;
import com.elvevan.telribex.ui.login.LoginMessageActivity;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.ui.register.RegisterActivity;
import com.elvevan.telribex.widget.ProgressDialog;

import account.password.PasswordLoginPresenter;
import account.password.PasswordLoginView;
import app.di.base.CommonUtils;
import app.di.base.PreferenceHelper;
import app.di.base.StringUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PasswordLoginFragment extends BaseFragment implements PasswordLoginView {

    public EditText loginAccountEt;
    public EditText loginPasswordEt;
    public ImageView deleteView;
    public ImageView mPasswordImgSee;
    public ListView mPhoneNumList;
    public Button btnCommit;

    @Inject
    public PasswordLoginActivity activity;
    @Inject
    public PasswordLoginPresenter presenter;

    /**
     * Saved accounts shown in the dropdown, set by fillHistory in reverse of their stored order;
     * the account watcher reads its length and first entry.
     */
    public String[] phoneNumbers;
    public ProgressDialog progressDialog;
    /**
     * Tracks the eye toggle: false means the password is masked.
     */
    public boolean passwordVisible = false;

    @Inject
    public PasswordLoginFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_password_login;
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Hides the soft keyboard before a login attempt. HIDE_NOT_ALWAYS leaves it up only if it was
     * shown with SHOW_FORCED.
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(loginPasswordEt.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void onDestroy() {
        // The dialog exists only after initViews. Dismissing it here keeps a showing dialog from
        // staying attached to a window that is going away.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void initViews() {
        presenter.attachView(this);
        // A single dialog is created here and reused by showMessageRes and hideLoading.
        progressDialog = new ProgressDialog(activity);
        loginAccountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String account = loginAccountEt.getText().toString();
                // The dropdown shows while the account field has text and the first saved entry is
                // non-empty. An empty history splits into a single empty string, so the dropdown
                // stays hidden.
                if (loginAccountEt.getText().toString().length() > 0 && phoneNumbers.length > 0
                        && !TextUtils.isEmpty(phoneNumbers[0])) {
                    mPhoneNumList.setVisibility(View.VISIBLE);
                } else {
                    mPhoneNumList.setVisibility(View.GONE);
                }
                // s is the account text, so commit is enabled only when both fields hold at least
                // one character; the password watcher makes the mirrored check.
                if (loginPasswordEt.getText().toString().length() > 0 && s.toString().length() > 0) {
                    btnCommit.setEnabled(true);
                } else {
                    btnCommit.setEnabled(false);
                }
                // The clear button is visible exactly while the account field has text.
                if (account.length() > 0) {
                    deleteView.setVisibility(View.VISIBLE);
                } else {
                    deleteView.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                String acount = s.toString().trim();
                // afterTextChanged runs after onTextChanged, so an account that looks complete
                // hides the dropdown again even if onTextChanged has just shown it. Complete means
                // a phone number by StringUtils, or exactly 11 characters after trimming.
                if (StringUtils.isPhoneNumber(acount) || acount.length() == 11) {
                    mPhoneNumList.setVisibility(View.GONE);
                }
            }

        });
        loginPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same rule as the account watcher, evaluated from the password side so that
                // editing either field updates the button.
                if (loginAccountEt.getText().toString().length() > 0 && s.toString().length() > 0) {
                    btnCommit.setEnabled(true);
                } else {
                    btnCommit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text runs the account watcher, which hides this button and the
                // dropdown and disables commit.
                loginAccountEt.setText("");
            }
        });

    }

    @Override
    public void fillHistory(String history, String account) {
        String userNames;
        // A history with no comma and longer than 8 characters loses its last 8 characters, and
        // the rest is Base64-decoded into the comma-separated list; for example, a 24-character
        // value decodes its first 16. A history with a comma, or of 8 characters or fewer, is
        // split as it is.
        if (!history.contains(",") && history.length() > 8) {
            String prefix = history.substring(0, history.length() - 8);
            byte[] bytes = Base64.decode(prefix.getBytes(), Base64.DEFAULT);
            userNames = new String(bytes);
        } else {
            userNames = history;
        }
        phoneNumbers = userNames.split(",");
        // Arrays.asList is backed by phoneNumbers, so reversing the list reverses the array
        // itself. The adapter and the click handler both read that reversed array, so "a,b,c" is
        // listed as c, b, a.
        List<String> list = Arrays.asList(phoneNumbers);
        Collections.reverse(list);
        mPhoneNumList.setAdapter(new ArrayAdapter(activity, R.layout.item_phone_num, phoneNumbers));
        mPhoneNumList.setOnItemClickListener((parent, view, position, id) -> {
            // Picking an entry fills the account field and moves the cursor to its end. setText
            // also runs the account watcher, so the list is hidden only after that, keeping it
            // closed whatever the watcher decided.
            loginAccountEt.setText(phoneNumbers[position]);
            loginAccountEt.setSelection(phoneNumbers[position].length());
            mPhoneNumList.setVisibility(View.GONE);
        });
        // A non-empty account argument prefills the field, and the clear button is shown for it.
        if (!TextUtils.isEmpty(account)) {
            loginAccountEt.setText(account);
            deleteView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorRes(int res) {
        // The message is resolved through getActivity(), while the toast is shown on the injected
        // activity.
        String msg = getActivity().getResources().getString(res);
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessageRes(int messageRes) {
        // The single dialog gets its message replaced on each call and stays up until hideLoading
        // dismisses it.
        progressDialog.setMessage(getString(messageRes));
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void finishLogin() {
        Intent intent = new Intent(activity, MainActivity.class);
        // from_login_page is stored in preferences before MainActivity starts. Finishing the host
        // activity removes the login screen from the back stack.
        PreferenceHelper mHelper = new PreferenceHelper(activity);
        mHelper.putBoolean("from_login_page", true);
        startActivity(intent);
        activity.finish();
    }

    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.password_login_eye_see_img:
                // Toggling swaps between plain and masked text and between the two eye icons. The
                // cursor is then moved to the end of the password.
                if (!passwordVisible) {
                    passwordVisible = true;
                    loginPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mPasswordImgSee.setBackgroundResource(R.mipmap.eye_see);
                } else {
                    passwordVisible = false;
                    loginPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPasswordImgSee.setBackgroundResource(R.mipmap.eye_no_see);
                }
                loginPasswordEt.setSelection(loginPasswordEt.getText().length());
                break;
            case R.id.login_message_tv:
                Intent intent = new Intent();
                intent.setClass(activity, LoginMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.commit_btn:
                hideKeyboard();
                // Without a network connection no login request is sent; an error toast is shown
                // and the method returns.
                if (!CommonUtils.isNetworkAvailable(activity)) {
                    showErrorRes(R.string.net_disconnected);
                    return;
                }
                // The field contents are passed as typed, without trimming.
                presenter.login(loginAccountEt.getText().toString(), loginPasswordEt.getText().toString());
                break;
            case R.id.forget_password_tv:
                openRegisterOrForget(false);
                break;
            case R.id.back_img_view:
                activity.onBackPressed();
                break;
            case R.id.register_tv:
                openRegisterOrForget(true);
                break;
        }
    }

    /**
     * Starts RegisterActivity when isRegister is true and ForgetActivity otherwise.
     */
    public final void openRegisterOrForget(boolean isRegister) {
        if (isRegister) {
            startActivity(new Intent(activity, RegisterActivity.class));
        } else {
            startActivity(new Intent(activity, ForgetActivity.class));
        }
    }
}
