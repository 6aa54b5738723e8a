package com.rennovel.utils;

/**
 * Handed to MessagesSender; every caller passes null.
 */
public class SmsManager {
}
