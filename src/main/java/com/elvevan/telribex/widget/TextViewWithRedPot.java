/*
 * Shows a text label with a red dot beside it by inflating a layout into this RelativeLayout and
 * keeping its two child text views for the setters. Both constructors call initView(), so the
 * children exist before any setter runs.
 */
package com.elvevan.telribex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvevan.telribex.R;

public class TextViewWithRedPot extends RelativeLayout {

    public TextView textView;
    public TextView redDot;

    public final Context context;

    public TextViewWithRedPot(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    public TextViewWithRedPot(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views directly to this layout.
        inflater.inflate(R.layout.textview_with_red_dot, this);

        textView = (TextView)findViewById(R.id.text_view);
        redDot = (TextView)findViewById(R.id.red_dot);
    }


    public void setRedDotVisible(boolean redDot) {
        if (redDot){
            this.redDot.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the space the dot took in the layout, unlike INVISIBLE.
            this.redDot.setVisibility(View.GONE);
        }
    }

    public void setText(String text){
        this.textView.setText(text);
    }

    public void setTextColor(int color){
        this.textView.setTextColor(color);
    }
}
