// Stand-in for the social sharing SDK's SHARE_MEDIA (com.umeng.socialize, not served): the platforms.
package com.umeng.socialize.bean;

/**
 * Only five platforms; the SDK's enum defines many more.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
