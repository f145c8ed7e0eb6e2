/*
 * Binds the QR code scanner screen's layout, a RelativeLayout root with two buttons and a
 * ZXingScannerView from the me.dm7 barcode scanner library. inflate creates the view tree, and
 * bind looks up the three children in declaration order. The first absent child is the one
 * reported in the NullPointerException; for example, the code button is checked before the image
 * button. This class does nothing with the scanner view beyond holding a reference to it.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ActivityQrcodeScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button qrcodeScannerPageCodeButton;

  @NonNull
  public final Button qrcodeScannerPageFromImageButton;

  @NonNull
  public final ZXingScannerView qrcodeScannerPageScannerView;

  private ActivityQrcodeScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button qrcodeScannerPageCodeButton,
      @NonNull Button qrcodeScannerPageFromImageButton,
      @NonNull ZXingScannerView qrcodeScannerPageScannerView) {
    this.rootView = rootView;
    this.qrcodeScannerPageCodeButton = qrcodeScannerPageCodeButton;
    this.qrcodeScannerPageFromImageButton = qrcodeScannerPageFromImageButton;
    this.qrcodeScannerPageScannerView = qrcodeScannerPageScannerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so bind always runs on the layout's own root. Attaching,
    // when asked for, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qrcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeScannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qrcodeScannerPageCodeButton;
      Button qrcodeScannerPageCodeButton = rootView.findViewById(id);
      if (qrcodeScannerPageCodeButton == null) {
        break missingId;
      }

      id = R.id.qrcodeScannerPageFromImageButton;
      Button qrcodeScannerPageFromImageButton = rootView.findViewById(id);
      if (qrcodeScannerPageFromImageButton == null) {
        break missingId;
      }

      id = R.id.qrcodeScannerPageScannerView;
      // The lookup is typed as ZXingScannerView, so a view of another class with this ID fails
      // with ClassCastException instead of reaching the missing-ID error.
      ZXingScannerView qrcodeScannerPageScannerView = rootView.findViewById(id);
      if (qrcodeScannerPageScannerView == null) {
        break missingId;
      }

      return new ActivityQrcodeScannerBinding((RelativeLayout) rootView,
          qrcodeScannerPageCodeButton, qrcodeScannerPageFromImageButton,
          qrcodeScannerPageScannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
