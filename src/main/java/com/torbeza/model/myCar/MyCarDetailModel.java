/*
 * Declares an empty class with no fields or methods.
 */
package com.torbeza.model.myCar;

public class MyCarDetailModel {
}
