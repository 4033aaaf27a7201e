package com.veltetro.answer.grade12.social.chapter;

/**
 * One entry of a chapter: the URL of a page image and the title shown with it.
 */
public class SubjectData {
    private final String imageUrl;
    private final String title;

    public SubjectData(String imageUrl, String title) {
        this.imageUrl = imageUrl;
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }
}
