/*
 * One callback class whose kind field selects among three jobs, with b and c reinterpreted for
 * each kind. Kind 0 stores each folded element into an array at a running index. Kind 1 collects
 * class members of a scope into a set. Any other kind appends a numbered entry to a list.
 */
package W7;

import T7.n;

import Z8.o_2;

import g8.r_2;

import g9.A_2;
import g9.Y_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

import app.model.Z5_2;

import x8.N_2;

public final class d_2 extends g8.k_2 implements f8.c_2 {
    public final int a;
    public final Object b;
    public final Serializable c;

    public d_2(Object owner, Serializable target, int kind) {
        super(2);
        a = kind;
        b = owner;
        c = target;
    }

    /**
     * Walks every member returned for scope and keeps only u8.e_2 descriptors. A descriptor is
     * added to the set when T8.d_2.p accepts any type in its x().p() against the owner's a(). The
     * break stops the check after the first accepted type, and the set holds each member once.
     */
    public void a(o_2 scope, boolean recursive) {
        g8.j_2.g(scope, "scope");
        for (u8.j_2 member : (Collection<u8.j_2>) Z5_2.a(scope, Z8.g.n, 2)) {
            if (!(member instanceof u8.e_2)) {
                continue;
            }
            u8.e_2 classDescriptor = (u8.e_2) member;
            if (classDescriptor == null) {
                T8.d_2.a(24);
                throw null;
            }
            u8.e_2 ownerDescriptor = (u8.e_2) this.b;
            if (ownerDescriptor == null) {
                T8.d_2.a(25);
                throw null;
            }
            Q8.e_2 rootName = T8.d_2.a;
            for (A_2 type : (Collection<A_2>) classDescriptor.x().p()) {
                if (T8.d_2.p(type, ownerDescriptor.a())) {
                    ((LinkedHashSet) c).add(member);
                    break;
                }
            }
            // The descent into inner scopes happens whether or not this member matched, so matches
            // nested under non-matching members are still found.
            if (recursive) {
                o_2 inner = classDescriptor.b0();
                g8.j_2.b(inner, "descriptor.unsubstitutedInnerClassesScope");
                a(inner, recursive);
            }
        }
    }

    public void d(Y_2 variance, String name) {
        g8.j_2.g(variance, "variance");
        g8.j_2.g(name, "name");
        Q8.e_2 identifier = Q8.e_2.e(name);
        ArrayList list = (ArrayList) this.c;
        // The size before adding becomes the new entry's index, so entries are numbered 0, 1, 2 in
        // insertion order.
        int size = list.size();
        list.add(N_2.R0((s8.e_2) b, variance, identifier, size));
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (a) {
            case 0:
                {
                    n unit = (n) first;
                    i_2 element = (i_2) second;
                    g8.j_2.f(unit, "<anonymous parameter 0>");
                    g8.j_2.f(element, "element");
                    // Post-increment takes the current slot and then advances the counter, so
                    // successive calls fill slots 0, 1 and 2. The array must have room for every
                    // element passed.
                    int index = ((r_2) c).a++;
                    ((k_2[]) b)[index] = element;
                    return n.a;
                }
            case 1:
                a((o_2) first, (Boolean) second);
                return n.a;
            default:
                d((Y_2) first, (String) second);
                return n.a;
        }
    }
}
