package com.peltebex.app.utils;

import android.os.AsyncTask;

/**
 * Holds the task a screen has just built; {@link CommonMethods#runonAsynTask()} starts it.
 */
public class Settings {

    /**
     * Null until a screen stores a task. A stored AsyncTask executes only once.
     */
    public static AsyncTask<String, Void, String> mAsynctask;
}
