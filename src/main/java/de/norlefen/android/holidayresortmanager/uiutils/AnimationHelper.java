/*
 * Static helpers that start endless animations on an ImageView and clear them again. The two
 * rotations pivot on the image centre. The floating effect runs a translation and a rotation
 * together in one set, each with its own interpolator.
 */
package de.norlefen.android.holidayresortmanager.uiutils;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class AnimationHelper {

    public static void animateImageRotation(ImageView img) {


        // Swings from 20 degrees to -25 around the view's centre and back, because REVERSE mode
        // plays every second repeat backward.
        RotateAnimation anim = new RotateAnimation(20, -25, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(800); // duration in ms

        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setStartOffset(400);

        img.startAnimation(anim);
    }

    public static void animateImageRotationShake(ImageView img) {
        // A narrower, faster swing between 10 and -10 degrees, each pass lasting 200 ms, which
        // gives a shaking look.
        RotateAnimation anim = new RotateAnimation(10, -10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(200); // duration in ms
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setStartOffset(600);

        img.startAnimation(anim);
    }

    public static void animateImageFloating(ImageView img) {
        // Moves up to 10 pixels right and 10 pixels down from the view's own position.
        TranslateAnimation translate = new TranslateAnimation(0, 10, 0, 10);
        translate.setDuration(2200);
        translate.setInterpolator(new OvershootInterpolator());
        translate.setRepeatMode(Animation.REVERSE);
        translate.setRepeatCount(Animation.INFINITE);
        translate.setRepeatCount(1);

        // With this constructor the pivot values are absolute pixels, not fractions, so the tilt
        // of up to 4 degrees turns around a point near the top-left corner.
        RotateAnimation rotate = new RotateAnimation(0, 4, 0.5f, 0.5f);
        rotate.setDuration(2600);
        rotate.setInterpolator(new AccelerateDecelerateInterpolator());
        rotate.setRepeatMode(Animation.REVERSE);
        rotate.setRepeatCount(Animation.INFINITE);

        // False lets each child keep its own interpolator instead of sharing the set's.
        AnimationSet animSet = new AnimationSet(false);
        animSet.addAnimation(translate);
        animSet.addAnimation(rotate);

        img.startAnimation(animSet);
    }

    public static void stopAnimation(ImageView imgView) {
        // Cancels whichever of the animations above is running on the view.
        imgView.clearAnimation();
    }

}
