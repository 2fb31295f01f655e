/*
 * Builds a title bar on top of the AppCompat Toolbar. initViews inflates a ConstraintLayout row
 * holding a left button, left text, title text, title icon, right text and right button, binds
 * them through ButterKnife, then applies XML attributes or defaults for text, icons, styles and
 * visibility. The show flags and icon settings are public state read both at setup and by the
 * setters, which touch views only when a value changes. An optional custom title view stretches
 * between the nearest shown side element on each side and is visible only while the title text is
 * hidden. Clicks on the six child views reach handleClick and go to one listener with an action
 * code.
 */
package com.elvevan.telribex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.elvevan.telribex.R;

/**
 * Content insets and padding are forced to zero in initViews so the inflated row spans the whole
 * bar; parts should be changed through the setters so the flags below stay in step with the views.
 */
public class TitleBar extends Toolbar {
    /**
     * Side of the title text on which the title icon sits; the titleIconPosition attribute is used
     * as an index into values(), so 0 maps to LEFT and 1 to RIGHT, and the constant order must
     * match the attribute's values.
     */
    public enum TitleIconPosition {
        LEFT,
        RIGHT
    }

    /**
     * Receives clicks forwarded by handleClick: action 0 is the left button, 1 left text, 2 title
     * text, 3 title icon, 4 right text and 5 right button, with the matching child passed as the
     * view.
     */
    public interface OnTitleBarClickListener {
        /**
         * 回调方法
         *
         * @param action 点击事件的行为
         * @param view   对应视图
         */
        void onTitleBarClick(int action, View view);
    }

    /**
     * Visibility flags for each part; initViews fills them from attributes and the setShow methods
     * compare against them, so assigning a field directly changes no view and can make the next
     * setter call with that same value do nothing.
     */
    public boolean showTitleText = true;
    public boolean showLeftButton = false;
    public boolean showRightButton = false;
    public boolean showLeftText = false;
    public boolean showRightText = false;
    /**
     * Gap in pixels between title icon and title text, applied on whichever side of the icon faces
     * the title.
     */
    public int titleIconMargin = 0;
    public TitleIconPosition titleIconPosition = TitleIconPosition.LEFT;
    public boolean showTitleIcon = false;
    // 自定义标题布局编号
    public int titleLayoutId;

    /**
     * Attributes from the inflating XML, kept so initViews can read them; stays null for the
     * one-argument constructor.
     */
    public AttributeSet attributeSet;
    /**
     * Inflated row that holds every child view, including the custom title view when one is
     * attached.
     */
    public ConstraintLayout rootLayout;
    /**
     * View inflated from titleLayoutId, or null when no custom title is attached.
     */
    public View customTitleView;

    /**
     * Filled by the ButterKnife binding during initViews and set back to null by its unbind, so
     * these views may not be used before initViews or after unbinding.
     */
    public AppCompatImageButton mIbtnLeft;
    public TextView mTxtLeft;
    public TextView mTxtTitle;
    public TextView mTxtRight;
    public AppCompatImageButton mIbtnRight;
    public AppCompatImageView mImgTitleIcon;

    /**
     * Built from code with no attributes, so attributeSet is still null when initViews runs and no
     * styled attributes are read.
     */
    public TitleBar(Context context) {
        super(context);
        initViews();
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Stored before initViews because that method reads the field rather than taking a
        // parameter.
        attributeSet = attrs;
        initViews();
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attributeSet = attrs;
        initViews();
    }

