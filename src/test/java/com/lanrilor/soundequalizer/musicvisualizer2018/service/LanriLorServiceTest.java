/*
 * Drives LanriLorService's status-bar notification under Robolectric. Each test creates the
 * service, reads the posted notification back through the shadow NotificationManager, inflates its
 * RemoteViews and clicks or inspects views in it. Started activities and services are only
 * recorded, so the tests pop them from the shadow application and pass them on by hand. Two tests
 * switch the notification on through the Hawk preference before the service is created.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.service;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.ProfileChangedEvent;
import com.lanrilor.soundequalizer.musicvisualizer2018.model.Profile;
import com.lanrilor.soundequalizer.musicvisualizer2018.ui.MainActivity;
import com.lanrilor.soundequalizer.musicvisualizer2018.ui.ProfileBoostActivity;
import com.lanrilor.soundequalizer.musicvisualizer2018.ui.SplashActivity;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanriLorServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns null while nothing is posted under this id, which the tests use to check that the
     * notification is absent.
     */
    private Notification shown() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(118899);
    }

    /** A view of the notification as the status bar shows it. */
    private View view(int id) {
        // Inflates the current RemoteViews afresh on each call, so a view read after an update
        // reflects it.
        return shown().contentView.apply(app, new FrameLayout(app)).findViewById(id);
    }

    @Test
    public void notificationButtonsOpenTheirScreens() {
        Hawk.put("pref_notification_enabled", true);
        ServiceController<LanriLorService> service = Robolectric.buildService(LanriLorService.class).create();
        // Kept in ProfileType declaration order, because click i is checked against values()[i].
        int[] buttons = {R.id.layout_normal, R.id.layout_music, R.id.layout_game, R.id.layout_meeting, R.id.layout_sleep};
        for (int i = 0; i < buttons.length; i++) {
            view(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads the intent
            // from its own click.
            Profile profile = (Profile) shadowOf(app).getNextStartedActivity().getSerializableExtra("EXTRA_BOOST_PROFILE");
            assertEquals(Profile.ProfileType.values()[i], profile.getType());
        }

        view(R.id.layout_music).performClick();
        // The second music click's intent is replayed into a real MainActivity, which must open
        // page 3 and itself start the profile boost under a different extra key.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        Profile boosted = (Profile) shadowOf(main).getNextStartedActivity().getSerializableExtra("extras_profile");
        assertEquals(Profile.ProfileType.PROFILE_MUSIC, boosted.getType());

        view(R.id.layout_booster).performClick();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("SCREEN_MAIN", splash.getStringExtra("EXTRA_NAVIGATE_TO"));

        // Cleared so the next started service is the one the close button sends.
        shadowOf(app).clearStartedServices();
        view(R.id.layout_close).performClick();
        // The recorded intent is delivered as a start command, after which the service must have
        // withdrawn the notification.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        assertNull(shown());
    }

    @Test
    public void savedProfileLightShowsWhileItsLevelsHold() {
        Hawk.put("pref_notification_enabled", true);
        Robolectric.buildService(LanriLorService.class).create();
        assertEquals(View.INVISIBLE, view(R.id.iv_light_music).getVisibility());

        // The profile boost saves the profile, applies its levels and tells the service.
        Robolectric.buildActivity(ProfileBoostActivity.class, new Intent(app, ProfileBoostActivity.class)
                .putExtra("extras_profile", new Profile(Profile.ProfileType.PROFILE_MUSIC))).setup();
        // Advances the main looper six seconds so the boost activity's delayed work has run before
        // the light is read.
        ShadowLooper.idleMainLooper(6000, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, view(R.id.iv_light_music).getVisibility());
        // Game has the same levels, but it is not the saved profile.
        assertEquals(View.INVISIBLE, view(R.id.iv_light_game).getVisibility());

        // Setting the ring volume to 3 departs from the music profile's levels; the event makes
        // the service recheck, and the light goes off.
        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 3, 0);
        EventBus.getDefault().post(new ProfileChangedEvent());
        assertEquals(View.INVISIBLE, view(R.id.iv_light_music).getVisibility());
    }

    @Test
    public void firstRunContinueShowsTheNotification() {
        Robolectric.buildService(LanriLorService.class).create();
        // Without the preference the service posts nothing at creation.
        assertNull(shown());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btn_continue).performClick();
        // Runs the work the continue button posts before the notification is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shown());
        // A channel of no importance would keep it out of the shade.
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotEquals(NotificationManager.IMPORTANCE_NONE, manager.getNotificationChannel(shown().getChannelId()).getImportance());
    }
}
