/*
 * Holds one home-screen entry: a selected and an unselected image id, a name and a Fragment. The
 * constructor sets all four fields and the getters only read them; there are no setters, but the
 * fields are package-private, so code in the same package can still assign them.
 */
package com.nordenia.business.main.model;

import androidx.fragment.app.Fragment;

public class ActivityHomeModel {
    int selectedImage;
    int unSelectedImage;
    String name;
    Fragment fragment;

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
     * Arguments are stored as given with no null check, so getName and getFragment can return
     * null.
     */
    public ActivityHomeModel(int selectedImage, int unSelectedImage, String name, Fragment fragment) {
        this.selectedImage = selectedImage;
        this.unSelectedImage = unSelectedImage;
        this.name = name;
        this.fragment = fragment;
    }
}
