package app.inputs;

import T7.n;

import android.view.View;

import g8.j_2;
import g8.k_2;

import hu.renvolio.android.R;
import hu.renvolio.android.ui.common.EonInputLayout;

/**
 * Wires both IdItem fields: mode 0 listeners on the first layout, mode 1 on the second. Swapping
 * the modes would validate and store each field's text into the other's value.
 */
public final class InputLayoutBinder extends k_2 implements f8.b_2 {
    public InputLayoutBinder(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        I4.b_2 holder = (I4.b_2) obj;
        j_2.f(holder, "$this$adapterDelegateLayoutContainer");
        View itemView = holder.a;
        ((EonInputLayout) itemView.findViewById(R.id.firstInputLayout)).setFocusChangeListener(new InputFocusListener(holder, 0));
        ((EonInputLayout) itemView.findViewById(R.id.secondInputLayout)).setFocusChangeListener(new InputFocusListener(holder, 1));
        ((EonInputLayout) itemView.findViewById(R.id.firstInputLayout)).addTextWatcher(new InputTextWatcher(holder, 0));
        ((EonInputLayout) itemView.findViewById(R.id.secondInputLayout)).addTextWatcher(new InputTextWatcher(holder, 1));
        holder.q(new app.cards.HolderBinder(holder, 16));
        return n.a;
    }
}
