/*
 * Acts as the view half of an AccountPresenter: initViews attaches the presenter and builds the
 * progress and logout confirm dialogs, and the presenter then calls back into the show, hide and
 * navigate methods. Clicks arrive through handleClick, where the logout button opens the confirm
 * dialog; that dialog's listener makes the presenter log out and sets a refresh flag in
 * preferences. onActivityResult turns a returned image into a file path and hands it to cropImage,
 * whose crop request comes back under code 113.
 */
package com.elvevan.telribex.ui.my.account;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.activity.DeviceCodeActivity;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.login.LoginActivity;
import com.elvevan.telribex.widget.ConfirmDialogNoTitle;
import com.elvevan.telribex.widget.ProgressDialog;
import com.elvevan.telribex.widget.TitleBar;

import app.account.di.AccountPresenter;
import app.account.di.AccountView;
import app.di.base.PreferenceHelper;
import app.di.base.StatusBarUtils;
import app.di.base.StringUtils;

import java.io.File;

import javax.inject.Inject;

public class AccountFragment extends BaseFragment implements AccountView {

    @Inject
    public AccountPresenter presenter;

    @Inject
    public AccountActivity activity;

    @Inject
    public PreferenceHelper preferences;


    public TitleBar mTitleBar;
    public LinearLayout mAvatarLayout;
    public TextView mUserNameTv;


    /**
     * captureFile must be set before a result with code 112 arrives, since that branch crops from
     * its path.
     */
    public File captureFile = null;
    /**
     * Target file of the crop request; it is set by cropImage and read back when code 113 returns.
     */
    public File cropOutputFile = null;
    /**
     * Both dialogs are built in initViews, so any method using them requires initViews to have
     * run.
     */
    public ProgressDialog progressDialog;
    public ConfirmDialogNoTitle confirmDialog;

    @Inject
    public AccountFragment() {
    }


    @Override
    public void lazyLoad() {
        StatusBarUtils.setStatusBarColor(activity, true, activity.getColor(R.color.white));
    }

    public void showLogoutConfirm() {
        ConfirmDialogNoTitle dialog = confirmDialog;
        // The message is stored on the dialog and copied into its text view only when that view
        // already exists, so the text is right whether or not the dialog has been shown before.
        dialog.message = dialog.getContext().getString(R.string.exit_login_content);
        String message = dialog.message;
        if (message != null) {
            TextView txtMessage = dialog.mTxtMessage;
            if (txtMessage != null) {
                txtMessage.setText(message);
            }
        }
        confirmDialog.show();
    }


    @Override
    public void showAccountName(String name) {
        if (StringUtils.isPhoneNumber(name)) {
            mUserNameTv.setText(StringUtils.maskPhoneNumber(name));
        } else {
            mUserNameTv.setText(name);
        }

    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void navigateToLogin() {
        // Finishing the host activity after starting login keeps the account screen off the back
        // stack.
        startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_account:
                startActivity(new Intent(activity, DeviceCodeActivity.class));
                break;
            case R.id.logout:
                // The confirm dialog opens only for a logged-in user, but the click is reported to
                // saveCredentials with a fixed label either way.
                if (presenter.isLoggedIn()) {
                    showLogoutConfirm();
                }
                presenter.saveCredentials("点击退出登陆按钮", "");
                break;
        }
    }

//裁剪

    public final void cropImage(String srcFilePath) {
        // Check if external storage is in state to create files.
        cropOutputFile = null;
        // cropOutputFile is cleared first and set only when external storage is mounted; the file
        // is named by the current millisecond time plus .jpg, so each crop gets a fresh file in
        // the external cache.
        String state = Environment.getExternalStorageState();

        if (state.equals(Environment.MEDIA_MOUNTED))
            // create a file to save the image
            cropOutputFile = new File(activity.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");

        // The extras ask the system crop activity for a square 1:1 selection scaled to 500 by 500
        // pixels and written as JPEG to cropOutputFile, not returned inside the result intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(getImageUri(new File(srcFilePath)), "image/*");
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropOutputFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 113);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code takes its own path: 111 resolves the returned URI to a file path, 112
        // crops captureFile, and 113 follows the crop started by cropImage.
        switch (requestCode) {
            case 111:
                if (resultCode == Activity.RESULT_OK && data != null) {

                    Uri uri = data.getData();
                    String imagePath = null;
                    int version = Build.VERSION.SDK_INT;
                    // The path lookup runs only on API 19 and above; on older versions no path,
                    // crop or toast follows.
                    if (version >= 19) {
                        if (DocumentsContract.isDocumentUri(activity, uri)) {
                            String docId = DocumentsContract.getDocumentId(uri);
                            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                                // A media document id has the form type:number, for example
                                // image:37, so the part after the colon becomes the selection
                                // _id=37 against the external images table.
                                String id = docId.split(":")[1];
                                String selection = MediaStore.Images.Media._ID + "=" + id;
                                imagePath = getDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                                if (TextUtils.isDigitsOnly(docId)) {
                                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                                    imagePath = getDataColumn(contentUri, null);
                                }
                            }
                        } else if ("content".equals(uri.getScheme())) {
                            imagePath = getDataColumn(uri, null);
                        } else if ("file".equals(uri.getScheme())) {
                            imagePath = uri.getPath();
                        }

                        if (imagePath != null) {
                            cropImage(imagePath);
                        } else {
                            Toast.makeText(activity, "打开图库失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    Toast.makeText(activity, "打开图库失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 112:
                if (resultCode == Activity.RESULT_OK) {
                    cropImage(captureFile.getAbsolutePath());
                } else {
                    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                }
                break;
            case 113:
                if (resultCode == Activity.RESULT_OK) {
                    Uri headImage = Uri.fromFile(cropOutputFile);
                } else {
                    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initViews built the dialog; dismissing here keeps
        // an open dialog from outliving the fragment.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        presenter.detachView();
    }

    @Override
    public void initViews() {
        presenter.attachView(this);
        mTitleBar.setOnTitleBarClickListener((action, v) -> {
            if (action == 0) {
                activity.onBackPressed();
            }
        });
        progressDialog = new ProgressDialog(activity);
        confirmDialog = new ConfirmDialogNoTitle(activity);
        // Position 3 logs out, records the choice, dismisses the dialog, sets is_need_refresh in
        // preferences and returns true; any other position only dismisses the dialog and records
        // the cancel, returning false.
        confirmDialog.clickListener = (dialog, v, position, params) -> {
            if (position == 3) {
                presenter.logout();
                presenter.saveCredentials("点击退出登陆对话框确定按钮", "");
                confirmDialog.dismiss();
                preferences.putBoolean("is_need_refresh", true);
                return true;
            } else {
                confirmDialog.dismiss();
                presenter.saveCredentials("点击退出登陆对话框取消按钮", "");
                return false;
            }
        };
    }

    public Uri getImageUri(File imageFile) {
        Uri uri = null;
        String filePath = imageFile.getAbsolutePath();
        String[] projection = {MediaStore.Images.Media._ID};
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            uri = Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }

        return uri;
    }

    /**
     * Reads the DATA column, the file path, of the first row matching selection; a null cursor or
     * an empty result gives null, and the cursor is closed after use.
     */
    public final String getDataColumn(Uri contentUri, String selection) {
        Cursor cursor = activity.getContentResolver().query(contentUri, null, selection, null, null);
        String path = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    @Override
    public void showFormattedMessage(int messageId, Object... args) {
        Toast.makeText(activity, getString(messageId, args), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int messageId) {
        progressDialog.setMessage(getString(messageId));
        progressDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account;
    }

}
