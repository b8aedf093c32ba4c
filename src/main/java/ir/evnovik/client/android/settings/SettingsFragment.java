/*
 * Builds the settings screen from the preference XML and wires entries to the app services.
 * Nickname, avatar and blacklist entries open their own activities. The invite, VIP badge and
 * sound checkboxes are seeded from the services, and each change is pushed back through them. The
 * five fast-message fields show their text as summary, and while the fragment is resumed a
 * shared-preferences listener refreshes the summary of any edited text field. Between onStart and
 * onStop the fragment is on the event bus, so a nickname change made elsewhere updates the
 * nickname summary.
 */
package ir.evnovik.client.android.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import ir.evnovik.client.android.settings.avatar.AvatarActivity;
import ir.evnovik.client.android.settings.blacklist.BlacklistActivity;
import ir.evnovik.client.android.settings.nickname.ChangeNicknameActivity;

import evnovik.app.AppHelper;
import evnovik.app.AppServices;
import evnovik.app.MyNicknameEvent;
import evnovik.app.R;
import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings("deprecation")
public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
	public AppServices appState;
	public Preference nicknamePreference;

	public final void updateFastMessageSummaries() {
		String[] defaults = getResources().getStringArray(R.array.fast_messages);
		// Loops keys fast_message0 to fast_message4, pairing each with the same index of the
		// fast_messages array, so the array needs at least five entries.
		for(int i=0;i<5;i++) {
			EditTextPreference pref = (EditTextPreference) findPreference("fast_message"+i);
			// A line never set takes the app's own line, the one the room offers for it.
			if (pref.getText() == null) pref.setText(defaults[i]);
			// The stored value wins; the field's text is only the fallback when nothing is stored
			// under the key.
			pref.setSummary(getPreferenceScreen().getSharedPreferences().getString(pref.getKey(), pref.getText()));
		}
	}

	public final boolean openNicknameEditor(Preference pref) {
		startActivity(new Intent(getActivity(), ChangeNicknameActivity.class));
		// Returning true marks the click as handled; the two openers below do the same.
		return true;
	}

	public final boolean openAvatarEditor(Preference pref) {
		startActivity(new Intent(getActivity(), AvatarActivity.class));
		return true;
	}

	public final boolean openBlacklist(Preference pref) {
		startActivity(new Intent(getActivity(), BlacklistActivity.class));
		return true;
	}

	public final boolean onInviteEnableChanged(Preference preference, Object newValue) {
		// The checkbox value is passed straight through as the invisible flag and was seeded from
		// isInvisibleEnabled, so checked means invisible.
		appState.buddies().setInvisible((Boolean)newValue);
		// Returning true lets the checkbox accept and keep the new value.
		return true;
	}

	public final boolean onVipBadgeChanged(Preference preference, Object newValue) {
		// The box is seeded from isVipPurchased, but a change is sent to syncVipStatus.
		appState.getVipSettings().syncVipStatus((Boolean)newValue);
		return true;
	}

	public final boolean onSoundChanged(Preference preference, Object newValue) {
		// Written under the same "sound" key that onCreate reads to seed the box, with on as the
		// default.
		appState.getSettingsStore().putBoolean("sound", (Boolean)newValue);
		return true;
	}

	// lifecycle
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// setup resources
		addPreferencesFromResource(R.xml.preference);
		// Must follow addPreferencesFromResource, since the loop looks up the preferences it adds;
		// it does not use appState, which is assigned later.
		updateFastMessageSummaries();

		// get app services
		appState = AppHelper.getServices(getActivity());

		// nickname field
		nicknamePreference = findPreference("name");
		// appState has to be assigned before this line.
		nicknamePreference.setSummary(appState.getAccount().getNickname());
		nicknamePreference.setOnPreferenceClickListener(this::openNicknameEditor);

		// avatar field
		findPreference("image").setOnPreferenceClickListener(this::openAvatarEditor);

		// blacklist field
		findPreference("blacklist").setOnPreferenceClickListener(this::openBlacklist);

		// invite setting
		CheckBoxPreference ip = (CheckBoxPreference) findPreference("invite_enable");
		ip.setChecked(appState.buddies().isInvisibleEnabled());
		ip.setOnPreferenceChangeListener(this::onInviteEnableChanged);

		// show vip badge
		CheckBoxPreference vp = (CheckBoxPreference) findPreference("vip_badge");
		vp.setChecked(appState.getVipSettings().isVipPurchased());
		vp.setOnPreferenceChangeListener(this::onVipBadgeChanged);

		// sounds, the switch the sound player reads from the app's settings
		CheckBoxPreference sp = (CheckBoxPreference) findPreference("sound");
		sp.setChecked(appState.getSettingsStore().getBoolean("sound", true));
		sp.setOnPreferenceChangeListener(this::onSoundChanged);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with unregister in onStop, so onNickname receives events only while the fragment
		// is started.
		appState.getEventBus().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		appState.getEventBus().unregister(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with registration in onResume, so summaries refresh only while the fragment is
		// resumed.
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	// events
	@Subscribe
	@SuppressWarnings("unused")
	public void onNickname(MyNicknameEvent event) {
		nicknamePreference.setSummary(event.getNickname());
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		Preference pref = findPreference(key);
		// Only text fields take their summary from storage, with an empty default. A key not on
		// this screen makes findPreference return null, which fails the instanceof check.
		if (pref instanceof EditTextPreference)
			pref.setSummary(sharedPreferences.getString(key, ""));
	}
}
