/*
 * Stand-in for SmartRefreshLayout 1.0.5: how a header or footer moves with the content. Only the
 * style the app uses is here.
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** The header/footer moves along with the content. */
    Translate
}
