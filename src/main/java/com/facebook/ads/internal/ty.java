/*
 * Six constants, each paired with an upper-case name that the constructor discards.
 */
package com.facebook.ads.internal;

public enum ty {
    ti("EVENT_ID"),
    bt("PRODUCT_TYPE"),
    sn("EVENT_TYPE"),
    ap("APP_BUNDLE_ID"),
    r1("APP_SESSION_ID"),
    _p("PADDING");

    private ty(String value) {
    }
}
