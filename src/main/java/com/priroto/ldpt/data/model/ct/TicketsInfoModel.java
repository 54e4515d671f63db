/*
 * Declares an empty class with no fields, methods or declared superclass.
 */
package com.priroto.ldpt.data.model.ct;

public class TicketsInfoModel {
}
