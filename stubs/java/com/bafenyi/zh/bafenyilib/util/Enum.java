// Stand-in for the maker's library (bafenyilib Enum): the URL page kinds and the update kinds.
package com.bafenyi.zh.bafenyilib.util;

public class Enum {
    /** Pages BFYMethod.openUrl can open. */
    public enum UrlType {
        UrlTypePrivacy, UrlTypeUserAgreement, UrlTypeMoreApp, UrlTypeFeedBack
    }

    /** Answer of BFYMethod.getUpdateType. */
    public enum ShowUpdateType {
        ShowUpdateTypeNone, ShowUpdateTypeNormalUpdate, ShowUpdateTypeForceUpdate
    }
}
