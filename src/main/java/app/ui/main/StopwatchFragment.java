package app.ui.main;

import support.ScreenModel;

/**
 * Screen fragment. viewModel is null until assigned.
 */
public class StopwatchFragment extends androidx.fragment.app.v_2 {

    public ScreenModel viewModel;

}
