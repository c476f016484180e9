package de.norlefen.android.holidayresortmanager.uiutils;

import de.norlefen.android.holidayresortmanager.R;

public class EffectsHelper {

    /**
     * Provide the icon resource based on the effect id
     */
    public static int getEffectImgResource(int effectId) {
        // Ids without a case fall back to R.drawable.nothing.
        int effectImgResource = R.drawable.nothing;
        // Ids are grouped by the icon they share. A new id belongs in exactly one group, because a
        // repeated case label does not compile.
        switch (effectId) {
            case 201:
            case 301:
            case 401:
            case 6004:
                effectImgResource = R.drawable.icon_collect_money;
                break;
            case 9001:
            case 6006:
                effectImgResource = R.drawable.icon_tourist;
                break;
            case 6002:
            case 6003:
                effectImgResource = R.drawable.icon_happyness_5;
                break;
            case 202:
            case 6001:
                effectImgResource = R.drawable.icon_food;
                break;
            case 101:
            case 6005:
                effectImgResource = R.drawable.icon_holidaypoints;
                break;
            case 204:
                effectImgResource = R.drawable.icon_effect_entertain_bonus;
                break;
            case 203:
                effectImgResource = R.drawable.icon_effect_clean_bonus;
                break;
        }
        return effectImgResource;
    }
}
