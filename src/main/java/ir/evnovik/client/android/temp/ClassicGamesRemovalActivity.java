/*
 * A settings page that shows an explanatory text loaded from assets, a switch for classic games
 * and a status line that mirrors the stored preference. onCreate gets the preference from the
 * application object, sets the switch from it and then attaches the listener. Each switch change
 * flips the preference and redraws the status text and colour.
 */
package ir.evnovik.client.android.temp;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import ir.evnovik.client.android.App;

import evnovik.app.R;
import evnovik.app.BasePageActivity;
import evnovik.app.ClassicGamesPreference;
import evnovik.app.AssetTexts;

public class ClassicGamesRemovalActivity extends BasePageActivity {

  private ClassicGamesPreference preference;

  private TextView statusText;

  @Override public int getLayoutId() {
    return R.layout.activity_classic_games_end_of_life;
  }

  @Override public int getTitleId() {
    return R.string.classic_games;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // If the activity is already finishing after super.onCreate, no views are looked up or bound.
    if (isFinishing()) return;
    // The application context is cast to App, so this page needs that application class.
    App app = (App) getApplicationContext();
    this.preference = app.getClassicGamesPreference();
    TextView description = findViewById(R.id.description);
    description.setText(AssetTexts.getText(this, "classic_games_end_of_life"));
    findViewById(R.id.btnBack).setOnClickListener(this::onBackClicked);
    this.statusText = findViewById(R.id.txtStatus);
    SwitchCompat onOff = findViewById(R.id.swEnable);
    // The switch is checked when classic games are not disabled. It is set before the listener is
    // attached, so setting the initial state does not trigger a toggle.
    onOff.setChecked(!this.preference.isDisabled());
    onOff.setOnCheckedChangeListener(this::onSwitchChanged);
    updateStatus();
  }

  private void onBackClicked(View v) {
    finish();
  }

  private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
    // isChecked is not read; each change event flips the stored preference exactly once.
    toggleClassicGames();
  }

  private void toggleClassicGames() {
    this.preference.toggle();
    updateStatus();
  }

  private void updateStatus() {
    // Disabled shows the gray status text, and enabled shows it in black.
    if (this.preference.isDisabled()) {
      statusText.setText(R.string.class_games_disabled);
      statusText.setTextColor(getResources().getColor(R.color.text_gray));
    } else {
      statusText.setText(R.string.class_games_enabled);
      statusText.setTextColor(getResources().getColor(R.color.black));
    }
  }
}
