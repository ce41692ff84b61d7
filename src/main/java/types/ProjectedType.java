package types;

import gg.g0_2;
import gg.j0_2;

import jg.i_2;

/**
 * Adds access to a projection on top of both supertypes.
 */
public interface ProjectedType extends g0_2, i_2 {
    j0_2 getProjection();
}
