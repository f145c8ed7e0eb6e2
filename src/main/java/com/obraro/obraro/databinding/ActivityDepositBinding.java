/*
 * Holds typed references to every required view of the deposit layout: text fields, labels,
 * images, buttons, containers, a RecyclerView, a NestedScrollView, a FloatingActionButton and
 * three collapsible selector views. inflate builds the view tree from R.layout.activity_deposit
 * and hands it to bind. bind looks up all views by id in one fixed sequence and passes them, in
 * that same sequence, to the private constructor. One missing id stops bind with a
 * NullPointerException naming that id, so a built instance holds no null reference. The root must
 * be a RelativeLayout and is exposed through both getRoot and the parent field.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obraro.obraro.R;
import com.obraro.obraro.ui.custom.CollapsiblePaymentBank;
import com.obraro.obraro.ui.custom.CollapsiblePaymentGroup;
import com.obraro.obraro.ui.custom.CollapsiblePaymentList;

public final class ActivityDepositBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores the same object in parent as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three Clipper fields are TextViews found under camel-case ids that match their field
   * names, unlike the atm fields below, whose ids use underscores.
   */
  @NonNull
  public final TextView accountAddressClipper;

  @NonNull
  public final TextView accountNameClipper;

  @NonNull
  public final TextView accountNumberClipper;

  /**
   * Field names are camel-cased from ids: atmAccount comes from R.id.atm_account and
   * atmDepositAmount from R.id.atm_deposit_amount. To find a view in the layout, use the id used
   * in bind, not the field name.
   */
  @NonNull
  public final TextView atmAccount;

  @NonNull
  public final TextView atmAddress;

  /**
   * Typed EditText because bind assigns the lookup result to that type; a view of another class
   * under R.id.atm_deposit_amount throws ClassCastException inside bind.
   */
  @NonNull
  public final EditText atmDepositAmount;

  @NonNull
  public final LinearLayout atmDepositDetails;

  @NonNull
  public final EditText atmDepositorName;

  @NonNull
  public final TextView atmName;

  @NonNull
  public final LinearLayout atmPaymentAttachmentContainer;

  @NonNull
  public final EditText atmTransactionNote;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final ImageView attachmentPreviewImageView;

  /**
   * The three Collapsible fields use the app's own view classes; bind assigns findViewById results
   * straight to these types, so the views under these ids must be instances of them.
   */
  @NonNull
  public final CollapsiblePaymentBank collapsiblePaymentBankSelector;

  @NonNull
  public final CollapsiblePaymentGroup collapsiblePaymentGroupSelector;

  @NonNull
  public final CollapsiblePaymentList collapsiblePaymentListSelector;

  /**
   * Typed TextView despite the name, so only TextView methods are available on it through this
   * binding.
   */
  @NonNull
  public final TextView datePickerSelector;

  /**
   * Material Components FloatingActionButton, found under R.id.depositActivityCsFab.
   */
  @NonNull
  public final FloatingActionButton depositActivityCsFab;

  @NonNull
  public final LinearLayout depositAtmContainer;

  @NonNull
  public final TextView depositContactCs;

  /**
   * androidx NestedScrollView found under R.id.depositContainer.
   */
  @NonNull
  public final NestedScrollView depositContainer;

  /**
   * The failed, submit and success fields are all Buttons; depositSubmitBtn comes from the
   * underscore id R.id.deposit_submit_btn, while the other two use camel-case ids.
   */
  @NonNull
  public final Button depositFailedButton;

  @NonNull
  public final ImageView depositMethodImage;

  @NonNull
  public final TextView depositMethodName;

  /**
   * The method, payment-list and third-party Selector fields are LinearLayouts, unlike the
   * Collapsible views above, so only ViewGroup methods apply to them through this binding.
   */
  @NonNull
  public final LinearLayout depositMethodSelector;

  @NonNull
  public final ImageView depositPaymentListImage;

  @NonNull
  public final TextView depositPaymentListName;

  @NonNull
  public final LinearLayout depositPaymentListSelector;

  @NonNull
  public final LinearLayout depositProcessingContainer;

  @NonNull
  public final Button depositSubmitBtn;

  @NonNull
  public final Button depositSuccessButton;

  @NonNull
  public final TextView depositThirdPartyName;

  @NonNull
  public final LinearLayout depositThirdPartySelector;

  /**
   * Typed LinearLayout, not Button, despite its name; the same goes for fileChooserButton, which
   * is a TextView.
   */
  @NonNull
  public final LinearLayout depositTutorialButton;

  @NonNull
  public final TextView fileChooserButton;

  /**
   * This binding sets no adapter or layout manager on it; callers must supply both before it can
   * show items.
   */
  @NonNull
  public final RecyclerView fixAmountList;

  /**
   * Not looked up by id: bind assigns the root view itself, so parent and getRoot() return the
   * same RelativeLayout. It is unrelated to the inflate parameter named parent, which is the
   * container the root may be added to.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ImageView paymentImageAtm;

  @NonNull
  public final TextView paymentNameAtm;

  @NonNull
  public final TextView selectPaymentTypeTitle;

  /**
   * Comes from the underscore id R.id.third_party_deposit_amount, while the neighbouring
   * thirdPartyDepositAmountContainer uses a camel-case id.
   */
  @NonNull
  public final EditText thirdPartyDepositAmount;

  @NonNull
  public final LinearLayout thirdPartyDepositAmountContainer;

  @NonNull
  public final LinearLayout thirdPartyDepositDetails;

  @NonNull
  public final LinearLayout thirdPartyDepositOption;

  /**
   * Parameter order matches both the field order and the argument order in bind, with rootView
   * first; adding or removing a view means changing the field, this signature and that call
   * together.
   */
  private ActivityDepositBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountAddressClipper, @NonNull TextView accountNameClipper,
      @NonNull TextView accountNumberClipper, @NonNull TextView atmAccount,
      @NonNull TextView atmAddress, @NonNull EditText atmDepositAmount,
      @NonNull LinearLayout atmDepositDetails, @NonNull EditText atmDepositorName,
      @NonNull TextView atmName, @NonNull LinearLayout atmPaymentAttachmentContainer,
      @NonNull EditText atmTransactionNote, @NonNull TextView attachmentName,
      @NonNull ImageView attachmentPreviewImageView,
      @NonNull CollapsiblePaymentBank collapsiblePaymentBankSelector,
      @NonNull CollapsiblePaymentGroup collapsiblePaymentGroupSelector,
      @NonNull CollapsiblePaymentList collapsiblePaymentListSelector,
      @NonNull TextView datePickerSelector, @NonNull FloatingActionButton depositActivityCsFab,
      @NonNull LinearLayout depositAtmContainer, @NonNull TextView depositContactCs,
      @NonNull NestedScrollView depositContainer, @NonNull Button depositFailedButton,
      @NonNull ImageView depositMethodImage, @NonNull TextView depositMethodName,
      @NonNull LinearLayout depositMethodSelector, @NonNull ImageView depositPaymentListImage,
      @NonNull TextView depositPaymentListName, @NonNull LinearLayout depositPaymentListSelector,
      @NonNull LinearLayout depositProcessingContainer, @NonNull Button depositSubmitBtn,
      @NonNull Button depositSuccessButton, @NonNull TextView depositThirdPartyName,
      @NonNull LinearLayout depositThirdPartySelector, @NonNull LinearLayout depositTutorialButton,
      @NonNull TextView fileChooserButton, @NonNull RecyclerView fixAmountList,
      @NonNull RelativeLayout parent, @NonNull ImageView paymentImageAtm,
      @NonNull TextView paymentNameAtm, @NonNull TextView selectPaymentTypeTitle,
      @NonNull EditText thirdPartyDepositAmount,
      @NonNull LinearLayout thirdPartyDepositAmountContainer,
      @NonNull LinearLayout thirdPartyDepositDetails, @NonNull LinearLayout thirdPartyDepositOption) {
    this.rootView = rootView;
    this.accountAddressClipper = accountAddressClipper;
    this.accountNameClipper = accountNameClipper;
    this.accountNumberClipper = accountNumberClipper;
    this.atmAccount = atmAccount;
    this.atmAddress = atmAddress;
    this.atmDepositAmount = atmDepositAmount;
    this.atmDepositDetails = atmDepositDetails;
    this.atmDepositorName = atmDepositorName;
    this.atmName = atmName;
    this.atmPaymentAttachmentContainer = atmPaymentAttachmentContainer;
    this.atmTransactionNote = atmTransactionNote;
    this.attachmentName = attachmentName;
    this.attachmentPreviewImageView = attachmentPreviewImageView;
    this.collapsiblePaymentBankSelector = collapsiblePaymentBankSelector;
    this.collapsiblePaymentGroupSelector = collapsiblePaymentGroupSelector;
    this.collapsiblePaymentListSelector = collapsiblePaymentListSelector;
    this.datePickerSelector = datePickerSelector;
    this.depositActivityCsFab = depositActivityCsFab;
    this.depositAtmContainer = depositAtmContainer;
    this.depositContactCs = depositContactCs;
    this.depositContainer = depositContainer;
    this.depositFailedButton = depositFailedButton;
    this.depositMethodImage = depositMethodImage;
    this.depositMethodName = depositMethodName;
    this.depositMethodSelector = depositMethodSelector;
    this.depositPaymentListImage = depositPaymentListImage;
    this.depositPaymentListName = depositPaymentListName;
    this.depositPaymentListSelector = depositPaymentListSelector;
    this.depositProcessingContainer = depositProcessingContainer;
    this.depositSubmitBtn = depositSubmitBtn;
    this.depositSuccessButton = depositSuccessButton;
    this.depositThirdPartyName = depositThirdPartyName;
    this.depositThirdPartySelector = depositThirdPartySelector;
    this.depositTutorialButton = depositTutorialButton;
    this.fileChooserButton = fileChooserButton;
    this.fixAmountList = fixAmountList;
    this.parent = parent;
    this.paymentImageAtm = paymentImageAtm;
    this.paymentNameAtm = paymentNameAtm;
    this.selectPaymentTypeTitle = selectPaymentTypeTitle;
    this.thirdPartyDepositAmount = thirdPartyDepositAmount;
    this.thirdPartyDepositAmountContainer = thirdPartyDepositAmountContainer;
    this.thirdPartyDepositDetails = thirdPartyDepositDetails;
    this.thirdPartyDepositOption = thirdPartyDepositOption;
  }

  /**
   * Returns the same RelativeLayout that is held in parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached; the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root; a non-null parent
    // still supplies layout params, and attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_deposit, parent, false);
    // With attachToParent true, parent must be non-null, or this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one jumps to the error below.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding that view's id, and the
    // return at the end is the only normal exit.
    missingId: {
      // Lookups start at rootView, and findViewById also matches rootView itself, so each id is
      // searched across the whole inflated tree. Lookups follow the alphabetical order of the
      // field names, not the spelling of the ids.
      id = R.id.accountAddressClipper;
      TextView accountAddressClipper = rootView.findViewById(id);
      if (accountAddressClipper == null) {
        break missingId;
      }

      id = R.id.accountNameClipper;
      TextView accountNameClipper = rootView.findViewById(id);
      if (accountNameClipper == null) {
        break missingId;
      }

      id = R.id.accountNumberClipper;
      TextView accountNumberClipper = rootView.findViewById(id);
      if (accountNumberClipper == null) {
        break missingId;
      }

      // From here some ids switch to underscore names such as atm_account, but lookup order still
      // follows the field names.
      id = R.id.atm_account;
      TextView atmAccount = rootView.findViewById(id);
      if (atmAccount == null) {
        break missingId;
      }

      id = R.id.atm_address;
      TextView atmAddress = rootView.findViewById(id);
      if (atmAddress == null) {
        break missingId;
      }

      id = R.id.atm_deposit_amount;
      EditText atmDepositAmount = rootView.findViewById(id);
      if (atmDepositAmount == null) {
        break missingId;
      }

      id = R.id.atm_deposit_details;
      LinearLayout atmDepositDetails = rootView.findViewById(id);
      if (atmDepositDetails == null) {
        break missingId;
      }

      id = R.id.atm_depositor_name;
      EditText atmDepositorName = rootView.findViewById(id);
      if (atmDepositorName == null) {
        break missingId;
      }

      id = R.id.atm_name;
      TextView atmName = rootView.findViewById(id);
      if (atmName == null) {
        break missingId;
      }

      id = R.id.atmPaymentAttachmentContainer;
      LinearLayout atmPaymentAttachmentContainer = rootView.findViewById(id);
      if (atmPaymentAttachmentContainer == null) {
        break missingId;
      }

      id = R.id.atm_transaction_note;
      EditText atmTransactionNote = rootView.findViewById(id);
      if (atmTransactionNote == null) {
        break missingId;
      }

      id = R.id.attachmentName;
      TextView attachmentName = rootView.findViewById(id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.id.attachmentPreviewImageView;
      ImageView attachmentPreviewImageView = rootView.findViewById(id);
      if (attachmentPreviewImageView == null) {
        break missingId;
      }

      id = R.id.collapsiblePaymentBankSelector;
      CollapsiblePaymentBank collapsiblePaymentBankSelector = rootView.findViewById(id);
      if (collapsiblePaymentBankSelector == null) {
        break missingId;
      }

      id = R.id.collapsiblePaymentGroupSelector;
      CollapsiblePaymentGroup collapsiblePaymentGroupSelector = rootView.findViewById(id);
      if (collapsiblePaymentGroupSelector == null) {
        break missingId;
      }

      id = R.id.collapsiblePaymentListSelector;
      CollapsiblePaymentList collapsiblePaymentListSelector = rootView.findViewById(id);
      if (collapsiblePaymentListSelector == null) {
        break missingId;
      }

      id = R.id.datePickerSelector;
      TextView datePickerSelector = rootView.findViewById(id);
      if (datePickerSelector == null) {
        break missingId;
      }

      id = R.id.depositActivityCsFab;
      FloatingActionButton depositActivityCsFab = rootView.findViewById(id);
      if (depositActivityCsFab == null) {
        break missingId;
      }

      id = R.id.depositAtmContainer;
      LinearLayout depositAtmContainer = rootView.findViewById(id);
      if (depositAtmContainer == null) {
        break missingId;
      }

      id = R.id.deposit_contact_cs;
      TextView depositContactCs = rootView.findViewById(id);
      if (depositContactCs == null) {
        break missingId;
      }

      id = R.id.depositContainer;
      NestedScrollView depositContainer = rootView.findViewById(id);
      if (depositContainer == null) {
        break missingId;
      }

      id = R.id.depositFailedButton;
      Button depositFailedButton = rootView.findViewById(id);
      if (depositFailedButton == null) {
        break missingId;
      }

      id = R.id.depositMethodImage;
      ImageView depositMethodImage = rootView.findViewById(id);
      if (depositMethodImage == null) {
        break missingId;
      }

      id = R.id.depositMethodName;
      TextView depositMethodName = rootView.findViewById(id);
      if (depositMethodName == null) {
        break missingId;
      }

      id = R.id.depositMethodSelector;
      LinearLayout depositMethodSelector = rootView.findViewById(id);
      if (depositMethodSelector == null) {
        break missingId;
      }

      id = R.id.depositPaymentListImage;
      ImageView depositPaymentListImage = rootView.findViewById(id);
      if (depositPaymentListImage == null) {
        break missingId;
      }

      id = R.id.depositPaymentListName;
      TextView depositPaymentListName = rootView.findViewById(id);
      if (depositPaymentListName == null) {
        break missingId;
      }

      id = R.id.depositPaymentListSelector;
      LinearLayout depositPaymentListSelector = rootView.findViewById(id);
      if (depositPaymentListSelector == null) {
        break missingId;
      }

      id = R.id.depositProcessingContainer;
      LinearLayout depositProcessingContainer = rootView.findViewById(id);
      if (depositProcessingContainer == null) {
        break missingId;
      }

      // Example: if every view up to depositProcessingContainer is found but this one is absent,
      // id stays R.id.deposit_submit_btn and the block exits. The exception then names that id,
      // and no later view is looked up.
      id = R.id.deposit_submit_btn;
      Button depositSubmitBtn = rootView.findViewById(id);
      if (depositSubmitBtn == null) {
        break missingId;
      }

      id = R.id.depositSuccessButton;
      Button depositSuccessButton = rootView.findViewById(id);
      if (depositSuccessButton == null) {
        break missingId;
      }

      id = R.id.depositThirdPartyName;
      TextView depositThirdPartyName = rootView.findViewById(id);
      if (depositThirdPartyName == null) {
        break missingId;
      }

      id = R.id.depositThirdPartySelector;
      LinearLayout depositThirdPartySelector = rootView.findViewById(id);
      if (depositThirdPartySelector == null) {
        break missingId;
      }

      id = R.id.depositTutorialButton;
      LinearLayout depositTutorialButton = rootView.findViewById(id);
      if (depositTutorialButton == null) {
        break missingId;
      }

      id = R.id.fileChooserButton;
      TextView fileChooserButton = rootView.findViewById(id);
      if (fileChooserButton == null) {
        break missingId;
      }

      id = R.id.fixAmountList;
      RecyclerView fixAmountList = rootView.findViewById(id);
      if (fixAmountList == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here, after all earlier lookups have already succeeded.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.paymentImage_atm;
      ImageView paymentImageAtm = rootView.findViewById(id);
      if (paymentImageAtm == null) {
        break missingId;
      }

      id = R.id.paymentName_atm;
      TextView paymentNameAtm = rootView.findViewById(id);
      if (paymentNameAtm == null) {
        break missingId;
      }

      id = R.id.selectPaymentTypeTitle;
      TextView selectPaymentTypeTitle = rootView.findViewById(id);
      if (selectPaymentTypeTitle == null) {
        break missingId;
      }

      id = R.id.third_party_deposit_amount;
      EditText thirdPartyDepositAmount = rootView.findViewById(id);
      if (thirdPartyDepositAmount == null) {
        break missingId;
      }

      id = R.id.thirdPartyDepositAmountContainer;
      LinearLayout thirdPartyDepositAmountContainer = rootView.findViewById(id);
      if (thirdPartyDepositAmountContainer == null) {
        break missingId;
      }

      id = R.id.third_party_deposit_details;
      LinearLayout thirdPartyDepositDetails = rootView.findViewById(id);
      if (thirdPartyDepositDetails == null) {
        break missingId;
      }

      id = R.id.third_party_deposit_option;
      LinearLayout thirdPartyDepositOption = rootView.findViewById(id);
      if (thirdPartyDepositOption == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly. Many neighbouring
      // parameters share a type, such as TextView or LinearLayout, so a swap would still compile
      // yet point fields at the wrong views.
      return new ActivityDepositBinding((RelativeLayout) rootView, accountAddressClipper,
          accountNameClipper, accountNumberClipper, atmAccount, atmAddress, atmDepositAmount,
          atmDepositDetails, atmDepositorName, atmName, atmPaymentAttachmentContainer,
          atmTransactionNote, attachmentName, attachmentPreviewImageView,
          collapsiblePaymentBankSelector, collapsiblePaymentGroupSelector,
          collapsiblePaymentListSelector, datePickerSelector, depositActivityCsFab,
          depositAtmContainer, depositContactCs, depositContainer, depositFailedButton,
          depositMethodImage, depositMethodName, depositMethodSelector, depositPaymentListImage,
          depositPaymentListName, depositPaymentListSelector, depositProcessingContainer,
          depositSubmitBtn, depositSuccessButton, depositThirdPartyName, depositThirdPartySelector,
          depositTutorialButton, fileChooserButton, fixAmountList, parent, paymentImageAtm,
          paymentNameAtm, selectPaymentTypeTitle, thirdPartyDepositAmount,
          thirdPartyDepositAmountContainer, thirdPartyDepositDetails, thirdPartyDepositOption);
    }
    // Reached only through a break; getResourceName turns the int id held at that moment into its
    // package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
