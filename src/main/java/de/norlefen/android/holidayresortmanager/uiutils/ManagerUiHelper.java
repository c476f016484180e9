/*
 * Sets up the manager head image: animated while there are urgent hint messages, otherwise showing
 * a static off image, and clickable in both cases.
 */
package de.norlefen.android.holidayresortmanager.uiutils;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import de.norlefen.android.holidayresortmanager.R;
import de.norlefen.android.holidayresortmanager.datamodel.HintText;
import de.norlefen.android.holidayresortmanager.utils.HintTextUtil;

import java.util.List;

public class ManagerUiHelper {


    public static void initManagerView(ImageView managerHead, int resourceId, List<HintText> hintTexts, View.OnClickListener listener) {
        if (HintTextUtil.hasUrgentMessages(hintTexts)) {
            managerHead.setImageResource(R.drawable.worker_anim_manager);
            // The cast depends on worker_anim_manager being a frame animation drawable; start
            // keeps it cycling through its frames.
            AnimationDrawable headAnimation = (AnimationDrawable) managerHead.getDrawable();
            headAnimation.start();
        } else {
            // The animated drawable is set first so its animation can be stopped before the static
            // image replaces it.
            managerHead.setImageResource(R.drawable.worker_anim_manager);
            AnimationDrawable headAnimation = (AnimationDrawable) managerHead.getDrawable();
            headAnimation.stop();
            managerHead.setImageResource(R.drawable.worker_manager_off);
        }
        managerHead.setTag("worker_click");
        managerHead.setOnClickListener(listener);
    }


}
