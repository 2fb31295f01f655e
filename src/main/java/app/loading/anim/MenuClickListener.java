/*
 * Handles a click on the floating control: when the layout sits off the left edge (negative x) it
 * sends message 0 to the layout's handler, otherwise it opens the menu.
 */
package app.loading.anim;

import android.view.View;

import com.zallevan.client.widget.ControlLayout;
import com.cylara.utils.Log;

public class MenuClickListener implements View.OnClickListener {

    public final ControlLayout layout;

    public MenuClickListener(ControlLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        float left = layout.getX();
        Log.info("mMenuControl", "LEFT === " + left);
        // A negative x means the control is partly dragged off-screen, so the click does not open
        // the menu there.
        if (left < 0) {
            layout.handler.sendEmptyMessage(0);
            return;
        }
        layout.showMenu();
    }
}
