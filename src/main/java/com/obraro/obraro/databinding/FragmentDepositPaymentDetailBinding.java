/*
 * Holds typed references to the views of the fragment_deposit_payment_detail layout, so callers
 * reach them as fields instead of repeated id lookups. An instance comes from inflate, which
 * inflates the layout resource and can add it to a parent, or from bind when the caller already
 * has the inflated root. bind looks up each id under that root in a fixed order. It stops at the
 * first id it cannot find and throws with that id's resource name. Only when every lookup succeeds
 * does it call the private constructor, which stores the references in final fields; getRoot hands
 * back the root for the owner to place on screen.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;
import com.obraro.obraro.ui.custom.CustomSpinner;

/**
 * The class is final and its only constructor is private, so instances exist only through bind.
 * The fields are final, so each reference is fixed once bound. The views they point to stay
 * mutable, and the class keeps no other state.
 */
public final class FragmentDepositPaymentDetailBinding implements ViewBinding {

  /**
   * This is the same object passed to bind, cast to RelativeLayout. It stays private and is
   * exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CustomSpinner is the project's own spinner type. bind assigns findViewById's generic result
   * straight to a CustomSpinner local, so a layout that declares another view class under this id
   * fails with ClassCastException inside bind, not later at first use.
   */
  @NonNull
  public final CustomSpinner bankListSpinner;

  @NonNull
  public final LinearLayout depositAddressContainer;

  @NonNull
  public final EditText depositAddressEditText;

  @NonNull
  public final TextView depositAddressLabel;

  @NonNull
  public final TextView depositAmountDescriptionTv;

  @NonNull
  public final TextView depositApprovalTimeTv;

  /**
   * This container is declared as a CardView, unlike the LinearLayout containers around it. Each
   * field type must match the element type in the layout, or the assignment in bind fails.
   */
  @NonNull
  public final CardView depositBankActivityListContainer;

  @NonNull
  public final CustomSpinner depositBankActivityListSpinner;

  @NonNull
  public final LinearLayout depositBankDdrContainer;

  @NonNull
  public final LinearLayout depositCVVContainer;

  @NonNull
  public final LinearLayout depositCardNoContainer;

  @NonNull
  public final LinearLayout depositCityListContainer;

  @NonNull
  public final TextView depositCityListLabel;

  @NonNull
  public final CustomSpinner depositCityListSpinner;

  /**
   * This is a ScrollView inside the RelativeLayout root, so its contents scroll while views placed
   * outside it in the root do not.
   */
  @NonNull
  public final ScrollView depositContainer;

  @NonNull
  public final LinearLayout depositCryptocurrencyContainer;

  @NonNull
  public final CustomSpinner depositCryptocurrencyListSpinner;

  @NonNull
  public final TextView depositEcobanqRemarkTv;

  @NonNull
  public final TextView depositEcopayzRemarkTv;

  @NonNull
  public final LinearLayout depositExpiryNoContainer;

  @NonNull
  public final TextView depositExpiryNoLabel;

  @NonNull
  public final Button depositHomePageButton;

  @NonNull
  public final Button depositNewDepositButton;

  @NonNull
  public final LinearLayout depositPincodeContainer;

  @NonNull
  public final EditText depositPincodeEditText;

  @NonNull
  public final TextView depositPincodeLabel;

  @NonNull
  public final LinearLayout depositProcessingContainer;

  @NonNull
  public final TextView depositRemarkDescription;

  @NonNull
  public final TextView depositRemarkDescriptionForLocalBankTransfer;

  @NonNull
  public final TextView depositReminder;

  @NonNull
  public final TextView depositSticpayRemarkTv;

  @NonNull
  public final Button depositSubmitBtn;

  /**
   * Despite the button-style name, this is typed as a TextView, so only TextView members are
   * available on it without a cast.
   */
  @NonNull
  public final TextView depositTransactionHistoryButton;

  /**
   * This is typed as a LinearLayout, not a Button; any click handling is attached to the layout
   * itself.
   */
  @NonNull
  public final LinearLayout depositTutorialButton;

