/*
 * Holds a process-wide j_2 that is created once from a Context, hands out the u_2 it supplies, and
 * builds l6.f_2 objects for a given target. c must run before a, and a throws
 * IllegalStateException otherwise. Constructing a u_2 submits a1_2 work to the executor held by
 * its i_2 argument.
 */
package o6;

import android.content.Context;

import androidx.appcompat.widget.a1_2;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class u_2 implements t_2 {

  public static volatile j_2 e = null;

  public final y6.a_2 a;
  public final y6.a_2 b;
  public final u6.d_2 c;
  public final v6.g_2 d;

  /** Initializes the global instance with a context. */
  public static void c(Context context) {
    // Double-checked locking on the volatile field means only the first call creates the instance.
    // Later calls return at once and never check their context.
    if (e == null) {
      synchronized (u_2.class) {
        if (e == null) {
          Objects.requireNonNull(context);
          e = new j_2(context);
        }
      }
    }
  }

  public static u_2 a() {
    j_2 instance = u_2.e;
    if (instance == null) {
      throw new IllegalStateException("Not initialized!");
    }
    return instance.v.get();
  }

  public u_2(
      y6.a_2 a, y6.a_2 b, u6.d_2 c, v6.g_2 d, v6.i_2 i) {

    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;

    i.a.execute(new a1_2(i, 4));
  }

  public final l6.f_2 d(k_2 target) {
    Set<l6.b_2> encodings = b(target);

    // Builds a q context named cct whose second value comes from the target viewed as m6.a_2, then
    // pairs it with the supported encodings.
    i_2.a_2 contextBuilder = (i_2.a_2) q.a();
    contextBuilder.a_5 = "cct";
    contextBuilder.b = ((m6.a_2) target).b();
    q context = contextBuilder.b();
    return new r_2(encodings, context, this);
  }

  public static Set<l6.b_2> b(k_2 target) {
    // Because the parameter is typed k_2, this test is false only for a null target, which yields
    // the single proto encoding.
    if (target instanceof k_2) {
      return Collections.unmodifiableSet(m6.a_2.d);
    } else {
      return Collections.singleton(new l6.b_2("proto"));
    }
  }
}
