/*
 * Empty class with no fields, methods or declared supertype.
 */
package com.priroto.ldpt.data.model.ct;

public class CTElectronicModel {
}
