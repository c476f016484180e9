/*
 * Maps an upgrade effect type to the drawable that represents it, grouping related effects under
 * one icon; any id not listed yields the nothing drawable.
 */
package de.norlefen.android.holidayresortmanager.uiutils;

import de.norlefen.android.holidayresortmanager.R;
import de.norlefen.android.holidayresortmanager.datamodel.constants.UpgradeItemEffectTypes;

public class EffectsHelper {

    /**
     * Provide the icon resource based on the effect id
     */
    public static int getEffectImgResource(int effectId) {
        // Default for any effect id that matches no case below.
        int effectImgResource = R.drawable.nothing;
        switch (effectId) {
            // All money effects, including the employee income bonus, share the money icon.
            case UpgradeItemEffectTypes.CLICKER_MONEY:
            case UpgradeItemEffectTypes.IDLE_MONEY:
            case UpgradeItemEffectTypes.COLLECT_MONEY:
            case UpgradeItemEffectTypes.EMPLOYEE_INCOME_BONUS:
                effectImgResource = R.drawable.icon_collect_money;
                break;
            // Vehicle and traffic effects show the tourist icon.
            case UpgradeItemEffectTypes.TOURISTHUB_VEHICLES:
            case UpgradeItemEffectTypes.EMPLOYEE_TRAFFIC_BONUS:
                effectImgResource = R.drawable.icon_tourist;
                break;
            // Employee cleaning and entertainment bonuses share the happiness icon, while the
            // clicker versions get their own icons further down.
            case UpgradeItemEffectTypes.EMPLOYEE_CLEAN_BONUS:
            case UpgradeItemEffectTypes.EMPLOYEE_ENTERTAIN_BONUS:
                effectImgResource = R.drawable.icon_happyness_5;
                break;
            // Both food effects, from clicking and from the cook, use the food icon.
            case UpgradeItemEffectTypes.CLICKER_FOOD:
            case UpgradeItemEffectTypes.EMPLOYEE_COOK_BONUS:
                effectImgResource = R.drawable.icon_food;
                break;
            // Holiday point effects from items and employees share one icon.
            case UpgradeItemEffectTypes.HOLIDAYPOINTS_ONLY:
            case UpgradeItemEffectTypes.EMPLOYEE_HOLIDAY_BONUS:
                effectImgResource = R.drawable.icon_holidaypoints;
                break;
            case UpgradeItemEffectTypes.CLICKER_ENTERTAIN:
                effectImgResource = R.drawable.icon_effect_entertain_bonus;
                break;
            case UpgradeItemEffectTypes.CLICKER_CLEAN:
                effectImgResource = R.drawable.icon_effect_clean_bonus;
                break;
        }
        return effectImgResource;
    }
}
