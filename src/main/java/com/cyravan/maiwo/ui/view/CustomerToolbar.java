/*
 * Builds a title bar that reads its look from XML attributes in the constructor and keeps them in
 * fields. It applies them only in onFinishInflate, where it inflates customer_toolbar into itself
 * and binds the child views through CustomerToolbar_ViewBinding. The public setters write straight
 * to those bound views, so they work only after inflation has finished. onLayout then forces the
 * bar's height and, inside an Activity, its width. Clicks reach callers through three small
 * listener interfaces: the left icon triggers the Activity's back action until a listener replaces
 * it, and both right-side listener setters also claim the right text view.
 */
package com.cyravan.maiwo.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.util.DisplayUtils;
import com.cyravan.maiwo.util.Logger;

/**
 * 自定义 Toolbar
 */

public class CustomerToolbar extends LinearLayout {
    /**
     * These child views are assigned by the binding class when onFinishInflate binds them. They
     * are null before that and again after unbind, and every setter below dereferences them.
     */
    @BindView(R.id.toolbarRoot)
    RelativeLayout toolbarRoot;
    @BindView(R.id.toolbarLeftImageView)
    ImageView toolbarLeftImageView;
    @BindView(R.id.toolbarTitleTextView)
    TextView toolbarTitleTextView;
    @BindView(R.id.toolbarRightImageView1)
    ImageView toolbarRightImageView1;
    @BindView(R.id.toolbarRightImageView2)
    ImageView toolbarRightImageView2;
    @BindView(R.id.toolbarRightTextView)
    TextView toolbarRightTextView;
    @BindView(R.id.toolbarDivider)
    View toolbarDivider;

    /**
     * The fields from here to showDivider are filled from styled attributes in the constructor and
     * copied onto the child views in onFinishInflate, because the views do not exist yet when the
     * constructor runs.
     */
    private String titleText;
    @ColorInt
    private int titleColor;
    private int titleTextSize;
    @ColorInt
    private int bgColor;

    private int leftImageResId;
    /**
     * Holds whatever setLeftImage last received. It is separate from leftImageResId, which is only
     * applied once, during onFinishInflate.
     */
    private int leftImageRes;
    /**
     * The right image fields use -1 as a sentinel for "attribute absent", and onFinishInflate
     * hides the matching ImageView in that case. setRightImage overwrites the first one.
     */
    private int rightImageResId1;
    private int rightImageResId2;
    private String rightText;
    /**
     * Kept for inflation, dp conversion and the Activity checks in the back click and in onLayout.
     */
    private Context context;
    private boolean showDivider;


    public CustomerToolbar(Context context) {
        this(context, null);
    }

