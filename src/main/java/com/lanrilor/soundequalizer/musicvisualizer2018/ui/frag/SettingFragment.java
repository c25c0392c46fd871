/*
 * Settings screen whose rows act as buttons. Two rows toggle Boolean preferences in Hawk and
 * mirror them in switches: the notification row also posts a SettingNotifChangedEvent, while the
 * smart lock row posts nothing. The other rows hand off to AppActions helpers or show an
 * AboutDialog. Both switches are refreshed from storage on every resume.
 */
package com.lanrilor.soundequalizer.musicvisualizer2018.ui.frag;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.orhanobut.hawk.Hawk;
import com.lanrilor.soundequalizer.musicvisualizer2018.R;
import com.lanrilor.soundequalizer.musicvisualizer2018.event.SettingNotifChangedEvent;
import com.lanrilor.soundequalizer.musicvisualizer2018.util.AppActions;
import com.lanrilor.soundequalizer.musicvisualizer2018.view.AboutDialog;

import org.greenrobot.eventbus.EventBus;

public class SettingFragment extends TitledFragment {

    @BindView(R.id.layout_setting_shortcut)
    RelativeLayout layoutSettingShortcut;
    @BindView(R.id.layout_setting_widget)
    RelativeLayout layoutSettingWidget;
    @BindView(R.id.sw_setting_widget)
    SwitchCompat swSettingWidget;
    @BindView(R.id.layout_setting_smartlock)
    RelativeLayout layoutSettingSmartlock;
    @BindView(R.id.sw_setting_smartlock)
    SwitchCompat swSettingSmartlock;
    @BindView(R.id.layout_setting_privacy)
    RelativeLayout layoutSettingPrivacy;
    @BindView(R.id.layout_setting_rating)
    RelativeLayout layoutSettingRating;
    @BindView(R.id.layout_setting_feedback)
    RelativeLayout layoutSettingFeedback;
    @BindView(R.id.layout_setting_about)
    RelativeLayout layoutSettingAbout;

    Unbinder unbinder;

    public static SettingFragment newInstance(String title) {

        SettingFragment f = new SettingFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_TITLE", title);
        f.setArguments(args);
        return f;
    }

    @Override
    public String getTitle() {
        // Relies on the arguments set by newInstance; without them getArguments() is null.
        return getArguments().getString("EXTRA_TITLE");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSwitches();
    }

    private void refreshSwitches(){
        // Both preferences default to true when unset, so a fresh install shows both switches on.
        boolean notificationEnabled = Hawk.get("pref_notification_enabled", true);
        swSettingWidget.setChecked(notificationEnabled);

        boolean smartlockEnabled = Hawk.get("pref_smartlock_enabled", true);
        swSettingSmartlock.setChecked(smartlockEnabled);
    }

    @OnClick(R.id.layout_setting_shortcut)
    void onLayoutSettingShortcutClicked() {
        AppActions.createShortcut(getContext());
    }

    @OnClick(R.id.layout_setting_widget)
    void onLayoutSettingWidgetClicked() {
        // The new value negates the stored one, using the same default of true, and the switch is
        // set to match. For example, when nothing is stored, the first click stores false.
        boolean notificationEnabled = Hawk.get("pref_notification_enabled", true);
        Hawk.put("pref_notification_enabled", !notificationEnabled);
        swSettingWidget.setChecked(!notificationEnabled);

        // Posted only after Hawk.put, so the stored value has already changed when the event goes
        // out.
        EventBus.getDefault().post(new SettingNotifChangedEvent());
    }

    @OnClick(R.id.layout_setting_smartlock)
    void onLayoutSettingSmartlockClicked(){
        // Works the same way as the notification toggle, but no event is posted for this change.
        boolean smartlockEnabled = Hawk.get("pref_smartlock_enabled", true);
        Hawk.put("pref_smartlock_enabled", !smartlockEnabled);
        swSettingSmartlock.setChecked(!smartlockEnabled);

    }

    @OnClick(R.id.layout_setting_privacy)
    void onLayoutSettingPrivacyClicked() {
        AppActions.openPrivacyPolicy(getContext());
    }

    @OnClick(R.id.layout_setting_rating)
    void onLayoutSettingRatingClicked() {
        AppActions.rateApp(getContext());
    }

    @OnClick(R.id.layout_setting_feedback)
    void onLayoutSettingFeedbackClicked() {
        AppActions.sendFeedback(getContext());
    }

    @OnClick(R.id.layout_setting_about)
    void onLayoutSettingAboutClicked() {
        // open dialog about
        AboutDialog dialog = new AboutDialog(getContext());
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null until the next onCreateView binds them again.
        unbinder.unbind();
    }

}
