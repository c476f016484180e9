package de.norlefen.android.holidayresortmanager.utils.comparator;

import de.norlefen.android.holidayresortmanager.datamodel.UpgradeItem;

import java.util.Comparator;

/**
 * Orders items by ascending level, with null items placed first.
 */
public class UpgradeItemComparator implements Comparator<UpgradeItem> {

    @Override
    public int compare(UpgradeItem first, UpgradeItem second) {
        if(first==null) {
            // null object goes to the front, two nulls are equal
            return second==null ? 0 : -1;
        }
        if(second==null) {
            // null object goes to the front
            return 1;
        }
        if (first.getLevel() < second.getLevel()) {
            return -1;
        }
        else if (first.getLevel() > second.getLevel()) {
            return 1;
        }
        else {
            return 0;
        }
    }
    
}
