/*
 * A two-button dialog with a title, a message that can be built from clickable spans, and cancel
 * and confirm buttons. Callers set the public fields before content is bound. bindContent then
 * copies each non-null value into the views filled by the matching ViewBinding class, and null
 * values leave the layout defaults. handleClick reports the pressed button to the inherited click
 * listener and decides whether to dismiss.
 */
package com.elvevan.telribex.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.config.ui.dialog.BaseDialog;

import com.elvevan.telribex.R;

public class OneKeyLoginRemindDialog extends BaseDialog {
  public String title;

  public String message;
  /**
   * 带超链接的消息内容
   */
  public SpannableString[] messageSpans;
  /**
   * The number of entries from messageSpans to show.
   */
  public int spanCount;

  public String cancelText;
  public String confirmText;

  /**
   * A style resource id, where 0 means none.
   */
  public int confirmTextAppearance;

  public OneKeyLoginRemindDialog(Context context) {
    super(context);
  }

  @Override
  public int getLayoutId() {
    return R.layout.one_key_login_remind_dialog;
  }

  @Override
  public void configureWindow(Window window) {
    WindowManager.LayoutParams layoutParams = window.getAttributes();

    DisplayMetrics dm = new DisplayMetrics();
    window.getWindowManager().getDefaultDisplay().getMetrics(dm);
    // 90% of the display width; for example, 1080 px gives 972.
    layoutParams.width = (int) (dm.widthPixels * 0.9f);
    window.setGravity(Gravity.CENTER);
  }

  @Override
  public void bindContent() {
    if (title != null) {
      mTxtTitle.setText(title);
    }

    if (message != null) {
      mTxtMessage.setText(message);
    }
    // Spans replace any message set above. messageSpans needs at least one element, and
    // spanCount must not exceed its length. A spanCount of 0 or 1 shows only the first span.
    if (messageSpans != null) {//优先处理超链接
      mTxtMessage.setText(messageSpans[0]);
      for (int k = 1; k < spanCount; k++) {
        mTxtMessage.append(messageSpans[k]);
      }
      mTxtMessage.setMovementMethod(LinkMovementMethod.getInstance());
      mTxtMessage.setHighlightColor(Color.TRANSPARENT);//设置点击后的文字颜色
    }

    if (cancelText != null) {
      mBtnCancel.setText(cancelText);
    }
    if (confirmText != null) {
      mBtnConfirm.setText(confirmText);
    }

    if (confirmTextAppearance != 0) {
      // API 23 and above use the one-argument form. Older versions need the form that takes a
      // context.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        mBtnConfirm.setTextAppearance(confirmTextAppearance);
      } else {
        mBtnConfirm.setTextAppearance(getContext(), confirmTextAppearance);
      }
    }

  }

  @Override
  public void setTitle(int titleId) {
    // Storing the string lets bindContent apply a title set before binding. The view is updated
    // directly only once it is bound.
    title = getContext().getString(titleId);
    if (title != null && mTxtTitle != null) {
      mTxtTitle.setText(title);
    }
  }

  public void handleClick(View v) {
    // Cancel reports code 2 and always dismisses, whatever the listener returns.
    if (v.getId() == R.id.btn_cancel) {
      if (clickListener != null) {
        clickListener.onButtonClick(OneKeyLoginRemindDialog.this, mBtnCancel, 2);
      }
      dismiss();
    } else if (v.getId() == R.id.btn_confirm) {
      if (clickListener != null) {
        if (!clickListener.onButtonClick(OneKeyLoginRemindDialog.this, mBtnConfirm,
            3)) {
          dismiss();
        }
      } else {
        dismiss();
      }
    }
  }

  /**
   * Filled by OneKeyLoginRemindDialog_ViewBinding and cleared by its unbind.
   */
  public TextView mTxtTitle;
  public TextView mTxtMessage;
  public Button mBtnCancel;
  public Button mBtnConfirm;
}
