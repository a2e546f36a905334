// Stand-in for com.cazaea.sweetalert (not served on Maven Central): a small working replacement, only the members the app calls.
package com.cazaea.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Alert dialog with a title, a message, a confirm button and an optional cancel button; the views
 * are built in code.
 */
public class SweetAlertDialog extends Dialog {

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private static final int COLOR_CONFIRM = Color.parseColor("#2E7DD2");
    private static final int COLOR_CANCEL = Color.parseColor("#B0B0B0");

    private String mTitleText;
    private String mContentText;
    private String mConfirmText = "OK";
    private String mCancelText;
    private OnSweetClickListener mConfirmListener;
    private OnSweetClickListener mCancelListener;

    private TextView mTitleView;
    private TextView mContentView;
    private Button mConfirmButton;
    private Button mCancelButton;

    public SweetAlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int padding = dp(20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        root.setMinimumWidth(dp(280));
        root.setBackground(rounded(Color.WHITE, dp(8)));

        mTitleView = new TextView(context);
        mTitleView.setTextSize(19f);
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleView.setTextColor(Color.parseColor("#575757"));
        mTitleView.setGravity(Gravity.CENTER);
        root.addView(mTitleView);

        mContentView = new TextView(context);
        mContentView.setTextSize(15f);
        mContentView.setTextColor(Color.parseColor("#797979"));
        mContentView.setGravity(Gravity.CENTER);
        mContentView.setPadding(0, dp(12), 0, 0);
        root.addView(mContentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        buttons.setPadding(0, padding, 0, 0);
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mCancelButton = makeButton(COLOR_CANCEL);
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelListener != null) {
                    mCancelListener.onClick(SweetAlertDialog.this);
                } else {
                    dismissWithAnimation();
                }
            }
        });
        buttons.addView(mCancelButton);

        mConfirmButton = makeButton(COLOR_CONFIRM);
        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmListener != null) {
                    mConfirmListener.onClick(SweetAlertDialog.this);
                } else {
                    dismissWithAnimation();
                }
            }
        });
        buttons.addView(mConfirmButton);

        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        updateViews();
    }

    public SweetAlertDialog setTitleText(String text) {
        mTitleText = text;
        updateViews();
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        mContentText = text;
        updateViews();
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        mConfirmText = text;
        updateViews();
        return this;
    }

    /** null hides the cancel button. */
    public SweetAlertDialog setCancelText(String text) {
        mCancelText = text;
        updateViews();
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelListener = listener;
        return this;
    }

    /** Dismisses; the window's own exit animation plays. */
    public void dismissWithAnimation() {
        // Dismisses at once, whereas the library's SweetAlertDialog first runs its own exit
        // animation on the dialog view and dismisses when it ends.
        dismiss();
    }

    public String getTitleText() {
        return mTitleText;
    }

    /** BUTTON_POSITIVE gives the confirm button, BUTTON_NEGATIVE the cancel one; null if not shown. */
    public Button getButton(int which) {
        Button button = null;
        if (which == DialogInterface.BUTTON_POSITIVE) {
            button = mConfirmButton;
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            button = mCancelButton;
        }
        return button != null && button.getVisibility() == View.VISIBLE ? button : null;
    }

    private void updateViews() {
        if (mTitleView == null) {
            return;
        }
        mTitleView.setText(mTitleText);
        mTitleView.setVisibility(mTitleText == null ? View.GONE : View.VISIBLE);
        mContentView.setText(mContentText);
        mContentView.setVisibility(mContentText == null ? View.GONE : View.VISIBLE);
        mConfirmButton.setText(mConfirmText);
        mConfirmButton.setVisibility(mConfirmText == null ? View.GONE : View.VISIBLE);
        mCancelButton.setText(mCancelText);
        mCancelButton.setVisibility(mCancelText == null ? View.GONE : View.VISIBLE);
    }

    private Button makeButton(int color) {
        Button button = new Button(getContext());
        button.setTextColor(Color.WHITE);
        button.setBackground(rounded(color, dp(4)));
        button.setPadding(dp(20), dp(8), dp(20), dp(8));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp(8), 0, dp(8), 0);
        button.setLayoutParams(params);
        return button;
    }

    private GradientDrawable rounded(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    private int dp(float value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }
}
