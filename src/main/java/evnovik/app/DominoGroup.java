/*
 * Keeps a growable array of children that b fills and c empties, and walks the stored children to
 * hand each to an mb3, collect targets for a side through sh0, or find the first anchor value on a
 * side.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.Arrays;

public class DominoGroup extends ou implements ck0 {
    public ou children[] = new ou[4];
    public int childCount = 0;

    @Override
    public void a(pu e) {
        // Do nothing
    }

    @Override
    public void b(ou v) {
        // Null and the group itself are skipped; duplicates are not checked, so the same child can
        // be stored twice.
        if (v != this && v != null) {
            childCount++;
            // Capacity doubles when full; for example, the fifth child grows the array from 4 to 8
            // slots.
            if (childCount > this.children.length) {
                this.children = Arrays.copyOf(this.children, this.children.length * 2);
            }
            this.children[childCount - 1] = v;
        }
    }

    @Override
    public void c() {
        this.childCount = 0;
        // Every slot is nulled so dropped children are no longer referenced, while the array keeps
        // its grown size.
        Arrays.fill(this.children, null);
    }

    public void collectTargets(ArrayList<mb3> targets, int side, mb3 me) {
        for (int i = 0; i < childCount; i++) {
            ou v = this.children[i];
            me.a(v);
        }

        // All children go to me.a in the first loop before any sh0.a call, so this second pass
        // starts only after me has seen every child.
        for (int i = 0; i < childCount; i++) {
            ou v = this.children[i];
            sh0.a(v, side, targets, me);
        }
    }

    // Returns the first value other than -1 that a child holds for the given side (0 or 1), or -1
    public int findAnchor(int side) {
        for (int i = 0; i < childCount; i++) {
            ou v = this.children[i];
            if (side == 0 && v.I0 != -1) {
                return v.I0;
            }
            if (side == 1 && v.J0 != -1) {
                return v.J0;
            }
        }
        return -1;
    }

}
