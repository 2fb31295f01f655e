/*
 * Progress listener that shows a toast with the volume value on every change. The SysVolLayout
 * constructor argument is ignored, and release does nothing.
 */
package app.grant.dialog;

import com.telribex.client.widget.TouchProgressBar;
import com.telribex.client.widget.SysVolLayout;

import mobile.common.utils.android.ToastUtil;

public class VolumeChangeListener implements TouchProgressBar.ProgressChangeListener {
    public VolumeChangeListener(SysVolLayout storeVolumeLayout) {

    }

    @Override
    public void onProgressChanged(int progress, TouchProgressBar.TouchEvent touchEvent) {
        ToastUtil.show("音量"+progress);
    }

    @Override
    public void onTouchReleased() {

    }
}
