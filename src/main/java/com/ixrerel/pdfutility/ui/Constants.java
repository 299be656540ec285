/*
 * Declares an empty public final class with no fields or methods.
 */
package com.ixrerel.pdfutility.ui;

final public class Constants {
}
