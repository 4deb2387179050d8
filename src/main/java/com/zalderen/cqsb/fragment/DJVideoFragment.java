package com.zalderen.cqsb.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalderen.cqsb.R;

/**
 * Start page of SelfActivity1: its layout puts ZBFirstFragment (tiles and carousel) above
 * XtzdFragment (the news list) as child fragments.
 */
public class DJVideoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_djvideo, container, false);
    }
}
