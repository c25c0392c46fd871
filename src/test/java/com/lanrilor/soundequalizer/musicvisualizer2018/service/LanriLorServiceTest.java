package com.lanrilor.soundequalizer.musicvisualizer2018.service;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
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
import com.lanrilor.soundequalizer.musicvisualizer2018.util.VolumeUtils;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanriLorServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Notification shown() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(118899);
    }

    /** The notification's own views, as the status bar would show them. */
    private View notificationView() {
        return shown().contentView.apply(app, new FrameLayout(app));
    }

    @Test
    public void notificationButtonsOpenTheirScreens() {
        Hawk.put("pref_notification_enabled", true);
        ServiceController<LanriLorService> service = Robolectric.buildService(LanriLorService.class).create();
        assertNotNull(shown());

        notificationView().findViewById(R.id.layout_music).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        Intent boost = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileBoostActivity.class.getName(), boost.getComponent().getClassName());
        assertEquals(Profile.ProfileType.PROFILE_MUSIC, ((Profile) boost.getSerializableExtra("extras_profile")).getType());

        int[] buttons = {R.id.layout_normal, R.id.layout_music, R.id.layout_game, R.id.layout_meeting, R.id.layout_sleep};
        for (int i = 0; i < buttons.length; i++) {
            notificationView().findViewById(buttons[i]).performClick();
            Profile profile = (Profile) shadowOf(app).getNextStartedActivity().getSerializableExtra("EXTRA_BOOST_PROFILE");
            assertEquals(Profile.ProfileType.values()[i], profile.getType());
        }

        notificationView().findViewById(R.id.layout_booster).performClick();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals("SCREEN_MAIN", splash.getStringExtra("EXTRA_NAVIGATE_TO"));

        shadowOf(app).clearStartedServices();
        notificationView().findViewById(R.id.layout_close).performClick();
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        assertNull(shown());
    }

    private int light(int id) {
        return notificationView().findViewById(id).getVisibility();
    }

    @Test
    public void savedProfileLightShowsWhileItsLevelsHold() {
        Hawk.put("pref_notification_enabled", true);
        Robolectric.buildService(LanriLorService.class).create();
        assertEquals(View.INVISIBLE, light(R.id.iv_light_music));

        // The profile boost saves the profile, applies its levels and tells the service.
        Intent boost = new Intent(app, ProfileBoostActivity.class)
                .putExtra("extras_profile", new Profile(Profile.ProfileType.PROFILE_MUSIC));
        Robolectric.buildActivity(ProfileBoostActivity.class, boost).setup();
        ShadowLooper.idleMainLooper(6000, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, light(R.id.iv_light_music));
        // Game has the same levels, but it is not the saved profile.
        assertEquals(View.INVISIBLE, light(R.id.iv_light_game));

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_RING, 3, 0);
        EventBus.getDefault().post(new ProfileChangedEvent());
        assertEquals(View.INVISIBLE, light(R.id.iv_light_music));
    }

    @Test
    public void firstRunContinueShowsTheNotification() {
        Robolectric.buildService(LanriLorService.class).create();
        assertNull(shown());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btn_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shown());
    }
}
