/*
 * Tutorial page fragment. newInstance stores the page position in the arguments bundle, and
 * onCreateView inflates the page layout and picks that position's drawable from a fixed table.
 */
package com.dalrirel.contactdriver.ui.tutorial.tutorialpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalrirel.contactdriver.R;

/**
 * One tutorial page: shows the image of its position. It is not injected.
 */
public class TutorialPageFragment extends Fragment {

    private static final String EXTRA_POSITION = "position";
    /**
     * Indexed by page position, so valid positions run from 0 to 3; any other value makes
     * onCreateView throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] IMAGES = {R.drawable.tutorial_page_1, R.drawable.tutorial_page_2,
            R.drawable.tutorial_page_3, R.drawable.tutorial_page_4};

    /**
     * The position goes into the arguments rather than a field, so it survives the system
     * recreating the fragment.
     */
    public static TutorialPageFragment newInstance(int position) {
        TutorialPageFragment fragment = new TutorialPageFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial_page, container, false);
        ImageView imageView = view.findViewById(R.id.img_page);
        // getArguments() is non-null only for instances built by newInstance; a fragment made with
        // the bare constructor throws here.
        imageView.setImageResource(IMAGES[getArguments().getInt(EXTRA_POSITION)]);
        return view;
    }
}
