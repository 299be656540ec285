package com.ixrerel.pdfutility.utils;

/**
 * What led to an interstitial hand-off (see BaseActivity.showInterstitial).
 */
public enum PDFUtilityAction {
    MENUCLICK
}