  @NonNull
  public final LinearLayout depositUserIDContainer;

  @NonNull
  public final LinearLayout depositUserPassContainer;

  @NonNull
  public final LinearLayout depositorNameContainer;

  /**
   * Like depositTutorialButton, this is a LinearLayout typed field, so a click listener set here
   * covers the whole row, including its image and text children.
   */
  @NonNull
  public final LinearLayout groupPaymentMethodCollapseExpandButton;

  @NonNull
  public final LinearLayout groupPaymentMethodCollapseExpandContainer;

  @NonNull
  public final ImageView groupPaymentMethodCollapseExpandImage;

  @NonNull
  public final TextView groupPaymentMethodCollapseExpandText;

  @NonNull
  public final LinearLayout groupPaymentMethodContainer;

  /**
   * bind only finds this RecyclerView. It sets no adapter or layout manager, so the caller must
   * attach both before the list can show any items.
   */
  @NonNull
  public final RecyclerView groupPaymentMethodRecyclerView;

  /**
   * monthSpinner and yearSpinner are separate CustomSpinner fields with no link between them here;
   * keeping their selections consistent is up to the caller.
   */
  @NonNull
  public final CustomSpinner monthSpinner;

  @NonNull
  public final LinearLayout prepaidCardSerialNoContainer;

  @NonNull
  public final EditText prepaidCardSerialNoEditText;

  @NonNull
  public final CardView thirdpartyContainer;

  @NonNull
  public final EditText thirdpartyDepositAmount;

  @NonNull
  public final LinearLayout thirdpartyDepositAmountContainer;

  @NonNull
  public final EditText thirdpartyDepositCardno;

  @NonNull
  public final TextView thirdpartyDepositCardnoLabel;

  @NonNull
  public final EditText thirdpartyDepositCvv;

  @NonNull
  public final TextView thirdpartyDepositCvvLabel;

  @NonNull
  public final EditText thirdpartyDepositUserid;

  @NonNull
  public final TextView thirdpartyDepositUseridLabel;

  @NonNull
  public final EditText thirdpartyDepositUserpassword;

  @NonNull
  public final TextView thirdpartyDepositUserpasswordLabel;

  @NonNull
  public final EditText thirdpartyDepositorName;

  @NonNull
  public final TextView thirdpartyDepositorNameLabel;

  @NonNull
  public final TextView transferAmountLbl;

  @NonNull
  public final TextView viaBankLbl;

  /**
   * This is the last field, and it matches the last constructor parameter and the last argument in
   * bind. All three lists must keep the same order.
   */
  @NonNull
  public final CustomSpinner yearSpinner;

