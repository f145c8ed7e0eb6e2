/*
 * Binds the views of the fragment_know_your_customer_upload layout to typed, non-null fields so
 * callers can reach them without looking each one up. Either inflate overload builds the view
 * tree, and both end in bind, which finds 18 child views by ID under the root. If every view is
 * found, bind hands them with the root to the private constructor. The root is kept private and
 * reached through getRoot. If any view is missing, bind throws at the first missing ID, naming it,
 * so a layout that drifts from this class fails when it is inflated and not later at a use site.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

/**
 * Holds one reference per required view, with two parallel Doc1 and Doc2 sets of title,
 * requirements, uploader container, image, label, button and file-name text, plus the submit
 * controls. Instances are made only by bind, so every public field has been checked non-null.
 */
public final class FragmentKnowYourCustomerUploadBinding implements ViewBinding {
    /**
     * The layout's top-level view, typed ScrollView because bind casts the given root to that
     * type; it is exposed only through getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The Doc1 and Doc2 fields mirror each other, so code handling one document can be written
     * once and given either set of views.
     */
    @NonNull
    public final LinearLayout kycUploadContainerDoc1;

    @NonNull
    public final LinearLayout kycUploadContainerDoc2;

    @NonNull
    public final TextView kycUploadDoc1Requirements;

    @NonNull
    public final TextView kycUploadDoc1Title;

    @NonNull
    public final TextView kycUploadDoc1UploadedFileNameTextView;

    @NonNull
    public final Button kycUploadDoc1UploaderButton;

    @NonNull
    public final LinearLayout kycUploadDoc1UploaderContainer;

    @NonNull
    public final ImageView kycUploadDoc1UploaderImageView;

    @NonNull
    public final TextView kycUploadDoc1UploaderLabel;

    @NonNull
    public final TextView kycUploadDoc2Requirements;

    @NonNull
    public final TextView kycUploadDoc2Title;

    @NonNull
    public final TextView kycUploadDoc2UploadedFileNameTextView;

    @NonNull
    public final Button kycUploadDoc2UploaderButton;

    @NonNull
    public final LinearLayout kycUploadDoc2UploaderContainer;

    @NonNull
    public final ImageView kycUploadDoc2UploaderImageView;

    @NonNull
    public final TextView kycUploadDoc2UploaderLabel;

    /**
     * The submit control is a LinearLayout rather than a Button, so click handling and enabled
     * state are set on this container.
     */
    @NonNull
    public final LinearLayout kycUploadSubmitBtn;

    @NonNull
    public final TextView kycUploadSubmitBtnText;

