package com.peltebex.app.utils;

/**
 * Values here are compile-time constants, copied into callers when they compile.
 */
public class Constants {

    /** Duration of the screen transitions, in milliseconds. */
    public static final int DefaultAnimationTime = 2000;
}