  /**
   * Many parameters share a type, such as TextView, EditText or LinearLayout. Swapping two of them
   * in this list or in the call from bind still compiles but wires views to the wrong fields, so
   * the parameter order must match the argument order in bind exactly.
   */
  private FragmentDepositPaymentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomSpinner bankListSpinner, @NonNull LinearLayout depositAddressContainer,
      @NonNull EditText depositAddressEditText, @NonNull TextView depositAddressLabel,
      @NonNull TextView depositAmountDescriptionTv, @NonNull TextView depositApprovalTimeTv,
      @NonNull CardView depositBankActivityListContainer,
      @NonNull CustomSpinner depositBankActivityListSpinner,
      @NonNull LinearLayout depositBankDdrContainer, @NonNull LinearLayout depositCVVContainer,
      @NonNull LinearLayout depositCardNoContainer, @NonNull LinearLayout depositCityListContainer,
      @NonNull TextView depositCityListLabel, @NonNull CustomSpinner depositCityListSpinner,
      @NonNull ScrollView depositContainer,
      @NonNull LinearLayout depositCryptocurrencyContainer,
      @NonNull CustomSpinner depositCryptocurrencyListSpinner,
      @NonNull TextView depositEcobanqRemarkTv, @NonNull TextView depositEcopayzRemarkTv,
      @NonNull LinearLayout depositExpiryNoContainer, @NonNull TextView depositExpiryNoLabel,
      @NonNull Button depositHomePageButton, @NonNull Button depositNewDepositButton,
      @NonNull LinearLayout depositPincodeContainer, @NonNull EditText depositPincodeEditText,
      @NonNull TextView depositPincodeLabel,
      @NonNull LinearLayout depositProcessingContainer,
      @NonNull TextView depositRemarkDescription,
      @NonNull TextView depositRemarkDescriptionForLocalBankTransfer,
      @NonNull TextView depositReminder, @NonNull TextView depositSticpayRemarkTv,
      @NonNull Button depositSubmitBtn, @NonNull TextView depositTransactionHistoryButton,
      @NonNull LinearLayout depositTutorialButton,
      @NonNull LinearLayout depositUserIDContainer,
      @NonNull LinearLayout depositUserPassContainer,
      @NonNull LinearLayout depositorNameContainer,
      @NonNull LinearLayout groupPaymentMethodCollapseExpandButton,
      @NonNull LinearLayout groupPaymentMethodCollapseExpandContainer,
      @NonNull ImageView groupPaymentMethodCollapseExpandImage,
      @NonNull TextView groupPaymentMethodCollapseExpandText,
      @NonNull LinearLayout groupPaymentMethodContainer,
      @NonNull RecyclerView groupPaymentMethodRecyclerView, @NonNull CustomSpinner monthSpinner,
      @NonNull LinearLayout prepaidCardSerialNoContainer,
      @NonNull EditText prepaidCardSerialNoEditText, @NonNull CardView thirdpartyContainer,
      @NonNull EditText thirdpartyDepositAmount,
      @NonNull LinearLayout thirdpartyDepositAmountContainer,
      @NonNull EditText thirdpartyDepositCardno,
      @NonNull TextView thirdpartyDepositCardnoLabel, @NonNull EditText thirdpartyDepositCvv,
      @NonNull TextView thirdpartyDepositCvvLabel, @NonNull EditText thirdpartyDepositUserid,
      @NonNull TextView thirdpartyDepositUseridLabel,
      @NonNull EditText thirdpartyDepositUserpassword,
      @NonNull TextView thirdpartyDepositUserpasswordLabel,
      @NonNull EditText thirdpartyDepositorName,
      @NonNull TextView thirdpartyDepositorNameLabel, @NonNull TextView transferAmountLbl,
      @NonNull TextView viaBankLbl, @NonNull CustomSpinner yearSpinner) {
    // Each assignment copies one parameter into the field of the same name. Nothing is checked
    // here, because bind has already rejected every null before calling.
    this.rootView = rootView;
    this.bankListSpinner = bankListSpinner;
    this.depositAddressContainer = depositAddressContainer;
    this.depositAddressEditText = depositAddressEditText;
    this.depositAddressLabel = depositAddressLabel;
    this.depositAmountDescriptionTv = depositAmountDescriptionTv;
    this.depositApprovalTimeTv = depositApprovalTimeTv;
    this.depositBankActivityListContainer = depositBankActivityListContainer;
    this.depositBankActivityListSpinner = depositBankActivityListSpinner;
    this.depositBankDdrContainer = depositBankDdrContainer;
    this.depositCVVContainer = depositCVVContainer;
    this.depositCardNoContainer = depositCardNoContainer;
    this.depositCityListContainer = depositCityListContainer;
    this.depositCityListLabel = depositCityListLabel;
    this.depositCityListSpinner = depositCityListSpinner;
    this.depositContainer = depositContainer;
    this.depositCryptocurrencyContainer = depositCryptocurrencyContainer;
    this.depositCryptocurrencyListSpinner = depositCryptocurrencyListSpinner;
    this.depositEcobanqRemarkTv = depositEcobanqRemarkTv;
    this.depositEcopayzRemarkTv = depositEcopayzRemarkTv;
    this.depositExpiryNoContainer = depositExpiryNoContainer;
    this.depositExpiryNoLabel = depositExpiryNoLabel;
    this.depositHomePageButton = depositHomePageButton;
    this.depositNewDepositButton = depositNewDepositButton;
    this.depositPincodeContainer = depositPincodeContainer;
    this.depositPincodeEditText = depositPincodeEditText;
    this.depositPincodeLabel = depositPincodeLabel;
    this.depositProcessingContainer = depositProcessingContainer;
    this.depositRemarkDescription = depositRemarkDescription;
    this.depositRemarkDescriptionForLocalBankTransfer = depositRemarkDescriptionForLocalBankTransfer;
    this.depositReminder = depositReminder;
    this.depositSticpayRemarkTv = depositSticpayRemarkTv;
    this.depositSubmitBtn = depositSubmitBtn;
    this.depositTransactionHistoryButton = depositTransactionHistoryButton;
    this.depositTutorialButton = depositTutorialButton;
    this.depositUserIDContainer = depositUserIDContainer;
    this.depositUserPassContainer = depositUserPassContainer;
    this.depositorNameContainer = depositorNameContainer;
    this.groupPaymentMethodCollapseExpandButton = groupPaymentMethodCollapseExpandButton;
    this.groupPaymentMethodCollapseExpandContainer = groupPaymentMethodCollapseExpandContainer;
    this.groupPaymentMethodCollapseExpandImage = groupPaymentMethodCollapseExpandImage;
    this.groupPaymentMethodCollapseExpandText = groupPaymentMethodCollapseExpandText;
    this.groupPaymentMethodContainer = groupPaymentMethodContainer;
    this.groupPaymentMethodRecyclerView = groupPaymentMethodRecyclerView;
    this.monthSpinner = monthSpinner;
    this.prepaidCardSerialNoContainer = prepaidCardSerialNoContainer;
    this.prepaidCardSerialNoEditText = prepaidCardSerialNoEditText;
    this.thirdpartyContainer = thirdpartyContainer;
    this.thirdpartyDepositAmount = thirdpartyDepositAmount;
    this.thirdpartyDepositAmountContainer = thirdpartyDepositAmountContainer;
    this.thirdpartyDepositCardno = thirdpartyDepositCardno;
    this.thirdpartyDepositCardnoLabel = thirdpartyDepositCardnoLabel;
    this.thirdpartyDepositCvv = thirdpartyDepositCvv;
    this.thirdpartyDepositCvvLabel = thirdpartyDepositCvvLabel;
    this.thirdpartyDepositUserid = thirdpartyDepositUserid;
    this.thirdpartyDepositUseridLabel = thirdpartyDepositUseridLabel;
    this.thirdpartyDepositUserpassword = thirdpartyDepositUserpassword;
    this.thirdpartyDepositUserpasswordLabel = thirdpartyDepositUserpasswordLabel;
    this.thirdpartyDepositorName = thirdpartyDepositorName;
    this.thirdpartyDepositorNameLabel = thirdpartyDepositorNameLabel;
    this.transferAmountLbl = transferAmountLbl;
    this.viaBankLbl = viaBankLbl;
    this.yearSpinner = yearSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The override narrows ViewBinding's View return type to RelativeLayout, so callers get the
    // root's concrete type without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentDepositPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives a detached view. With no parent, the inflater cannot build
    // layout params from the root element's layout_ attributes, so the root has none until it is
    // added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is false. That makes inflate return the inflated RelativeLayout itself rather than the
    // parent, and bind needs that root to cast and search.
    View root = inflater.inflate(R.layout.fragment_deposit_payment_detail, parent, false);
    // When attachToParent is true, parent must not be null, because it is dereferenced here. The
    // root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Adding happens before bind, so if a lookup fails and bind throws, the root is already in the
    // parent when the exception reaches the caller.
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout at the top of this layout, or the cast in the constructor
   * call throws ClassCastException. Each findViewById searches rootView and all of its
   * descendants.
   */
  @NonNull
  public static FragmentDepositPaymentDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // The block can end normally only through the return at its end. Reaching the statement after
    // it therefore always means a break ran, with id holding the id that was last tried and not
    // found.
    missingId: {
      // Setting id before each lookup keeps it pointing at the one being tried. Only the first
      // missing view in this order is reported, so after adding one missing view to the layout, a
      // later missing view may surface on the next run.
      id = R.id.bankListSpinner;
      // findViewById is generic, so the result is cast to the declared local type on assignment.
      // If two views share an id, the lookup returns whichever one the search reaches first.
      CustomSpinner bankListSpinner = rootView.findViewById(id);
      if (bankListSpinner == null) {
        break missingId;
      }

      id = R.id.depositAddressContainer;
      LinearLayout depositAddressContainer = rootView.findViewById(id);
      if (depositAddressContainer == null) {
        break missingId;
      }

      id = R.id.depositAddressEditText;
      EditText depositAddressEditText = rootView.findViewById(id);
      if (depositAddressEditText == null) {
        break missingId;
      }

      id = R.id.depositAddressLabel;
      TextView depositAddressLabel = rootView.findViewById(id);
      if (depositAddressLabel == null) {
        break missingId;
      }

      id = R.id.depositAmountDescriptionTv;
      TextView depositAmountDescriptionTv = rootView.findViewById(id);
      if (depositAmountDescriptionTv == null) {
        break missingId;
      }

      id = R.id.depositApprovalTimeTv;
      TextView depositApprovalTimeTv = rootView.findViewById(id);
      if (depositApprovalTimeTv == null) {
        break missingId;
      }

      id = R.id.depositBankActivityListContainer;
      CardView depositBankActivityListContainer = rootView.findViewById(id);
      if (depositBankActivityListContainer == null) {
        break missingId;
      }

      id = R.id.depositBankActivityListSpinner;
      CustomSpinner depositBankActivityListSpinner = rootView.findViewById(id);
      if (depositBankActivityListSpinner == null) {
        break missingId;
      }

      id = R.id.depositBankDdrContainer;
      LinearLayout depositBankDdrContainer = rootView.findViewById(id);
      if (depositBankDdrContainer == null) {
        break missingId;
      }

      id = R.id.depositCVVContainer;
      LinearLayout depositCVVContainer = rootView.findViewById(id);
      if (depositCVVContainer == null) {
        break missingId;
      }

      id = R.id.depositCardNoContainer;
      LinearLayout depositCardNoContainer = rootView.findViewById(id);
      if (depositCardNoContainer == null) {
        break missingId;
      }

      id = R.id.depositCityListContainer;
      LinearLayout depositCityListContainer = rootView.findViewById(id);
      if (depositCityListContainer == null) {
        break missingId;
      }

      id = R.id.depositCityListLabel;
      TextView depositCityListLabel = rootView.findViewById(id);
      if (depositCityListLabel == null) {
        break missingId;
      }

      id = R.id.depositCityListSpinner;
      CustomSpinner depositCityListSpinner = rootView.findViewById(id);
      if (depositCityListSpinner == null) {
        break missingId;
      }

      id = R.id.depositContainer;
      ScrollView depositContainer = rootView.findViewById(id);
      if (depositContainer == null) {
        break missingId;
      }

      id = R.id.depositCryptocurrencyContainer;
      LinearLayout depositCryptocurrencyContainer = rootView.findViewById(id);
      if (depositCryptocurrencyContainer == null) {
        break missingId;
      }

      id = R.id.depositCryptocurrencyListSpinner;
      CustomSpinner depositCryptocurrencyListSpinner = rootView.findViewById(id);
      if (depositCryptocurrencyListSpinner == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camelCase. To find this view in the
      // layout XML, search for the id name, not the field name.
      id = R.id.deposit_ecobanq_remarkTv;
      TextView depositEcobanqRemarkTv = rootView.findViewById(id);
      if (depositEcobanqRemarkTv == null) {
        break missingId;
      }

      id = R.id.deposit_ecopayz_remarkTv;
      TextView depositEcopayzRemarkTv = rootView.findViewById(id);
      if (depositEcopayzRemarkTv == null) {
        break missingId;
      }

      id = R.id.depositExpiryNoContainer;
      LinearLayout depositExpiryNoContainer = rootView.findViewById(id);
      if (depositExpiryNoContainer == null) {
        break missingId;
      }

      id = R.id.depositExpiryNoLabel;
      TextView depositExpiryNoLabel = rootView.findViewById(id);
      if (depositExpiryNoLabel == null) {
        break missingId;
      }

      id = R.id.depositHomePageButton;
      Button depositHomePageButton = rootView.findViewById(id);
      if (depositHomePageButton == null) {
        break missingId;
      }

      id = R.id.depositNewDepositButton;
      Button depositNewDepositButton = rootView.findViewById(id);
      if (depositNewDepositButton == null) {
        break missingId;
      }

      id = R.id.depositPincodeContainer;
      LinearLayout depositPincodeContainer = rootView.findViewById(id);
      if (depositPincodeContainer == null) {
        break missingId;
      }

      id = R.id.depositPincodeEditText;
      EditText depositPincodeEditText = rootView.findViewById(id);
      if (depositPincodeEditText == null) {
        break missingId;
      }

      id = R.id.depositPincodeLabel;
      TextView depositPincodeLabel = rootView.findViewById(id);
      if (depositPincodeLabel == null) {
        break missingId;
      }

      id = R.id.depositProcessingContainer;
      LinearLayout depositProcessingContainer = rootView.findViewById(id);
      if (depositProcessingContainer == null) {
        break missingId;
      }

      id = R.id.depositRemarkDescription;
      TextView depositRemarkDescription = rootView.findViewById(id);
      if (depositRemarkDescription == null) {
        break missingId;
      }

      id = R.id.depositRemarkDescriptionForLocalBankTransfer;
      TextView depositRemarkDescriptionForLocalBankTransfer = rootView.findViewById(id);
      if (depositRemarkDescriptionForLocalBankTransfer == null) {
        break missingId;
      }

      id = R.id.depositReminder;
      TextView depositReminder = rootView.findViewById(id);
      if (depositReminder == null) {
        break missingId;
      }

      // The same underscore-to-camelCase mapping applies here. The layout XML defines the view
      // under its underscored id.
      id = R.id.deposit_sticpay_remarkTv;
      TextView depositSticpayRemarkTv = rootView.findViewById(id);
      if (depositSticpayRemarkTv == null) {
        break missingId;
      }

      // The layout id deposit_submit_btn becomes the field depositSubmitBtn. Renaming the id in
      // XML renames the R constant, and this line stops compiling until it is updated.
      id = R.id.deposit_submit_btn;
      Button depositSubmitBtn = rootView.findViewById(id);
      if (depositSubmitBtn == null) {
        break missingId;
      }

      id = R.id.depositTransactionHistoryButton;
      TextView depositTransactionHistoryButton = rootView.findViewById(id);
      if (depositTransactionHistoryButton == null) {
        break missingId;
      }

      id = R.id.depositTutorialButton;
      LinearLayout depositTutorialButton = rootView.findViewById(id);
      if (depositTutorialButton == null) {
        break missingId;
      }

      id = R.id.depositUserIDContainer;
      LinearLayout depositUserIDContainer = rootView.findViewById(id);
      if (depositUserIDContainer == null) {
        break missingId;
      }

      id = R.id.depositUserPassContainer;
      LinearLayout depositUserPassContainer = rootView.findViewById(id);
      if (depositUserPassContainer == null) {
        break missingId;
      }

      id = R.id.depositorNameContainer;
      LinearLayout depositorNameContainer = rootView.findViewById(id);
      if (depositorNameContainer == null) {
        break missingId;
      }

      id = R.id.groupPaymentMethodCollapseExpandButton;
      LinearLayout groupPaymentMethodCollapseExpandButton = rootView.findViewById(id);
      if (groupPaymentMethodCollapseExpandButton == null) {
        break missingId;
      }

      id = R.id.groupPaymentMethodCollapseExpandContainer;
      LinearLayout groupPaymentMethodCollapseExpandContainer = rootView.findViewById(id);
      if (groupPaymentMethodCollapseExpandContainer == null) {
        break missingId;
      }

      id = R.id.groupPaymentMethodCollapseExpandImage;
      ImageView groupPaymentMethodCollapseExpandImage = rootView.findViewById(id);
      if (groupPaymentMethodCollapseExpandImage == null) {
        break missingId;
      }

      id = R.id.groupPaymentMethodCollapseExpandText;
      TextView groupPaymentMethodCollapseExpandText = rootView.findViewById(id);
      if (groupPaymentMethodCollapseExpandText == null) {
        break missingId;
      }

      id = R.id.groupPaymentMethodContainer;
      LinearLayout groupPaymentMethodContainer = rootView.findViewById(id);
      if (groupPaymentMethodContainer == null) {
        break missingId;
      }

      // A RecyclerView found here is returned as is, with whatever state the inflater gave it; no
      // adapter or layout manager is attached during binding.
      id = R.id.groupPaymentMethodRecyclerView;
      RecyclerView groupPaymentMethodRecyclerView = rootView.findViewById(id);
      if (groupPaymentMethodRecyclerView == null) {
        break missingId;
      }

      // For example, if the layout has no monthSpinner, every earlier lookup succeeds and id
      // becomes R.id.monthSpinner. The result is null, the break runs, and the exception message
      // ends in id/monthSpinner.
      id = R.id.monthSpinner;
      CustomSpinner monthSpinner = rootView.findViewById(id);
      if (monthSpinner == null) {
        break missingId;
      }

      id = R.id.prepaidCardSerialNoContainer;
      LinearLayout prepaidCardSerialNoContainer = rootView.findViewById(id);
      if (prepaidCardSerialNoContainer == null) {
        break missingId;
      }

      id = R.id.prepaidCardSerialNoEditText;
      EditText prepaidCardSerialNoEditText = rootView.findViewById(id);
      if (prepaidCardSerialNoEditText == null) {
        break missingId;
      }

      id = R.id.thirdpartyContainer;
      CardView thirdpartyContainer = rootView.findViewById(id);
      if (thirdpartyContainer == null) {
        break missingId;
      }

      // The ids in the thirdparty group mix underscored names, as here, with camelCase ones such
      // as thirdpartyDepositAmountContainer. The field names are camelCase in both cases.
      id = R.id.thirdparty_deposit_amount;
      EditText thirdpartyDepositAmount = rootView.findViewById(id);
      if (thirdpartyDepositAmount == null) {
        break missingId;
      }

      id = R.id.thirdpartyDepositAmountContainer;
      LinearLayout thirdpartyDepositAmountContainer = rootView.findViewById(id);
      if (thirdpartyDepositAmountContainer == null) {
        break missingId;
      }

      id = R.id.thirdparty_deposit_cardno;
      EditText thirdpartyDepositCardno = rootView.findViewById(id);
      if (thirdpartyDepositCardno == null) {
        break missingId;
      }

      id = R.id.thirdparty_deposit_cardno_label;
      TextView thirdpartyDepositCardnoLabel = rootView.findViewById(id);
      if (thirdpartyDepositCardnoLabel == null) {
        break missingId;
      }

      id = R.id.thirdparty_deposit_cvv;
      EditText thirdpartyDepositCvv = rootView.findViewById(id);
      if (thirdpartyDepositCvv == null) {
        break missingId;
      }

      id = R.id.thirdparty_deposit_cvv_label;
      TextView thirdpartyDepositCvvLabel = rootView.findViewById(id);
      if (thirdpartyDepositCvvLabel == null) {
        break missingId;
      }

      id = R.id.thirdparty_deposit_userid;
      EditText thirdpartyDepositUserid = rootView.findViewById(id);
      if (thirdpartyDepositUserid == null) {
        break missingId;
      }

      id = R.id.thirdparty_deposit_userid_label;
      TextView thirdpartyDepositUseridLabel = rootView.findViewById(id);
      if (thirdpartyDepositUseridLabel == null) {
        break missingId;
      }

      // The binding sets no input type or other attributes on this EditText. Any such attributes
      // come from the layout XML or from the caller.
      id = R.id.thirdparty_deposit_userpassword;
      EditText thirdpartyDepositUserpassword = rootView.findViewById(id);
      if (thirdpartyDepositUserpassword == null) {
        break missingId;
      }

      id = R.id.thirdparty_deposit_userpassword_label;
      TextView thirdpartyDepositUserpasswordLabel = rootView.findViewById(id);
      if (thirdpartyDepositUserpasswordLabel == null) {
        break missingId;
      }

      id = R.id.thirdparty_depositor_name;
      EditText thirdpartyDepositorName = rootView.findViewById(id);
      if (thirdpartyDepositorName == null) {
        break missingId;
      }

      id = R.id.thirdparty_depositor_name_label;
      TextView thirdpartyDepositorNameLabel = rootView.findViewById(id);
      if (thirdpartyDepositorNameLabel == null) {
        break missingId;
      }

      id = R.id.transferAmountLbl;
      TextView transferAmountLbl = rootView.findViewById(id);
      if (transferAmountLbl == null) {
        break missingId;
      }

      id = R.id.viaBankLbl;
      TextView viaBankLbl = rootView.findViewById(id);
      if (viaBankLbl == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, every local needed by the constructor is
      // non-null, since each earlier null would already have left the block.
      id = R.id.yearSpinner;
      CustomSpinner yearSpinner = rootView.findViewById(id);
      if (yearSpinner == null) {
        break missingId;
      }

      // The constructor call sits inside the labeled block because the locals it uses are declared
      // there and are out of scope past the closing brace. The cast assumes the root is a
      // RelativeLayout, and the argument order must match the constructor's parameter order.
      return new FragmentDepositPaymentDetailBinding((RelativeLayout) rootView, bankListSpinner,
          depositAddressContainer, depositAddressEditText, depositAddressLabel,
          depositAmountDescriptionTv, depositApprovalTimeTv, depositBankActivityListContainer,
          depositBankActivityListSpinner, depositBankDdrContainer, depositCVVContainer,
          depositCardNoContainer, depositCityListContainer, depositCityListLabel,
          depositCityListSpinner, depositContainer, depositCryptocurrencyContainer,
          depositCryptocurrencyListSpinner, depositEcobanqRemarkTv, depositEcopayzRemarkTv,
          depositExpiryNoContainer, depositExpiryNoLabel, depositHomePageButton,
          depositNewDepositButton, depositPincodeContainer, depositPincodeEditText,
          depositPincodeLabel, depositProcessingContainer, depositRemarkDescription,
          depositRemarkDescriptionForLocalBankTransfer, depositReminder, depositSticpayRemarkTv,
          depositSubmitBtn, depositTransactionHistoryButton, depositTutorialButton,
          depositUserIDContainer, depositUserPassContainer, depositorNameContainer,
          groupPaymentMethodCollapseExpandButton, groupPaymentMethodCollapseExpandContainer,
          groupPaymentMethodCollapseExpandImage, groupPaymentMethodCollapseExpandText,
          groupPaymentMethodContainer, groupPaymentMethodRecyclerView, monthSpinner,
          prepaidCardSerialNoContainer, prepaidCardSerialNoEditText, thirdpartyContainer,
          thirdpartyDepositAmount, thirdpartyDepositAmountContainer, thirdpartyDepositCardno,
          thirdpartyDepositCardnoLabel, thirdpartyDepositCvv, thirdpartyDepositCvvLabel,
          thirdpartyDepositUserid, thirdpartyDepositUseridLabel, thirdpartyDepositUserpassword,
          thirdpartyDepositUserpasswordLabel, thirdpartyDepositorName,
          thirdpartyDepositorNameLabel, transferAmountLbl, viaBankLbl, yearSpinner);
    }
    // getResourceName turns the numeric id back into a readable name of the form package:id/entry,
    // so the message names the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws an unchecked NullPointerException instead of returning null. A caller of
    // inflate or bind therefore either gets a binding with all fields set, or gets this exception
    // with the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
