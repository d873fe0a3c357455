package app.ui.main;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import gesture.ActivityGestureListener;
import support.ScreenModel;

/**
 * Screen fragment. viewModel is null until assigned.
 */
public class StopwatchFragment extends Fragment {

    public ScreenModel viewModel;
    // Window listeners (FragmentWindowListener) told when the window opens or closes.
    public final ArrayList listeners = new ArrayList();
    public ActivityGestureListener controllerCompositionRoot;

}
