/*
 * Holds a name and two image values that are set once in the constructor. There are no setters,
 * but the package-private fields can still be written from this package.
 */
package com.nordenia.wlbbusinesscommon.billview.model;

public class BillViewBottomModel {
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


    public BillViewBottomModel(int selectedImage, int unSelectedImage, String name) {
        this.selectedImage = selectedImage;
        this.unSelectedImage = unSelectedImage;
        this.name = name;
    }
}
