/*
 * Shows a bottom popup holding a QR image built from content, and lets the user save that image as
 * a JPEG. When o() runs, it wires the close and save buttons and starts a one-shot source. That
 * source emits one bitmap from b.a for content and then completes. The observer keeps the bitmap
 * in a field and shows it in qrImageView. Saving reads the same field, so a tap before the bitmap
 * arrives reports failure instead of writing a file.
 */
package com.elvevan.telribex.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.elvevan.telribex.R;
import com.lxj.xpopup.core.BottomPopupView;

import i.a.a.b.b;

import j.c.a.a.h_2;
import j.c.a.a.n_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import l.a.k_2;
import l.a.l_2;
import l.a.v.a;

/**
 *二维码 底部弹出框
 */
@Deprecated
public class CreateQRCodeDialog extends BottomPopupView {

    public ImageView closeButton;
    public ImageView qrImageView;
    public TextView saveButton;
    /**
     * Holds the generation observer added in o(), so that p() can act on it through a().
     */
    public final a disposables = new a();
    /**
     * Text to encode. It is read only when o() starts generation, so it must be set before then,
     * and later changes do not redraw the image.
     */
    public String content;
    /**
     * Stays null until the first onNext, and saveBitmap checks for that.
     */
    public Bitmap bitmap;
    /**
     * The file name is fixed, so each save overwrites the previous QRCode.jpg, because
     * FileOutputStream truncates an existing file.
     */
    public final String savePath = h_2.a() + "QRCode.jpg";

    @Override
    public int getImplLayoutId() {
        return R.layout.create_qr_code_pop;
    }

    public CreateQRCodeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void o() {
        super.o();
        closeButton = findViewById(R.id.close);
        qrImageView = findViewById(R.id.qrCode);
        saveButton = findViewById(R.id.saveButton);
        closeButton.setOnClickListener(new View.OnClickListener() {//关闭
            @Override
            public void onClick(View v) {
                e();
            }
        });
        // Errors are only printed, which leaves the image empty and bitmap null, so every later
        // save fails.
        l.a.z.a<Bitmap> observer = new l.a.z.a<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                CreateQRCodeDialog.this.bitmap = bitmap;
                qrImageView.setImageBitmap(bitmap);
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("CreateQRCodeDialog " + e.toString());
            }

            @Override
            public void onComplete() {
            }
        };
        l.a.j_2.a(new l_2<Bitmap>() {//初始生成操作
            @Override
            public void subscribe(k_2<Bitmap> it) {
                it.onNext(b.a(content, i.a.a.a.a.a(getContext(), 128f)));
                it.onComplete();
            }
        }).b(l.a.b0.b.a()).a(l.a.u.b.a.a()).a(observer);
        disposables.b(observer);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first a() produces the result by calling saveBitmap, and a(Boolean) receives
                // that result to report success or failure.
                ThreadUtils.a(new ThreadUtils.c<Boolean>() {
                    @Override
                    public Boolean a() {
                        return saveBitmap();
                    }

                    @Override
                    public void a(Boolean aBoolean) {
                        if (aBoolean) {
                            n_2.a("保存成功!");
                            // After a successful save, a media-scanner broadcast for the file URI
                            // asks Android to index the JPEG so gallery apps can find it.
                            Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            File file = new File(savePath);
                            Uri uri = Uri.fromFile(file);
                            localIntent.setData(uri);
                            getContext().sendBroadcast(localIntent);
                        } else {
                            n_2.a("保存失败请稍后重试!");
                        }
                    }
                });
            }
        });
    }

    @Override
    public void p() {
        super.p();
        disposables.a(); // 取消二维码生成的订阅
    }

    /**
     * Returns false if there is no bitmap yet, if external storage is not mounted, or if creating
     * or writing the file throws IOException. It returns true only after the JPEG is written and
     * the stream closed.
     */
    private boolean saveBitmap() {
        Bitmap bitmap = this.bitmap;
        String pathName = this.savePath;
        if (bitmap == null) {
            Log.e("tag", "saveBitmap failure : bitmap not ready");
            return false;
        }
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File file = new File(pathName);
                // Parent directories are created only for a new file; an existing file is reused
                // and overwritten.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                FileOutputStream out = new FileOutputStream(pathName);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
                Log.i("tag", "saveBitmap success: " + file.getAbsolutePath());
                return true;
            } catch (IOException e) {
                Log.e("tag", "saveBitmap: " + e.getMessage());
                return false;
            }
        } else {
            Log.e("tag",  "saveBitmap failure : sdcard not mounted");
            return false;
        }
    }
}
