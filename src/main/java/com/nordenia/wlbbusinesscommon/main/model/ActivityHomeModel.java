/*
 * Carries one entry made of a name, a Fragment and two int image values, one for the selected
 * state and one for the unselected state. The constructor sets all four, and afterward only the
 * two image values can be changed.
 */
package com.nordenia.wlbbusinesscommon.main.model;

import androidx.fragment.app.Fragment;

public class ActivityHomeModel {

    int selectedImage;
    int unSelectedImage;
    String name;
    Fragment fragment;

    public void setSelectedImage(int selectedImage) {
        this.selectedImage = selectedImage;
    }

    public void setUnSelectedImage(int unSelectedImage) {
        this.unSelectedImage = unSelectedImage;
    }

    public int getSelectedImage() {
        return selectedImage;
    }

    public int getUnSelectedImage() {
        return unSelectedImage;
    }

    public String getName() {
        return name;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Argument order is selected image, unselected image, name, fragment; selectImage is stored in
     * selectedImage.
     */
    public ActivityHomeModel(int selectImage, int unSelectedImage, String name, Fragment fragment) {
        this.selectedImage = selectImage;
        this.unSelectedImage = unSelectedImage;
        this.name = name;
        this.fragment = fragment;
    }
}