    /**
     * Private so that the only way to get an instance is through bind, which has already checked
     * all 18 views; the constructor just stores the references.
     */
    private FragmentKnowYourCustomerUploadBinding(@NonNull ScrollView rootView,
                                                  @NonNull LinearLayout kycUploadContainerDoc1, @NonNull LinearLayout kycUploadContainerDoc2,
                                                  @NonNull TextView kycUploadDoc1Requirements, @NonNull TextView kycUploadDoc1Title,
                                                  @NonNull TextView kycUploadDoc1UploadedFileNameTextView, @NonNull Button kycUploadDoc1UploaderButton,
                                                  @NonNull LinearLayout kycUploadDoc1UploaderContainer,
                                                  @NonNull ImageView kycUploadDoc1UploaderImageView, @NonNull TextView kycUploadDoc1UploaderLabel,
                                                  @NonNull TextView kycUploadDoc2Requirements, @NonNull TextView kycUploadDoc2Title,
                                                  @NonNull TextView kycUploadDoc2UploadedFileNameTextView, @NonNull Button kycUploadDoc2UploaderButton,
                                                  @NonNull LinearLayout kycUploadDoc2UploaderContainer,
                                                  @NonNull ImageView kycUploadDoc2UploaderImageView, @NonNull TextView kycUploadDoc2UploaderLabel,
                                                  @NonNull LinearLayout kycUploadSubmitBtn, @NonNull TextView kycUploadSubmitBtnText) {
        this.rootView = rootView;
        this.kycUploadContainerDoc1 = kycUploadContainerDoc1;
        this.kycUploadContainerDoc2 = kycUploadContainerDoc2;
        this.kycUploadDoc1Requirements = kycUploadDoc1Requirements;
        this.kycUploadDoc1Title = kycUploadDoc1Title;
        this.kycUploadDoc1UploadedFileNameTextView = kycUploadDoc1UploadedFileNameTextView;
        this.kycUploadDoc1UploaderButton = kycUploadDoc1UploaderButton;
        this.kycUploadDoc1UploaderContainer = kycUploadDoc1UploaderContainer;
        this.kycUploadDoc1UploaderImageView = kycUploadDoc1UploaderImageView;
        this.kycUploadDoc1UploaderLabel = kycUploadDoc1UploaderLabel;
        this.kycUploadDoc2Requirements = kycUploadDoc2Requirements;
        this.kycUploadDoc2Title = kycUploadDoc2Title;
        this.kycUploadDoc2UploadedFileNameTextView = kycUploadDoc2UploadedFileNameTextView;
        this.kycUploadDoc2UploaderButton = kycUploadDoc2UploaderButton;
        this.kycUploadDoc2UploaderContainer = kycUploadDoc2UploaderContainer;
        this.kycUploadDoc2UploaderImageView = kycUploadDoc2UploaderImageView;
        this.kycUploadDoc2UploaderLabel = kycUploadDoc2UploaderLabel;
        this.kycUploadSubmitBtn = kycUploadSubmitBtn;
        this.kycUploadSubmitBtnText = kycUploadSubmitBtnText;
    }

    /**
     * Returns the exact root passed to bind, which is the view to attach or return as this
     * screen's content.
     */
    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to resolve against,
     * and the result is left detached.
     */
    @NonNull
    public static FragmentKnowYourCustomerUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent, the parent supplies the LayoutParams for the root; attaching happens only
     * when attachToParent is true.
     */
    @NonNull
    public static FragmentKnowYourCustomerUploadBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is wanted, because with true
        // LayoutInflater returns the parent instead of the new root, and bind needs the root
        // itself.
        View root = inflater.inflate(R.layout.fragment_know_your_customer_upload, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, since it is
        // dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding is the same whether the tree was inflated here or elsewhere, so both inflate
        // paths end in bind.
        return bind(root);
    }

