/*
 * Declares an empty public class with no fields or methods.
 */
package com.quasatra.dialog;

public class Holder {
}
