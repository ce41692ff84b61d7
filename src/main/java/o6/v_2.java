/*
 * Builds one of two object kinds from five providers. Each get call asks every provider for a
 * value in order and passes the results to a new u_2 when the index is 0, or to a new u6.c_2 for
 * any other index.
 */
package o6;

import java.util.concurrent.Executor;

/**
 * Provides a {@link u_2} or a {@link u6.c_2}, selected by {@link #a}.
 */
public final class v_2 implements xd.a_2 {
  public final int a;

  public final xd.a_2 b;

  public final xd.a_2 c;

  public final xd.a_2 d;

  public final xd.a_2 e;

  public final xd.a_2 f;

  public v_2(
      xd.a_2 first,
      xd.a_2 second,
      xd.a_2 third,
      xd.a_2 fourth,
      xd.a_2 fifth,
      int index) {
    this.a = index;
    this.b = first;
    this.c = second;
    this.d = third;
    this.e = fourth;
    this.f = fifth;
  }

  @Override
  public final Object get() {
    switch (this.a){
      case 0:

        // The casts assume the providers were supplied in this order and with these types; a
        // mismatch throws ClassCastException here.
        return  new u_2(
          (y6.a_2) b.get(),
          (y6.a_2) c.get(),
          (u6.d_2) d.get(),
          (v6.g_2) e.get(),
          (v6.i_2) f.get());
      default:
        return  new u6.c_2(
          (Executor) b.get(),
          (p6.d_2) c.get(),
          (v6.k_2) d.get(),
          (w6.d_2) e.get(),
          (x6.a_2) f.get());
    }



  }
}
