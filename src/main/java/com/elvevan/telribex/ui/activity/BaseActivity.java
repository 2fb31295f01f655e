/*
 * Base for screens. onCreate sets the status bar color, inflates the subclass layout and opens a
 * Room database named after the package. It then creates the preference and progress-dialog
 * helpers and finally calls initViews, so subclasses can use all of these there. onDestroy closes
 * the database.
 */
package com.elvevan.telribex.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.elvevan.telribex.R;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.widget.ProgressDialog;

import app.di.base.DeviceUtils;
import app.di.base.PreferenceHelper;
import app.di.base.StatusBarUtils;

public abstract class BaseActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public PreferenceHelper sessionHelper;
    public AppDataBase database;

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, true, this.getResources().getColor(R.color.colorPrimary, null));

        this.setContentView(this.getLayoutId());
        // Main-thread queries are allowed, which lets subclasses read the database synchronously
        // from UI code.
        this.database = Room.databaseBuilder(this.getApplicationContext(), AppDataBase.class, DeviceUtils.getPackageName(this) + ".db").allowMainThreadQueries().build();
        this.sessionHelper = new PreferenceHelper(this);
        this.progressDialog = new ProgressDialog(this);
        // Called last so subclass setup finds the content view and every helper already created.
        this.initViews();
    }

    public void showProgress(int msgId) {
        if (this.progressDialog != null) {
            this.progressDialog.setMessage(this.getString(msgId));
            this.progressDialog.show();
        }

    }

    public void onDestroy() {
        super.onDestroy();
        if (this.database != null) {
            // Closed here, so database work must be finished before the activity is destroyed.
            this.database.close();
        }
    }

    public void showFormattedToast(int toast, Object... formatArgs) {
        Toast.makeText(this, this.getString(toast, formatArgs), Toast.LENGTH_SHORT).show();
    }

    public void dismissProgress() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public void showToast(String toast) {
        // 0 is the value of Toast.LENGTH_SHORT.
        Toast.makeText(this, toast, 0).show();
    }
}
