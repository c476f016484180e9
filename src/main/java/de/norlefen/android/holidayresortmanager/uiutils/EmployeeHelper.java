/*
 * Chooses a level icon for an employee level, cycling through three icons.
 */
package de.norlefen.android.holidayresortmanager.uiutils;

import de.norlefen.android.holidayresortmanager.R;

public class EmployeeHelper {

    /**
     * Provide the icon resource base on the level of the employee
     */
    public static int getLevelImgResource(int level) {
        // Levels 1 to 6 map to icons 1, 2, 3, 1, 2, 3, so level 5 gives icon 2; zero, negatives
        // and anything above 6 keep the level 0 icon.
        int levelImgResource = R.drawable.icon_level_0;
        switch (level) {
            case 1:
            case 4:
                levelImgResource = R.drawable.icon_level_1;
                break;
            case 2:
            case 5:
                levelImgResource = R.drawable.icon_level_2;
                break;
            case 3:
            case 6:
                levelImgResource = R.drawable.icon_level_3;
                break;
        }
        return levelImgResource;
    }
}
