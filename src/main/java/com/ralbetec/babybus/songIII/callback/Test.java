/*
 * Declares an empty class with no fields or methods.
 */
package com.ralbetec.babybus.songIII.callback;

public class Test {

}
