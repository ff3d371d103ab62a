/*
 * Confirmation dialog that newInstance configures and onCreateDialog builds in one of two ways.
 * The first uses AlertDialog.Builder with its own title, positive button and message. The second
 * uses a custom layout whose title, message, icon and button are filled in by getAlertDialog. In
 * both paths the positive listener is optional. The configuration is kept in plain fields rather
 * than in the arguments Bundle.
 */
package kudo.mobile.app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

public class ConfirmDialogFragment extends AppCompatDialogFragment {

  private boolean cancelable;
  private CharSequence message;
  private CharSequence negativeText;
  private DialogInterface.OnClickListener negativeListener;
  private DialogInterface.OnClickListener positiveListener;
  private CharSequence positiveText;
  private CharSequence title;
  private boolean useAlertBuilder;
  private boolean showIcon;

  /**
   * The showIcon Boolean is unboxed when it is assigned, so passing null throws a
   * NullPointerException.
   */
  public static ConfirmDialogFragment newInstance(
      boolean useAlertBuilder,
      CharSequence title,
      CharSequence message,
      CharSequence positiveButtonText,
      DialogInterface.OnClickListener positiveButtonListener,
      Boolean showIcon) {
    ConfirmDialogFragment fragment = new ConfirmDialogFragment();
    fragment.useAlertBuilder = useAlertBuilder;
    fragment.message = message;
    fragment.title = title;
    fragment.positiveText = positiveButtonText;
    fragment.positiveListener = positiveButtonListener;
    fragment.showIcon = showIcon;
    return fragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog dialog;
    if (useAlertBuilder) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
      builder.setTitle(title);
      // Wrapping the listener lets positiveListener be null; the builder's button still closes the
      // dialog either way.
      builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          if (positiveListener != null) {
            positiveListener.onClick(dialog, which);
          }
        }
      });

      if (negativeListener != null) {
        builder.setNegativeButton(negativeText, negativeListener);
      }

      // With an icon, the image layout's message TextView carries the message in place of
      // builder.setMessage.
      if (showIcon) {
        View messageView =
            LayoutInflater.from(getContext()).inflate(LayoutIds.imageDialogLayout, null, false);
        ImageView icon = messageView.findViewById(ViewIds.icon);
        icon.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        TextView messageTextView = messageView.findViewById(ViewIds.message);
        messageTextView.setText(message);
        builder.setView(messageView);
      } else {
        builder.setMessage(message);
      }

      // setCancelable(false) on the fragment blocks back press and outside-touch dismissal
      // whenever a positive listener is set.
      if (positiveListener != null && !cancelable) {
        setCancelable(false);
      }
      dialog = builder.create();
    } else {
      // The view is inflated without a parent because getAlertDialog installs it as the dialog's
      // whole content.
      View contentView =
          LayoutInflater.from(getContext()).inflate(LayoutIds.simpleDialogLayout, null, false);

      final AlertDialog finalDialog = getAlertDialog(contentView);

      if (positiveListener != null && !cancelable) {
        setCancelable(false);
      }

      Button button = contentView.findViewById(ViewIds.positiveButton);
      // The layout's own button replaces the builder's button. It dismisses the fragment first and
      // then calls the listener with BUTTON_POSITIVE, so listeners get the same which value as in
      // the builder path.
      button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dismiss();
          if (positiveListener != null) {
            positiveListener.onClick(finalDialog, DialogInterface.BUTTON_POSITIVE);
          }
        }
      });
      dialog = finalDialog;
    }
    return dialog;
  }

  /**
   * Fills the custom layout and wraps it in a dialog built on the activity. A null or empty title
   * hides the title view.
   */
  private AlertDialog getAlertDialog(View contentView) {
    TextView titleView = contentView.findViewById(ViewIds.title);
    if (TextUtils.isEmpty(title)) {
      titleView.setVisibility(View.GONE);
    } else {
      titleView.setText(title);
    }
    TextView messageView = contentView.findViewById(ViewIds.message);
    messageView.setText(message);

    // The cast is inserted at this assignment, so the positiveButton view in simpleDialogLayout
    // must be a KudoButton.
    KudoButton button = contentView.findViewById(ViewIds.positiveButton);
    button.setText(positiveText);

    final ImageView icon = contentView.findViewById(ViewIds.icon);
    icon.setVisibility(showIcon ? View.VISIBLE : View.GONE);

    return new AlertDialog.Builder(getActivity()).setView(contentView).create();
  }
}
