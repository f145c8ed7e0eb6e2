/*
 * Binds R.layout.viewholder_bank_card_list, a ConstraintLayout root with an ImageView and three
 * text views, to typed fields. inflate creates the view tree, attaches it to parent only when
 * asked, and hands it to bind. bind looks up the four children in order and builds the binding
 * only if all are found; otherwise it throws, naming the first missing id.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderBankCardListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView playerBankCardImage;

    @NonNull
    public final TextView playerBankCardName;

    @NonNull
    public final TextView playerBankCardNumber;

    @NonNull
    public final TextView playerDefaultCard;

    /**
     * Private and assignment-only. bind is the sole caller and has already ensured that none of
     * the four views is null.
     */
    private ViewholderBankCardListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView playerBankCardImage, @NonNull TextView playerBankCardName,
            @NonNull TextView playerBankCardNumber, @NonNull TextView playerDefaultCard) {
        this.rootView = rootView;
        this.playerBankCardImage = playerBankCardImage;
        this.playerBankCardName = playerBankCardName;
        this.playerBankCardNumber = playerBankCardNumber;
        this.playerDefaultCard = playerDefaultCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderBankCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderBankCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the ConstraintLayout root itself. parent is
        // used only for layout params unless attachToParent asks for addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.viewholder_bank_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderBankCardListBinding bind(@NonNull View rootView) {
        int id;
        // Each check leaves id set to the view being looked up, so a break carries the missing id
        // out of the block. For example, a layout lacking playerDefaultCard passes the first three
        // checks and fails on the fourth.
        missingId: {
            id = R.id.playerBankCardImage;
            ImageView playerBankCardImage = rootView.findViewById(id);
            if (playerBankCardImage == null) {
                break missingId;
            }

            id = R.id.playerBankCardName;
            TextView playerBankCardName = rootView.findViewById(id);
            if (playerBankCardName == null) {
                break missingId;
            }

            id = R.id.playerBankCardNumber;
            TextView playerBankCardNumber = rootView.findViewById(id);
            if (playerBankCardNumber == null) {
                break missingId;
            }

            id = R.id.playerDefaultCard;
            TextView playerDefaultCard = rootView.findViewById(id);
            if (playerDefaultCard == null) {
                break missingId;
            }

            return new ViewholderBankCardListBinding((ConstraintLayout) rootView,
                    playerBankCardImage, playerBankCardName, playerBankCardNumber, playerDefaultCard);
        }
        // Builds the message from the id's resource name, such as
        // com.obraro.obraro:id/playerDefaultCard.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
