/*
 * Shows the member's user name, the count of phone instances and a pager of those instances.
 * initViews shows a progress dialog, attaches the presenter and asks it to load records, and the
 * presenter's results come back through the view callbacks. onDestroy dismisses the dialog and
 * detaches the presenter.
 */
package com.elvevan.telribex.ui.member;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.elvevan.telribex.bean.response.BooksRecordRespBean;
import com.elvevan.telribex.ui.adapter.ViewPagerTwoMemberAdapter;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.login.LoginActivity;
import com.elvevan.telribex.widget.ProgressDialog;
import com.elvevan.telribex.widget.TitleBar;
import com.elvevan.telribex.widget.WrapContentHeightViewPager;

import app.membercenter.MemberCenterPresenter;
import app.membercenter.MemberCenterView;
import app.di.base.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemberCenterFragment extends BaseFragment implements MemberCenterView {

    /**
     * The injected host activity is the context for the dialog, toasts, adapter and back button.
     */
    @Inject
    public MemberCenterActivity activity;
    @Inject
    public MemberCenterPresenter presenter;
    public TitleBar mTitleBar;

    public TextView memberPhoneTv;
    public TextView memberPhoneSizeTv;
    public WrapContentHeightViewPager vpShow;

    public List<BooksRecordRespBean.DataBean.PhoneInstanceListBean> phoneList = new ArrayList<>();

    public ViewPagerTwoMemberAdapter adapter;

    @Inject
    public MemberCenterFragment() {
    }

    @Override
    public int getLayoutId() {
        // member center fragment layout
        return 2131493060;
    }

    @Override
    public void initViews() {
        mTitleBar.setOnTitleBarClickListener((type, view) -> {
            // 0 is the left (back) button
            if (type == 0)
                activity.onBackPressed();
        });

        mTitleBar.setTitleText("");
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getString(2131689642));
        progressDialog.show();

        // The view is attached before loadRecords so that results have a view to reach.
        presenter.attachView(this);
        presenter.loadRecords();

        // The adapter starts on the empty list, and showPhoneInstances hands it the loaded list
        // through setPhones.
        adapter = new ViewPagerTwoMemberAdapter(activity, phoneList);
        vpShow.setAdapter(adapter);
        vpShow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.e("", "position:" + i + ",size:" + phoneList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void lazyLoad() {
        StatusBarUtils.setStatusBarColor(activity, true, activity.getColor(2131099704));
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorRes(int resId) {
        Toast.makeText(activity, getActivity().getResources().getString(resId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPhoneInstances(List<BooksRecordRespBean.DataBean.PhoneInstanceListBean> phoneListBeans) {
        // The dialog is dismissed for any result, including null.
        progressDialog.dismiss();
        phoneList.clear();
        if (phoneListBeans != null) {
            // phoneList now refers to the passed list, so the placeholder below is appended to
            // that list. With 3 instances the count shows "3" and the pager gets 4 pages. With
            // none it shows "0" and the adapter is left as it was. With null, the count text is
            // not changed.
            phoneList = phoneListBeans;
            memberPhoneSizeTv.setText(new StringBuilder().append("").append(phoneListBeans.size()).append("").toString());

            if (phoneList.size() == 0) return;

            BooksRecordRespBean.DataBean.PhoneInstanceListBean bean = new BooksRecordRespBean.DataBean.PhoneInstanceListBean();
            bean.setPhoneId("test");// extra placeholder page after the real entries
            phoneList.add(bean);
            adapter.setPhones(phoneList);
        }

    }

    @Override
    public void showUserName(String userName) {
        memberPhoneTv.setText(userName);
    }

    @Override
    public void logout() {
        // Only opens the login screen; this activity is not finished here.
        Intent intent = new Intent(activity, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before initViews created the dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    public ProgressDialog progressDialog;

}
