/*
 * Class with no fields or methods, so its instances hold no state.
 */
package com.welnetix.navigation;

public class Placeholder {
}
