package com.lanrilor.soundequalizer.musicvisualizer2018.app;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

/**
 * MainApplication as the tests run it (named in robolectric.properties): Robolectric creates it
 * for every test, and it first clears the static state one test would leave to the next, the
 * default EventBus with its subscribers and ButterKnife's click debounce.
 */
public class TestMainApplication extends MainApplication {

    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        super.onCreate();
    }
}