    public CustomerToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads attributes with fallbacks: white background, black title, an 18dp title size, the
     * black_back arrow on the left, no right images (-1), and the divider shown. Title and right
     * text stay null when the attributes are missing.
     */
    public CustomerToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        int whiteColor = ContextCompat.getColor(context, R.color.white);
        int blackColor = ContextCompat.getColor(context, R.color.text_color_black);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerToolbar);
        bgColor = typedArray.getColor(R.styleable.CustomerToolbar_ctBackgroundColor, whiteColor);
        titleColor = typedArray.getColor(R.styleable.CustomerToolbar_ctTitleColor, blackColor);
        titleText = typedArray.getString(R.styleable.CustomerToolbar_ctTitleText);
        // getDimension already returns pixels, and the cast truncates them. onFinishInflate
        // applies this value with COMPLEX_UNIT_PX, so it is not scaled a second time.
        titleTextSize = (int) typedArray.getDimension(R.styleable.CustomerToolbar_ctTitleTextSize, DisplayUtils.dpToPx(context, 18.0F));
        leftImageResId = typedArray.getResourceId(R.styleable.CustomerToolbar_ctLeftImage, R.drawable.black_back);
        rightImageResId1 = typedArray.getResourceId(R.styleable.CustomerToolbar_ctRightImage1, -1);
        rightImageResId2 = typedArray.getResourceId(R.styleable.CustomerToolbar_ctRightImage2, -1);
        rightText = typedArray.getString(R.styleable.CustomerToolbar_ctRightText);
        showDivider = typedArray.getBoolean(R.styleable.CustomerToolbar_ctShowDivider,true);
        Logger.error("===showDivider",showDivider+"");
        // Every value has been copied into fields by now, so the TypedArray can be handed back for
        // reuse.
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Passing this as the root attaches the layout's children directly to this LinearLayout.
        // Binding must come right after, because every view field is null until then.
        View view = LayoutInflater.from(context).inflate(R.layout.customer_toolbar, this);
        ButterKnife.bind(this, view);
        toolbarRoot.setBackgroundColor(bgColor);
        toolbarTitleTextView.setText(titleText);
        toolbarTitleTextView.setTextColor(titleColor);
        toolbarTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        toolbarLeftImageView.setImageResource(leftImageResId);
        if (rightImageResId1 == -1) {
            toolbarRightImageView1.setVisibility(GONE);
        } else {
            toolbarRightImageView1.setVisibility(VISIBLE);
            toolbarRightImageView1.setImageResource(rightImageResId1);
        }

        if (rightImageResId2 == -1) {
            toolbarRightImageView2.setVisibility(GONE);
        } else {
            toolbarRightImageView2.setVisibility(VISIBLE);
            toolbarRightImageView2.setImageResource(rightImageResId2);
        }

        // getString returns null for a missing attribute, and an empty string is treated the same
        // way, so both hide the text view.
        if (rightText == null || rightText.equals("")) {
            toolbarRightTextView.setVisibility(GONE);
        } else {
            toolbarRightTextView.setVisibility(VISIBLE);
            toolbarRightTextView.setText(rightText);
        }

        // This is the default left action: it runs back handling only when the context is an
        // Activity, and otherwise does nothing. setLeftClickListener later replaces this listener,
        // since a view keeps a single click listener.
        toolbarLeftImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
            }
        });

        if(showDivider){
            toolbarDivider.setVisibility(VISIBLE);
        }else {
            toolbarDivider.setVisibility(GONE);
        }

    }

    /**
     * On every layout pass, this forces the height to 73dp and, when hosted in an Activity, the
     * width to the screen width. setLayoutParams requests a new layout, so these values win over
     * whatever the XML declared.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = DisplayUtils.dpToPx(context, 73.0F);
        if (context instanceof Activity) {
            layoutParams.width = DisplayUtils.getScreenWidth(context);
        }
        setLayoutParams(layoutParams);


        Logger.error("===height", layoutParams.height + "");
    }

    /**
     * Updates both the stored colour and the already bound background view, so it must run after
     * inflation.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        toolbarRoot.setBackgroundColor(bgColor);
    }

    /**
     * 点击导航栏左边图片的点击事件
     */
    public void setLeftClickListener(final LeftClickListener listener) {
        // Replaces the default back-press listener. Passing null leaves a listener that ignores
        // clicks rather than restoring the back behaviour.
        toolbarLeftImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onLeftClick();
                }
            }
        });
    }

    /**
     * 左边的图片
     */
    public void setLeftImage(@DrawableRes int leftImageRes) {
        this.leftImageRes = leftImageRes;
        toolbarLeftImageView.setImageResource(this.leftImageRes);
    }

    /**
     * 第二个图片的点击事件
     */
    public void setRight2ClickListener(final Right2ClickListener listener) {
        toolbarRightImageView2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRight2Click();
                }
            }
        });

        // The right text view holds a single listener shared with setRightClickListener, so
        // whichever of the two setters runs last decides which callback a text tap fires.
        toolbarRightTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRight2Click();
                }
            }
        });
    }

    /**
     * 第一个图片点击事件
     */
    public void setRightClickListener(final RightClickListener listener) {
        toolbarRightImageView1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });

        // This overwrites any listener that setRight2ClickListener put on the right text view, and
        // the reverse is also true.
        toolbarRightTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });
    }

    /**
     * Always makes the first right image visible, even if the XML left it hidden. It also replaces
     * the -1 sentinel with the new resource.
     */
    public void setRightImage(@DrawableRes int rightImageRes) {
        this.rightImageResId1 = rightImageRes;
        toolbarRightImageView1.setImageResource(this.rightImageResId1);
        toolbarRightImageView1.setVisibility(VISIBLE);
    }

    public void setRightText(String rightText) {
        // Null or empty input only hides the view. The previous text stays in the field and in the
        // TextView, so a later setRightTextVisibility(VISIBLE) shows the old text again.
        if (TextUtils.isEmpty(rightText)) {
            toolbarRightTextView.setVisibility(GONE);
        } else {
            this.rightText = rightText;
            toolbarRightTextView.setText(this.rightText);
            toolbarRightTextView.setVisibility(VISIBLE);
        }
    }


    public void setRightTextColor(@ColorInt int color) {
        toolbarRightTextView.setTextColor(color);
    }


    public void setTitleText(String titleText) {
        this.titleText = titleText;
        toolbarTitleTextView.setText(this.titleText);
    }

    /**
     * TextView.setTextSize(float) interprets its argument as scaled pixels (sp), unlike the pixel
     * unit used in onFinishInflate. The titleTextSize field is not updated.
     */
    public void setTitleTextSize(int titleTextSize) {
        toolbarTitleTextView.setTextSize(titleTextSize);
    }


    /**
     * These three single-method callbacks are wrapped in OnClickListener by the matching setters,
     * which check for null before calling them.
     */
    public interface LeftClickListener {
        void onLeftClick();
    }

    public interface RightClickListener {
        void onRightClick();
    }

    public interface Right2ClickListener {
        void onRight2Click();
    }

    /**
     * The second argument goes straight to setTextColor, so it is used as a packed ARGB colour
     * value rather than looked up as a resource.
     */
    public void setRightTextState(boolean enabled,int colorId){
        toolbarRightTextView.setEnabled(enabled);
        toolbarRightTextView.setTextColor(colorId);
    }

    /**
     * Expects View.VISIBLE, INVISIBLE or GONE, and affects only the right text view.
     */
    public void setRightTextVisibility(int visibility){
        toolbarRightTextView.setVisibility(visibility);
    }

    /**
     * Keeps the showDivider field in step with the divider's actual visibility.
     */
    public void setDividerVisible(boolean showDivider){
        this.showDivider=showDivider;
        if(showDivider){
            toolbarDivider.setVisibility(VISIBLE);
        }else {
            toolbarDivider.setVisibility(GONE);
        }
    }

    /**
     * Affects only the first right image. The second one is controlled only through the XML
     * attribute.
     */
    public void setRightImageVisibility(int visibility){
        toolbarRightImageView1.setVisibility(visibility);
    }
}
