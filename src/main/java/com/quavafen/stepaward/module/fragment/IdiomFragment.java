package com.quavafen.stepaward.module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quavafen.stepaward.R;

/**
 * 成语页：a page of idioms with their meanings, shown by IdiomActivity.
 */
public class IdiomFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_idiom, container, false);
    }
}
