package app.grant.dialog;

import com.telribex.client.widget.TouchProgressBar;
import com.elvevan.telribex.ui.custom.widget.SysStoVolLayout;

import common.util.ToastUtil;

/**
 * Toasts the progress on every change; the layout argument is not kept and release does nothing.
 */
public class VolumeChangeListener implements TouchProgressBar.ProgressChangeListener {
    public VolumeChangeListener(SysStoVolLayout storeVolumeLayout) {

    }

    @Override
    public void onProgressChanged(int progress, TouchProgressBar.TouchEvent touchEvent) {
        ToastUtil.show("音量"+progress);
    }

    @Override
    public void onTouchReleased() {

    }
}
