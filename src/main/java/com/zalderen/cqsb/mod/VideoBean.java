/*
 * Plain holder for one video. DJVideoListAdapter reads title, intro and imgUrl;
 * VideoDetailActivity reads title, intro and videoPath.
 */
package com.zalderen.cqsb.mod;

import java.io.Serializable;

/**
 * One video. It travels to VideoDetailActivity in the "VideoBean" extra, so it is Serializable.
 */
public class VideoBean implements Serializable {
    public String chapterId;
    public String videoId;
    public String title;
    public String secondTitle;
    /**
     * Cover image address. An empty value shows no cover in the list.
     */
    public String imgUrl;
    public String intro;
    /**
     * The address that the detail page's VideoView plays.
     */
    public String videoPath;

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
