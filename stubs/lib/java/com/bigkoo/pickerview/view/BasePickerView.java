/* Stand-in for Android-PickerView (com.bigkoo.pickerview): a small replacement written for this app; not the library's code. */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

/**
 * Holds up to three wheels, from the custom layout (ids options1..options3) or from the built-in
 * layout with its 取消/确定 bar. Shown inside the decor view given to the builder, or at the bottom
 * of the Activity over a dimmed layer that closes it when tapped (if cancelable outside).
 */
public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final WheelView[] wheels = new WheelView[3];
    private final View contentView;
    private final ViewGroup rootView;
    private boolean showing;

    protected BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
        Context context = options.context;
        if (options.layoutRes != 0) {
            contentView = LayoutInflater.from(context).inflate(options.layoutRes, new FrameLayout(context), false);
            for (int i = 0; i < wheels.length; i++) {
                int id = context.getResources().getIdentifier("options" + (i + 1), "id", context.getPackageName());
                wheels[i] = contentView.findViewById(id);
            }
            if (options.customListener != null) {
                options.customListener.customLayout(contentView);
            }
        } else {
            contentView = createDefaultLayout(context);
        }
        for (WheelView wheel : wheels) {
            wheel.setDividerColor(options.dividerColor);
        }
        contentView.setClickable(true);
        if (options.decorView != null) {
            rootView = options.decorView;
        } else {
            FrameLayout dim = new FrameLayout(context);
            dim.setBackgroundColor(0x7F000000);
            dim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPickerOptions.outSideCancelable) {
                        dismiss();
                    }
                }
            });
            dim.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            rootView = dim;
        }
    }

    private View createDefaultLayout(Context context) {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setPadding(pad, pad, pad, pad);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        layout.addView(bar);

        LinearLayout wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new WheelView(context);
            wheelsLayout.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        layout.addView(wheelsLayout);
        return layout;
    }

    /**
     * Hands the wheels' current rows to the select listener.
     */
    public abstract void returnData();

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        if (mPickerOptions.decorView != null) {
            mPickerOptions.decorView.addView(contentView);
        } else {
            ViewGroup content = findActivity(mPickerOptions.context).findViewById(android.R.id.content);
            content.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The `withAnim` argument is ignored here, and the picker always appears without animation. In
     * Android-PickerView's `BasePickerView`, this argument chooses whether the picker animates in.
     */
    public void show(boolean withAnim) {
        show();
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        View shown = mPickerOptions.decorView != null ? contentView : rootView;
        ((ViewGroup) shown.getParent()).removeView(shown);
    }

    public boolean isShowing() {
        return showing;
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
