/*
 * Cancels older object animators when a newer one starts, if the older one targets the same object
 * with the same property names. Tracked animators are held in a static list of weak references, so
 * animators that have been collected read as null and are skipped.
 */
package ripple;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class AnimatorDuplicateCanceller {
    /**
     * Weak references keep this list from holding animators alive. Entries whose referent was
     * collected are skipped but stay in the list.
     */
    public static ArrayList<WeakReference<ObjectAnimator>> activeAnimators = new ArrayList<>();

    // On start, cancels tracked animators that animate the same properties of the same target.
    public static void cancelDuplicates(final ObjectAnimator newAnimator) {
        newAnimator.addListener(new AnimatorListenerAdapter() {
            public final void onAnimationStart(Animator animation) {
                Iterator it = AnimatorDuplicateCanceller.activeAnimators.iterator();
                while (it.hasNext()) {
                    ObjectAnimator oldAnimator = (ObjectAnimator) ((WeakReference) it.next()).get();
                    if (oldAnimator != null) {
                        ObjectAnimator animator = newAnimator;
                        PropertyValuesHolder[] properties = oldAnimator.getValues();
                        PropertyValuesHolder[] newProperties = animator.getValues();
                        // A duplicate needs the identical target object, compared by reference,
                        // and the same number of property holders before any names are compared.
                        boolean duplicate = oldAnimator.getTarget() == animator.getTarget() && newProperties.length == properties.length;
                        if (duplicate) {
                            for (int i = 0; i < newProperties.length; i++) {
                                PropertyValuesHolder newValue = newProperties[i];
                                PropertyValuesHolder oldProperty = properties[i];
                                // Names are matched position by position, so the same properties
                                // in a different order are not a duplicate. A null name on the new
                                // animator also rules it out.
                                if (newValue.getPropertyName() == null || !newValue.getPropertyName().equals(oldProperty.getPropertyName())) {
                                    duplicate = false;
                                    break;
                                }
                            }
                        }
                        if (duplicate) {
                            oldAnimator.cancel();
                        }
                    }
                }
            }
        });
    }
}
