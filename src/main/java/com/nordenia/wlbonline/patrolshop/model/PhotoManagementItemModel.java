/*
 * Holds one photo item as a serializable bean: a title, a list of photo entries, a type id, a
 * names string and a watermark model. The fields are set all at once through the five-argument
 * constructor or one by one through the setters. Implementing Serializable lets the item be passed
 * whole, for example as an Intent extra, as long as the watermark model and the list contents
 * serialize too.
 */
package com.nordenia.wlbonline.patrolshop.model;

import com.telvolia.core.view.photochooser.PhotoManageWatermaskModel;

import java.io.Serializable;
import java.util.ArrayList;

public class PhotoManagementItemModel implements Serializable {
    private String itemTitle;
    private String photoNames;
    private String photographtypeid;
    /**
     * The getter and setter hand out and store this same list reference, so later changes made by
     * a caller show up in the item.
     */
    private ArrayList<String> photos;
    private PhotoManageWatermaskModel watermaskModel;

    public PhotoManagementItemModel() {
    }

    public PhotoManagementItemModel(String itemTitle, ArrayList<String> photos, String photographtypeid, String photoNames, PhotoManageWatermaskModel watermaskModel) {
        this.itemTitle = itemTitle;
        this.photos = photos;
        this.photographtypeid = photographtypeid;
        this.photoNames = photoNames;
        this.watermaskModel = watermaskModel;
    }


    public PhotoManageWatermaskModel getWatermaskModel() {
        return watermaskModel;
    }

    public void setWatermaskModel(PhotoManageWatermaskModel watermaskModel) {
        this.watermaskModel = watermaskModel;
    }

    public String getPhotoNames() {
        return photoNames;
    }

    public void setPhotoNames(String photoNames) {
        this.photoNames = photoNames;
    }

    public String getPhotographtypeid() {
        return photographtypeid;
    }

    public void setPhotographtypeid(String photographtypeid) {
        this.photographtypeid = photographtypeid;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }
}
