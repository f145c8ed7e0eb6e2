/*
 * Gives typed, non-null access to the views of the manual account transfer layout. inflate builds
 * R.layout.fragment_manual_account_transfer and passes its root to bind. bind looks up seven
 * required ids in a fixed order and constructs the instance only when all of them are present;
 * otherwise it throws, naming the first missing id. Fields are final and are set once by the
 * private constructor.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;
import com.obraro.obraro.ui.custom.GamePlatformDialog;

public final class FragmentManualAccountTransferBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSubmit;

    /**
     * Found with findViewById like any other child, so GamePlatformDialog has to be a View
     * subclass declared in this layout under the collapsibleLayoutGamePlatformDialog id.
     */
    @NonNull
    public final GamePlatformDialog collapsibleLayoutGamePlatformDialog;

    @NonNull
    public final TextView mainAccountBalance;

    @NonNull
    public final RecyclerView manualAccountTransferRv;

    @NonNull
    public final TextView manualAccountTransferTv;

    @NonNull
    public final TextView transferAllAmount;

    @NonNull
    public final AppCompatEditText transferAmountEditText;

    /**
     * Called only from bind with already checked views. The five TextView-compatible and other
     * parameters must stay in the same order as the call in bind.
     */
    private FragmentManualAccountTransferBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnSubmit,
            @NonNull GamePlatformDialog collapsibleLayoutGamePlatformDialog,
            @NonNull TextView mainAccountBalance, @NonNull RecyclerView manualAccountTransferRv,
            @NonNull TextView manualAccountTransferTv, @NonNull TextView transferAllAmount,
            @NonNull AppCompatEditText transferAmountEditText) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.collapsibleLayoutGamePlatformDialog = collapsibleLayoutGamePlatformDialog;
        this.mainAccountBalance = mainAccountBalance;
        this.manualAccountTransferRv = manualAccountTransferRv;
        this.manualAccountTransferTv = manualAccountTransferTv;
        this.transferAllAmount = transferAllAmount;
        this.transferAmountEditText = transferAmountEditText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentManualAccountTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentManualAccountTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attaching is deferred to the addView call below;
        // a true attachToParent with a null parent fails at that call.
        View root = inflater.inflate(R.layout.fragment_manual_account_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks btnSubmit first and transferAmountEditText last. If only the edit text is absent, the
     * six earlier lookups succeed and the exception names transferAmountEditText.
     */
    @NonNull
    public static FragmentManualAccountTransferBinding bind(@NonNull View rootView) {
        int id;
        // Each null check breaks out of this block with id still set to the failing lookup;
        // success returns from inside the block and skips the throw.
        missingId: {
            id = R.id.btnSubmit;
            Button btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.collapsibleLayoutGamePlatformDialog;
            GamePlatformDialog collapsibleLayoutGamePlatformDialog = rootView.findViewById(id);
            if (collapsibleLayoutGamePlatformDialog == null) {
                break missingId;
            }

            id = R.id.mainAccountBalance;
            TextView mainAccountBalance = rootView.findViewById(id);
            if (mainAccountBalance == null) {
                break missingId;
            }

            id = R.id.manualAccountTransferRv;
            RecyclerView manualAccountTransferRv = rootView.findViewById(id);
            if (manualAccountTransferRv == null) {
                break missingId;
            }

            id = R.id.manualAccountTransferTv;
            TextView manualAccountTransferTv = rootView.findViewById(id);
            if (manualAccountTransferTv == null) {
                break missingId;
            }

            id = R.id.transferAllAmount;
            TextView transferAllAmount = rootView.findViewById(id);
            if (transferAllAmount == null) {
                break missingId;
            }

            id = R.id.transferAmountEditText;
            AppCompatEditText transferAmountEditText = rootView.findViewById(id);
            if (transferAmountEditText == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; otherwise this cast throws ClassCastException
            // even when every child id was found.
            return new FragmentManualAccountTransferBinding((RelativeLayout) rootView, btnSubmit,
                    collapsibleLayoutGamePlatformDialog, mainAccountBalance, manualAccountTransferRv,
                    manualAccountTransferTv, transferAllAmount, transferAmountEditText);
        }
        // getResourceName gives the package:id/entry form, so the message shows a readable name
        // instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