    /**
     * Can also bind a tree inflated by other means, as long as its root is a ScrollView holding
     * all 18 IDs.
     */
    @NonNull
    public static FragmentKnowYourCustomerUploadBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A labeled block lets any failed lookup jump straight to the error code after it; the
        // success path returns from inside, so code after the block runs only on failure.
        missingId: {
            // id is set before each lookup so that, on a break, it still holds the ID that was not
            // found.
            id = R.id.kycUploadContainerDoc1;
            // findViewById searches rootView and all its descendants; the result is cast to the
            // declared type, so a view of another class under this ID fails with a
            // ClassCastException rather than a null.
            LinearLayout kycUploadContainerDoc1 = rootView.findViewById(id);
            if (kycUploadContainerDoc1 == null) {
                break missingId;
            }

            id = R.id.kycUploadContainerDoc2;
            LinearLayout kycUploadContainerDoc2 = rootView.findViewById(id);
            if (kycUploadContainerDoc2 == null) {
                break missingId;
            }

            id = R.id.kycUploadDoc1Requirements;
            TextView kycUploadDoc1Requirements = rootView.findViewById(id);
            if (kycUploadDoc1Requirements == null) {
                break missingId;
            }

            id = R.id.kycUploadDoc1Title;
            TextView kycUploadDoc1Title = rootView.findViewById(id);
            if (kycUploadDoc1Title == null) {
                break missingId;
            }

            id = R.id.kycUploadDoc1UploadedFileNameTextView;
            TextView kycUploadDoc1UploadedFileNameTextView = rootView.findViewById(id);
            if (kycUploadDoc1UploadedFileNameTextView == null) {
                break missingId;
            }

            id = R.id.kycUploadDoc1UploaderButton;
            Button kycUploadDoc1UploaderButton = rootView.findViewById(id);
            if (kycUploadDoc1UploaderButton == null) {
                break missingId;
            }

            id = R.id.kycUploadDoc1UploaderContainer;
            LinearLayout kycUploadDoc1UploaderContainer = rootView.findViewById(id);
            if (kycUploadDoc1UploaderContainer == null) {
                break missingId;
            }

            id = R.id.kycUploadDoc1UploaderImageView;
            ImageView kycUploadDoc1UploaderImageView = rootView.findViewById(id);
            if (kycUploadDoc1UploaderImageView == null) {
                break missingId;
            }

            id = R.id.kycUploadDoc1UploaderLabel;
            TextView kycUploadDoc1UploaderLabel = rootView.findViewById(id);
            if (kycUploadDoc1UploaderLabel == null) {
                break missingId;
            }

            id = R.id.kycUploadDoc2Requirements;
            TextView kycUploadDoc2Requirements = rootView.findViewById(id);
            if (kycUploadDoc2Requirements == null) {
                break missingId;
            }

            id = R.id.kycUploadDoc2Title;
            TextView kycUploadDoc2Title = rootView.findViewById(id);
            if (kycUploadDoc2Title == null) {
                break missingId;
            }

            // Lookups run in a fixed order and stop at the first failure, so only one missing ID
            // is reported even if several are absent.
            id = R.id.kycUploadDoc2UploadedFileNameTextView;
            TextView kycUploadDoc2UploadedFileNameTextView = rootView.findViewById(id);
            if (kycUploadDoc2UploadedFileNameTextView == null) {
                break missingId;
            }

            id = R.id.kycUploadDoc2UploaderButton;
            Button kycUploadDoc2UploaderButton = rootView.findViewById(id);
            if (kycUploadDoc2UploaderButton == null) {
                break missingId;
            }

            id = R.id.kycUploadDoc2UploaderContainer;
            LinearLayout kycUploadDoc2UploaderContainer = rootView.findViewById(id);
            if (kycUploadDoc2UploaderContainer == null) {
                break missingId;
            }

            id = R.id.kycUploadDoc2UploaderImageView;
            ImageView kycUploadDoc2UploaderImageView = rootView.findViewById(id);
            if (kycUploadDoc2UploaderImageView == null) {
                break missingId;
            }

            id = R.id.kycUploadDoc2UploaderLabel;
            TextView kycUploadDoc2UploaderLabel = rootView.findViewById(id);
            if (kycUploadDoc2UploaderLabel == null) {
                break missingId;
            }

            id = R.id.kycUploadSubmitBtn;
            LinearLayout kycUploadSubmitBtn = rootView.findViewById(id);
            if (kycUploadSubmitBtn == null) {
                break missingId;
            }

            id = R.id.kycUploadSubmitBtnText;
            TextView kycUploadSubmitBtnText = rootView.findViewById(id);
            if (kycUploadSubmitBtnText == null) {
                break missingId;
            }

            // Reached only when all 18 lookups succeed; the cast throws ClassCastException if the
            // root is not a ScrollView.
            return new FragmentKnowYourCustomerUploadBinding((ScrollView) rootView,
                    kycUploadContainerDoc1, kycUploadContainerDoc2, kycUploadDoc1Requirements,
                    kycUploadDoc1Title, kycUploadDoc1UploadedFileNameTextView,
                    kycUploadDoc1UploaderButton, kycUploadDoc1UploaderContainer,
                    kycUploadDoc1UploaderImageView, kycUploadDoc1UploaderLabel,
                    kycUploadDoc2Requirements, kycUploadDoc2Title,
                    kycUploadDoc2UploadedFileNameTextView, kycUploadDoc2UploaderButton,
                    kycUploadDoc2UploaderContainer, kycUploadDoc2UploaderImageView,
                    kycUploadDoc2UploaderLabel, kycUploadSubmitBtn, kycUploadSubmitBtnText);
        }
        // getResourceName gives the full package:type/entry name. For example, if
        // kycUploadDoc2Title is absent, the first ten lookups succeed, id is left at
        // R.id.kycUploadDoc2Title, and its full name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers can keep treating
        // the binding and its fields as non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
