/*
 * An empty class with no fields or methods.
 */
package com.rennovel.utils;

public class LoadSound {
}
