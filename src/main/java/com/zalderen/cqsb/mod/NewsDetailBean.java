/*
 * Plain holder for one news item. Its field names match the keys of each entry in the news JSON's
 * result.data array. The list adapter and the row taps read it through the getters.
 */
package com.zalderen.cqsb.mod;

/**
 * One news row: its title, date, author, page address and thumbnail address.
 */
public class NewsDetailBean {
    private String title;
    /**
     * May be an empty string; the row then shows empty date text.
     */
    private String date;
    private String author_name;
    /**
     * The article address that a row tap sends to the web page screen; the title goes with it as
     * the heading.
     */
    private String url;
    private String thumbnail_pic_s;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail_pic_s() {
        return thumbnail_pic_s;
    }

    public void setThumbnail_pic_s(String thumbnail_pic_s) {
        this.thumbnail_pic_s = thumbnail_pic_s;
    }
}
