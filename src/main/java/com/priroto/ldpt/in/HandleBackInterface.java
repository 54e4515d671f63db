/*
 * Declares one callback whose boolean result reports how a back press was handled.
 */
package com.priroto.ldpt.in;

public interface HandleBackInterface {
    boolean onBackPressed();
}
