/*
 * Binds the views of the fragment_login layout to ten typed, non-null fields. The inflate
 * overloads build the tree and pass its root to bind, which finds each child by ID in a fixed
 * order and builds the binding only if all are present. A missing view causes an exception naming
 * the first ID not found. The RelativeLayout root is reached through getRoot.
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
 * Instances exist only after bind has found every view, so no field needs a null check at its use
 * site.
 */
public final class FragmentLoginBinding implements ViewBinding {
    /**
     * Private root, typed RelativeLayout because bind casts the given view to it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout loginAsGuessLoginButton;

    @NonNull
    public final LinearLayout loginCsButton;

    @NonNull
    public final TextView loginForgotPassword;

    @NonNull
    public final LinearLayout loginLoginButton;

    /**
     * Both text inputs are AppCompatEditText, so the layout must declare that class or a subclass
     * under these IDs, or bind fails on the cast.
     */
    @NonNull
    public final AppCompatEditText loginPasswordEdittext;

    @NonNull
    public final CheckBox loginRememberPasswordCheckbox;

    @NonNull
    public final LinearLayout loginScanQrcodeButton;

    @NonNull
    public final AppCompatEditText loginUsernameEdittext;

    @NonNull
    public final ImageView loginUsernameIcon;

    @NonNull
    public final LinearLayout mainLoginContainer;

    /**
     * Stores the references bind has already checked; being private, it cannot be handed unchecked
     * views.
     */
    private FragmentLoginBinding(@NonNull RelativeLayout rootView,
                                 @NonNull LinearLayout loginAsGuessLoginButton, @NonNull LinearLayout loginCsButton,
                                 @NonNull TextView loginForgotPassword, @NonNull LinearLayout loginLoginButton,
                                 @NonNull AppCompatEditText loginPasswordEdittext,
                                 @NonNull CheckBox loginRememberPasswordCheckbox,
                                 @NonNull LinearLayout loginScanQrcodeButton,
                                 @NonNull AppCompatEditText loginUsernameEdittext,
                                 @NonNull ImageView loginUsernameIcon,
                                 @NonNull LinearLayout mainLoginContainer) {
        this.rootView = rootView;
        this.loginAsGuessLoginButton = loginAsGuessLoginButton;
        this.loginCsButton = loginCsButton;
        this.loginForgotPassword = loginForgotPassword;
        this.loginLoginButton = loginLoginButton;
        this.loginPasswordEdittext = loginPasswordEdittext;
        this.loginRememberPasswordCheckbox = loginRememberPasswordCheckbox;
        this.loginScanQrcodeButton = loginScanQrcodeButton;
        this.loginUsernameEdittext = loginUsernameEdittext;
        this.loginUsernameIcon = loginUsernameIcon;
        this.mainLoginContainer = mainLoginContainer;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are not resolved against a container, and the
     * result is left detached.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater, because with attachToRoot true it returns
        // the parent and bind needs the new root.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        // Precondition: attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A labeled block: a break skips the constructor call and falls through to the error path
        // below.
        missingId: {
            // id is overwritten before each lookup, so after a break it names the view that was
            // missing.
            id = R.id.loginAsGuessLoginButton;
            LinearLayout loginAsGuessLoginButton = rootView.findViewById(id);
            if (loginAsGuessLoginButton == null) {
                break missingId;
            }

            id = R.id.loginCsButton;
            LinearLayout loginCsButton = rootView.findViewById(id);
            if (loginCsButton == null) {
                break missingId;
            }

            id = R.id.loginForgotPassword;
            TextView loginForgotPassword = rootView.findViewById(id);
            if (loginForgotPassword == null) {
                break missingId;
            }

            id = R.id.loginLoginButton;
            LinearLayout loginLoginButton = rootView.findViewById(id);
            if (loginLoginButton == null) {
                break missingId;
            }

            id = R.id.loginPasswordEdittext;
            AppCompatEditText loginPasswordEdittext = rootView.findViewById(id);
            if (loginPasswordEdittext == null) {
                break missingId;
            }

            id = R.id.loginRememberPasswordCheckbox;
            CheckBox loginRememberPasswordCheckbox = rootView.findViewById(id);
            if (loginRememberPasswordCheckbox == null) {
                break missingId;
            }

            id = R.id.loginScanQrcodeButton;
            LinearLayout loginScanQrcodeButton = rootView.findViewById(id);
            if (loginScanQrcodeButton == null) {
                break missingId;
            }

            id = R.id.loginUsernameEdittext;
            AppCompatEditText loginUsernameEdittext = rootView.findViewById(id);
            if (loginUsernameEdittext == null) {
                break missingId;
            }

            id = R.id.loginUsernameIcon;
            ImageView loginUsernameIcon = rootView.findViewById(id);
            if (loginUsernameIcon == null) {
                break missingId;
            }

            id = R.id.mainLoginContainer;
            LinearLayout mainLoginContainer = rootView.findViewById(id);
            if (mainLoginContainer == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
            // root is not a RelativeLayout.
            return new FragmentLoginBinding((RelativeLayout) rootView, loginAsGuessLoginButton,
                    loginCsButton, loginForgotPassword, loginLoginButton, loginPasswordEdittext,
                    loginRememberPasswordCheckbox, loginScanQrcodeButton, loginUsernameEdittext,
                    loginUsernameIcon, mainLoginContainer);
        }
        // For example, if loginUsernameIcon is missing, the first eight lookups succeed, id stays
        // at R.id.loginUsernameIcon, and getResourceName turns it into its full package:id/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
