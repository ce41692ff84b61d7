/*
 * A dialog fragment that shows a FooterBindingBase layout with the DialogStyleAlertWarning style
 * and runs an optional callback when it is dismissed. onCreate sets the style, onCreateView
 * inflates the binding, adjusts the dialog window and attaches click listeners to the content
 * layout and title, and onDismiss forwards to the callback. BranchService and AlertsService are
 * filled in by the injection that DialogFragmentBase performs on attach, so they are only usable
 * after attach.
 */
package app.alert.handlers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import javax.inject.Inject;

import app.databinding.FooterBindingBase;
import app.listeners.ClickListener;
import app.ui.listeners.ActionClickListener;

import fr.almefen.app.R;
import fr.almefen.app.services.BranchService;
import fr.almefen.app.services.data.AlertsService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AlertDialogFragment extends DialogFragmentBase
{
    public static final int STYLE_NORMAL = 0;
    public static final int classInit = 0;

    /**
     * Set in onCreateView; each later read goes through a null-checked local that throws
     * UninitializedPropertyAccessException naming "binding".
     */
    public FooterBindingBase binding;

    /**
     * May be null, as with the no-argument constructor; dismissal then runs nothing extra.
     */
    public final Function0<Unit> onDismissCallback;

    @Inject public BranchService branchService;

    @Inject public AlertsService alertsService;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final FooterBindingBase footer = FooterBindingBase.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(footer, "inflate(inflater, container, false)");
        this.binding = footer;

        // The dialog and its window may be absent, so each window change is skipped rather than
        // failing; the same guards repeat for the flag change below.
        final Dialog dialog = this.getDialog();
        if (dialog != null)
        {
            final Window dlgWindow = dialog.getWindow();
            if (dlgWindow != null)
                dlgWindow.setBackgroundDrawableResource(R.color.color_20000000);
        }

        final Dialog dialog_2 = this.getDialog();
        if (dialog_2 != null)
        {
            final Window dlgWindow_2 = dialog_2.getWindow();
            if (dlgWindow_2 != null)
                dlgWindow_2.clearFlags(2);
        }

        final FooterBindingBase footer_2 = this.binding;
        if (footer_2 == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        footer_2.contentLayout.setOnClickListener(new ClickListener(this, 1));

        final FooterBindingBase footer_3 = this.binding;
        if (footer_3 == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        footer_3.titleText.setOnClickListener(new ActionClickListener(this, 3));

        final FooterBindingBase footer_4 = this.binding;
        if (footer_4 == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return footer_4.getRoot();
    }

    public AlertDialogFragment(Function0<Unit> onDismissCallback)
    {
        this.onDismissCallback = onDismissCallback;
    }

    /**
     * A no-argument constructor lets the framework recreate the fragment; the callback is then
     * null.
     */
    public AlertDialogFragment()
    {
        this(null);
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Style 0 is the same value as the STYLE_NORMAL field; the look comes from the theme
        // resource.
        this.setStyle(0, R.style.DialogStyleAlertWarning);
    }

    @Override public void onDismiss(DialogInterface dialog)
    {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The base dismissal handling runs first, and the callback runs after it.
        super.onDismiss(dialog);

        final Function0<Unit> onDismissCallback = this.onDismissCallback;
        if (onDismissCallback != null)
            onDismissCallback.invoke();
    }
}
