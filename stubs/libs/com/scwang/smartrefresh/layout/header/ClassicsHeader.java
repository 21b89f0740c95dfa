// Stand-in for the pull-to-refresh library's ClassicsHeader (not served). The pull itself shows
// SwipeRefreshLayout's spinner, so this header only marks the layout's choice of header.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ClassicsHeader extends LinearLayout {

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
