package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * STAND-IN for AVLoadingIndicatorView (com.wang.avi), which no registry serves: a plain
 * indeterminate progress view, shown and hidden with setVisibility.
 */
public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
