/*
 * Exposes the button, progress bar, three text views and avatar of a profile screen, along with
 * two flags, showProgress and submitting, whose setters are abstract and left to a subclass.
 * inflate builds an instance from the fragment_become_referent layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import fr.almefen.app.customviews.ViewAvatarUser;

public abstract class AvatarProfileBinding extends ViewDataBinding {

    public static final int BINDING_INDEX = 0;

    public final ViewAvatarUser avatar;
    public final MaterialButton button;
    public final TextView emailText;
    public final TextView nameText;
    public final ProgressBar progressBar;
    public final TextView statusText;

    /**
     * Current values of the two flags; nothing in this class reads them.
     */
    public boolean showProgress;
    public boolean submitting;

    public AvatarProfileBinding(Object bindingComponent, View view, MaterialButton button, ProgressBar progressBar, TextView nameText, TextView emailText, TextView statusText, ViewAvatarUser avatar) {
        super(bindingComponent, view, 0);
        // Initialize members with UI views
        this.button = button;
        this.progressBar = progressBar;
        this.nameText = nameText;
        this.emailText = emailText;
        this.statusText = statusText;
        this.avatar = avatar;
    }

    public abstract void setShowProgress(boolean showProgress);

    public abstract void setSubmitting(boolean submitting);

    /**
     * Inflates fragment_become_referent and returns its binding; when attachToRoot is true the new
     * view is added to root, and the return relies on that layout producing a binding of this
     * type.
     */
    public static AvatarProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.almefen.app.R.layout.fragment_become_referent, root,
                attachToRoot);
    }
}
