package com.obraren.sociallib.fragment;

/**
 * 随手拍: the topic feed with its pictures, as the health circle shows it.
 */
public class FreeTakingPictureFragment extends PandaSportCircleFragment {
}
