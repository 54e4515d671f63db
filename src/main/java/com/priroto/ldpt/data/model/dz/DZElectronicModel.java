/*
 * Empty plain class with no superclass, fields, constructors or methods of its own.
 */
package com.priroto.ldpt.data.model.dz;

public class DZElectronicModel  {
}
