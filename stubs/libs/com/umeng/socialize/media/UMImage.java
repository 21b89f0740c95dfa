// Stand-in for the social sharing SDK's UMImage (com.umeng.socialize, not served): a thumbnail resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resId;

    /**
     * Ignores the context and keeps only the id, unlike the SDK.
     */
    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
