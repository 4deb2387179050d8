/*
 * Reads the VideoBean sent in the intent and puts its title in the title bar and its intro under
 * the player. It then plays videoPath in a VideoView with the standard media controller.
 */
package com.zalderen.cqsb;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.zalderen.cqsb.mod.VideoBean;

/**
 * Plays the video of the VideoBean in the "VideoBean" extra, under its title and above its intro.
 */
public class VideoDetailActivity extends TitleBarActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        // The extra is required. The cast and the field reads assume the caller, such as a video
        // card, put a bean under this key.
        VideoBean bean = (VideoBean) getIntent().getSerializableExtra("VideoBean");
        initTitleBar(bean.title);
        ((TextView) findViewById(R.id.video_intro)).setText(bean.intro);
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        // The media controller attaches play, pause and seek controls to the video view.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(bean.videoPath);
        videoView.start();
    }
}
