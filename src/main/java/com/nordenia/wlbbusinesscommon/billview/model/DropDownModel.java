/*
 * Row data for DropDownIconList: getName gives the row text and getSelectedImage gives the
 * drawable resource id for its icon. The constructor fixes the values; the fields are
 * package-private and have no setters.
 */
package com.nordenia.wlbbusinesscommon.billview.model;

public class DropDownModel {
    int selectedImage;
    int unSelectedImage;
    String name;

    public int getSelectedImage() {
        return selectedImage;
    }


    public int getUnSelectedImage() {
        return unSelectedImage;
    }


    public String getName() {
        return name;
    }


    public DropDownModel(int selectedImage, int unSelectedImage, String name) {
        this.selectedImage = selectedImage;
        this.unSelectedImage = unSelectedImage;
        this.name = name;
    }
}
