/*
 * A settings-panel fragment that wires its inflated layout to this package's listener classes once
 * the view exists. The listeners hold the fragment and call back into it: the spinner reaches
 * toggleAdmin through the static toggleAdminFrom, and the test button reads playerFragment.
 * playerFragment stays null until setPlayerFragment is called.
 */
package app.settings.ui;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.draterio.android.R;
import com.cylara.draterio.widget.PlayerFragment;

public final class SettingsFragment extends Fragment {

  public PlayerFragment playerFragment;

  /**
   * The last value sent to nativeRoomTransferAdmin; it starts false, so the first permitted toggle
   * sends true.
   */
  public boolean adminTransferred;


  public static void toggleAdminFrom(SettingsFragment settings, Context context) {
    settings.toggleAdmin(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_settings, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    view.findViewById(R.id.btnTest).setOnClickListener(new TriggerInputClickListener(this));

    Spinner spinnerTest = (Spinner) view.findViewById(R.id.spinnerTest);
    spinnerTest.setOnItemSelectedListener(new RoomActionSpinnerListener(this));

    View panel = view.findViewById(R.id.layout_settings_panel);
    panel.setOnClickListener(new HideFragmentClickListener(this));

    Switch ndiSwitch = (Switch) view.findViewById(R.id.swNDIopen);
    ndiSwitch.setOnCheckedChangeListener(new NdiSwitchListener(this, view));

    // Keeps this fragment instance across configuration changes, so adminTransferred and
    // playerFragment survive a rotation.
    setRetainInstance(true);
  }

  public final void toggleAdmin(Context context) {
    String status = "你不是管理员，无权限修改!";
    // Non-admins get the default refusal text and nothing changes. Admins flip the flag, send the
    // new value and see a toast such as mTransferAdmin=true, shown with the application context.
    if (EvlaZa.nativeSlotinfo().admin) {
      this.adminTransferred = !adminTransferred;
      EvlaZa.nativeRoomTransferAdmin(this.adminTransferred);
      status = new StringBuilder("mTransferAdmin=").append(this.adminTransferred).toString();
    }
    Context appContext = context.getApplicationContext();
    Toast.makeText(appContext, status, Toast.LENGTH_SHORT).show();
  }

  public void setPlayerFragment(PlayerFragment playerFragment) {
    this.playerFragment = playerFragment;
  }
}