    /**
     * Runs from each constructor; being final it cannot be overridden, which matters since it runs
     * before any subclass fields are set.
     */
    public final void initViews() {
        // inflate布局并直接添加到本控件
        rootLayout = (ConstraintLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.widget_title_bar, null);
        // Inflating with a null parent gives the row no layout params of its own, so full width
        // and content height are supplied here.
        addView(rootLayout, new Toolbar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This padding plus the zero content insets below let the row reach both edges; the
        // ButterKnife bind that follows must come before any use of the m fields, which it fills
        // from rootLayout.
        setPadding(0, 0, 0, 0);

        // 采用ButterKnife绑定视图
        ButterKnife.bind(this, rootLayout);

        // 默认样式信息
        Drawable background = null;
        // -1 marks a resource id or style that was not given; real resource ids are never -1, so
        // each -1 check below falls back to the layout's content or a default style.
        int titleIcon = -1;
        int leftButtonIcon = -1, rightButtonIcon = -1;
        CharSequence leftText = null, titleText = null, rightText = null;
        int leftAppearance = -1, titleAppearance = -1, rightAppearance = -1;

        // 获取属性信息
        if (attributeSet != null) {
            // Each read falls back to its default when the attribute is absent; the array is
            // recycled only after every value has been copied out.
            TypedArray typedArray = getContext().obtainStyledAttributes(
                    attributeSet, R.styleable.TitleBar);
            // The drawable is only tested for null further down to decide whether the default
            // background is needed.
            background = typedArray.getDrawable(R.styleable.TitleBar_android_background);
            // 左侧按钮信息
            leftButtonIcon = typedArray.getResourceId(R.styleable.TitleBar_leftButtonIcon, -1);
            showLeftButton = typedArray.getBoolean(R.styleable.TitleBar_showLeftButton, false);
            // 左侧文字信息
            leftText = typedArray.getText(R.styleable.TitleBar_leftText);
            leftAppearance = typedArray.getResourceId(R.styleable.TitleBar_leftTextAppearance, -1);
            showLeftText = typedArray.getBoolean(R.styleable.TitleBar_showLeftText, false);
            // 标题文本
            titleText = typedArray.getText(R.styleable.TitleBar_titleText);
            titleAppearance = typedArray.getResourceId(R.styleable.TitleBar_titleTextAppearance, -1);
            // Title text defaults to shown, unlike every other part.
            showTitleText = typedArray.getBoolean(R.styleable.TitleBar_showTitleText, true);
            // 标题图标信息
            titleIcon = typedArray.getResourceId(R.styleable.TitleBar_titleIcon, -1);
            // Converted to whole pixels; 0 when not given.
            titleIconMargin = typedArray.getDimensionPixelOffset(R.styleable.TitleBar_titleIconMargin, 0);
            // Read as a raw int and mapped by index, e.g. 1 becomes RIGHT; -1 means unset and
            // keeps LEFT, while any value of 2 or more would run past values() and throw.
            int iconPosition = typedArray.getInt(R.styleable.TitleBar_titleIconPosition, -1);
            if (iconPosition >= 0) {
                titleIconPosition = TitleIconPosition.values()[iconPosition];
            }
            showTitleIcon = typedArray.getBoolean(R.styleable.TitleBar_showTitleIcon, false);
            // 自定义标题布局
            titleLayoutId = typedArray.getResourceId(R.styleable.TitleBar_titleLayout, -1);
            // 右侧文字信息
            rightText = typedArray.getText(R.styleable.TitleBar_rightText);
            rightAppearance = typedArray.getResourceId(R.styleable.TitleBar_rightTextAppearance, -1);
            showRightText = typedArray.getBoolean(R.styleable.TitleBar_showRightText, false);
            // 右侧按钮信息
            rightButtonIcon = typedArray.getResourceId(R.styleable.TitleBar_rightButtonIcon, -1);
            showRightButton = typedArray.getBoolean(R.styleable.TitleBar_showRightButton, false);

            // 回收TypedArray
            typedArray.recycle();
        }

        // 去除Toolbar内边距
        setContentInsetsAbsolute(0, 0);
        // Both absolute and relative insets are zeroed so neither left/right nor start/end insets
        // leave a gap beside the row.
        setContentInsetsRelative(0, 0);

        // 未指定背景时使用默认背景
        if (background == null) {
            // Applied only when the XML gave no android:background.
            setBackgroundResource(R.color.title_bar_bg);
        }

        // 设置Elevation
        // Android 5.0及以上才具有该属性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setElevation(0);
        }

        // 左侧按钮
        if (leftButtonIcon != -1) {
            // Without the attribute the button keeps whatever image the layout file gives it.
            mIbtnLeft.setImageResource(leftButtonIcon);
        }
        // 左侧按钮可见性
        mIbtnLeft.setVisibility(showLeftButton ? VISIBLE : GONE);

        // 左侧文字
        if (leftText != null) {
            mTxtLeft.setText(leftText);
        }
        // 左侧文字样式
        if (leftAppearance != -1) {
            // setTextAppearance(int) exists only from API 23; older releases need the deprecated
            // form that takes a Context.
            if (Build.VERSION.SDK_INT >= 23) {
                mTxtLeft.setTextAppearance(leftAppearance);
            } else {
                mTxtLeft.setTextAppearance(getContext(), leftAppearance);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                // No style attribute was given, so the bar's own left-text style is applied
                // instead.
                mTxtLeft.setTextAppearance(R.style.TextAppearance_TitleBar_LeftText);
            } else {
                mTxtLeft.setTextAppearance(getContext(), R.style.TextAppearance_TitleBar_LeftText);
            }
        }
        // 左侧文字可见性
        mTxtLeft.setVisibility(showLeftText ? VISIBLE : GONE);

        // 标题文本
        if (titleText != null) {
            mTxtTitle.setText(titleText);
        }
        // 标题样式信息
        if (titleAppearance != -1) {
            if (Build.VERSION.SDK_INT >= 23) {
                mTxtTitle.setTextAppearance(titleAppearance);
            } else {
                mTxtTitle.setTextAppearance(getContext(), titleAppearance);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                mTxtTitle.setTextAppearance(R.style.TextAppearance_TitleBar_TitleText);
            } else {
                mTxtTitle.setTextAppearance(getContext(), R.style.TextAppearance_TitleBar_TitleText);
            }
        }
        // 标题文本可见性
        mTxtTitle.setVisibility(showTitleText ? VISIBLE : GONE);
        mTxtTitle.setClickable(showTitleText);

        // 标题图标
        if (titleIcon != -1) {
            mImgTitleIcon.setImageResource(titleIcon);
        }
        // The icon is placed against the title text: for LEFT its right edge is tied to the
        // title's left edge with the margin on its right, for RIGHT the mirror image; the unused
        // anchor is set to UNSET so a single horizontal constraint holds it. Example: margin 8 px
        // with RIGHT gives leftMargin 8, rightMargin 0 and leftToRight set to the title id.
        ConstraintLayout.LayoutParams iconLayoutParams
                = (ConstraintLayout.LayoutParams) mImgTitleIcon.getLayoutParams();
        if (titleIconPosition == TitleIconPosition.LEFT) {
            iconLayoutParams.rightMargin = titleIconMargin;
            iconLayoutParams.leftMargin = 0;
            iconLayoutParams.rightToLeft = mTxtTitle.getId();
            iconLayoutParams.leftToRight = ConstraintLayout.LayoutParams.UNSET;
        } else {
            iconLayoutParams.leftMargin = titleIconMargin;
            iconLayoutParams.rightMargin = 0;
            iconLayoutParams.leftToRight = mTxtTitle.getId();
            iconLayoutParams.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
        }
        // Setting the params again makes the view request a layout with the changed constraints.
        mImgTitleIcon.setLayoutParams(iconLayoutParams);
        // 标题图标可见性
        mImgTitleIcon.setVisibility(showTitleIcon ? VISIBLE : GONE);
        // 标题图标点击事件
        mImgTitleIcon.setClickable(showTitleIcon);

        // 右侧文本信息
        if (rightText != null) {
            mTxtRight.setText(rightText);
        }
        // 右侧样式信息
        if (rightAppearance != -1) {
            if (Build.VERSION.SDK_INT >= 23) {
                mTxtRight.setTextAppearance(rightAppearance);
            } else {
                mTxtRight.setTextAppearance(getContext(), rightAppearance);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                mTxtRight.setTextAppearance(R.style.TextAppearance_TitleBar_LeftText);
            } else {
                mTxtRight.setTextAppearance(getContext(), R.style.TextAppearance_TitleBar_LeftText);
            }
        }
        // 右侧文本可见性
        mTxtRight.setVisibility(showRightText ? VISIBLE : GONE);

        // 右侧按钮
        if (rightButtonIcon != -1) {
            mIbtnRight.setImageResource(rightButtonIcon);
        }
        // 右侧按钮可见性
        mIbtnRight.setVisibility(showRightButton ? VISIBLE : GONE);

        // 设置自定义标题布局
        if (titleLayoutId != -1) {
            // Inflated with a null parent, so the params built below are its only layout params.
            customTitleView = LayoutInflater.from(getContext()).inflate(
                    titleLayoutId, null);
            if (customTitleView != null) {
                // A size of 0 means match constraints in ConstraintLayout, so the view stretches
                // between its anchors; fresh params start with every anchor UNSET, so only one
                // anchor of each side's pair gets set below.
                ConstraintLayout.LayoutParams customViewLayoutParams
                        = new ConstraintLayout.LayoutParams(0, 0);
                // Top and bottom are tied to the row so the view takes its full height.
                customViewLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                customViewLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                // Left text is preferred over the left button as the left anchor, and the row edge
                // is used when neither is shown; the right side mirrors this with right text, then
                // right button, then the edge. Example: only the left button and right text shown
                // gives leftToRight set to the button id and rightToLeft set to the right text id.
                if (showLeftText) {
                    customViewLayoutParams.leftToRight = mTxtLeft.getId();
                } else if (showLeftButton) {
                    customViewLayoutParams.leftToRight = mIbtnLeft.getId();
                } else {
                    customViewLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                }
                if (showRightText) {
                    customViewLayoutParams.rightToLeft = mTxtRight.getId();
                } else if (showRightButton) {
                    customViewLayoutParams.rightToLeft = mIbtnRight.getId();
                } else {
                    customViewLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                }
                // With both sides on the row edges the size becomes MATCH_PARENT; in every other
                // case the 0 by 0 match-constraints size stays.
                if (customViewLayoutParams.leftToLeft == ConstraintLayout.LayoutParams.PARENT_ID
                    && customViewLayoutParams.rightToRight == ConstraintLayout.LayoutParams.PARENT_ID) {
                    // 左右约束为父布局，宽度为match_parent
                    customViewLayoutParams.width = LayoutParams.MATCH_PARENT;
                    customViewLayoutParams.height = LayoutParams.MATCH_PARENT;
                }
                rootLayout.addView(customTitleView, customViewLayoutParams);
                // The custom view starts hidden while the title text is visible, so the two are
                // not shown together; setShowTitleText swaps them later.
                if (showTitleText) {
                    customTitleView.setVisibility(GONE);
                }
            } else {
                // A null inflation result means no custom view is attached, so the id goes back to
                // -1 to match.
                titleLayoutId = -1;
            }
        }
    }

