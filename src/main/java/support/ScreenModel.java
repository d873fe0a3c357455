package support;

import androidx.lifecycle.ViewModel;

/**
 * View model of a screen fragment (StopwatchFragment.viewModel).
 */
public class ScreenModel extends ViewModel {
}
