/*
 * Sets up process-wide libraries when the application process starts, then starts two background
 * services. onCreate runs its steps in a fixed order: crash reporting, app bootstrap, vector
 * resources, Hawk storage, default font, then the services.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.app;

import android.content.Intent;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;

import com.orhanobut.hawk.Hawk;
import com.crashlytics.android.Crashlytics;
import com.lanrilor.soundequalizer.musicvisualizer2018.AppBootstrap;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.service.PlayerService;
import com.lanrilor.soundequalizer.musicvisualizer2018.service.LanriLorService;

import io.fabric.sdk.android.Fabric;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Main entry point.
 */

public class MainApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // Registered before the later setup steps, so an uncaught exception thrown by them can be
        // reported.
        Fabric.with(this, new Crashlytics());
        //init bootstrap
        AppBootstrap.init(this);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        Hawk.init(this).build();

        // Views get this asset font by default, and a view can name another font through the
        // fontPath attribute.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("font/Uniform-Condensed.otf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        startServices();
    }



    /**
     * Starts the necessary services.
     */
    private void startServices() {
        // If the first startService throws, the second is not attempted, and onCreate still
        // completes.
        try {
            startService(new Intent(this, PlayerService.class));
            startService(new Intent(this, LanriLorService.class));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
