/*
 * Shows a centered dialog at 90% of the screen width in which the user edits a name and passes it
 * to BaseDialog's click listener. Values set on the public fields are copied into the views by
 * bindContent. bindContent also installs an input filter and a 24-character cap.
 * ChangeNameDialog_ViewBinding fills the view fields and routes button clicks to handleClick, and
 * bindContent dereferences those fields, so binding must come first. Dismissing always clears the
 * typed name.
 */
package com.elvevan.telribex.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevan.telribex.R;

import app.config.ui.dialog.BaseDialog;

public class ChangeNameDialog extends BaseDialog {

    public String title;
    public String message;
    public SpannableString[] messageSpans;
    public int spanCount;
    public String cancelText;
    public String confirmText;
    /**
     * Prefilled name. When it is non-empty, bindContent focuses the field and puts the cursor
     * after the last character.
     */
    public String defaultName;

    /**
     * Style resource for the confirm button; 0 keeps the style from the layout.
     */
    public int confirmStyle;

    public TextView mTxtTitle;
    public TextView mTxtMessage;
    public Button mBtnCancel;
    public Button mBtnConfirm;
    public EditText mEdChangeName;
    public final Context context;


    public ChangeNameDialog(Context context) {
        super(context);
        this.context=context;
    }


    @Override
    public void configureWindow(Window window) {
        WindowManager.LayoutParams linp = window.getAttributes();

        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For example, a display 1080 pixels wide gives a dialog 972 pixels wide.
        linp.width = (int) (metrics.widthPixels*0.9f);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_change_name;
    }

    @Override
    public void bindContent() {
        if (title != null) {
            mTxtTitle.setText(title);
        }
        if (message != null) {
            mTxtMessage.setText(message);
        }
        // When both message and messageSpans are set, the spans win because they are applied
        // second. The array needs at least one entry and at least spanCount entries.
        if (messageSpans != null) {
            mTxtMessage.setText(messageSpans[0]);
            for (int i = 1; i < spanCount; ++i) {
                mTxtMessage.append(messageSpans[i]);
            }
            // LinkMovementMethod makes clickable spans react to taps, and the transparent
            // highlight hides the tap flash.
            mTxtMessage.setMovementMethod(LinkMovementMethod.getInstance());
            mTxtMessage.setHighlightColor(Color.TRANSPARENT);

        }
        if (cancelText != null) {
            mBtnCancel.setText(cancelText);
        }
        if (confirmText != null) {
            mBtnConfirm.setText(confirmText);
        }
        if (!TextUtils.isEmpty(defaultName)) {
            mEdChangeName.setText(defaultName);
            mEdChangeName.requestFocus();
            mEdChangeName.setSelection(defaultName.length());
        }
        if (confirmStyle != 0) {
            // The one-argument setTextAppearance exists only from API 23 (M), so older versions
            // need the Context overload.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                mBtnConfirm.setTextAppearance(getContext(), confirmStyle);
            } else {
                mBtnConfirm.setTextAppearance(confirmStyle);
            }
        }
        //特殊字符处理
        InputFilter filter = new InputFilter() {
            // One bad character makes the whole inserted chunk be dropped. A paste of "ab" plus
            // U+0007 inserts nothing, while returning null keeps the source text as typed.
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i= start; i < end; i++)
                    if (!isValidChar(source.charAt(i)))
                        return ""; //拒绝非法字符
                return null; //返回null代表接受全部字符
            }
        };
        // setFilters replaces any filters declared in the layout, and the length filter caps the
        // whole field at 24 characters.
        mEdChangeName.setFilters(new InputFilter[] {filter, new InputFilter.LengthFilter(24)});
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check covers a dismiss before the views were bound.
        if (mEdChangeName != null)
            mEdChangeName.setText("");
    }

    /**
     * Listener codes are 2 for cancel and 3 for confirm. Cancel always dismisses whatever the
     * listener returns. Confirm on an empty field shows a toast and stays open, but a name of only
     * spaces passes that check. On confirm, a listener returning true keeps the dialog open with
     * its text, and false clears the text and dismisses.
     */
    public void handleClick(View view) {
        if (view.getId() == R.id.btn_cancel) {
            if (clickListener!=null) {
                clickListener.onButtonClick(this, mBtnCancel, 2);
            }
            dismiss();
        } else if (view.getId()==R.id.btn_confirm) {
            if (mEdChangeName.getText().toString().equals("")){
                Toast.makeText(context,"设备名称不能为空",Toast.LENGTH_SHORT).show();
                return;
            }

            if (clickListener!=null) {
                //name 传入改变后的名字
                if ( !clickListener.onButtonClick(this, mBtnConfirm, 3,mEdChangeName.getText().toString())){
                    mEdChangeName.setText("");
                    dismiss();
                }
            } else {
                dismiss();
            }
        }else if (view.getId()==R.id.btnClear){
            // Clears only the field; the dialog stays open.
            mEdChangeName.setText("");
        }
    }

    /**
     * 设置标题
     */
    @Override
    public void setTitle(int resourceID) {
        title = getContext().getString(resourceID);
        if (title != null && mTxtTitle != null) {
            mTxtTitle.setText(title);
        }
    }

    /**
     * Accepts char 0, tab, LF, CR, U+0020 to U+D7FF and U+E000 to U+FFFD. Surrogate halves fail,
     * so emoji typed as surrogate pairs are rejected, and so are other control characters and
     * U+FFFE and U+FFFF. For example 'A' (0x41) passes and U+0007 fails.
     */
    public final boolean isValidChar(char charAt) {
        return (charAt == 0x0 || charAt == 0x9 || charAt == 0xA || charAt == 0xD || ((charAt >= 0x20) && (charAt <= 0xD7FF))
                || ((charAt >= 0xE000) && (charAt <= 0xFFFD)) || ((charAt >= 0x10000) && (charAt <= 0x10FFFF)));
    }

}