    /**
     * 获取右侧按钮控件
     *
     * @return AppCompatImageButton
     */
    public AppCompatImageButton getRightButton() {
        // Returns the live button, so a caller can change it without updating the flags kept here.
        return mIbtnRight;
    }

    // TitleBar点击监听器
    public OnTitleBarClickListener clickListener;

    /**
     * 统一处理点击事件
     */
    public void handleClick(View view) {
        // Tells the six bound children apart by id and forwards the codes listed on
        // OnTitleBarClickListener; nothing is sent while the whole bar is disabled or no listener
        // is set, and any other id is ignored.
        switch (view.getId()) {
            case R.id.title_left_button:
                if (isEnabled()) {
                    if (clickListener != null) {
                        clickListener.onTitleBarClick(0, mIbtnLeft);
                    }
                }
                break;
            case R.id.title_left_text:
                if (isEnabled()) {
                    if (clickListener != null) {
                        clickListener.onTitleBarClick(1, mTxtLeft);
                    }
                }
                break;
            case R.id.title_text:
                if (isEnabled()) {
                    if (clickListener != null) {
                        clickListener.onTitleBarClick(2, mTxtTitle);
                    }
                }
                break;
            case R.id.title_icon:
                if (isEnabled()) {
                    if (clickListener != null) {
                        clickListener.onTitleBarClick(3, mImgTitleIcon);
                    }
                }
                break;
            case R.id.title_right_text:
                if (isEnabled()) {
                    if (clickListener != null) {
                        clickListener.onTitleBarClick(4, mTxtRight);
                    }
                }
                break;
            case R.id.title_right_button:
                if (isEnabled()) {
                    if (clickListener != null) {
                        clickListener.onTitleBarClick(5, mIbtnRight);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置左侧按钮图标资源
     *
     * @param resId 资源编号
     */
    public void setLeftButton(int resId) {
        mIbtnLeft.setImageResource(resId);
    }

    /**
     * 设置左侧文字
     *
     * @param resId 左侧文字资源编号
     */
    public void setLeftText(int resId) {
        // Takes a string resource id, not literal text.
        mTxtLeft.setText(resId);
    }

    /**
     * 设置左侧文字外观
     *
     * @param resId styleId
     */
    public void setLeftTextAppearance(int resId) {
        // Same API 23 split as in initViews.
        if (Build.VERSION.SDK_INT >= 23) {
            mTxtLeft.setTextAppearance(resId);
        } else {
            mTxtLeft.setTextAppearance(getContext(), resId);
        }
    }

    /**
     * 设置左侧文本距离左侧距离
     *
     * @param paddingLeft 距离
     */
    public void setLeftTextPaddingLeft(int paddingLeft) {
        // Only the left padding changes; the other three are read back and kept.
        mTxtLeft.setPadding(paddingLeft, mTxtLeft.getPaddingTop(),
                mTxtLeft.getPaddingRight(), mTxtLeft.getPaddingBottom());
    }

    /**
     * 设置TitleBar点击监听器
     *
     * @param listener OnTitleBarClickListener
     */
    public void setOnTitleBarClickListener(OnTitleBarClickListener listener) {
        // One listener is kept; a new one replaces the old, and null stops forwarding.
        if (clickListener != listener) {
            clickListener = listener;
        }
    }

    /**
     * 设置右侧按钮
     *
     * @param resId 资源编号
     */
    public void setRightButton(int resId) {
        mIbtnRight.setImageResource(resId);
    }

    /**
     * 设置右侧文字
     *
     * @param resId 右侧文字资源编号
     */
    public void setRightText(int resId) {
        mTxtRight.setText(resId);
    }

    /**
     * 设置右侧文字外观
     *
     * @param resId styleId
     */
    public void setRightTextAppearance(int resId) {
        if (Build.VERSION.SDK_INT >= 23) {
            mTxtRight.setTextAppearance(resId);
        } else {
            mTxtRight.setTextAppearance(getContext(), resId);
        }
    }

    /**
     * 设置左侧ImageButton的可见性
     *
     * @param show true为显示，false为隐藏
     */
    public void setShowLeftButton(boolean show) {
        // A call with the current value does nothing, so repeated calls cause no layout work.
        if (showLeftButton != show) {
            showLeftButton = show;
            mIbtnLeft.setVisibility(showLeftButton ? VISIBLE : GONE);
            mIbtnLeft.setClickable(showLeftButton);
            // 自定义标题处理
            if (customTitleView != null) {
                // Reuses the custom view's existing params, so the anchor not chosen must be set
                // back to UNSET or both left anchors would stay set from an earlier call; left
                // text still takes priority over the button.
                ConstraintLayout.LayoutParams customViewLayoutParams
                        = (ConstraintLayout.LayoutParams) customTitleView.getLayoutParams();
                if (showLeftText) {
                    customViewLayoutParams.leftToRight = mTxtLeft.getId();
                    customViewLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
                } else if (showLeftButton) {
                    customViewLayoutParams.leftToRight = mIbtnLeft.getId();
                    customViewLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
                } else {
                    customViewLayoutParams.leftToRight = ConstraintLayout.LayoutParams.UNSET;
                    customViewLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                }
                // Size is worked out again each time: MATCH_PARENT only when both sides sit on the
                // row edges, otherwise 0 for match constraints, which undoes an earlier
                // MATCH_PARENT. Example: hiding the last shown left element while the right side
                // is already on the edge gives MATCH_PARENT.
                if (customViewLayoutParams.leftToLeft == ConstraintLayout.LayoutParams.PARENT_ID
                        && customViewLayoutParams.rightToRight == ConstraintLayout.LayoutParams.PARENT_ID) {
                    // 左右约束为父布局，宽度为match_parent
                    customViewLayoutParams.width = LayoutParams.MATCH_PARENT;
                    customViewLayoutParams.height = LayoutParams.MATCH_PARENT;
                } else {
                    customViewLayoutParams.width = 0;
                    customViewLayoutParams.height = 0;
                }
                // Setting the params again makes the view request a new layout.
                customTitleView.setLayoutParams(customViewLayoutParams);
            }
        }
    }

    /**
     * 设置左侧TextView的可见性
     *
     * @param show true为显示，false为隐藏
     */
    public void setShowLeftText(boolean show) {
        // Same flow as setShowLeftButton; showing the left text moves the custom view's left
        // anchor from the button or edge onto the text.
        if (showLeftText != show) {
            showLeftText = show;
            mTxtLeft.setVisibility(showLeftText ? VISIBLE : GONE);
            mTxtLeft.setClickable(showLeftText);
            // 自定义标题处理
            if (customTitleView != null) {
                ConstraintLayout.LayoutParams customViewLayoutParams
                        = (ConstraintLayout.LayoutParams) customTitleView.getLayoutParams();
                if (showLeftText) {
                    customViewLayoutParams.leftToRight = mTxtLeft.getId();
                    customViewLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
                } else if (showLeftButton) {
                    customViewLayoutParams.leftToRight = mIbtnLeft.getId();
                    customViewLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
                } else {
                    customViewLayoutParams.leftToRight = ConstraintLayout.LayoutParams.UNSET;
                    customViewLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                }
                if (customViewLayoutParams.leftToLeft == ConstraintLayout.LayoutParams.PARENT_ID
                        && customViewLayoutParams.rightToRight == ConstraintLayout.LayoutParams.PARENT_ID) {
                    // 左右约束为父布局，宽度为match_parent
                    customViewLayoutParams.width = LayoutParams.MATCH_PARENT;
                    customViewLayoutParams.height = LayoutParams.MATCH_PARENT;
                } else {
                    customViewLayoutParams.width = 0;
                    customViewLayoutParams.height = 0;
                }
                customTitleView.setLayoutParams(customViewLayoutParams);
            }
        }
    }

    /**
     * 设置右侧ImageButton的可见性
     *
     * @param show true为显示，false为隐藏
     */
    public void setShowRightButton(boolean show) {
        // Right-side mirror of setShowLeftButton: the right anchor is recomputed with right text
        // first, then right button, then the row edge, and the size rule still checks both sides.
        if (showRightButton != show) {
            showRightButton = show;
            mIbtnRight.setVisibility(showRightButton ? VISIBLE : GONE);
            mIbtnRight.setClickable(showRightButton);
            // 自定义标题处理
            if (customTitleView != null) {
                ConstraintLayout.LayoutParams customViewLayoutParams
                        = (ConstraintLayout.LayoutParams) customTitleView.getLayoutParams();
                if (showRightText) {
                    customViewLayoutParams.rightToLeft = mTxtRight.getId();
                    customViewLayoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
                } else if (showRightButton) {
                    customViewLayoutParams.rightToLeft = mIbtnRight.getId();
                    customViewLayoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
                } else {
                    customViewLayoutParams.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
                    customViewLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                }
                if (customViewLayoutParams.leftToLeft == ConstraintLayout.LayoutParams.PARENT_ID
                        && customViewLayoutParams.rightToRight == ConstraintLayout.LayoutParams.PARENT_ID) {
                    // 左右约束为父布局，宽度为match_parent
                    customViewLayoutParams.width = LayoutParams.MATCH_PARENT;
                    customViewLayoutParams.height = LayoutParams.MATCH_PARENT;
                } else {
                    customViewLayoutParams.width = 0;
                    customViewLayoutParams.height = 0;
                }
                customTitleView.setLayoutParams(customViewLayoutParams);
            }
        }
    }

    /**
     * 设置右侧TextView的可见性
     *
     * @param show true为显示，false为隐藏
     */
    public void setShowRightText(boolean show) {
        // Same as setShowRightButton but driven by the right text flag.
        if (showRightText != show) {
            showRightText = show;
            mTxtRight.setVisibility(showRightText ? VISIBLE : GONE);
            mTxtRight.setClickable(showRightText);
            // 自定义标题处理
            if (customTitleView != null) {
                ConstraintLayout.LayoutParams customViewLayoutParams
                        = (ConstraintLayout.LayoutParams) customTitleView.getLayoutParams();
                if (showRightText) {
                    customViewLayoutParams.rightToLeft = mTxtRight.getId();
                    customViewLayoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
                } else if (showRightButton) {
                    customViewLayoutParams.rightToLeft = mIbtnRight.getId();
                    customViewLayoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
                } else {
                    customViewLayoutParams.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
                    customViewLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                }
                if (customViewLayoutParams.leftToLeft == ConstraintLayout.LayoutParams.PARENT_ID
                        && customViewLayoutParams.rightToRight == ConstraintLayout.LayoutParams.PARENT_ID) {
                    // 左右约束为父布局，宽度为match_parent
                    customViewLayoutParams.width = LayoutParams.MATCH_PARENT;
                    customViewLayoutParams.height = LayoutParams.MATCH_PARENT;
                } else {
                    customViewLayoutParams.width = 0;
                    customViewLayoutParams.height = 0;
                }
                customTitleView.setLayoutParams(customViewLayoutParams);
            }
        }
    }

    /**
     * 设置标题图标的可见性
     *
     * @param show true则显示，false为隐藏
     */
    public void setShowTitleIcon(boolean show) {
        // Only visibility and clickability change; the icon's constraints stay tied to the title
        // text.
        if (showTitleIcon != show) {
            showTitleIcon = show;
            mImgTitleIcon.setVisibility(showTitleIcon ? VISIBLE : GONE);
            mImgTitleIcon.setClickable(showTitleIcon);
        }
    }

    /**
     * 设置TextView是否可见，只限默认布局
     *
     * @param show true为显示，false为隐藏
     */
    public void setShowTitleText(boolean show) {
        // Keeps the title text and the custom title view in opposite states, e.g. hiding the text
        // shows the custom view when one is attached.
        if (showTitleText != show) {
            showTitleText = show;
            mTxtTitle.setVisibility(showTitleText ? VISIBLE : GONE);
            mTxtTitle.setClickable(showTitleText);
            if (customTitleView != null) {
                customTitleView.setVisibility(showTitleText ? GONE : VISIBLE);
            }
        }
    }

    /**
     * 设置标题图标
     *
     * @param resId 资源编号
     */
    public void setTitleIcon(int resId) {
        mImgTitleIcon.setImageResource(resId);
    }

    /**
     * 设置标题图标与标题间的距离
     *
     * @param margin 距离
     */
    public void setTitleIconMargin(int margin) {
        // Only the margin on the side facing the title is updated; the other side keeps the 0 set
        // by the position. Example: position RIGHT with margin 12 sets leftMargin to 12.
        if (titleIconMargin != margin) {
            titleIconMargin = margin;
            ConstraintLayout.LayoutParams iconLayoutParams
                    = (ConstraintLayout.LayoutParams) mImgTitleIcon.getLayoutParams();
            if (titleIconPosition == TitleIconPosition.LEFT) {
                iconLayoutParams.rightMargin = titleIconMargin;
            } else {
                iconLayoutParams.leftMargin = titleIconMargin;
            }
            mImgTitleIcon.setLayoutParams(iconLayoutParams);
        }
    }

    /**
     * 设置标题图标位置
     *
     * @param position TitleIconPosition
     */
    public void setTitleIconPosition(TitleIconPosition position) {
        // Repeats the constraint swap from initViews, moving the stored margin to the side that
        // now faces the title.
        if (titleIconPosition != position) {
            titleIconPosition = position;
            ConstraintLayout.LayoutParams iconLayoutParams
                    = (ConstraintLayout.LayoutParams) mImgTitleIcon.getLayoutParams();
            if (titleIconPosition == TitleIconPosition.LEFT) {
                iconLayoutParams.rightMargin = titleIconMargin;
                iconLayoutParams.leftMargin = 0;
                iconLayoutParams.rightToLeft = mTxtTitle.getId();
                iconLayoutParams.leftToRight = ConstraintLayout.LayoutParams.UNSET;
            } else {
                iconLayoutParams.leftMargin = titleIconMargin;
                iconLayoutParams.rightMargin = 0;
                iconLayoutParams.leftToRight = mTxtTitle.getId();
                iconLayoutParams.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
            }
            mImgTitleIcon.setLayoutParams(iconLayoutParams);
        }
    }

    /**
     * 设置自定义标题布局
     *
     * @param layoutId 自定义标题布局
     */
    public void setTitleLayout(int layoutId) {
        // A call with the current id does nothing; any earlier custom view is removed first so at
        // most one is attached, and passing -1 only removes it.
        if (titleLayoutId != layoutId) {
            titleLayoutId = layoutId;
            if (customTitleView != null) {
                rootLayout.removeView(customTitleView);
                customTitleView = null;
            }
            // 设置自定义标题布局
            if (titleLayoutId != -1) {
                // Built as in initViews, so its anchors follow the show flags as they stand at the
                // time of this call.
                customTitleView = LayoutInflater.from(getContext()).inflate(
                        titleLayoutId, null);
                if (customTitleView != null) {
                    ConstraintLayout.LayoutParams customViewLayoutParams
                            = new ConstraintLayout.LayoutParams(0, 0);
                    customViewLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    customViewLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    if (showLeftText) {
                        customViewLayoutParams.leftToRight = mTxtLeft.getId();
                    } else if (showLeftButton) {
                        customViewLayoutParams.leftToRight = mIbtnLeft.getId();
                    } else {
                        customViewLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    }
                    if (showRightText) {
                        customViewLayoutParams.rightToLeft = mTxtRight.getId();
                    } else if (showRightButton) {
                        customViewLayoutParams.rightToLeft = mIbtnRight.getId();
                    } else {
                        customViewLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    }
                    if (customViewLayoutParams.leftToLeft == ConstraintLayout.LayoutParams.PARENT_ID
                            && customViewLayoutParams.rightToRight == ConstraintLayout.LayoutParams.PARENT_ID) {
                        // 左右约束为父布局，宽度为match_parent
                        customViewLayoutParams.width = LayoutParams.MATCH_PARENT;
                        customViewLayoutParams.height = LayoutParams.MATCH_PARENT;
                    }
                    rootLayout.addView(customTitleView, customViewLayoutParams);
                    if (showTitleText) {
                        customTitleView.setVisibility(GONE);
                    }
                } else {
                    // Keeps the id consistent with having no attached view.
                    titleLayoutId = -1;
                }
            }
        }
    }

    /**
     * 设置标题文本
     *
     * @param resId 文本资源编号
     */
    public void setTitleText(int resId) {
        // Resource id form; the String form below sets literal text.
        mTxtTitle.setText(resId);
    }

    /**
     * 设置标题文字外观
     *
     * @param resId styleId
     */
    public void setTitleTextAppearance(int resId) {
        if (Build.VERSION.SDK_INT >= 23) {
            mTxtTitle.setTextAppearance(resId);
        } else {
            mTxtTitle.setTextAppearance(getContext(), resId);
        }
    }

    /**
     * 设置标题文本
     *
     * @param title 文本
     */
    public void setTitleText(String title) {
        mTxtTitle.setText(title);
    }
}
