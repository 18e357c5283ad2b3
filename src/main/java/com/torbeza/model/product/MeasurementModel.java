package com.torbeza.model.product;

/**
 * Gson model for the measurement block of a price format; no field of it is read.
 */
public class MeasurementModel {
}
