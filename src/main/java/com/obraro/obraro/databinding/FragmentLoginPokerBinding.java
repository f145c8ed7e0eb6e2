/*
 * Binds the views of the fragment_login_poker layout to ten typed fields, in the same shape as the
 * plain login binding but with its own layout and loginPoker-prefixed IDs. The inflate overloads
 * create the view tree and delegate to bind. bind looks up each required child under the root,
 * stops at the first one absent and throws with that ID's name. Otherwise it builds the binding,
 * whose RelativeLayout root is returned by getRoot.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

/**
 * Every public field is final and checked by bind before construction, so holders of a binding can
 * use any field without null checks.
 */
public final class FragmentLoginPokerBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind's cast fixes its type as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout loginPokerAsGuessLoginButton;

    @NonNull
    public final LinearLayout loginPokerCsButton;

    @NonNull
    public final TextView loginPokerForgotPassword;

    @NonNull
    public final LinearLayout loginPokerLoginButton;

    /**
     * Typed AppCompatEditText, so a plain EditText under this ID would make bind throw
     * ClassCastException instead of binding.
     */
    @NonNull
    public final AppCompatEditText loginPokerPasswordEdittext;

    @NonNull
    public final CheckBox loginPokerRememberPasswordCheckbox;

    @NonNull
    public final LinearLayout loginPokerScanQrcodeButton;

    @NonNull
    public final AppCompatEditText loginPokerUsernameEdittext;

    @NonNull
    public final ImageView loginPokerUsernameIcon;

    @NonNull
    public final LinearLayout mainLoginPokerContainer;

    /**
     * Private, so bind is the only place that can construct a binding; no checks are repeated
     * here.
     */
    private FragmentLoginPokerBinding(@NonNull RelativeLayout rootView,
                                      @NonNull LinearLayout loginPokerAsGuessLoginButton, @NonNull LinearLayout loginPokerCsButton,
                                      @NonNull TextView loginPokerForgotPassword, @NonNull LinearLayout loginPokerLoginButton,
                                      @NonNull AppCompatEditText loginPokerPasswordEdittext,
                                      @NonNull CheckBox loginPokerRememberPasswordCheckbox,
                                      @NonNull LinearLayout loginPokerScanQrcodeButton,
                                      @NonNull AppCompatEditText loginPokerUsernameEdittext,
                                      @NonNull ImageView loginPokerUsernameIcon,
                                      @NonNull LinearLayout mainLoginPokerContainer) {
        this.rootView = rootView;
        this.loginPokerAsGuessLoginButton = loginPokerAsGuessLoginButton;
        this.loginPokerCsButton = loginPokerCsButton;
        this.loginPokerForgotPassword = loginPokerForgotPassword;
        this.loginPokerLoginButton = loginPokerLoginButton;
        this.loginPokerPasswordEdittext = loginPokerPasswordEdittext;
        this.loginPokerRememberPasswordCheckbox = loginPokerRememberPasswordCheckbox;
        this.loginPokerScanQrcodeButton = loginPokerScanQrcodeButton;
        this.loginPokerUsernameEdittext = loginPokerUsernameEdittext;
        this.loginPokerUsernameIcon = loginPokerUsernameIcon;
        this.mainLoginPokerContainer = mainLoginPokerContainer;
    }

    /**
     * Returns the root handed to bind, not a fresh lookup, so repeated calls yield the same view.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * A convenience that inflates without a parent and without attaching.
     */
    @NonNull
    public static FragmentLoginPokerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, supplies LayoutParams for the root; whether the root is added to it
     * depends only on attachToParent.
     */
    @NonNull
    public static FragmentLoginPokerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root, which bind
        // requires; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_login_poker, parent, false);
        // If attachToParent is true, parent must not be null, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on an already inflated tree, provided its root is a RelativeLayout containing
     * all ten IDs.
     */
    @NonNull
    public static FragmentLoginPokerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Labeled block: each failed lookup breaks out to the error code after it, and success
        // returns from inside, so the code after it runs only on failure.
        missingId: {
            // Setting id before the lookup keeps the failing ID available once the block is left.
            id = R.id.loginPokerAsGuessLoginButton;
            LinearLayout loginPokerAsGuessLoginButton = rootView.findViewById(id);
            if (loginPokerAsGuessLoginButton == null) {
                break missingId;
            }

            id = R.id.loginPokerCsButton;
            LinearLayout loginPokerCsButton = rootView.findViewById(id);
            if (loginPokerCsButton == null) {
                break missingId;
            }

            id = R.id.loginPokerForgotPassword;
            TextView loginPokerForgotPassword = rootView.findViewById(id);
            if (loginPokerForgotPassword == null) {
                break missingId;
            }

            id = R.id.loginPokerLoginButton;
            LinearLayout loginPokerLoginButton = rootView.findViewById(id);
            if (loginPokerLoginButton == null) {
                break missingId;
            }

            id = R.id.loginPokerPasswordEdittext;
            AppCompatEditText loginPokerPasswordEdittext = rootView.findViewById(id);
            if (loginPokerPasswordEdittext == null) {
                break missingId;
            }

            id = R.id.loginPokerRememberPasswordCheckbox;
            CheckBox loginPokerRememberPasswordCheckbox = rootView.findViewById(id);
            if (loginPokerRememberPasswordCheckbox == null) {
                break missingId;
            }

            id = R.id.loginPokerScanQrcodeButton;
            LinearLayout loginPokerScanQrcodeButton = rootView.findViewById(id);
            if (loginPokerScanQrcodeButton == null) {
                break missingId;
            }

            id = R.id.loginPokerUsernameEdittext;
            AppCompatEditText loginPokerUsernameEdittext = rootView.findViewById(id);
            if (loginPokerUsernameEdittext == null) {
                break missingId;
            }

            id = R.id.loginPokerUsernameIcon;
            ImageView loginPokerUsernameIcon = rootView.findViewById(id);
            if (loginPokerUsernameIcon == null) {
                break missingId;
            }

            // Last lookup. If only this view is missing, the nine before it succeed and the error
            // names mainLoginPokerContainer.
            id = R.id.mainLoginPokerContainer;
            LinearLayout mainLoginPokerContainer = rootView.findViewById(id);
            if (mainLoginPokerContainer == null) {
                break missingId;
            }

            // Runs only when no lookup broke out; the cast to RelativeLayout throws
            // ClassCastException for any other root type.
            return new FragmentLoginPokerBinding((RelativeLayout) rootView,
                    loginPokerAsGuessLoginButton, loginPokerCsButton, loginPokerForgotPassword,
                    loginPokerLoginButton, loginPokerPasswordEdittext,
                    loginPokerRememberPasswordCheckbox, loginPokerScanQrcodeButton,
                    loginPokerUsernameEdittext, loginPokerUsernameIcon, mainLoginPokerContainer);
        }
        // Resolves the numeric id to its full package:type/entry name so the message identifies
        // the view by name; the NullPointerException keeps bind from ever returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
