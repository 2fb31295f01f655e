/*
 * Lets the user type an exchange code and redeem it against one of their phone instances. A text
 * watcher keeps the field to letters and digits. The commit button hides the keyboard and asks the
 * presenter to load book records. showBooks, the view callback that takes a list of phone
 * instances, then picks the target phone: with no eligible instance or exactly one it calls
 * presenter.exchange at once, and with several it opens the list dialog, whose item click makes
 * that call. initViews must run first, since it attaches the presenter and builds both dialogs.
 */
package com.elvevan.telribex.ui.exchangcode;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elvevan.telribex.R;
import com.elvevan.telribex.bean.response.BooksRecordRespBean;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.login.LoginActivity;
import com.elvevan.telribex.widget.ListDialog;
import com.elvevan.telribex.widget.ProgressDialog;
import com.elvevan.telribex.widget.TitleBar;

import app.exchange.mvp.ExchangeCodePresenter;
import app.exchange.mvp.ExchangeCodeView;
import app.di.base.StatusBarUtils;
import app.core.base.widget.SafeClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class ExchangeCodeFragment extends BaseFragment implements ExchangeCodeView {

    public Button commitBt;

    public EditText exchangeCodeEt;
    
    public TitleBar mTitleBar;
    
    /**
     * Set in beforeTextChanged and read in afterTextChanged to decide whether the field has gone
     * past 8 characters.
     */
    public CharSequence lastText;
    
    public int selectionStart;
    
    public int selectionEnd;
    
    @Inject
    public ExchangeCodePresenter presenter;
    
    @Inject public ExchangeCodeFragment() {}
    
    @Inject
    public ExchangeCodeActivity activity;
    
    public ProgressDialog progressDialog;

    public ListDialog listDialog;
    
    @Override
    public void lazyLoad() {
        StatusBarUtils.setStatusBarColor(activity, true,
                activity.getColor(R.color.page_bg));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exchange_code;
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        return false;
    }
    
    /**
     * Hides the soft keyboard through the code field's window token, then starts the record load
     * that comes before any exchange.
     */
    public final SafeClickListener commitClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(exchangeCodeEt.getWindowToken(),0);
            presenter.loadBookRecords();
        }
    };

    @Override
    public void showError(int resId) {
        Toast.makeText(activity, getActivity().getResources().getString(resId), Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens LoginActivity without finishing the host activity.
     */
    @Override
    public void onTokenInvalid() {
        Intent intent = new Intent(activity, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }
    
    /**
     * Removes every character outside a-z, A-Z and 0-9, so "ab-12 c" becomes "ab12c" and an
     * all-symbol input becomes empty; the input must not be null.
     */
    public String stripInvalidChars(String character) {
        Matcher matcher = Pattern.compile("[^a-zA-Z0-9]").matcher(character);
        character = matcher.replaceAll("");// keep only letters and digits
        return character.trim();
    }

    /**
     * progressDialog is null if initViews never ran, hence the check; the presenter is detached
     * before the base class tears down.
     */
    @Override
    public void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void initViews() {
        // A title bar click with view id 0 acts as back; other ids are ignored.
        mTitleBar.setOnTitleBarClickListener((viewId, view) -> {
            if (viewId == 0) {
                activity.onBackPressed();
            }
        });
        mTitleBar.setTitleText(getString(R.string.exchange_code));
        // Attached before any listener below can send a request through the presenter.
        presenter.attachView(this);
        
        exchangeCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText below fires this watcher again; the second pass finds nothing to strip,
                // so the equals check ends the recursion. Pasting "AB-CD" leaves "ABCD" with the
                // cursor at 4.
                String character = exchangeCodeEt.getText().toString();
                String newCharacter = stripInvalidChars(character);
                if (!character.equals(newCharacter)) {
                    exchangeCodeEt.setText(newCharacter);
                    exchangeCodeEt.setSelection(newCharacter.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the text seen in beforeTextChanged is longer than 8, the range from
                // selectionStart - 1 to selectionEnd (the character before the cursor) is removed
                // and the field is rewritten with the earlier cursor position.
                selectionStart = exchangeCodeEt.getSelectionStart();
                selectionEnd = exchangeCodeEt.getSelectionEnd();
                if (lastText.length() > 8) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    exchangeCodeEt.setText(s);
                    exchangeCodeEt.setSelection(tempSelection);
                }
            }
        });
        commitBt.setOnClickListener(commitClickListener);
        progressDialog = new ProgressDialog(activity);
        listDialog = new ListDialog(activity);
        // A chosen row carries its PhoneInstanceListBean as dataObjects[0]; that phoneId and the
        // current field text go to presenter.exchange. A null item does nothing, and a failed cast
        // or other exception is only printed. Always returns false.
        listDialog.itemClickListener = (parent, view, position, dataObjects) -> {
            try {
                BooksRecordRespBean.DataBean.PhoneInstanceListBean phoneInstanceListBean = (BooksRecordRespBean.DataBean.PhoneInstanceListBean)dataObjects[0];
                if(null!=phoneInstanceListBean) {
                    String phoneId = phoneInstanceListBean.getPhoneId();
                    presenter.exchange(exchangeCodeEt.getText().toString(), phoneId);
                }
            } catch(Exception exp) {
                exp.printStackTrace();
            }
            return false;
        };
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The progress dialog doubles as the loading indicator: the string resource becomes its
     * message, and hideLoading dismisses it.
     */
    @Override
    public void showMessageRes(int resId) {
        progressDialog.setMessage(getString(resId));
        progressDialog.show();
    }
    
    /**
     * Holds the list from the latest showBooks call; it is cleared on each call, so entries never
     * pile up across requests.
     */
    public List<BooksRecordRespBean.DataBean.PhoneInstanceListBean> phoneInstances = new ArrayList<>();
    

    @Override
    public void showBooks(List<BooksRecordRespBean.DataBean.PhoneInstanceListBean> books) {
        // Copying into phoneInstances makes a null argument behave like an empty list.
        phoneInstances.clear();
        if(null!=books) {
            phoneInstances.addAll(books);
        }
        if(phoneInstances.size()>0){
            List<BooksRecordRespBean.DataBean.PhoneInstanceListBean> enableBooks = new ArrayList<>();
            // Null entries and entries with source type 2 are dropped; instances with source types
            // 1, 2 and 3 leave two, so the list dialog opens.
            for (BooksRecordRespBean.DataBean.PhoneInstanceListBean book: phoneInstances) {
                if(null!=book) {
                    if(book.getSourceType()!=2) {
                        enableBooks.add(book);
                    }
                }
            }
            // With no eligible instance the exchange goes ahead with an empty phone id, the same
            // call made for an empty list below.
            if(enableBooks.size()==0){
                String code = exchangeCodeEt.getText().toString();
                presenter.exchange(code, "");
            }else if(enableBooks.size()==1) {
                String phoneId = enableBooks.get(0).getPhoneId();
                presenter.exchange(exchangeCodeEt.getText().toString(), phoneId);
            } else {
                // Several instances: the dialog gets the filtered list and a title. Its adapter
                // and title view may not exist yet, so each is updated only when it is non-null.
                listDialog.items = enableBooks;
                RecyclerView.Adapter adapter = listDialog.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                listDialog.title = getString(R.string.to_which);
                String title = listDialog.title;
                if (title != null) {
                    TextView titleView = listDialog.mTxtTitle;
                    if (titleView != null) {
                        titleView.setText(title);
                    }
                }
                listDialog.show();
            }
        } else {
            String code = exchangeCodeEt.getText().toString();
            presenter.exchange(code, "");
        }
    }
}
