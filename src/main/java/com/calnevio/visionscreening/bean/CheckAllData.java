/*
 * Holds the names of items still unchecked. The list is stored by reference and is null until it
 * is set.
 */
package com.calnevio.visionscreening.bean;

import java.util.ArrayList;

public class CheckAllData {


    private ArrayList<String> unCheckItems;

    public ArrayList<String> getUnCheckItems() {
        return unCheckItems;
    }

    public void setUnCheckItems(ArrayList<String> unCheckItems) {
        this.unCheckItems = unCheckItems;
    }
}
