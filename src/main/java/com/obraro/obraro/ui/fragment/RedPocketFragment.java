/*
 * Full-screen dialog that shows the user's red pocket chances and lets them redeem by pressing the
 * red pocket image. onCreate sets a frameless transparent style, and onActivityCreated stretches
 * the window and sets its animation. onCreateView binds the views, then fills the text and enabled
 * state from RedPocketInfo read from KZGameCache. Redemption is not done here: the request,
 * together with the text view and image, is passed to the host activity, whichever of the two base
 * activity types it is.
 */
package com.obraro.obraro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.obraro.obraro.R;
import com.obraro.obraro.baseclass.AbsActivity;
import com.obraro.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.baseclass.DaggerAbsActivity;
import com.obraro.obraro.object.game.KZGameCache;
import com.obraro.obraro.ui.Main.MainActivity;
import com.renvara.entity.RedPocketInfo;

public class RedPocketFragment extends DialogFragment {
    private ViewBindings binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless, so the transparent theme and the layout draw the whole dialog.
        setStyle(STYLE_NO_FRAME, R.style.AppDefault_TransparentDialogTheme);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both the dialog and its window can be null, so sizing and animation are skipped unless
        // both exist.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(params);
            getDialog().getWindow().setWindowAnimations(R.style.AnimRedPocketFragment);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = new ViewBindings(this, container, R.layout.fragment_red_pocket);
        // The listener returns true for every event, consuming the touch. It sets the pressed
        // state by hand and requests redemption on ACTION_UP. Android skips a touch listener on a
        // disabled view, so setEnabled(false) below also blocks redemption.
        binding.redPocket.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    binding.redPocket.setPressed(true);
                    break;
                case MotionEvent.ACTION_UP:
                    binding.redPocket.setPressed(false);
                    // Request hong pao
                    requestRedeemRedPocketRx();
                    break;
            }
            return true;
        });

        RedPocketInfo redPocketInfo = KZGameCache.Client.getRedPocketInfo(getContext());

        // Redeem is disabled when chance is 0 or the info is not redeemable. Example: chance 2 but
        // not redeemable gives a disabled image and label_2 filled with the next event time and
        // "2".
        Boolean disableRedeem = redPocketInfo.getChance() == 0 || !redPocketInfo.isRedeemable();

        if (disableRedeem) {
            // Argument order matters: label_2 takes the next event time and then the chance, while
            // label_1 takes only the chance.
            String content = String.format(getString(R.string.redpocket_promotion_label_2), redPocketInfo.getNextEventTime(), redPocketInfo.getChance().toString());
            binding.hongPaoTextView.setText(content);
        } else {
            String content = String.format(getString(R.string.redpocket_promotion_label_1), redPocketInfo.getChance().toString());
            binding.hongPaoTextView.setText(content);
        }

        binding.redPocket.setEnabled(!disableRedeem);

        binding.cancelHongPaoDialog.setOnClickListener(view -> getDialog().dismiss());

        return binding.getRootView();
    }

    /**
     * The text view and image go to the activity so it can update them with the result.
     * AbsActivity is checked first, and a host of any other type makes this a no-op.
     */
    private void requestRedeemRedPocketRx() {
        if (getActivity() instanceof AbsActivity)
            ((AbsActivity) getActivity()).requestRedeemRedPocketRx(binding.hongPaoTextView, binding.redPocket);
        else if (getActivity() instanceof DaggerAbsActivity)
            ((DaggerAbsActivity) getActivity()).requestRedeemRedPocketRx(binding.hongPaoTextView, binding.redPocket);
    }

    /**
     * Initializers run after the super constructor has received the layout id, so the views are
     * looked up then.
     */
    private class ViewBindings extends AbsViewBindings<MainActivity> {

        protected final ImageView redPocket = findViewById(R.id.redPocket);

        protected final ImageView cancelHongPaoDialog = findViewById(R.id.cancelHongPaoDialog);

        protected final TextView hongPaoTextView = findViewById(R.id.hongPaoTextView);

        ViewBindings(Fragment fragment, ViewGroup parent, int layoutId) {
            super(fragment, parent, layoutId);
        }

    }
}
