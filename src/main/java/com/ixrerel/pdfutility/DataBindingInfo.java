/*
 * Marks the package for the data binding library at build time.
 */
package com.ixrerel.pdfutility;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
