/*
 * Defines two string constants that only code in this file can see.
 */
package com.ixrerel.pdfutility.ui.fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
