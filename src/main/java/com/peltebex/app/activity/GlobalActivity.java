package com.peltebex.app.activity;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * ! Android Global Application Class
 * ! Use me to initialize Global resources
 * ! and variable 
 */

public class GlobalActivity extends Application {
	Gson gson;
	@Override

	public void onCreate() {
		super.onCreate();
		// The application context is kept statically so code without a Context can use
		// getGlobalContext; it is null until this onCreate runs.
		if(context==null)
			context=getApplicationContext();

		// Initializing Universal Image Loader with the default config
		ImageLoader.getInstance().init( ImageLoaderConfiguration.createDefault( getApplicationContext() ) );

	}

	/**
	 *Context of the application
	 */
	private static Context context;

	/**
	 *Returns context of this application
	 */
	public static Context getGlobalContext(){
		return context;
	}

}
