/*
 * Carries one image's address for reading through getImageUrl; no method here assigns it.
 */
package com.talvolix.status.model;

/**
 * One image of a category, read from a database child such as {"imageUrl": "https://..."}.
 */
public class ImageModel {
    private String imageUrl;

    public ImageModel() {
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
